package weltelio.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Punch card of the card reader: 30 rows (input contacts 1-30) by 30 columns (output contacts
 * 1-30). A hole punched in row r, column c wires input r to output c. A click punches a hole or
 * closes a punched one.
 */
public class Card extends JPanel implements MouseListener, MouseMotionListener
{
	private static final int CONTACTS = 30;
	private static final int CELL = 10;
	private boolean[][] holes = new boolean[CONTACTS][CONTACTS];
	private JTextField output;
	
	/**
	 * A blank card, no hole punched.
	 */
	public void init()
	{
		holes = new boolean[CONTACTS][CONTACTS];
	}
	
	public void setOutputTextField(JTextField output)
	{
		this.output = output;
	}
	
	/**
	 * When every row and every column holds exactly one hole, returns the column of each row's
	 * hole in row order (a permutation of 1-30); otherwise null.
	 */
	public int[] getMatrix()
	{
		int[] matrix = new int[CONTACTS];
		boolean[] columnUsed = new boolean[CONTACTS];
		for(int r = 0; r < CONTACTS; r++)
		{
			for(int c = 0; c < CONTACTS; c++)
			{
				if(holes[r][c])
				{
					if(matrix[r] != 0 || columnUsed[c])
						return null;
					matrix[r] = c + 1;
					columnUsed[c] = true;
				}
			}
			if(matrix[r] == 0)
				return null;
		}
		return matrix;
	}
	
	@Override
	public Dimension getPreferredSize()
	{
		return new Dimension(CONTACTS * CELL + 1, CONTACTS * CELL + 1);
	}
	
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.setColor(Color.GRAY);
		for(int i = 0; i <= CONTACTS; i++)
		{
			g.drawLine(0, i * CELL, CONTACTS * CELL, i * CELL);
			g.drawLine(i * CELL, 0, i * CELL, CONTACTS * CELL);
		}
		g.setColor(Color.BLACK);
		for(int r = 0; r < CONTACTS; r++)
			for(int c = 0; c < CONTACTS; c++)
				if(holes[r][c])
					g.fillOval(c * CELL + 2, r * CELL + 2, CELL - 3, CELL - 3);
	}
	
	@Override
	public void mouseClicked(MouseEvent e)
	{
		int row = e.getY() / CELL;
		int column = e.getX() / CELL;
		if(row < CONTACTS && column < CONTACTS)
		{
			holes[row][column] = !holes[row][column];
			repaint();
		}
	}
	
	/**
	 * Shows "row/column" of the cell under the pointer, and nothing off the grid.
	 */
	@Override
	public void mouseMoved(MouseEvent e)
	{
		boolean onGrid = e.getX() >= 0 && e.getY() >= 0 && e.getX() < CONTACTS * CELL && e.getY() < CONTACTS * CELL;
		output.setText(onGrid ? (e.getY() / CELL + 1) + "/" + (e.getX() / CELL + 1) : "");
	}
	
	@Override
	public void mouseDragged(MouseEvent e)
	{
		mouseMoved(e);
	}
	
	@Override
	public void mousePressed(MouseEvent e)
	{
	}
	
	@Override
	public void mouseReleased(MouseEvent e)
	{
	}
	
	@Override
	public void mouseEntered(MouseEvent e)
	{
	}
	
	@Override
	public void mouseExited(MouseEvent e)
	{
	}
}
