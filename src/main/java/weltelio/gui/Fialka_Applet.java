/*
 * Applet shell with a single Start button that opens the shared DefaultUI window. init runs setLaF
 * and then initComponents on the event dispatch thread, so the Metal look and feel is installed
 * before the button is created. start and stop only write to the status bar. destroy ends the
 * whole JVM.
 */
package weltelio.gui;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class Fialka_Applet extends JApplet {

    private JButton jButton1;

    @Override
    public void init() {
        try {
            // invokeAndWait blocks init until run has finished on the event thread. Interruption
            // or an exception thrown inside run is only printed, and init still returns normally.
            EventQueue.invokeAndWait(new Runnable() {

                public void run() {
                    setLaF();
                    initComponents();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void setLaF() {

        // Each of the four failures is logged at SEVERE without rethrowing, so the theme and frame
        // decoration below are still applied.
        try {
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Fialka_Applet.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Fialka_Applet.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Fialka_Applet.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Fialka_Applet.class.getName()).log(Level.SEVERE, null, ex);
        }
        // set default theme
        MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
        // Only affects JFrames created after this call, such as the window opened by the button.
        JFrame.setDefaultLookAndFeelDecorated(true);
    }

    @Override
    public void start() {
        showStatus("Running....");
    }

    @Override
    public void stop() {
        showStatus("Stoped!");
    }

    @Override
    public void destroy() {
        // Exits the JVM, which also closes any window opened from the Start button.
        System.exit(0);
    }

    private void initComponents() {
        jButton1 = new JButton();

        jButton1.setText("Start");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Both axes use a parallel group holding only the button, so it sits at the leading corner
        // of the content pane.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jButton1));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jButton1));
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        try {
            // Any exception from obtaining or showing the window is printed here instead of
            // reaching the event thread.
            DefaultUI.getInstance().setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
