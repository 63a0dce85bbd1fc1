package thunderheadeng.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;

/** Stands in for the maker's GUI library: adds components to a GridBagLayout container. */
public class GridBagUtil {
	public static void add(Container c, Component comp, int x, int y, int w, int h, int top, int left,
			int bottom, int right, int fill, double weightx, double weighty) {
		add(c, comp, x, y, w, h, top, left, bottom, right, fill, weightx, weighty, GridBagConstraints.CENTER);
	}

	public static void add(Container c, Component comp, int x, int y, int w, int h, int top, int left,
			int bottom, int right, int fill, double weightx, double weighty, int anchor) {
		c.add(comp, new GridBagConstraints(x, y, w, h, weightx, weighty, anchor, fill,
				new Insets(top, left, bottom, right), 0, 0));
	}

	/** Adds glue after the last component that takes all the spare room. */
	public static void addGlue(Container c) {
		add(c, Box.createGlue(), GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0, 0, 0,
				GridBagConstraints.BOTH, 1, 1);
	}
}
