/*
 * Starts the application on the Swing event thread, builds the main frame and its menus, and keeps
 * the one document, licence manager and render surface that the dialogs share. main stores the
 * instance in s_app, which getApp returns, and reads the check-on-start preference;
 * checkForUpdates writes it back after every dialog, so the choice lasts between runs.
 */
package obvalio.gui;

import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import obvalio.eos.EOS2OptionsPanel;

import thunderheadeng.gui.guiDialog;
import thunderheadeng.scene3d.nativebuffered.IRenderSurface;
import thunderheadeng.scene3d.nativebuffered.StandInRenderSurface;

/**
 * The program's start and main window. The optional argument is the document's simulator code,
 * ToughDoc.ALFREDO for the Alfredo (Battistelli) code.
 */
public class ObvaLio {
	private static final String CHECK_ON_START = "checkForUpdatesOnStart";

	/**
	 * Null until main's queued task has run; each main call replaces it.
	 */
	private static ObvaLio s_app;

	private final ObvaLioLM d_lm = new ObvaLioLM();
	private final ToughDoc d_doc;
	private final IRenderSurface d_renderSurface = new StandInRenderSurface();
	/**
	 * Holds the check-on-start flag under CHECK_ON_START.
	 */
	private final Preferences d_prefs = Preferences.userNodeForPackage(ObvaLio.class);
	private final JFrame d_frame = new JFrame(Version.BASE_TITLE);

	private ObvaLio(String code) {
		d_doc = new ToughDoc(code);
		JMenuBar bar = new JMenuBar();
		JMenu file = bar.add(new JMenu(Intl.intl("File")));
		file.add(item("Import Petrel Data...", () -> new LoadPetrelDlg(d_frame).doModal()));
		JMenu model = bar.add(new JMenu(Intl.intl("Model")));
		model.add(item("EOS Options...", this::editEOS));
		JMenu help = bar.add(new JMenu(Intl.intl("Help")));
		help.add(item("Check for Updates...", this::checkForUpdates));
		help.add(item("About...", () -> new AboutDlg(d_frame, d_lm, d_renderSurface::getOpenGLInfo).doModal()));
		d_frame.setJMenuBar(bar);
		// Closing the frame ends the whole JVM; dispose alone does not.
		d_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		d_frame.setSize(800, 600);
		d_frame.setLocationRelativeTo(null);
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			// Without an argument the document gets code "TOUGH2", so the plain EOS2 is used.
			s_app = new ObvaLio(args.length > 0 ? args[0] : "TOUGH2");
			s_app.d_frame.setVisible(true);
			// Runs after the frame is shown; the modal updates dialog then holds this task on the
			// event thread until it closes.
			if (s_app.d_prefs.getBoolean(CHECK_ON_START, false)) {
				s_app.checkForUpdates();
			}
		});
	}

	public static ObvaLio getApp() {
		return s_app;
	}

	public ObvaLioLM getLicenseManager() {
		return d_lm;
	}

	public ToughDoc getDocument() {
		return d_doc;
	}

	private void checkForUpdates() {
		PetraCheckForUpdatesDlg dlg = new PetraCheckForUpdatesDlg(d_frame, d_prefs.getBoolean(CHECK_ON_START, false));
		dlg.doModal();
		d_prefs.putBoolean(CHECK_ON_START, dlg.isCheckOnStart());
	}

	private void editEOS() {
		guiDialog dlg = new guiDialog(d_frame, Intl.intl("EOS Options"), guiDialog.OK | guiDialog.CANCEL);
		EOS2OptionsPanel panel = new EOS2OptionsPanel(d_doc.getAttributes(), d_doc.getEOS());
		dlg.getDialogPane().add(panel);
		// saveData runs only on OK.
		if (dlg.doModal() == guiDialog.OK) {
			panel.saveData();
		}
	}

	private static JMenuItem item(String text, Runnable command) {
		JMenuItem item = new JMenuItem(Intl.intl(text));
		item.addActionListener(e -> command.run());
		return item;
	}
}
