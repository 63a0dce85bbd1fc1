/*
 * Loads an image resource named relative to this class's package, unless the name starts with a
 * slash.
 */
package obvalio.gui;

import javax.swing.ImageIcon;

public class guiUtil {

	public static ImageIcon loadObvalioIcon(String name) {
		return new ImageIcon(guiUtil.class.getResource(name));
	}
}
