/*
 * Shows a fixed-size frame with ten rotor buttons, Rot1 to Rot10, plus a Close button. Pressing a
 * rotor button asks SetOnProton2.getInstance for that rotor's number, shows the frame it returns
 * and then hides this one; Close disposes this frame instead. Frames come from getInstance, which
 * builds and shows the frame on first use only and returns the same object after that. The button
 * fields are not numbered by rotor, so a button is tied to its rotor by its label and by the
 * number its handler passes.
 */
package weltelio.gui;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class RotChooser_1 extends JFrame
{
	/**
	 * Shared frame built lazily by getInstance; it stays set after the frame is hidden or
	 * disposed.
	 */
	private static RotChooser_1 instance = null;
	/**
	 * Field numbers do not all match rotor numbers: jButton6, jButton7, jButton9 and jButton10
	 * carry Rot9, Rot10, Rot7 and Rot6, and the rest match their labels.
	 */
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
	private JButton jButton11;
	private JPanel jPanel1;
	
	/**
	 * Private so that frames come from getInstance; the frame is laid out first, then shown, then
	 * placed at 190,140 on screen.
	 */
	private RotChooser_1()
	{
		initComponents();
		this.setVisible(true);
		this.setLocation(190, 140);
	}
	
	/**
	 * Not synchronized, so it should be called from the Swing event thread; only the first call
	 * shows the frame, and later calls return it without changing its visibility.
	 */
	public static RotChooser_1 getInstance()
	{
		if(instance == null)
			instance = new RotChooser_1();
		return instance;
	}
	
	/**
	 * Builds every button and wires each to its handler, then lays them out with two GroupLayouts:
	 * one inside the titled panel and one for the content pane that holds the panel and Close.
	 */
	private void initComponents()
	{
		jPanel1 = new JPanel();
		jButton4 = new JButton();
		jButton5 = new JButton();
		jButton6 = new JButton();
		jButton8 = new JButton();
		jButton3 = new JButton();
		jButton7 = new JButton();
		jButton2 = new JButton();
		jButton10 = new JButton();
		jButton1 = new JButton();
		jButton9 = new JButton();
		jButton11 = new JButton();
		// Closing from the title bar disposes this frame rather than ending the program.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Rotor selection");
		setResizable(false);

		jPanel1.setBorder(BorderFactory.createTitledBorder("Choose the rotor you want to set up"));

		jButton4.setText("Rot4");
		jButton4.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton4ActionPerformed(evt);
			}
		});

		jButton5.setText("Rot5");
		jButton5.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton5ActionPerformed(evt);
			}
		});

		// Labelled Rot9 although the field is jButton6; its handler passes 9.
		jButton6.setText("Rot9");
		jButton6.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton6ActionPerformed(evt);
			}
		});

		jButton8.setText("Rot8");
		jButton8.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton8ActionPerformed(evt);
			}
		});

		jButton3.setText("Rot3");
		jButton3.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton3ActionPerformed(evt);
			}
		});

		// Labelled Rot10; its handler passes 10.
		jButton7.setText("Rot10");
		jButton7.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton7ActionPerformed(evt);
			}
		});

		jButton2.setText("Rot2");
		jButton2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton2ActionPerformed(evt);
			}
		});

		// Labelled Rot6; its handler passes 6.
		jButton10.setText("Rot6");
		jButton10.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton10ActionPerformed(evt);
			}
		});

		jButton1.setText("Rot1");
		jButton1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton1ActionPerformed(evt);
			}
		});

		// Labelled Rot7; its handler passes 7.
		jButton9.setText("Rot7");
		jButton9.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton9ActionPerformed(evt);
			}
		});

		// Horizontally, Rot1 and Rot6 share a first column, and Rot2 to Rot5 and Rot7 to Rot10 run
		// as two rows to their right; only Rot5 may stretch, with 61 as its preferred width and
		// Short.MAX_VALUE as its maximum.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(jButton10)
					.addComponent(jButton1))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(jPanel1Layout.createSequentialGroup()
						.addComponent(jButton9)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButton8)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButton6)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButton7))
					.addGroup(jPanel1Layout.createSequentialGroup()
						.addComponent(jButton2)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButton3)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButton4)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButton5, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)))
				.addContainerGap())
		);
		// Vertically, Rot1 to Rot5 share a baseline and Rot6 sits below them, while Rot7 to Rot10
		// share a baseline in a group that is trailing-aligned with that column, so their bottoms
		// line up with Rot6.
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addGroup(jPanel1Layout.createSequentialGroup()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(jButton1)
							.addComponent(jButton2)
							.addComponent(jButton3)
							.addComponent(jButton4)
							.addComponent(jButton5))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButton10))
					.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(jButton9)
						.addComponent(jButton8)
						.addComponent(jButton6)
						.addComponent(jButton7)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		jButton11.setText("Close");
		jButton11.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButton11ActionPerformed(evt);
			}
		});

		// The panel keeps its preferred size at the left, and Close is pushed right by a gap of at
		// least 274 pixels and kept 28 pixels from the right edge.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap(274, Short.MAX_VALUE)
				.addComponent(jButton11)
				.addGap(28, 28, 28))
		);
		// Close sits one related gap below the panel, with at least 19 pixels below it.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jButton11)
				.addContainerGap(19, Short.MAX_VALUE))
		);

		// Sizes the frame to its preferred layout, which matters because setResizable(false)
		// leaves the user no way to change the size.
		pack();
	} 
	
	/**
	 * Every rotor handler follows the same order: fetch and show the rotor's frame, then hide this
	 * one; the frame is only hidden, so the object from getInstance can be shown again later.
	 */
	private void jButton3ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(3).setVisible(true);
		this.setVisible(false);
	} 
	
	private void jButton8ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(8).setVisible(true);
		this.setVisible(false);
	} 
	
	private void jButton7ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(10).setVisible(true);
		this.setVisible(false);
	} 
	
	/**
	 * Dispose releases the window's resources, but instance still points at this frame.
	 */
	private void jButton11ActionPerformed(ActionEvent evt)
	{
		this.dispose();
	} 
	
	private void jButton1ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(1).setVisible(true);
		this.setVisible(false);
	} 
	
	private void jButton2ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(2).setVisible(true);
		this.setVisible(false);
	} 
	
	private void jButton4ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(4).setVisible(true);
		this.setVisible(false);
	} 
	
	private void jButton5ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(5).setVisible(true);
		this.setVisible(false);
	} 
	
	private void jButton10ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(6).setVisible(true);
		this.setVisible(false);
	} 
	
	private void jButton9ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(7).setVisible(true);
		this.setVisible(false);
	} 
	
	private void jButton6ActionPerformed(ActionEvent evt)
	{
		SetOnProton2.getInstance(9).setVisible(true);
		this.setVisible(false);
	}
	
	/**
	 * Starts the frame on the event thread by calling the constructor directly, so this frame is
	 * not stored in instance and a later getInstance builds a second one.
	 */
	public static void main(String args[])
	{
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				new RotChooser_1().setVisible(true);
			}
		});
	}
}
