/*
 * Combo box model holding the ten rotor labels rot.1 to rot.10, added in order so that index 0 is
 * rot.1 and index 9 is rot.10.
 */
package weltelio.gui;

import javax.swing.DefaultComboBoxModel;

public class RotorComboBox extends DefaultComboBoxModel
{
	public RotorComboBox()
	{
		this.addElement("rot.1");
		this.addElement("rot.2");
		this.addElement("rot.3");
		this.addElement("rot.4");
		this.addElement("rot.5");
		this.addElement("rot.6");
		this.addElement("rot.7");
		this.addElement("rot.8");
		this.addElement("rot.9");
		this.addElement("rot.10");
	}
}
