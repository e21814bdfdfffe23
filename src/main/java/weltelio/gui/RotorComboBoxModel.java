/*
 * Combo box model over a fixed list of "none" plus ten rotor entries, holding either all of them
 * or only those not already taken.
 */
package weltelio.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

public class RotorComboBoxModel extends DefaultComboBoxModel
{
	/**
	 * Shared by every model; entry 0 is "none".
	 */
	private static Object[] elements =
	{"none", "1/F", "2/A", "3/D", "4/U", "5/L", "6/T", "7/5", "8/P", "9/B", "10/R"};
	
	public RotorComboBoxModel()
	{
		super();
		myInit();
	}
	
	/* Lists the elements not taken in oa, plus "none" and the selected one. */
	public RotorComboBoxModel(Object[] oa, Object selected)
	{
		super();
		List<Object> al = new ArrayList<>();
		for(Object o : oa)
			al.add(o);
		for(Object o : elements)
		{
			// contains compares with equals, but the "none" and selected checks use ==, so
			// selected must be the very object from elements to stay listed when taken; with oa
			// {"2/A"} and selected set to that same element, "2/A" stays listed.
			if(!al.contains(o) || o == elements[0] || o == selected)
				this.addElement(o);
			this.setSelectedItem(selected);
		}
	}
	
	public void myInit()
	{
		for(Object o : elements)
		{
			this.addElement(o);
		}
	}
}
