/*
 * A modal dialog gathers import choices: a Grid checkbox with Mirror X, Mirror Y and Invert Grid
 * sub-options tied to it, plus Porosity and Permeability checkboxes. A Defaults button opens a
 * nested dialog that edits an 8-slot array of default values indexed by the constants below. Only
 * the porosity and permeability-modifier slots can be edited; the others keep their static values.
 * After the dialog closes, callers read the checkbox states through `getReadOptions` or the single
 * getters, and the defaults through `getDefaultValue` or `getDefaults`.
 */
package obvalio.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;

import obvalio.io.petrel.PetrelReader;
import obvalio.io.petrel.PetrelWarning;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.LinkStatus;
import thunderheadeng.gui.guiCheckBox;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiDoubleField;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.util.DoubleVR;

/**
 * This class implements a dialog for importing Petrel data.
 *
 */
public class LoadPetrelDlg extends guiDialog
{
	////////////////////////////////////////////////////////////
	// Constants
	////////////////////////////////////////////////////////////

	public static final int PORO = 0;
	/**
	 * The indices 0 to 7 (`PORO` through `DZ`) address the default-value array, the allowed-flag
	 * array, and the nested dialog's label and editor arrays, all of which have exactly 8 slots.
	 */
	public static final int PERM = 1;
	public static final int PERMX = 2;
	public static final int PERMY = 3;
	public static final int PERMZ = 4;
	public static final int DX = 5;
	public static final int DY = 6;
	public static final int DZ = 7;
	
	////////////////////////////////////////////////////////////
	// Instance Variables
	////////////////////////////////////////////////////////////

	private final guiCheckBox d_meshOpt;
	private final guiCheckBox d_invertOpt;
	
	private final guiCheckBox d_porosityOpt;
	private final guiCheckBox d_permeabilityOpt;
	private final guiCheckBox d_mirrorX; 
	private final guiCheckBox d_mirrorY;
	
	/**
	 * Starts as a fresh static-default array and is replaced wholesale by the nested dialog's
	 * result, which is why it is not final.
	 */
	private double[] d_defaultValues;
	
	private PetrelWarning testWarning;
	private PetrelReader testReader;
	
	////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////

	/**
	 * Constructor
	 */
	public LoadPetrelDlg(final JFrame parent) {
		super(parent, "Load Petrel Data", OK | CANCEL);
		
		Container top = getDialogPane();
		top.setLayout(new GridBagLayout());
		GridBagHelper gbh = new GridBagHelper(top);

		
		guiLabel msg = new guiLabel("Select the options to be imported:");
		gbh.addRow(new Object[]{msg});
		
		d_porosityOpt = new guiCheckBox("Porosity");
		d_permeabilityOpt = new guiCheckBox("Permeability");
		d_meshOpt = new guiCheckBox("Grid");
		d_invertOpt = new guiCheckBox("Invert Grid");
		d_mirrorX = new guiCheckBox("Mirror X"); 
		d_mirrorY = new guiCheckBox("Mirror Y");
		
		d_permeabilityOpt.setEnabled(true);
		d_meshOpt.setEnabled(true);
        // The invert and mirror boxes are linked to the Grid box through `LinkStatus`, so they are
        // tied to the grid choice.
        LinkStatus.link(d_meshOpt, new Component[]{d_invertOpt, d_mirrorX, d_mirrorY});
		
		gbh.addRow(new Object[]{d_meshOpt});
		// The three grid sub-options are added with `addIdentRow` directly under the Grid box.
		gbh.addIdentRow(new Object[]{d_mirrorX});
		gbh.addIdentRow(new Object[]{d_mirrorY});
		gbh.addIdentRow(new Object[]{d_invertOpt});
		gbh.addRow(new Object[]{d_porosityOpt});
		gbh.addRow(new Object[]{d_permeabilityOpt});		
		
		JButton defaultBtn = new JButton("Defaults");
		// `getStaticDefaults` builds a new array on each call, so separate dialog instances never
		// share defaults.
		d_defaultValues = getStaticDefaults();
		defaultBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent a)
			{
				// The nested dialog starts from the current values, so earlier edits carry over.
				// Its `getDefaults` builds a new array, so `d_defaultValues` is untouched until
				// OK.
				SetPetrelImportDefaults d = new SetPetrelImportDefaults(parent, d_defaultValues, getAllowedOptions());
				// The edited values replace d_defaultValues only when the dialog returns OK; any
				// other result keeps the previous defaults.
				if(d.doModal() == OK)
				{
					d_defaultValues = d.getDefaults();
				}
			}
		});
		gbh.addRow(new Object[]{defaultBtn});
		gbh.finalizeRows();
	}
	
	/**
	 * Return the petrel abstract file options that should be read.
	 */
	public boolean[] getReadOptions() {
		// Sized for the six reader constants filled below; each of those constants must be below 6
		// or the assignment throws.
		boolean[] readOptions = new boolean[6];
		
		readOptions[PetrelReader.POROSITY] = readPorosity();
		readOptions[PetrelReader.PERMEABILITY] = readPermeability();
		readOptions[PetrelReader.MESH] = readMesh();
		readOptions[PetrelReader.MESH_INVERSION] = readMeshInv();
		readOptions[PetrelReader.MIRROR_X] = readMirrorX();
		readOptions[PetrelReader.MIRROR_Y] = readMirrorY();
		
		return readOptions;
	}
	
	/**
	 * Read porosity.
	 */
	public boolean readPorosity() 
	{
		return d_porosityOpt.isSelected();
	}
	
	/**
	 * Read permeability.
	 */
	public boolean readPermeability() 
	{
		return d_permeabilityOpt.isSelected();
	}
	
	/**
	 * Read the mesh.
	 */
	public boolean readMesh() 
	{
		return d_meshOpt.isSelected();
	}
	
	/**
	 * Invert the mesh.
	 */
	public boolean readMeshInv() 
	{
		return d_invertOpt.isSelected();
	}
	
	/**
	 * Flip the x-axis.
	 */
	public boolean readMirrorX()
	{
		return d_mirrorX.isSelected();
	}
	
	public boolean readMirrorY()
	{
		return d_mirrorY.isSelected();
	}
	
	/**
	 * Return the default value.
	 */
	public double getDefaultValue(int opt)
	{
		// `opt` must be one of the 0 to 7 constants; any other value throws
		// `ArrayIndexOutOfBoundsException`.
		return d_defaultValues[opt];
	}
	
	/**
	 * Only the porosity, permeability and DX/DY/DZ defaults go in, as boxed Doubles; PERMX to
	 * PERMZ are left out. COORD and ZCORN are present as keys with null values. TOPS is read from
	 * the running application's current document model at call time, so a document must be loaded.
	 */
	public Map getDefaults()
	{
		Map ht = new HashMap();
		ht.put(PetrelReader.State.PORO, d_defaultValues[PORO]);
		ht.put(PetrelReader.State.PERM, d_defaultValues[PERM]);
		ht.put(PetrelReader.State.DX, d_defaultValues[DX]);
		ht.put(PetrelReader.State.DY, d_defaultValues[DY]);
		ht.put(PetrelReader.State.DZ, d_defaultValues[DZ]);
		ht.put(PetrelReader.State.COORD, null);
		ht.put(PetrelReader.State.ZCORN, null);
		ht.put(PetrelReader.State.TOPS, ObvaLio.getApp().getDocument().getModelMgr().getTop().getValue());
		return ht;
	}
	
	/**
	 * PERM is 1.0, while the directional permeabilities start at 0.0 and every other slot at 0.1.
	 */
	private static double[] getStaticDefaults()
	{
		double[] defaults = new double[8];
		defaults[DX] = 0.1;
		defaults[DY] = 0.1;
		defaults[DZ] = 0.1;
		defaults[PORO] = 0.1;
		defaults[PERM] = 1.0;
		defaults[PERMX] = 0.0;
		defaults[PERMY] = 0.0;
		defaults[PERMZ] = 0.0;
		return defaults;
	}
	
	/**
	 * Only PORO and PERM are editable. Every other slot shows disabled in the nested dialog and
	 * keeps its static value.
	 */
	private static boolean[] getAllowedOptions()
	{
		boolean[] allowedDefaults = new boolean[8];
		allowedDefaults[PORO] = true;
		allowedDefaults[PERM] = true;
		allowedDefaults[DX] = false;
		allowedDefaults[DY] = false;
		allowedDefaults[DZ] = false;
		allowedDefaults[PERMX] = false;
		allowedDefaults[PERMY] = false;
		allowedDefaults[PERMZ] = false;
		return allowedDefaults;
	}
	
	/**
	 * A non-static inner dialog with one labelled editor per default slot; its result replaces the
	 * outer dialog's defaults only on OK.
	 */
	private class SetPetrelImportDefaults extends guiDialog
	{
		private guiDoubleField[] d_editors;
		
		public SetPetrelImportDefaults(final JFrame parent, double[] defaults, boolean[] allowedDefaults)
		{
			super(parent, "Petrel Defaults", OK | CANCEL);
			Container top = getDialogPane();
			top.setLayout(new GridBagLayout());
			GridBagHelper gbh = new GridBagHelper(top);
			
			guiLabel[] labels = new guiLabel[8];
			labels[PORO] = new guiLabel("Porosity:");
			labels[PERM] = new guiLabel("Permeability Modifier:");
			labels[DX] = new guiLabel("DX:");
			labels[DY] = new guiLabel("DY:");
			labels[DZ] = new guiLabel("DZ:");
			labels[PERMX] = new guiLabel("Permeability X:");
			labels[PERMY] = new guiLabel("Permeability Y:");
			labels[PERMZ] = new guiLabel("Permeability Z:");
			
			d_editors = new guiDoubleField[8];
			// Porosity and the directional permeabilities are bounded to the range 0 to 1, while
			// the cell sizes and the modifier have only a lower bound of 0. The boolean arguments
			// set how `DoubleVR` treats each bound.
			d_editors[DX] = new guiDoubleField(defaults[DX], DoubleVR.above(0.0, false));
			d_editors[DY] = new guiDoubleField(defaults[DY], DoubleVR.above(0.0, false));
			d_editors[DZ] = new guiDoubleField(defaults[DZ], DoubleVR.above(0.0, false));
			d_editors[PORO] = new guiDoubleField(defaults[PORO], DoubleVR.between(0.0, 1.0, false, true));
			d_editors[PERM] = new guiDoubleField(defaults[PERM], DoubleVR.above(0.0, true));
			d_editors[PERMX] = new guiDoubleField(defaults[PERMX], DoubleVR.between(0.0, 1.0, true, true));
			d_editors[PERMY] = new guiDoubleField(defaults[PERMY], DoubleVR.between(0.0, 1.0, true, true));
			d_editors[PERMZ] = new guiDoubleField(defaults[PERMZ], DoubleVR.between(0.0, 1.0, true, true));
			
			// Rows appear in index order, not assignment order: porosity, modifier, permeability
			// X/Y/Z, then DX/DY/DZ. The bound of 8 must match the array sizes.
			for(int i=0; i<8; ++i)
			{
				gbh.addRow(new Object[]{labels[i], d_editors[i]});
				labels[i].setEnabled(allowedDefaults[i]);
				d_editors[i].setEnabled(allowedDefaults[i]);
			}
			
			gbh.finalizeRows();
		}
		
		public double[] getDefaults()
		{
			double[] defaults = new double[d_editors.length];
			for(int i=0; i<d_editors.length; ++i)
			{
				// The editor's value arrives as an Object and is cast to Double; a null value
				// would make the unboxing throw `NullPointerException`.
				defaults[i] = (Double)d_editors[i].getValue();
			}
			return defaults;
		}
	}
}
