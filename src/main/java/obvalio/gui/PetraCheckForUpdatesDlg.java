/*
 * Supplies the layout for an inherited check-for-updates dialog. It builds the update panel from
 * the license manager, the current revision and a URL version source, with an icon in the left
 * column and the panel to its right. It then takes the base class's button panel out of the
 * content pane and re-adds it in a new bottom row, with the check-on-start box on the left.
 */
package obvalio.gui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.Box;

import thunderheadeng.gui.GridBagUtil;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.util.VersionUtilLegacy;

/**
 * This class implements a dialog that checks for available updates.
 * 
 */
public class PetraCheckForUpdatesDlg extends VersionUtilLegacy.ACheckForUpdatesDlg {

	////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////
	
	/**
	 * Constructor
	 * 
	 * @param parent		The parent window.
	 * @param checkOnStart	The check on start value.
	 */
	public PetraCheckForUpdatesDlg(final Window parent, final boolean checkOnStart) {
		super(parent, "Check For Updates", checkOnStart);
	}
	
	////////////////////////////////////////////////////////////
	// Inherited Methods
	////////////////////////////////////////////////////////////
	
	protected void init(final boolean checkOnStart) {
		// `d_updates` is an inherited field; it must be assigned here before it is placed in the
		// grid below.
		d_updates = VersionUtilLegacy.buildPanel(
			ObvaLio.getApp().getLicenseManager(),
			Version.REVISION,
			new VersionUtilLegacy.URLVersionSource("http://www.vendor.example/obvalio-version.json", "ObvaLio")
		);
		
		// The checkbox reflects the flag passed into `init`.
		d_checkOnStartCB.setSelected(checkOnStart);
		
		guiPanel gp = getDialogPane();
		gp.setLayout(new GridBagLayout());
		
		GridBagUtil.add(gp, new guiLabel(
    			guiUtil.loadObvalioIcon("petra_vert.png")), 
    			0, 0, 1, 1, 0, 0, 0, 18, 
    			0, 0, 0, GridBagConstraints.NORTHWEST);
		
		GridBagUtil.add(gp, d_updates, 1, 0, 1, 1, 0, 0, 0, 0, GridBagConstraints.BOTH, 0, 0, 
				GridBagConstraints.NORTHWEST);
		
		GridBagUtil.addGlue(gp);
		
		// Move the button panel into a bottom row next to the check-on-start box
		getContentPane().remove(getButtonPanel());
		// This new row goes into the content pane's south slot in place of the removed button
		// panel.
		guiPanel p = new guiPanel(new GridBagLayout());
		
		GridBagUtil.add(p, d_checkOnStartCB, 0, 0, 1, 1, 6, 12, 0, 12, 0, 0, 0);
		// The glue in column 1 takes the horizontal slack, keeping the checkbox at the left and
		// the buttons at the right.
		GridBagUtil.add(p, Box.createGlue(), 1, 0, 1, 1, 0, 0, 0, 0, GridBagConstraints.HORIZONTAL, 1, 0);
		GridBagUtil.add(p, getButtonPanel(), 2, 0, 1, 1, 0, 12, 0, 0, 0, 0, 0);
		getContentPane().add(p, BorderLayout.SOUTH);
	}

}
