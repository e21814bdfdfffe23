/*
 * Drives the main window on the Swing event thread through its buttons and fields, which Gui finds
 * by text or editability. It checks an encrypt and decrypt round trip, the counter, and the key
 * table after a switch to PROTON-II.
 */
package weltelio.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static weltelio.gui.Gui.button;
import static weltelio.gui.Gui.first;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import weltelio.api.Drum;

class DefaultUITest
{
	@Test
	void typedTextEncryptsAndDecryptsBackAndIsCounted() throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			DefaultUI ui = DefaultUI.getInstance();
			ui.setVisible(true);
			// The field is found by the model's first ten positions, which it starts with.
			JTextField positions = first(ui, JTextField.class, t -> t.getText().equals("fadult5pbr"));
			JTextArea input = first(ui, JTextArea.class, JTextArea::isEditable);
			// The key table is read-only too but not empty, so the emptiness check picks the
			// output area.
			JTextArea output = first(ui, JTextArea.class, a -> !a.isEditable() && a.getText().isEmpty());
			positions.setText("kvzjghcnea");
			button(ui, "Set positions").doClick();
			input.setText("attack at dawn");
			button(ui, "Encrypt").doClick();
			String cipher = output.getText();
			assertNotEquals("attack at dawn\n", cipher);
			
			// The field still holds kvzjghcnea, so decryption starts where encryption started.
			button(ui, "Set positions").doClick();
			// Cipher groups of five, as they are sent.
			input.setText(cipher.replaceAll("(.{5})", "$1 "));
			button(ui, "Decrypt").doClick();
			assertEquals("attack at dawn\n", output.getText());
			// 14 characters each way: 28 = 5 * 5 + 3.
			assertEquals("Counter: 5.3", first(ui, JLabel.class, l -> l.getText().startsWith("Counter:")).getText());
		});
	}
	
	@Test
	void proton2ShowsTheFullKeyTable() throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			DefaultUI ui = DefaultUI.getInstance();
			JTextArea keyTable = first(ui, JTextArea.class, a -> a.getText().contains("Wheel order:"));
			assertFalse(keyTable.getText().contains("Core order:"));
			// Selecting PROTON2 fires the box's listener, which sets the model and calls myInit,
			// so the key table gains its core order line.
			first(ui, JComboBox.class, c -> c.getSelectedItem() == Drum.rotor_type.PROTON1)
				.setSelectedItem(Drum.rotor_type.PROTON2);
			assertTrue(keyTable.getText().contains("Core order:\t1-2-3-4-5-6-7-8-9-10"), keyTable.getText());
		});
	}
}
