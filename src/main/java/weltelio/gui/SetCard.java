/*
 * Builds one frame for editing a Card: the card fills the left side, with a Save button and two
 * read-only text fields below it. All widgets and model references are static and belong to the
 * single frame that getInstance creates. Save reads the card's matrix; a non-null result goes to
 * Fialka_model.setCard and then DefaultUI.cardInit, while null shows "Bad parameter!" in the
 * status field.
 */
package weltelio.gui;

import weltelio.api.Fialka_model;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SetCard extends JFrame
{
	private static SetCard instance = null;
	private static Fialka_model f_instance = null;
	private static DefaultUI UI_instance = null;
	private static Card card;
	private static JPanel panel;
	private static JTextField status;
	private static JTextField koord;
	
	private SetCard()
	{
		super();
		f_instance = Fialka_model.getInstance();
		UI_instance = DefaultUI.getInstance();
		MyInit();
	}
	
	/**
	 * Every call, not just the first, reinitializes and repaints the card and clears the status,
	 * so reopening the frame drops unsaved edits; the frame has to exist first because card and
	 * status are created in MyInit.
	 */
	public static SetCard getInstance()
	{
		if(instance == null)
			instance = new SetCard();
		card.init();
		card.repaint();
		status.setText("");
		return instance;
	}
	
	private void MyInit()
	{
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setSize(350, 350);
		this.setLocation(300, 350);
		this.setResizable(false);
		this.setTitle("Card setup");
		card = new Card();
		// The card is registered as its own listener for mouse clicks and motion.
		card.addMouseListener(card);
		card.addMouseMotionListener(card);
		panel = new JPanel();
		panel.setSize(card.getPreferredSize());
		panel.add(card);
		
		Container c = this.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(panel, BorderLayout.WEST);
		c.add(downComponent(), BorderLayout.SOUTH);
		pack();
	}
	
	/**
	 * Must run after card is created, since it hands koord to the card as its output field; MyInit
	 * calls it in that order.
	 */
	protected JComponent downComponent()
	{
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		status = new JTextField(10);
		koord = new JTextField(10);
		card.setOutputTextField(koord);
		status.setEditable(false);
		koord.setEditable(false);
		JPanel pTemp = new JPanel();
		pTemp.add(status);
		pTemp.add(koord);
		p.add(pTemp, BorderLayout.SOUTH);
		JButton saveButton = new JButton("Save");
		p.add(saveButton, BorderLayout.NORTH);
		saveButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				saveButtonActionPerformed(e);
			}
		});
		pack();
		return p;
	}
	
	/**
	 * Nothing is passed on when getMatrix returns null; otherwise the model's card is set before
	 * DefaultUI.cardInit runs.
	 */
	private void saveButtonActionPerformed(ActionEvent evt)
	{
		int data[] = card.getMatrix();
		if(data != null)
		{
			status.setText("");
			f_instance.setCard(data);
			UI_instance.cardInit();
		}
		else
			status.setText("Bad parameter!");
	}
	
	private void initComponents()
	{
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setResizable(false);
		
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 0, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 0, Short.MAX_VALUE)
		);
		
		pack();
	}
	
	/**
	 * Opens the frame on the Swing event thread through getInstance.
	 */
	public static void main(String args[])
	{
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				SetCard.getInstance().setVisible(true);
			}
		});
	}
}
