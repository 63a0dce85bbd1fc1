package thunderheadeng.gui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/** Stands in for the maker's GUI library: a plain panel. */
public class guiPanel extends JPanel {
	public guiPanel() {
	}

	public guiPanel(LayoutManager layout) {
		super(layout);
	}
}
