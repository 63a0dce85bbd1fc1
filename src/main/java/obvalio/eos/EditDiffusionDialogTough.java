/*
 * Builds a modal OK/Cancel form: one field each for TEXP and BE, then numComponents rows of
 * coefficient fields, column 0 gas and column 1 liquid. The caller fills it through the setters,
 * calls doModal, and reads the getters when doModal returns true.
 */
package obvalio.eos;

import java.awt.GridBagLayout;

import javax.swing.JFrame;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiDoubleField;
import thunderheadeng.util.DoubleVR;

/**
 * Edits TEXP, BE and the diffusion coefficients, one row a component and one column a phase.
 */
public class EditDiffusionDialogTough {
	/**
	 * Open below at negative infinity, so the fields get no lower limit.
	 */
	private static final DoubleVR ANY = DoubleVR.above(Double.NEGATIVE_INFINITY, false);

	private final guiDialog d_dialog;
	private final guiDoubleField d_texp = new guiDoubleField(0, ANY);
	private final guiDoubleField d_be = new guiDoubleField(0, ANY);
	private final guiDoubleField[][] d_coefs;

	public EditDiffusionDialogTough(JFrame frame, EOS2 eos, int numComponents) {
		d_dialog = new guiDialog(frame, "Molecular Diffusion", guiDialog.OK | guiDialog.CANCEL);
		d_dialog.getDialogPane().setLayout(new GridBagLayout());
		GridBagHelper gbh = new GridBagHelper(d_dialog.getDialogPane());
		gbh.addRow(new Object[] { "TEXP:", d_texp });
		gbh.addRow(new Object[] { "BE:", d_be });
		gbh.addRow(new Object[] { "Component", "Gas", "Liquid" });
		d_coefs = new guiDoubleField[numComponents][2];
		for (int i = 0; i < numComponents; i++) {
			d_coefs[i][0] = new guiDoubleField(0, ANY);
			d_coefs[i][1] = new guiDoubleField(0, ANY);
			// Rows are labelled from 1, so component index 0 shows as "1".
			gbh.addRow(new Object[] { Integer.toString(i + 1), d_coefs[i][0], d_coefs[i][1] });
		}
		gbh.finalizeRows();
	}

	/** Shows the dialog; true on OK. */
	public boolean doModal() {
		return d_dialog.doModal() == guiDialog.OK;
	}

	public void setTEXP(double texp) {
		d_texp.setValue(texp);
	}

	public double getTEXP() {
		return (Double) d_texp.getValue();
	}

	public void setBE(double be) {
		d_be.setValue(be);
	}

	public double getBE() {
		return (Double) d_be.getValue();
	}

	/**
	 * coefs needs at least numComponents rows of two entries; extra rows are ignored.
	 */
	public void setDiffusionCoefs(double[][] coefs) {
		for (int i = 0; i < d_coefs.length; i++) {
			for (int k = 0; k < d_coefs[i].length; k++) {
				d_coefs[i][k].setValue(coefs[i][k]);
			}
		}
	}

	public double[][] getDiffusionCoefs() {
		// Needs at least one component, since the width is read from row 0.
		double[][] coefs = new double[d_coefs.length][d_coefs[0].length];
		for (int i = 0; i < d_coefs.length; i++) {
			for (int k = 0; k < d_coefs[i].length; k++) {
				coefs[i][k] = (Double) d_coefs[i][k].getValue();
			}
		}
		return coefs;
	}
}
