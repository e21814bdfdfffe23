/*
 * Builds the main Swing window over the shared Fialka_model and keeps the two in step. Every
 * control handler first changes the model (a setting, the positions, the counter, the mode, or a
 * text or file to encrypt) and then calls myInit. myInit rereads the positions, counter, settings
 * in force, key table and card into the labels and the key-table area. Typed text goes through
 * crypt one character at a time into the read-only output area, which Save writes to a file. Setup
 * windows such as SetOnProton2 call DefaultUI.getInstance().myInit() after changing the model, so
 * this window also shows their changes.
 */
package weltelio.gui;

import weltelio.api.Drum;
import weltelio.api.Fialka_model;
import weltelio.api.M_125_model;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Main window: machine settings, start positions, counter, text and file encryption, the key table
 * and the card. It opens the wheel order, core and card setup windows. A single instance is shared
 * through getInstance.
 */
public class DefaultUI extends JFrame
{
	private static DefaultUI instance = null;
	/**
	 * The model every handler changes. It is set in the constructor before initComponents, which
	 * reads it to preselect the boxes.
	 */
	private static Fialka_model f_instance = null;
	private JComboBox jComboBox1;
	private JComboBox jComboBox2;
	private JComboBox jComboBox3;
	private JComboBox jComboBox4;
	private JComboBox jComboBox5;
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JButton jButton4;
	private JButton jButton5;
	private JButton jButton6;
	private JButton jButton7;
	private JButton jButton8;
	private JButton jButton9;
	private JButton jButton10;
	private JTextField jTextField1;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JTextArea jTextArea1;
	private JTextArea jTextArea2;
	private JTextArea jTextArea3;
	
	/**
	 * The model comes first, then the components, then myInit fills the labels. pack follows
	 * myInit, so the window is sized with the label texts already in place.
	 */
	private DefaultUI()
	{
		super("Fialka M-125");
		f_instance = Fialka_model.getInstance();
		initComponents();
		myInit();
		pack();
		this.setLocation(100, 50);
	}
	
	/**
	 * Creates the single instance on first use. This does not show the window.
	 */
	public static DefaultUI getInstance()
	{
		if(instance == null)
			instance = new DefaultUI();
		return instance;
	}
	
	/**
	 * The setup windows are only opened from their buttons: their constructors call getInstance,
	 * so they must not be built while this window is.
	 */
	private void initComponents()
	{
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Each box starts at the model's own setting, before its listener is added.
		jComboBox1 = new JComboBox(Drum.Seria.values());
		// valueOf turns the model's setting name into the box's constant. A name that is not a
		// constant of the enum throws IllegalArgumentException.
		jComboBox1.setSelectedItem(Drum.Seria.valueOf(f_instance.getUsingWiring()));
		jComboBox2 = new JComboBox(Drum.rotor_type.values());
		jComboBox2.setSelectedItem(Drum.rotor_type.valueOf(f_instance.getUsingRotorType()));
		jComboBox3 = new JComboBox(M_125_model.machine_type.values());
		jComboBox3.setSelectedItem(M_125_model.machine_type.valueOf(f_instance.getUsingMachineType()));
		jComboBox4 = new JComboBox(M_125_model.keyboard.values());
		jComboBox4.setSelectedItem(f_instance.getKeyboard());
		jComboBox5 = new JComboBox(M_125_model.reduction.values());
		jComboBox5.setSelectedItem(f_instance.getReduction());
		// Listeners are attached only now. setSelectedItem above can fire an action event, and a
		// handler run then would reach myInit while jLabel1 to jLabel4 are still null.
		jComboBox1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jComboBox1ActionPerformed(evt);
			}
		});
		jComboBox2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jComboBox2ActionPerformed(evt);
			}
		});
		jComboBox3.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jComboBox3ActionPerformed(evt);
			}
		});
		jComboBox4.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jComboBox4ActionPerformed(evt);
			}
		});
		jComboBox5.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jComboBox5ActionPerformed(evt);
			}
		});
		
		// Starts with the model's first ten positions as characters. Set positions reads this
		// field back as the new start positions.
		jTextField1 = new JTextField(new String(f_instance.getFirst10()), 10);
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		jLabel4 = new JLabel();
		// Only the input area is editable. The output (jTextArea2) and the key table (jTextArea3)
		// are read-only, and the Swing tests use this to tell them apart.
		jTextArea1 = new JTextArea(8, 30);
		jTextArea2 = new JTextArea(8, 30);
		jTextArea2.setEditable(false);
		jTextArea3 = new JTextArea(6, 60);
		jTextArea3.setEditable(false);
		
		jButton1 = new JButton("Wheel order");
		jButton1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton1ActionPerformed(evt);
			}
		});
		
		jButton2 = new JButton("Cores");
		jButton2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton2ActionPerformed(evt);
			}
		});
		
		jButton3 = new JButton("Card");
		jButton3.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton3ActionPerformed(evt);
			}
		});
		
		jButton4 = new JButton("Set positions");
		jButton4.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton4ActionPerformed(evt);
			}
		});
		
		jButton5 = new JButton("Reset counter");
		jButton5.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton5ActionPerformed(evt);
			}
		});
		
		jButton6 = new JButton("Encrypt");
		jButton6.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton6ActionPerformed(evt);
			}
		});
		
		jButton7 = new JButton("Decrypt");
		jButton7.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton7ActionPerformed(evt);
			}
		});
		
		jButton8 = new JButton("Encrypt file");
		jButton8.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton8ActionPerformed(evt);
			}
		});
		
		jButton9 = new JButton("Decrypt file");
		jButton9.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton9ActionPerformed(evt);
			}
		});
		
		jButton10 = new JButton("Save");
		jButton10.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton10ActionPerformed(evt);
			}
		});
		
		JPanel jPanel1 = new JPanel();
		jPanel1.add(jComboBox1);
		jPanel1.add(jComboBox2);
		jPanel1.add(jComboBox3);
		jPanel1.add(jComboBox4);
		jPanel1.add(jComboBox5);
		jPanel1.add(jButton1);
		jPanel1.add(jButton2);
		jPanel1.add(jButton3);
		
		JPanel jPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jPanel2.add(new JLabel("Start positions:"));
		jPanel2.add(jTextField1);
		jPanel2.add(jButton4);
		jPanel2.add(jLabel1);
		
		JPanel jPanel7 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jPanel7.add(jLabel2);
		jPanel7.add(jButton5);
		jPanel7.add(jLabel3);
		
		// One column of three rows: the setting boxes with the setup buttons, the start positions,
		// then the counter with the settings in force.
		JPanel jPanel3 = new JPanel(new GridLayout(0, 1));
		jPanel3.add(jPanel1);
		jPanel3.add(jPanel2);
		jPanel3.add(jPanel7);
		
		JPanel jPanel4 = new JPanel(new GridLayout(1, 2, 5, 5));
		jPanel4.add(new JScrollPane(jTextArea1));
		jPanel4.add(new JScrollPane(jTextArea2));
		
		JPanel jPanel5 = new JPanel();
		jPanel5.add(jButton6);
		jPanel5.add(jButton7);
		jPanel5.add(jButton8);
		jPanel5.add(jButton9);
		jPanel5.add(jButton10);
		
		// The action buttons sit above the key table, with the card line under it.
		JPanel jPanel6 = new JPanel(new BorderLayout());
		jPanel6.add(jPanel5, BorderLayout.NORTH);
		jPanel6.add(new JScrollPane(jTextArea3), BorderLayout.CENTER);
		jPanel6.add(jLabel4, BorderLayout.SOUTH);
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(jPanel3, BorderLayout.NORTH);
		getContentPane().add(jPanel4, BorderLayout.CENTER);
		getContentPane().add(jPanel6, BorderLayout.SOUTH);
	}
	
	/**
	 * Each settings box sets the model at once. The model may refuse a choice (M125_MN keeps the
	 * normal keyboard); myInit then shows what is in force.
	 */
	private void jComboBox1ActionPerformed(ActionEvent evt)
	{
		f_instance.setRotorWiring((Drum.Seria) jComboBox1.getSelectedItem());
		myInit();
	}
	
	private void jComboBox2ActionPerformed(ActionEvent evt)
	{
		f_instance.setRotorType((Drum.rotor_type) jComboBox2.getSelectedItem());
		myInit();
	}
	
	private void jComboBox3ActionPerformed(ActionEvent evt)
	{
		f_instance.setMachineType((M_125_model.machine_type) jComboBox3.getSelectedItem());
		myInit();
	}
	
	private void jComboBox4ActionPerformed(ActionEvent evt)
	{
		f_instance.setKeyboard((M_125_model.keyboard) jComboBox4.getSelectedItem());
		myInit();
	}
	
	private void jComboBox5ActionPerformed(ActionEvent evt)
	{
		f_instance.setReduction((M_125_model.reduction) jComboBox5.getSelectedItem());
		myInit();
	}
	
	private void jButton1ActionPerformed(ActionEvent evt)
	{
		SetWheelOrder.getInstance().setVisible(true);
	}
	
	private void jButton2ActionPerformed(ActionEvent evt)
	{
		RotChooser_1.getInstance().setVisible(true);
	}
	
	private void jButton3ActionPerformed(ActionEvent evt)
	{
		SetCard.getInstance().setVisible(true);
	}
	
	private void jButton4ActionPerformed(ActionEvent evt)
	{
		// The model takes the field's characters as start positions, and myInit then shows in the
		// positions label what is in force.
		f_instance.setNewRotorPosition(jTextField1.getText().toCharArray());
		myInit();
	}
	
	private void jButton5ActionPerformed(ActionEvent evt)
	{
		f_instance.reset_counter();
		myInit();
	}
	
	private void jButton6ActionPerformed(ActionEvent evt)
	{
		// In mode 0 a space is encrypted like a letter and counted, as Fialka_modelTest's counter
		// of 23 for a text with spaces shows.
		f_instance.setMode(0);
		jTextArea2.setText(crypt(jTextArea1.getText(), true));
		myInit();
	}
	
	private void jButton7ActionPerformed(ActionEvent evt)
	{
		// In mode 2 a space is no letter, so the spaces between cipher groups are skipped.
		f_instance.setMode(2);
		jTextArea2.setText(crypt(jTextArea1.getText(), false));
		myInit();
	}
	
	private void jButton8ActionPerformed(ActionEvent evt)
	{
		// An empty name leaves the model, its mode and the output area as they were.
		String name = new FileChooserOpen().getFile();
		if(!name.isEmpty())
		{
			f_instance.setMode(0);
			// EncryptFile returns the cipher text rather than writing it, so it goes to the output
			// area, where Save can store it.
			jTextArea2.setText(f_instance.EncryptFile(name));
			myInit();
		}
	}
	
	private void jButton9ActionPerformed(ActionEvent evt)
	{
		String name = new FileChooserOpen().getFile();
		if(!name.isEmpty())
		{
			f_instance.setMode(2);
			jTextArea2.setText(f_instance.DecryptFile(name));
			myInit();
		}
	}
	
	private void jButton10ActionPerformed(ActionEvent evt)
	{
		// Writes only the output area, which holds the result of the last encrypt or decrypt
		// action.
		new FileChooserSave().Save(jTextArea2.getText());
	}
	
	/**
	 * As Fialka_model.EncryptFile does: a result of 64 is dropped and each line ends in '\n'.
	 */
	private String crypt(String text, boolean encrypt)
	{
		StringBuilder out = new StringBuilder();
		// split drops trailing empty strings, so blank lines at the end are lost. Text without a
		// newline still gives one line: "attack at dawn" becomes its cipher plus "\n", and ""
		// becomes "\n".
		for(String line : text.split("\n"))
		{
			for(char c : line.toCharArray())
			{
				char result = encrypt ? f_instance.Encrypt(c) : f_instance.Decrypt(c);
				// 64 is what Encrypt and Decrypt return for a rejected character (the tests expect
				// it for '.'), so rejected characters leave no trace in the output.
				if(result != 64)
					out.append(result);
			}
			out.append('\n');
		}
		return out.toString();
	}
	
	/**
	 * Shows the model as it is now: positions, counter, settings in force, key table and card.
	 */
	public void myInit()
	{
		// 'c' asks for the positions in character form, such as K-V-Z-J-G-H-C-N-E-A.
		jLabel1.setText("Positions: " + f_instance.getActualPositions('c'));
		// The counter reads as groups of five and the remainder: 28 characters show "5.3".
		jLabel2.setText("Counter: " + f_instance.getCounter());
		jLabel3.setText("In force: " + f_instance.getUsingWiring() + ", " + f_instance.getUsingRotorType() + ", "
			+ f_instance.getUsingMachineType() + ", " + f_instance.getKeyboard() + ", " + f_instance.getUsingReduction());
		jTextArea3.setText(f_instance.getKeyTable());
		// The card line is rebuilt on every refresh, so a card saved in its setup window shows
		// after the next action or myInit call.
		cardInit();
	}
	
	/**
	 * Shows the model's card as its 30 numbers joined by '-'.
	 */
	public void cardInit()
	{
		StringBuilder text = new StringBuilder("Card: ");
		for(int i : f_instance.getCard())
		{
			// "Card: " is six characters long, so a dash goes only between numbers: the identity
			// card gives "Card: 1-2-...-30".
			if(text.length() > 6)
				text.append('-');
			text.append(i);
		}
		jLabel4.setText(text.toString());
	}
}
