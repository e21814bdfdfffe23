/*
 * Asks for a target with a save dialog and writes the given text to it. It then renames the file
 * to end in ".txt" unless its last extension already is "txt". An IOException while opening the
 * file is logged and reported in an error dialog.
 */
package weltelio.gui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class FileChooserSave {

    /**
     * Static, so each constructor call replaces the chooser shared by all instances.
     */
    private static JFileChooser fc = null;

    public FileChooserSave() {
        fc = new JFileChooser();
    }

    public void Save(String TextToSave) {
        int returnVal = fc.showSaveDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            try {
                PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                writer.print(TextToSave);
                // The writer is closed before the rename, so the renamed file already holds the
                // text.
                writer.close();

                //Pridam ze txt ak tam nie je
                String[] tmp = file.getName().split("\\.");
                // "notes" splits into one part and becomes "notes.txt". "a.doc" has extension
                // "doc" and becomes "a.doc.txt". "a.txt" is left unchanged.
                if (tmp.length > 1) {
                    String extension = tmp[tmp.length - 1];
                    if (!extension.equals("txt")) {
                        file.renameTo(new File(file.getPath() + ".txt"));
                    }
                } else {
                    file.renameTo(new File(file.getPath() + ".txt"));
                }
            } catch (IOException ex) {
                Logger.getLogger(FileChooserSave.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "Not saved: " + ex.getMessage(), "Save", JOptionPane.ERROR_MESSAGE);
            }

        }
    }
}
