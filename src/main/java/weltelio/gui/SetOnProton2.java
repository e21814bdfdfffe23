package weltelio.gui;

import weltelio.api.Fialka_model;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * Core setup window of one PROTON-II wheel: the core it holds, the core and ring offsets and the
 * core side. A single instance is shared through getInstance, which points it at a wheel.
 */
public class SetOnProton2 extends JFrame
{
	private static SetOnProton2 instance = null;
	private static Fialka_model f_instance = null;
	private int rotor;
	private JComboBox jComboBox1;
	private JSpinner jSpinner1;
	private JSpinner jSpinner2;
	private JSpinner jSpinner3;
	private JTextField jTextField1;
	private JButton jButton1;
	private JButton jButton2;
	
	private SetOnProton2()
	{
		f_instance = Fialka_model.getInstance();
		initComponents();
		this.setLocation(190, 140);
	}
	
	/**
	 * Creates the single instance on first use, without showing it. Every call points it at the
	 * wheel rotor (1-10), clears the status and selects the core that wheel holds now.
	 */
	public static SetOnProton2 getInstance(int rotor)
	{
		if(instance == null)
			instance = new SetOnProton2();
		instance.rotor = rotor;
		instance.setTitle("Core setup of Rot" + rotor);
		instance.jTextField1.setText("");
		instance.jComboBox1.setSelectedIndex(f_instance.getCoreInWheel(rotor) - 1);
		return instance;
	}
	
	private void initComponents()
	{
		jComboBox1 = new JComboBox(new RotorComboBox());
		jSpinner1 = new JSpinner(new SpinnerNumberModel(1, 1, 30, 1));
		jSpinner2 = new JSpinner(new SpinnerNumberModel(1, 1, 30, 1));
		jSpinner3 = new JSpinner(new SpinnerNumberModel(1, 1, 2, 1));
		jTextField1 = new JTextField(25);
		jButton1 = new JButton();
		jButton2 = new JButton();
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setResizable(false);
		
		JPanel jPanel1 = new JPanel(new GridLayout(4, 2, 5, 5));
		jPanel1.setBorder(BorderFactory.createTitledBorder("Core setup"));
		jPanel1.add(new JLabel("Core"));
		jPanel1.add(jComboBox1);
		jPanel1.add(new JLabel("Core offset"));
		jPanel1.add(jSpinner1);
		jPanel1.add(new JLabel("Ring offset"));
		jPanel1.add(jSpinner2);
		jPanel1.add(new JLabel("Core side"));
		jPanel1.add(jSpinner3);
		
		jTextField1.setEditable(false);
		
		jButton1.setText("Set");
		jButton1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton1ActionPerformed(evt);
			}
		});
		
		jButton2.setText("Close");
		jButton2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton2ActionPerformed(evt);
			}
		});
		
		JPanel jPanel2 = new JPanel();
		jPanel2.add(jTextField1);
		jPanel2.add(jButton1);
		jPanel2.add(jButton2);
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		getContentPane().add(jPanel2, BorderLayout.SOUTH);
		pack();
	}
	
	/**
	 * On PROTON-I the model refuses a core with an Error, whose message is shown and nothing
	 * changes. A core other than the present one is swapped with the wheel that holds it, so the
	 * core order stays a permutation.
	 */
	private void jButton1ActionPerformed(ActionEvent evt)
	{
		try
		{
			f_instance.SetCore(rotor, (Integer) jSpinner1.getValue(), (Integer) jSpinner2.getValue(),
				(Integer) jSpinner3.getValue());
		}
		catch(Error e)
		{
			jTextField1.setText(e.getMessage());
			return;
		}
		int core = jComboBox1.getSelectedIndex() + 1;
		int present = f_instance.getCoreInWheel(rotor);
		if(core != present)
		{
			String[] order = f_instance.getActualCoreOrder().split("-");
			int[] newOrder = new int[10];
			for(int i = 0; i < 10; i++)
			{
				newOrder[i] = Integer.parseInt(order[i]);
				if(newOrder[i] == core)
					newOrder[i] = present;
				else if(newOrder[i] == present)
					newOrder[i] = core;
			}
			f_instance.setNewCoreOrder(newOrder);
		}
		DefaultUI.getInstance().myInit();
		jTextField1.setText("saved ...");
	}
	
	/**
	 * Closes this window and shows the chooser again, so the next wheel can be picked.
	 */
	private void jButton2ActionPerformed(ActionEvent evt)
	{
		this.dispose();
		RotChooser_1.getInstance().setVisible(true);
	}
}
