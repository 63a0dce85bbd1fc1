package thunderheadeng.gui;

import java.awt.Component;

import javax.swing.AbstractButton;

/** Stands in for the maker's GUI library: enables components exactly while a button is selected. */
public class LinkStatus {
	public static void link(AbstractButton button, Component[] components) {
		Runnable update = () -> {
			for (Component c : components) {
				c.setEnabled(button.isSelected());
			}
		};
		update.run();
		button.addItemListener(e -> update.run());
	}
}
