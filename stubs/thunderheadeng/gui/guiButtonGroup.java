package thunderheadeng.gui;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/** Stands in for the maker's GUI library: one group of the given buttons. */
public class guiButtonGroup extends ButtonGroup {
	public guiButtonGroup(AbstractButton[] buttons) {
		for (AbstractButton b : buttons) {
			add(b);
		}
	}
}
