package thunderheadeng.gui;

import javax.swing.ImageIcon;

/** Stands in for the maker's GUI library: loads the library's own images. */
public class guiUtil {
	public static ImageIcon loadTeciIcon(String name) {
		return new ImageIcon(guiUtil.class.getResource(name));
	}
}
