/*
 * Drives the card setup window with synthetic mouse events on its Card. It checks that a valid
 * card reaches the model and the main window's card line, and that a card with two holes in one
 * row is refused until one is closed. Before each test the model's card is reset to the identity.
 */
package weltelio.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static weltelio.gui.Gui.button;
import static weltelio.gui.Gui.first;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import weltelio.api.Fialka_model;

class SetCardTest
{
	private final Fialka_model f = Fialka_model.getInstance();
	
	@BeforeEach
	void identityCard()
	{
		int[] identity = new int[30];
		for(int i = 0; i < 30; i++)
			identity[i] = i + 1;
		f.setCard(identity);
	}
	
	private static void mouse(Card card, int id, int row, int column)
	{
		// x = column * 10 - 5 and y = row * 10 - 5 hit the middle of a 10-pixel cell for a 1-based
		// row and column. For example, row 12, column 7 gives (65, 115), which Card shows as
		// "12/7".
		card.dispatchEvent(new MouseEvent(card, id, 0, 0, column * 10 - 5, row * 10 - 5, 1, false));
	}
	
	/**
	 * Punches row r at column r + 1, and row 30 at column 1.
	 */
	private static void punchShift(Card card)
	{
		for(int row = 1; row <= 30; row++)
			mouse(card, MouseEvent.MOUSE_CLICKED, row, row % 30 + 1);
	}
	
	private String encrypt(String text)
	{
		// Each call starts from the first ten positions, so the two cipher texts can be compared.
		// Results of 64 are kept.
		f.setNewRotorPosition(f.getFirst10());
		StringBuilder out = new StringBuilder();
		for(char c : text.toCharArray())
			out.append(f.Encrypt(c));
		return out.toString();
	}
	
	@Test
	void savedCardGoesToTheModelAndChangesTheCipher() throws Exception
	{
		String before = encrypt("attackatdawn");
		SwingUtilities.invokeAndWait(() ->
		{
			SetCard window = SetCard.getInstance();
			window.setVisible(true);
			Card card = first(window, Card.class, c -> true);
			punchShift(card);
			mouse(card, MouseEvent.MOUSE_MOVED, 12, 7);
			first(window, JTextField.class, t -> t.getText().equals("12/7"));
			button(window, "Save").doClick();
			assertEquals("Card: 2-3-4-5-6-7-8-9-10-11-12-13-14-15-16-17-18-19-20-21-22-23-24-25-26-27-28-29-30-1",
				first(DefaultUI.getInstance(), JLabel.class, l -> l.getText().startsWith("Card:")).getText());
		});
		int[] shift = new int[30];
		for(int i = 0; i < 30; i++)
			shift[i] = (i + 1) % 30 + 1;
		assertArrayEquals(shift, f.getCard());
		assertNotEquals(before, encrypt("attackatdawn"));
	}
	
	@Test
	void twoHolesInOneRowAreRefusedUntilOneIsClosed() throws Exception
	{
		// Kept to check with assertSame that a refused save leaves the model's card array in
		// place.
		int[] card = f.getCard();
		SwingUtilities.invokeAndWait(() ->
		{
			SetCard window = SetCard.getInstance();
			Card punched = first(window, Card.class, c -> true);
			punchShift(punched);
			// Row 4 already has its hole at column 5, and row 30 already holds column 1. So
			// getMatrix returns null and the save is refused.
			mouse(punched, MouseEvent.MOUSE_CLICKED, 4, 1);
			button(window, "Save").doClick();
			first(window, JTextField.class, t -> t.getText().equals("Bad parameter!"));
			assertSame(card, f.getCard());
			
			// A second click on the same cell closes the extra hole.
			mouse(punched, MouseEvent.MOUSE_CLICKED, 4, 1);
			button(window, "Save").doClick();
			first(window, JTextField.class, t -> t.getText().isEmpty());
		});
		assertEquals(2, f.getCard()[0]);
	}
}
