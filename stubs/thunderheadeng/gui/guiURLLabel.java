package thunderheadeng.gui;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/** Stands in for the maker's GUI library: shows an address, and a click opens it where the desktop can browse. */
public class guiURLLabel extends JLabel {
	public guiURLLabel(String url) {
		super(String.format("<html><u>%s</u></html>", url));
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					try {
						Desktop.getDesktop().browse(URI.create(url));
					} catch (java.io.IOException ex) {
						getToolkit().beep();
					}
				}
			}
		});
	}
}
