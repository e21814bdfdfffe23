/*
 * Searches a window's component tree for the controls that the Swing tests drive.
 */
package weltelio.gui;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;

/**
 * Finds a window's controls in its component tree, as the Swing tests use them.
 */
final class Gui
{
	/**
	 * Depth-first, with each container checked before its children. The root itself is never
	 * checked.
	 */
	static <T extends Component> List<T> all(Container root, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		for(Component c : root.getComponents())
		{
			if(type.isInstance(c))
				found.add(type.cast(c));
			if(c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}
	
	static <T extends Component> T first(Container root, Class<T> type, Predicate<T> which)
	{
		// Throws NoSuchElementException when nothing matches, so the tests also use first as an
		// assertion.
		return all(root, type).stream().filter(which).findFirst().orElseThrow();
	}
	
	static AbstractButton button(Container root, String text)
	{
		return first(root, AbstractButton.class, b -> text.equals(b.getText()));
	}
}
