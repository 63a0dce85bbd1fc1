package thunderheadeng.gui;

import javax.swing.Icon;
import javax.swing.JLabel;

/** Stands in for the maker's GUI library: a label of text or an icon. */
public class guiLabel extends JLabel {
	public guiLabel(String text) {
		super(text);
	}

	public guiLabel(Icon icon) {
		super(icon);
	}
}
