package thunderheadeng.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;

/**
 * Stands in for the maker's GUI library: lays out rows in a GridBagLayout container. A row holds
 * components or Strings (shown as labels); an Integer after a component sets its fill, a Double
 * its horizontal weight.
 */
public class GridBagHelper {
	private static final int INDENT = 24;

	public int d_rowSpace = 4;

	private final Container d_container;
	private int d_row;

	public GridBagHelper(Container container) {
		d_container = container;
	}

	/** With setLayout true, the container is given a GridBagLayout. */
	public GridBagHelper(Container container, boolean setLayout) {
		this(container);
		if (setLayout) {
			container.setLayout(new GridBagLayout());
		}
	}

	public void addRow(Object[] row) {
		addRow(row, 0);
	}

	public void addIdentRow(Object[] row) {
		addRow(row, INDENT);
	}

	/** One item across the whole row. */
	public void addFilledRow(Object item) {
		add(component(item), 0, GridBagConstraints.REMAINDER, 0, GridBagConstraints.HORIZONTAL, 1);
		d_row++;
	}

	public void addTitle(String title) {
		guiLabel label = new guiLabel(title);
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		addFilledRow(label);
	}

	/** Keeps the rows at the top of the container. */
	public void finalizeRows() {
		GridBagUtil.add(d_container, Box.createGlue(), 0, d_row++, GridBagConstraints.REMAINDER, 1, 0, 0, 0, 0,
				GridBagConstraints.BOTH, 1, 1);
	}

	private void addRow(Object[] row, int indent) {
		int x = 0;
		for (int i = 0; i < row.length; x++) {
			Component comp = component(row[i++]);
			int fill = GridBagConstraints.NONE;
			double weightx = 0;
			for (; i < row.length && row[i] instanceof Number; i++) {
				if (row[i] instanceof Double) {
					weightx = (Double) row[i];
				} else {
					fill = (Integer) row[i];
				}
			}
			add(comp, x, 1, x == 0 ? indent : 6, fill, weightx);
		}
		d_row++;
	}

	private void add(Component comp, int x, int width, int left, int fill, double weightx) {
		GridBagUtil.add(d_container, comp, x, d_row, width, 1, d_row == 0 ? 0 : d_rowSpace, left, 0, 0, fill,
				weightx, 0, GridBagConstraints.WEST);
	}

	private static Component component(Object item) {
		return item instanceof Component ? (Component) item : new guiLabel((String) item);
	}
}
