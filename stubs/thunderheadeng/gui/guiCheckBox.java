package thunderheadeng.gui;

import javax.swing.JCheckBox;

/** Stands in for the maker's GUI library: a check box. */
public class guiCheckBox extends JCheckBox {
	public guiCheckBox(String text) {
		super(text);
	}
}
