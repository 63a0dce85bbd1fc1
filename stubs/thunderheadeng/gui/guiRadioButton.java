package thunderheadeng.gui;

import javax.swing.JRadioButton;

/** Stands in for the maker's GUI library: a radio button. */
public class guiRadioButton extends JRadioButton {
	public guiRadioButton(String text) {
		super(text);
	}
}
