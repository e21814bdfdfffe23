/*
 * Checks that SetWheelOrder rejects a Set with no wheels chosen. Once all ten boxes are filled, it
 * must store the chosen wheels as the model's wheel order.
 */
package weltelio.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static weltelio.gui.Gui.button;
import static weltelio.gui.Gui.first;

import java.util.Comparator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import weltelio.api.Fialka_model;

class SetWheelOrderTest
{
	/**
	 * Entry i names wheel i+1, so the loop's WHEELS[9 - i] puts wheel 10 in position 1 and wheel 1
	 * in position 10.
	 */
	private static final String[] WHEELS = { "1/F", "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B", "10/R" };
	
	@Test
	void tenChosenWheelsBecomeTheOrderAfterMainBuiltAFrame() throws Exception
	{
		// main builds its frame outside getInstance; the frame getInstance builds later must work.
		SetWheelOrder.main(new String[0]);
		SwingUtilities.invokeAndWait(() ->
		{
			SetWheelOrder form = SetWheelOrder.getInstance();
			JTextField status = first(form, JTextField.class, t -> !t.isEditable());
			button(form, "Set").doClick();
			// Pressing Set before any wheel is chosen must only report "bad parameter".
			assertEquals("bad parameter", status.getText());
			
			// Positions 1 to 5 form the top row, 6 to 10 the bottom one.
			List<JComboBox> boxes = Gui.all(form, JComboBox.class);
			// Sorting by y and then x lists the boxes in position order, whatever order they have
			// as components.
			boxes.sort(Comparator.comparing((JComboBox b) -> b.getY()).thenComparing(b -> b.getX()));
			for(int i = 0; i < 10; i++)
				boxes.get(i).setSelectedItem(WHEELS[9 - i]);
			button(form, "Set").doClick();
			assertEquals("saved ...", status.getText());
			assertEquals("10-9-8-7-6-5-4-3-2-1", Fialka_model.getInstance().getActualWheelOrder());
		});
	}
}
