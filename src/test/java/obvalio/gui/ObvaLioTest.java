/*
 * Drives the application as a user would: starts it once, opens each dialog through the menus or
 * directly, and reads or clicks its components. Commands that open modal dialogs are queued on the
 * event thread while the test thread polls for the window; other clicks run through invokeAndWait.
 * All tests share the static frame and ObvaLio.getApp(), and the updates test swaps both for a
 * second instance.
 */
package obvalio.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import obvalio.core.Attributes;
import obvalio.eos.EOS2Battistelli;
import obvalio.eos.EOS2OptionsPanel;
import obvalio.io.petrel.PetrelReader;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiDoubleField;
import thunderheadeng.util.VersionFileServer;

/** Opens each dialog through the main window's menus, on a real display (Xvfb). */
class ObvaLioTest {
	private static JFrame frame;

	@BeforeAll
	static void start() throws BackingStoreException {
		// Clearing the preferences makes check-on-start false, so startup opens no updates dialog
		// and the updates test starts from an unchecked box.
		Preferences.userNodeForPackage(ObvaLio.class).clear();
		ObvaLio.main(new String[0]);
		// main returns before the frame exists, so this waits for it to show.
		frame = (JFrame) showing(w -> w instanceof JFrame);
	}

	@Test
	void startOpensTheMainWindowWithAMenuItemForEachDialog() {
		assertEquals(Version.BASE_TITLE, frame.getTitle());
		for (String command : new String[] { "Import Petrel Data...", "EOS Options...", "Check for Updates...", "About..." }) {
			assertNotNull(menu(command), command);
		}
	}

	@Test
	void aboutShowsRevisionAndLicenceAndClosesOnEnter() {
		JDialog about = open(menu("About...")::doClick, Version.FULL_NAME);
		String texts = texts(about);
		assertTrue(texts.contains("Revision: " + Version.REVISION + " " + Version.BITS), texts);
		assertTrue(texts.contains(ObvaLio.getApp().getLicenseManager().getDescription()), texts);
		// getDescription always contains "unlicensed", whatever the server answers.
		assertTrue(texts.contains("unlicensed"), texts);
		// Clicks the root pane's default button, the one Enter triggers.
		close(about, about.getRootPane().getDefaultButton());
	}

	@Test
	void updatesCompareTheServedRevisionAndCheckOnStartIsKept() throws Exception {
		Path file = Files.createTempFile("version", ".json");
		// Port 0 lets the system pick a free port; naming it as the HTTP proxy sends the dialog's
		// plain HTTP requests to this server, whatever their host.
		HttpServer server = VersionFileServer.serve(0, file);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
		Files.writeString(file, "{\"ObvaLio\": \"2026.2.0101\"}");
		// A newer revision, the current one, a file without an ObvaLio entry and a stopped server
		// must give these four messages; each dialog is only constructed, never shown, so the
		// result text is expected right after construction.
		assertTrue(texts(new PetraCheckForUpdatesDlg(frame, false)).contains("An update is available."));
		Files.writeString(file, "{\"ObvaLio\": \"" + Version.REVISION + "\"}");
		assertTrue(texts(new PetraCheckForUpdatesDlg(frame, false)).contains("up to date"));
		Files.writeString(file, "{\"Other\": \"2027.1.0101\"}");
		assertTrue(texts(new PetraCheckForUpdatesDlg(frame, false)).contains("Could not check"));
		server.stop(0);
		assertTrue(texts(new PetraCheckForUpdatesDlg(frame, false)).contains("Could not check"));

		JDialog updates = open(menu("Check for Updates...")::doClick, "Check For Updates");
		// Preferences were cleared, so this click turns check-on-start on, and OK stores it.
		edt(button(updates, "Check for updates on start")::doClick);
		close(updates, ((guiDialog) updates).getButton(guiDialog.OK));
		// A second start reads the stored true and opens the updates dialog by itself, hence the
		// empty command below.
		ObvaLio.main(new String[0]);
		updates = open(() -> {}, "Check For Updates");
		AbstractButton checkOnStart = button(updates, "Check for updates on start");
		assertTrue(checkOnStart.isSelected());
		// Turning it off again leaves the preference as the cleared state had it.
		edt(checkOnStart::doClick);
		close(updates, ((guiDialog) updates).getButton(guiDialog.OK));
		frame.dispose();
		// The new instance's frame replaces the old one, so later tests use the window and
		// document that getApp now returns.
		frame = (JFrame) updates.getOwner();
	}

	@Test
	void petrelOptionsAndDefaults() {
		// Built but never shown, so its components can be read and set directly.
		LoadPetrelDlg dlg = new LoadPetrelDlg(frame);
		AbstractButton grid = button(dlg, "Grid");
		for (boolean selected : new boolean[] { false, true, false }) {
			edt(() -> grid.setSelected(selected));
			for (String linked : new String[] { "Mirror X", "Mirror Y", "Invert Grid" }) {
				assertEquals(selected, button(dlg, linked).isEnabled(), linked);
			}
		}
		String[] boxes = { "Porosity", "Permeability", "Grid", "Invert Grid", "Mirror X", "Mirror Y" };
		int[] indices = { PetrelReader.POROSITY, PetrelReader.PERMEABILITY, PetrelReader.MESH,
				PetrelReader.MESH_INVERSION, PetrelReader.MIRROR_X, PetrelReader.MIRROR_Y };
		// Boxes are selected cumulatively; a count of i + 1 true options means each box sets only
		// its own index and all six start clear.
		for (int i = 0; i < boxes.length; i++) {
			button(dlg, boxes[i]).setSelected(true);
			boolean[] options = dlg.getReadOptions();
			assertTrue(options[indices[i]], boxes[i]);
			int selected = 0;
			for (boolean option : options) {
				selected += option ? 1 : 0;
			}
			assertEquals(i + 1, selected);
		}

		Map<?, ?> defaults = dlg.getDefaults();
		assertEquals(0.1, defaults.get(PetrelReader.State.PORO));
		assertEquals(1.0, defaults.get(PetrelReader.State.PERM));
		assertEquals(0.1, defaults.get(PetrelReader.State.DZ));
		assertTrue(defaults.containsKey(PetrelReader.State.ZCORN));
		assertEquals(ObvaLio.getApp().getDocument().getModelMgr().getTop().getValue(), defaults.get(PetrelReader.State.TOPS));

		// OK with 0.25 saves it; Cancel with 0.5 must leave 0.25, so both rounds check 0.25.
		for (int flag : new int[] { guiDialog.OK, guiDialog.CANCEL }) {
			JDialog edit = open(button(dlg, "Defaults")::doClick, "Petrel Defaults");
			List<guiDoubleField> fields = all(edit, guiDoubleField.class);
			assertTrue(fields.get(1).isEnabled());
			assertFalse(fields.get(2).isEnabled());
			guiDoubleField porosity = fields.get(0);
			// 0, 1.5 and a non-number must each make commitEdit throw ParseException.
			for (String refused : new String[] { "0", "1.5", "x" }) {
				porosity.setText(refused);
				assertThrows(ParseException.class, porosity::commitEdit, refused);
			}
			porosity.setText(flag == guiDialog.OK ? "0.25" : "0.5");
			assertDoesNotThrow(porosity::commitEdit);
			close(edit, ((guiDialog) edit).getButton(flag));
			assertEquals(0.25, dlg.getDefaultValue(LoadPetrelDlg.PORO));
		}
	}

	@Test
	void eos2DiffusionIsSavedIntoTheDocument() {
		ToughDoc doc = ObvaLio.getApp().getDocument();
		// The first round turns diffusion on and sets coefficients; the second reopens, finds the
		// box as saved, and turns it off, so the panel must load the current mode.
		for (boolean diffusion : new boolean[] { true, false }) {
			JDialog eos = open(menu("EOS Options...")::doClick, "EOS Options");
			AbstractButton edit = button(eos, "Edit COEFs...");
			edt(button(eos, "Molecular Diffusion")::doClick);
			assertEquals(diffusion, edit.isEnabled());
			if (diffusion) {
				JDialog coefs = open(edit::doClick, "Molecular Diffusion");
				List<guiDoubleField> fields = all(coefs, guiDoubleField.class);
				for (int i = 0; i < fields.size(); i++) {
					// Fields come out in the order they were added: TEXP 1, BE 2, then component 1
					// gas 3 and liquid 4, component 2 gas 5 and liquid 6.
					fields.get(i).setValue(i + 1.0);
				}
				close(coefs, ((guiDialog) coefs).getButton(guiDialog.OK));
			}
			close(eos, ((guiDialog) eos).getButton(guiDialog.OK));
			assertEquals(diffusion ? 8 : 6, doc.getEOS().getNB());
		}
		// Values saved in the first round stay after diffusion is turned off; TEXP 1 and BE 2
		// replace ToughDoc's 1.8 and 0.0.
		assertEquals(1.0, doc.getAttributes().getDouble("TOUGH_TEXP"));
		assertEquals(2.0, doc.getAttributes().getDouble("TOUGH_BE"));
		// [0][1] is component 1 liquid, the fourth field; [1][0] is component 2 gas, the fifth.
		assertEquals(4.0, doc.getEOS().getDiffuseFactor(0, 1));
		assertEquals(5.0, doc.getEOS().getDiffuseFactor(1, 0));
	}

	@Test
	void eos2BattistelliOptionsRoundTrip() {
		// The ALFREDO code makes the document create an EOS2Battistelli, so the cast holds; option
		// 0 stays unset and reads as 0.
		ToughDoc doc = new ToughDoc(ToughDoc.ALFREDO);
		Attributes attr = doc.getAttributes();
		EOS2Battistelli eos = (EOS2Battistelli) doc.getEOS();
		eos.setParam(attr, 1, 2);
		eos.setParam(attr, 2, 1);
		eos.setParam(attr, 3, -1);
		EOS2OptionsPanel panel = new EOS2OptionsPanel(attr, eos);
		assertTrue(button(panel, "Peng and Robinson cubic EOS (1976)").isSelected());
		assertTrue(button(panel, "Allow Poynting correction for CO2").isSelected());
		assertTrue(button(panel, "Saturation weighted phase density (Univ. of Auckland, NZ)").isSelected());
		edt(button(panel, "Allow aqueous phase density dependence on dissolved CO2")::doClick);
		panel.saveData();
		// Clicking the dissolved-CO2 box and saving must give 1, 1, 1, -1: option 0 goes from 0 to
		// 1 and option 1 from 2 to 1.
		assertArrayEquals(new double[] { 1, 1, 1, -1 },
				new double[] { eos.getParam(attr, 0), eos.getParam(attr, 1), eos.getParam(attr, 2), eos.getParam(attr, 3) });
		// The same EOS with a TOUGH2 document's attributes gets no Poynting box, so that box
		// follows the attributes' code, not the EOS class.
		assertNull(button(new EOS2OptionsPanel(new ToughDoc("TOUGH2").getAttributes(), eos), "Allow Poynting correction for CO2"));
	}

	/**
	 * Expects every menu component to be a JMenuItem; gives null when no item has exactly this
	 * text.
	 */
	private static JMenuItem menu(String text) {
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			for (Component item : frame.getJMenuBar().getMenu(i).getMenuComponents()) {
				if (((JMenuItem) item).getText().equals(text)) {
					return (JMenuItem) item;
				}
			}
		}
		return null;
	}

	/** Runs the command later on the event thread, and gives the showing dialog of that title. */
	private static JDialog open(Runnable command, String title) {
		// A command that shows a modal dialog does not return until the dialog closes, so
		// invokeAndWait here would hold the test thread forever.
		SwingUtilities.invokeLater(command);
		return (JDialog) showing(w -> w instanceof JDialog && ((JDialog) w).getTitle().equals(title));
	}

	private static Window showing(Predicate<Window> wanted) {
		// getWindows lists hidden windows too, so only showing ones count; the first match wins.
		return waitFor(() -> Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && wanted.test(w))
				.findFirst().orElse(null));
	}

	private static void close(JDialog dialog, AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
		waitFor(() -> dialog.isShowing() ? null : dialog);
	}

	/**
	 * Polls up to 200 times, 50 ms apart, about 10 seconds, and returns the first non-null result,
	 * else fails with "timed out".
	 */
	private static <T> T waitFor(Supplier<T> found) {
		for (int i = 0; i < 200; i++) {
			T t = found.get();
			if (t != null) {
				return t;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	private static void edt(Runnable r) {
		try {
			// Waits for r on the event thread; its exception or an interrupt becomes an
			// AssertionError. Commands that open a modal dialog go through open instead, since
			// this would wait for the dialog to close.
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		// Depth first in add order, each match before its own children, which are searched too;
		// this order fixes the field positions the tests index.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(all((Container) child, type));
			}
		}
		return found;
	}

	private static AbstractButton button(Container c, String text) {
		return all(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElse(null);
	}

	private static String texts(Container c) {
		// Joins JLabel texts only, each after a newline, so button texts are left out and the
		// result starts with a newline.
		return all(c, JLabel.class).stream().map(JLabel::getText).reduce("", (a, b) -> a + "\n" + b);
	}
}
