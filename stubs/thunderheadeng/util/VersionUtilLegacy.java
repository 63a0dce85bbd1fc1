package thunderheadeng.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.awt.Window;

import javax.swing.JComponent;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiCheckBox;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.license.LicenseManager;

/** Stands in for the maker's utility library: checks the vendor's version file for a newer revision. */
public class VersionUtilLegacy {

	/** A dialog around the panel that init builds, with a box to check for updates on start. */
	public abstract static class ACheckForUpdatesDlg extends guiDialog {
		protected final guiCheckBox d_checkOnStartCB = new guiCheckBox("Check for updates on start");
		protected JComponent d_updates;

		protected ACheckForUpdatesDlg(Window parent, String title, boolean checkOnStart) {
			super(parent, title, OK);
			init(checkOnStart);
		}

		protected abstract void init(boolean checkOnStart);

		public boolean isCheckOnStart() {
			return d_checkOnStartCB.isSelected();
		}
	}

	/** The newest revision of a product, from a JSON version file such as {"ObvaLio": "2026.2.0101"}. */
	public static class URLVersionSource {
		private final String d_url;
		private final String d_product;

		public URLVersionSource(String url, String product) {
			d_url = url;
			d_product = product;
		}

		public String getLatestRevision() throws IOException {
			try (InputStream in = new URL(d_url).openStream()) {
				return new JSONObject(new JSONTokener(in)).getString(d_product);
			}
		}
	}

	/** Shows the installed and the newest revision, whether an update is available, and the licence. */
	public static JComponent buildPanel(LicenseManager lm, String revision, URLVersionSource source) {
		guiPanel panel = new guiPanel();
		GridBagHelper gbh = new GridBagHelper(panel, true);
		gbh.addRow(new Object[] { "Installed revision:", revision });
		try {
			String latest = source.getLatestRevision();
			gbh.addRow(new Object[] { "Newest revision:", latest });
			gbh.addFilledRow(compare(latest, revision) > 0 ? "An update is available." : "This revision is up to date.");
		} catch (IOException | JSONException | NumberFormatException e) {
			gbh.addFilledRow(String.format("Could not check for updates: %s: %s", e.getClass().getSimpleName(),
					e.getMessage()));
		}
		gbh.addFilledRow(lm.getDescription());
		gbh.finalizeRows();
		return panel;
	}

	/** Compares dot-separated revisions field by field, as numbers. */
	static int compare(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Long.compare(i < x.length ? Long.parseLong(x[i]) : 0, i < y.length ? Long.parseLong(y[i]) : 0);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
