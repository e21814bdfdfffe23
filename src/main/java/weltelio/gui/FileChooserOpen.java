/*
 * Shows a single-file open dialog and returns the chosen path.
 */
package weltelio.gui;

import java.io.File;

import javax.swing.JFileChooser;

public class FileChooserOpen {

    /**
     * Static, so every new FileChooserOpen replaces the chooser shared by all instances.
     */
    private static JFileChooser fc = null;

    public FileChooserOpen() {
        fc = new JFileChooser();
        fc.setMultiSelectionEnabled(false);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
    }

    public String getFile() {
        int returnVal = fc.showOpenDialog(null);
        String out = new String();
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File f = fc.getSelectedFile();
            out = out + f.getPath();
        }
        // Empty string when the dialog is cancelled or closed.
        return out;
    }
}
