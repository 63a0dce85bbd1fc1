package thunderheadeng.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Stands in for the maker's GUI library: a modal dialog with a pane in the centre and a row of
 * buttons at the bottom. The buttons are flags: OK and CANCEL.
 */
public class guiDialog extends JDialog {
	public static final int OK = 1;
	public static final int CANCEL = 8;

	private final guiPanel d_dialogPane = new guiPanel(new BorderLayout());
	private final guiPanel d_buttonPanel = new guiPanel(new FlowLayout(FlowLayout.RIGHT));
	private final JButton d_ok = button("OK", OK);
	private final JButton d_cancel = button("Cancel", CANCEL);
	private int d_result;

	public guiDialog(Window parent, String title, int buttons) {
		super(parent, title, ModalityType.APPLICATION_MODAL);
		getContentPane().add(d_dialogPane, BorderLayout.CENTER);
		getContentPane().add(d_buttonPanel, BorderLayout.SOUTH);
		if ((buttons & OK) != 0) {
			d_buttonPanel.add(d_ok);
		}
		if ((buttons & CANCEL) != 0) {
			d_buttonPanel.add(d_cancel);
		}
	}

	public guiPanel getDialogPane() {
		return d_dialogPane;
	}

	public guiPanel getButtonPanel() {
		return d_buttonPanel;
	}

	public JButton getButton(int flag) {
		return flag == OK ? d_ok : d_cancel;
	}

	public void setButtons(JComponent[] buttons) {
		d_buttonPanel.removeAll();
		for (JComponent b : buttons) {
			d_buttonPanel.add(b);
		}
	}

	/** Shows the dialog and returns the flag of the button that closed it, or 0. */
	public int doModal() {
		d_result = 0;
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
		return d_result;
	}

	private JButton button(String text, int flag) {
		JButton b = new JButton(text);
		b.addActionListener(e -> {
			d_result = flag;
			dispose();
		});
		return b;
	}
}
