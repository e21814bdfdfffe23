/*
 * Drives the SetOnProton2 window, opened by the Rot3 button of the rotor chooser, and checks what
 * its Set button does to the shared Fialka_model. With PROTON2 the chosen core and settings land
 * in the third wheel slot, and DefaultUI's key table matches the model. With PROTON1 the window
 * reports a refusal and the core order is left unchanged.
 */
package weltelio.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static weltelio.gui.Gui.all;
import static weltelio.gui.Gui.button;
import static weltelio.gui.Gui.first;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import weltelio.api.Drum;
import weltelio.api.Fialka_model;

class SetOnProton2Test
{
	/**
	 * Singleton shared by both tests, so each test sets the rotor type before acting.
	 */
	private final Fialka_model f = Fialka_model.getInstance();
	
	/**
	 * Picks Rot3 in the chooser, sets core rot.7 with core offset 5, ring offset 8 and side 2, and
	 * returns the window's status.
	 */
	private static String setRot3() throws Exception
	{
		String[] status = new String[1];
		// Runs on the event thread and waits for it; the one-element array carries the status text
		// out of the lambda.
		SwingUtilities.invokeAndWait(() ->
		{
			button(RotChooser_1.getInstance(), "Rot3").doClick();
			SetOnProton2 window = (SetOnProton2) Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof SetOnProton2 && w.isShowing()).findFirst().orElseThrow();
			first(window, JComboBox.class, c -> true).setSelectedItem("rot.7");
			// Spinners are taken in component order: core offset, ring offset, then side.
			List<JSpinner> spinners = all(window, JSpinner.class);
			spinners.get(0).setValue(5);
			spinners.get(1).setValue(8);
			spinners.get(2).setValue(2);
			button(window, "Set").doClick();
			status[0] = first(window, JTextField.class, t -> !t.isEditable()).getText();
		});
		return status[0];
	}
	
	@Test
	void setPutsCoreOffsetsAndSideIntoTheWheelsSlot() throws Exception
	{
		f.setRotorType(Drum.rotor_type.PROTON2);
		assertEquals("saved ...", setRot3());
		String keyTable = f.getKeyTable();
		// Core rot.7 goes into slot three, so core 3 moves to slot seven. Spinner values 5 and 8
		// are stored one lower, as 4 and 7, while side 2 is kept as 2.
		assertTrue(keyTable.contains("Core order:\t1-2-7-4-5-6-3-8-9-10"), keyTable);
		assertTrue(keyTable.contains("Core offsets:\t0-0-4-0-0-0-0-0-0-0"), keyTable);
		assertTrue(keyTable.contains("Ring offsets:\t0-0-7-0-0-0-0-0-0-0"), keyTable);
		assertTrue(keyTable.contains("Core sides:\t1-1-2-1-1-1-1-1-1-1"), keyTable);
		// The DefaultUI text area holding "Wheel order:" must show exactly the model's key table.
		SwingUtilities.invokeAndWait(() -> assertEquals(keyTable,
			first(DefaultUI.getInstance(), JTextArea.class, a -> a.getText().contains("Wheel order:")).getText()));
	}
	
	@Test
	void proton1RefusesTheCoreAndChangesNothing() throws Exception
	{
		f.setRotorType(Drum.rotor_type.PROTON1);
		String cores = f.getActualCoreOrder();
		assertEquals("na PROTON-1 nemozno nastavit jadro!", setRot3());
		assertEquals(cores, f.getActualCoreOrder());
		assertEquals("0-0-0-0-0-0-0-0-0-0", f.getActualCoreSetting());
	}
}
