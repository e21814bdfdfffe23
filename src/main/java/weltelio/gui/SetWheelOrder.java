/*
 * Lets the user pick one entry for each of ten wheel positions and, on Set, passes the chosen
 * order to the Fialka_model singleton as ten characters. The frame is built lazily and handed out
 * by getInstance, but its selection state lives in static fields. oa holds the current pick for
 * each position, and AL holds the ten boxes in the same index order, so the static helpers reSet
 * and refresh can work on them. Picking an entry in any box records it in oa and then gives every
 * box a new model built from oa. Set turns oa into characters with convert, saves them, has the
 * DefaultUI singleton run myInit, and then clears oa back to "none" with fresh box models. In the
 * constructor, initComponents, initList and myInit must run in that order, because each one needs
 * what the one before it creates.
 */
package weltelio.gui;

import weltelio.api.Fialka_model;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * getInstance keeps one lazily built frame. AL, oa, f_instance, ui_instance and jTextField1 are
 * static, so they belong to the class rather than to a frame. Any second frame, such as the one
 * main builds, replaces AL, oa and jTextField1 with its own.
 */
public class SetWheelOrder extends JFrame {

    /**
     * Set on the first getInstance call and never reset to null. Closing the frame through
     * DISPOSE_ON_CLOSE or the Close button therefore leaves getInstance returning the same object.
     */
    private static SetWheelOrder instance = null;
    /**
     * The ten boxes, where index i is position i+1 (p1 at 0, p10 at 9). It must hold exactly ten
     * entries because myInit and reSet copy it into a ten-slot array.
     */
    private static ArrayList<JComboBox> AL = new ArrayList<JComboBox>(10);
    /**
     * The current pick for each position, with index i matching AL index i. It holds either the
     * "none" literal, meaning unset, or the item the box returned from getSelectedItem. reSet
     * hands the whole array to every new box model, and convert reads it on Set.
     */
    private static Object[] oa = new Object[10];
    /**
     * Fetched in the constructor after the boxes are set up. jButton1ActionPerformed is the only
     * reader, where it receives the new order.
     */
    private static Fialka_model f_instance = null;
    /**
     * Fetched in the constructor. Set calls its myInit after the model has been given the new
     * order.
     */
    private static DefaultUI ui_instance = null;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    /**
     * Static so that the static getInstance can clear it on every call, even when the frame
     * already exists. Each new frame's initComponents replaces it.
     */
    private static JTextField jTextField1;
    /**
     * p1 to p10 are the boxes for positions 1 to 10, and the listener of box pN writes oa[N-1].
     */
    private JComboBox p1;
    private JComboBox p10;
    private JComboBox p2;
    private JComboBox p3;
    private JComboBox p4;
    private JComboBox p5;
    private JComboBox p6;
    private JComboBox p7;
    private JComboBox p8;
    private JComboBox p9;

    /**
     * The frame is made visible only at the end, after the box models are replaced and both
     * singletons are fetched. pack inside initComponents sizes the frame while the boxes still
     * hold their initial string lists.
     */
    private SetWheelOrder() {
        initComponents();
        // Must follow initComponents, since p1 to p10 are null until it creates them.
        initList();
        // Must follow initList, because it copies AL into an array and sets a model on each
        // element.
        myInit();
        f_instance = Fialka_model.getInstance();
        ui_instance = DefaultUI.getInstance();
        setVisible(true);
    }

    /**
     * The first call builds the frame, and the constructor shows it. Later calls return the same
     * object without calling setVisible again.
     */
    public static SetWheelOrder getInstance() {
        if (instance == null) {
            instance = new SetWheelOrder();
        }
        // Clears any "saved ..." or "bad parameter" left from earlier use. jTextField1 is non-null
        // here because the branch above guarantees that a frame has been built.
        jTextField1.setText("");
        return instance;
    }

    /**
     * Adds the boxes in position order p1..p10 so that AL index i and oa index i refer to the same
     * position. The boxes of an earlier frame, such as one that main built, are dropped first.
     */
    private void initList() {
        // Clearing keeps AL at exactly ten boxes. If AL held more, the toArray calls in myInit and
        // reSet would return a new array and leave their ten-slot array full of nulls, so setModel
        // would throw.
        AL.clear();
        AL.add(p1);
        AL.add(p2);
        AL.add(p3);
        AL.add(p4);
        AL.add(p5);
        AL.add(p6);
        AL.add(p7);
        AL.add(p8);
        AL.add(p9);
        AL.add(p10);
    }

    /**
     * Replaces the string lists installed by initComponents with RotorComboBoxModel instances,
     * then marks all ten positions unset.
     */
    private void myInit() {
        final JComboBox[] cba = new JComboBox[10];
        // The array is filled in place only because AL has exactly ten elements, which matches the
        // array length.
        AL.toArray(cba);

        for (JComboBox cb : cba) {
            // Only the data model is swapped. The action listener added in initComponents stays
            // attached to the box, so picks still reach the pN handlers.
            cb.setModel(new RotorComboBoxModel());
        }

        // Every slot gets the "none" literal, the same reference that convert tests with ==.
        for (int i = 0; i < 10; i++) {
            oa[i] = "none";
        }
        jTextField1.setText("");
    }

    /**
     * Runs after every pick. Each box gets a new RotorComboBoxModel built from the shared oa array
     * and that box's current selection. JComboBox.setModel fires a property change, not an action
     * event, so swapping models here does not call the pN handlers again.
     */
    private static void reSet() {
        final JComboBox[] cba = new JComboBox[10];
        AL.toArray(cba);
        for (JComboBox cb : cba) {
            // The selection is read from the box's old model before the new model replaces it. The
            // new model is therefore given what the box showed at that moment.
            cb.setModel(new RotorComboBoxModel(oa, cb.getModel()
                    .getSelectedItem()));
        }
    }

    /**
     * Returns the last character of the selection at each position, or null
     * if any position is still "none".
     */
    private char[] convert() {
        // One character per position, in position order.
        final char[] out = new char[10];
        for (int i = 0; i < 10; i++) {
            // Compares references, not text. It matches the "none" literal that myInit and refresh
            // store, and it returns at the first unset position, so one missing pick makes the
            // whole result null.
            if (oa[i] == "none") {
                return null;
            }
            // Takes only the final character of the item's text. For example, "10/R" gives 'R',
            // "7/5" gives '5' and "1/F" gives 'F', so two-digit numbers before the slash do not
            // matter.
            out[i] = oa[i].toString().charAt(oa[i].toString().length() - 1);
        }
        // Reached only when all ten positions hold something other than the "none" literal.
        return out;
    }

    /**
     * Called after a successful Set so the next use starts from nothing. Unlike reSet, it passes
     * neither oa nor the old selection to the new models.
     */
    private static void refresh() {
        for (int i = 0; i < 10; i++) {
            oa[i] = "none";
        }
        // Iterates AL directly, so it also depends on initList having filled AL with this frame's
        // boxes.
        for (JComboBox cb : AL) {
            cb.setModel(new RotorComboBoxModel());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // All widgets are created here. The constructor's later steps rely on p1 to p10 and
        // jTextField1 being non-null after this method returns.
        jPanel1 = new JPanel();
        jLabel8 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        p10 = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabel10 = new JLabel();
        p2 = new JComboBox<>();
        jLabel9 = new JLabel();
        p1 = new JComboBox<>();
        p7 = new JComboBox<>();
        p3 = new JComboBox<>();
        p9 = new JComboBox<>();
        p5 = new JComboBox<>();
        p8 = new JComboBox<>();
        p6 = new JComboBox<>();
        p4 = new JComboBox<>();
        jButton1 = new JButton();
        jButton2 = new JButton();
        // Assigns the static field, so the status line of any earlier frame is no longer reachable
        // through it.
        jTextField1 = new JTextField();

        // Closing with the window button disposes the frame, the same as the Close button, and
        // leaves the static instance field pointing at it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Wheel order setup");
        setResizable(false);

        jPanel1.setBorder(BorderFactory.createTitledBorder(""));

        jLabel8.setText("pos.8");

        jLabel6.setText("pos.6");

        jLabel7.setText("pos.7");

        jLabel4.setText("pos.4");

        jLabel5.setText("pos.5");

        jLabel2.setText("pos.2");

        jLabel3.setText("pos.3");

        // Eleven rows fit "none" plus the ten entries, so the whole list opens without a
        // scrollbar.
        p10.setMaximumRowCount(11);
        // Every box starts with this same list of eleven strings. pack uses it for sizing, and
        // myInit then replaces it with a RotorComboBoxModel before the frame is shown.
        p10.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        // Each box forwards its action event to its own pN handler, which stores the pick under
        // that box's index in oa.
        p10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p10ActionPerformed(evt);
            }
        });

        jLabel1.setText("pos.1");

        jLabel10.setText("pos.10");

        p2.setMaximumRowCount(11);
        p2.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        p2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p2ActionPerformed(evt);
            }
        });

        jLabel9.setText("pos.9");

        p1.setMaximumRowCount(11);
        p1.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        p1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p1ActionPerformed(evt);
            }
        });

        p7.setMaximumRowCount(11);
        p7.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        p7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p7ActionPerformed(evt);
            }
        });

        p3.setMaximumRowCount(11);
        p3.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        p3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p3ActionPerformed(evt);
            }
        });

        p9.setMaximumRowCount(11);
        p9.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        p9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p9ActionPerformed(evt);
            }
        });

        p5.setMaximumRowCount(11);
        p5.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        p5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p5ActionPerformed(evt);
            }
        });

        p8.setMaximumRowCount(11);
        p8.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        p8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p8ActionPerformed(evt);
            }
        });

        p6.setMaximumRowCount(11);
        p6.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        p6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p6ActionPerformed(evt);
            }
        });

        p4.setMaximumRowCount(11);
        p4.setModel(new DefaultComboBoxModel<>(new String[]{"none", "1/F",
                    "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B",
                    "10/R"}));
        p4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                p4ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Lays the boxes out in two rows of five, p1 to p5 and then p6 to p10, with each label
        // placed at the leading edge of its box's column. There is a stretchable gap on the left
        // and a fixed 24-pixel gap on the right.
        jPanel1Layout
                .setHorizontalGroup(jPanel1Layout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                jPanel1Layout
                                        .createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addGroup(
                                                jPanel1Layout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                jPanel1Layout
                                                                        .createSequentialGroup()
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                p1,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                jLabel1))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                p2,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                jLabel2))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                p3,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                jLabel3))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                p4,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                jLabel4))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                jLabel5)
                                                                                        .addComponent(
                                                                                                p5,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)))
                                                        .addGroup(
                                                                jPanel1Layout
                                                                        .createSequentialGroup()
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                p6,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                jLabel6))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                p7,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                jLabel7))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                p8,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                jLabel8))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                p9,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                jLabel9))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                jPanel1Layout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                jLabel10)
                                                                                        .addComponent(
                                                                                                p10,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE))))
                                        .addGap(24, 24, 24)));
        // Stacks the first row of labels, its boxes, a 16-pixel gap, the second row of labels and
        // its boxes, then 17 pixels below. BASELINE aligns the text within each row.
        jPanel1Layout
                .setVerticalGroup(jPanel1Layout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                jPanel1Layout
                                        .createSequentialGroup()
                                        .addGroup(
                                                jPanel1Layout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(jLabel1)
                                                        .addComponent(jLabel2)
                                                        .addComponent(jLabel3)
                                                        .addComponent(jLabel4)
                                                        .addComponent(jLabel5))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                jPanel1Layout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                p1,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                p2,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                p3,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                p4,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                p5,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE))
                                        .addGap(16, 16, 16)
                                        .addGroup(
                                                jPanel1Layout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(jLabel6)
                                                        .addComponent(jLabel7)
                                                        .addComponent(jLabel8)
                                                        .addComponent(jLabel9)
                                                        .addComponent(jLabel10))
                                        .addPreferredGap(
                                                LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                jPanel1Layout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(
                                                                p6,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                p7,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                p8,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                p9,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                p10,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE))
                                        .addGap(17, 17, 17)));

        // Set reads oa through convert and saves the order only when every position is filled.
        jButton1.setText("Set");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Close");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // Read-only, because it only reports the outcome of Set and is cleared by getInstance.
        jTextField1.setEditable(false);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel spans the width, with a preferred width of 292 that can grow. Below it sit the
        // status field, which can grow from a preferred width of 172, then Set and Close, with a
        // 27-pixel right margin.
        layout.setHorizontalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                                layout.createParallelGroup(
                                        GroupLayout.Alignment.TRAILING)
                                        .addComponent(
                                                jPanel1,
                                                GroupLayout.Alignment.LEADING,
                                                GroupLayout.DEFAULT_SIZE, 292,
                                                Short.MAX_VALUE)
                                        .addGroup(
                                                layout.createSequentialGroup()
                                                        .addComponent(
                                                                jTextField1,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                172,
                                                                Short.MAX_VALUE)
                                                        .addPreferredGap(
                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(
                                                                jButton1)
                                                        .addPreferredGap(
                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(
                                                                jButton2)))
                        .addGap(27, 27, 27)));
        // Leaves 18 pixels above the panel, whose preferred height is 129, then places the status
        // field and both buttons on one baseline row.
        layout.setVerticalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 129,
                                Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                                layout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton2)
                                        .addComponent(jButton1)
                                        .addComponent(
                                                jTextField1,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE))
                        .addContainerGap()));

        // Sizes the frame from the preferred sizes at this point, when the boxes still hold the
        // string lists.
        pack();
    }

    /**
     * Each pN handler follows the same pattern: store the pick of box pN in oa[N-1], then rebuild
     * all ten models through reSet.
     */
    private void p1ActionPerformed(ActionEvent evt) {
        oa[0] = p1.getSelectedItem();
        reSet();
    }

    /**
     * Position 10 maps to the last slot, oa[9].
     */
    private void p10ActionPerformed(ActionEvent evt) {
        oa[9] = p10.getSelectedItem();
        reSet();
    }

    private void p2ActionPerformed(ActionEvent evt) {
        oa[1] = p2.getSelectedItem();
        reSet();
    }

    private void p3ActionPerformed(ActionEvent evt) {
        oa[2] = p3.getSelectedItem();
        reSet();
    }

    private void p4ActionPerformed(ActionEvent evt) {
        oa[3] = p4.getSelectedItem();
        reSet();
    }

    private void p5ActionPerformed(ActionEvent evt) {
        oa[4] = p5.getSelectedItem();
        reSet();
    }

    private void p6ActionPerformed(ActionEvent evt) {
        oa[5] = p6.getSelectedItem();
        reSet();
    }

    private void p7ActionPerformed(ActionEvent evt) {
        oa[6] = p7.getSelectedItem();
        reSet();
    }

    private void p8ActionPerformed(ActionEvent evt) {
        oa[7] = p8.getSelectedItem();
        reSet();
    }

    private void p9ActionPerformed(ActionEvent evt) {
        oa[8] = p9.getSelectedItem();
        reSet();
    }

    /**
     * Saves the order only when every position is set, and otherwise leaves everything as it is.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        char[] newOrder = null;
        // convert runs twice, once to test and once to get the value. Both calls read the same oa
        // with no change in between, so they agree.
        if (convert() == null) {
            // Returns without touching oa or the boxes, so the picks already made stay in place
            // for the user to complete.
            jTextField1.setText("bad parameter");
            return;
        } else {
            newOrder = convert();
        }
        // The model receives the new order before DefaultUI.myInit runs.
        f_instance.setNewRotorOrder(newOrder);
        ui_instance.myInit();
        // Runs only after both calls above have returned, so a failure in either leaves the picks
        // in place.
        refresh();
        // Set after refresh, so the status line reports success while every position again reads
        // as unset.
        jTextField1.setText("saved ...");
    }

    /**
     * Disposes the frame but keeps the static instance reference, so a later getInstance returns
     * this same object.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the frame on the event dispatch thread. It calls the constructor directly instead
        // of getInstance, so instance stays null and a later getInstance builds a second frame
        // that takes over the shared static fields.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The constructor has already called setVisible(true), so this call finds the
                // frame visible.
                new SetWheelOrder().setVisible(true);
            }
        });
    }
}
