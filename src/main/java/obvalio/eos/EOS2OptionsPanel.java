/*
 * A Swing panel for editing EOS2 settings: a molecular diffusion switch, the per-component,
 * per-phase diffusion coefficients with TEXP and BE, and, when ToughDoc.isAlfredoCode holds, four
 * extra options kept on an EOS2Battistelli at parameter indices 0 to 3. The constructor copies
 * current values into fields and builds one grid row per control. The edit dialog replaces those
 * fields only when it is confirmed, and saveData writes them all back to the EOS and the
 * attributes.
 */
package obvalio.eos;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import obvalio.core.Attributes;
import obvalio.gui.SavePanel;
import obvalio.gui.ToughDoc;

import thunderheadeng.gui.GridBagUtil;
import thunderheadeng.gui.guiButtonGroup;
import thunderheadeng.gui.guiCheckBox;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.gui.guiRadioButton;

public class EOS2OptionsPanel extends SavePanel {
	private Attributes d_attr;
	private EOS2 d_eos;
	private guiCheckBox d_molDiffCB;
	private JButton d_editMolDiff;
	/**
	 * Working copy indexed [component][phase]; nothing reaches the EOS until saveData.
	 */
	private double[][] d_diffCoefs;
	private double d_texp, d_be;
	private int d_numComponents, d_numPhases;
	private guiCheckBox d_ie2CB;
	private guiRadioButton d_ie3Plank, d_ie3Peng;
	private guiCheckBox d_ie4CB;
	private guiRadioButton d_fe8Orig, d_fe8NEPh, d_fe8Auckland; 

	public EOS2OptionsPanel(Attributes attr, EOS2 eos) {
		d_attr = attr;
		d_eos = eos;
		// Grid row counter. The checkbox is added without advancing it, so the edit button lands
		// on the same row in column 1.
		int j = 0;

		setLayout(new GridBagLayout());
		GridBagUtil.add(this, new guiLabel("EOS2: Water and CO2"), 
			0, j++, 1, 1, 12, 12, 12, 12, 0, 0, 0);
		
		d_molDiffCB = new guiCheckBox("Molecular Diffusion");
		GridBagUtil.add(this, d_molDiffCB, 0, j, 1, 1, 0, 48, 12, 12, 0, 0, 0);

		// two primary components and two phases
		d_numComponents = 2;
		d_numPhases = 2;
		d_diffCoefs = new double[d_numComponents][d_numPhases];
		for (int i = 0; i < d_diffCoefs.length; i++) {
			for (int k = 0; k < d_diffCoefs[0].length; k++) {
				d_diffCoefs[i][k] = d_eos.getDiffuseFactor(i, k);
			}
		}
		// TEXP and BE live only in these fields until saveData stores them back under the same
		// keys.
		d_texp = d_attr.getDouble("TOUGH_TEXP");
		d_be = d_attr.getDouble("TOUGH_BE");
		
		// action listener for the molecular diffusion button
		d_editMolDiff = new JButton("Edit COEFs...");
		d_editMolDiff.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// get the ancestor of the thing so we can bring up a dialog
				JFrame frame = (JFrame)SwingUtilities.getAncestorOfClass(
					JFrame.class, EOS2OptionsPanel.this);
				// The dialog is seeded with the current working values, so reopening it shows
				// earlier unsaved edits.
				EditDiffusionDialogTough d = new EditDiffusionDialogTough(frame, 
					d_eos, d_numComponents);
				d.setTEXP(d_texp);
				d.setBE(d_be);
				d.setDiffusionCoefs(d_diffCoefs);
				
				// keep the values only if the dialog was confirmed
				if (d.doModal()) {
					d_texp = d.getTEXP();
					d_be = d.getBE();
					// The whole array is replaced by the dialog's result rather than copied
					// element by element.
					d_diffCoefs = d.getDiffusionCoefs();
				}
			}
		});
		d_molDiffCB.addItemListener(new MolecularListener());
		GridBagUtil.add(this, d_editMolDiff, 1, j++, 1, 1, 0, 0, 11, 12, 0, 0, 0);
		
		// These option controls are created only on this branch; otherwise their fields stay null.
		if (ToughDoc.isAlfredoCode(d_attr)) {
			EOS2Battistelli eos2b = (EOS2Battistelli) d_eos;
		
			d_ie2CB = new guiCheckBox("Allow aqueous phase density dependence on dissolved CO2");
			// Any positive value counts as on, e.g. 2 shows checked and is saved back as 1.
			d_ie2CB.setSelected(eos2b.getParam(d_attr, 0) > 0);
			
			guiLabel ie3Label = new guiLabel("Density of CO2:");
			d_ie3Plank = new guiRadioButton("Plank-Kuprianoff by Sutton (1976)");
			d_ie3Peng = new guiRadioButton("Peng and Robinson cubic EOS (1976)");
			new guiButtonGroup(new AbstractButton[]{d_ie3Plank, d_ie3Peng});
			// Only 0 selects Plank-Kuprianoff; any other value, e.g. 3, selects Peng-Robinson and
			// is saved back as 1.
			if (((int)eos2b.getParam(d_attr, 1)) == 0) {
				d_ie3Plank.setSelected(true);
			} else {
				d_ie3Peng.setSelected(true);
			}

			d_ie4CB = new guiCheckBox("Allow Poynting correction for CO2");
			// Only exactly 1 counts as on, e.g. 2 shows unchecked and is saved back as 0.
			d_ie4CB.setSelected(eos2b.getParam(d_attr, 2) == 1);

			guiLabel fe8Label = new guiLabel("Phase Density Interpolation Options (FE(8)):");
			d_fe8Orig = new guiRadioButton("Original TOUGH2 Calculation (average of phase density)");
			d_fe8NEPh = new guiRadioButton("Allow computation of non-existing phase properties");
			d_fe8Auckland = new guiRadioButton("Saturation weighted phase density (Univ. of Auckland, NZ)");
			new guiButtonGroup(new AbstractButton[]{d_fe8Orig, d_fe8NEPh, d_fe8Auckland});
			
			// 1 maps to non-existing phase properties and -1 to saturation weighting; any other
			// value, e.g. 5, falls to the original calculation and is saved back as 0.
			int fe8 = (int)eos2b.getParam(d_attr, 3);
			if (fe8 == 1) {
				d_fe8NEPh.setSelected(true);
			} else if (fe8 == -1) {
				d_fe8Auckland.setSelected(true);
			} else {
				d_fe8Orig.setSelected(true);
			}
			
			GridBagUtil.add(this, d_ie2CB, 0, j++, 1, 1, 0, 48, 11, 12, 0, 0, 0, GridBagConstraints.WEST);
			GridBagUtil.add(this, ie3Label, 0, j++, 1, 1, 0, 48, 11, 12, 0, 0, 0, GridBagConstraints.WEST);
			GridBagUtil.add(this, d_ie3Plank, 0, j++, 1, 1, 0, 60, 11, 12, 0, 0, 0, GridBagConstraints.WEST);
			GridBagUtil.add(this, d_ie3Peng, 0, j++, 1, 1, 0, 60, 11, 12, 0, 0, 0, GridBagConstraints.WEST);
			GridBagUtil.add(this, d_ie4CB, 0, j++, 1, 1, 0, 48, 11, 12, 0, 0, 0, GridBagConstraints.WEST);
			GridBagUtil.add(this, fe8Label, 0, j++, 1, 1, 0, 48, 11, 12, 0, 0, 0, GridBagConstraints.WEST);
			GridBagUtil.add(this, d_fe8Orig, 0, j++, 1, 1, 0, 60, 11, 12, 0, 0, 0, GridBagConstraints.WEST);
			GridBagUtil.add(this, d_fe8NEPh, 0, j++, 1, 1, 0, 60, 11, 12, 0, 0, 0, GridBagConstraints.WEST);
			GridBagUtil.add(this, d_fe8Auckland, 0, j++, 1, 1, 0, 60, 11, 12, 0, 0, 0, GridBagConstraints.WEST);
		}
		
		GridBagUtil.add(this, Box.createGlue(), 2, j, 1, 1, 0, 0, 0, 0, 0, 1, 1);
		
		// molecular diffusion is on if the EOS already has NB == 8
		d_editMolDiff.setEnabled(d_eos.getNB() == 8);
		d_molDiffCB.setSelected(d_editMolDiff.isEnabled());
	}
	
	public void saveData() {
		if (d_molDiffCB.isSelected()) {
			// Mode 1 when diffusion is checked, otherwise 0.
			d_eos.setMode(1);
		} else {
			d_eos.setMode(0);
		}
		// The coefficients are written back even when diffusion is unchecked.
		for (int i = 0; i < d_diffCoefs.length; i++) {
			for (int k = 0; k < d_diffCoefs[0].length; k++) {
				d_eos.setDiffuseFactor(i, k, d_diffCoefs[i][k]);
			}
		}
		d_attr.add("TOUGH_TEXP", d_texp);
		d_attr.add("TOUGH_BE", d_be);
		
		if (d_eos instanceof EOS2Battistelli) {
			EOS2Battistelli eos2b = (EOS2Battistelli) d_eos;

			int ie2 = d_ie2CB.isSelected() ? 1 : 0;
			eos2b.setParam(d_attr, 0, ie2);
			
			// Inverse of the constructor mapping: Plank saves 0, Peng saves 1.
			int ie3 = d_ie3Plank.isSelected() ? 0 : 1;
			eos2b.setParam(d_attr, 1, ie3);
			
			int ie4 = d_ie4CB.isSelected() ? 1 : 0;
			eos2b.setParam(d_attr, 2, ie4);
			
			// 0 stands for the original calculation, used when neither other button is selected.
			int fe8 = 0;
			if (d_fe8NEPh.isSelected()) fe8 = 1;
			else if (d_fe8Auckland.isSelected()) fe8 = -1;
			eos2b.setParam(d_attr, 3, fe8);
		}
	}
	
	private class MolecularListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			// The edit button is enabled exactly while the checkbox is checked.
			if (((JCheckBox)e.getSource()).isSelected()) { // is checked
				d_editMolDiff.setEnabled(true);
			} else {
				d_editMolDiff.setEnabled(false);
			}
		}
	
	}
	
}
