/*
 * Gives the positions of the read options in a boolean array, and the keywords used as keys, such
 * as those of LoadPetrelDlg's defaults map.
 */
package obvalio.io.petrel;

/**
 * Reads Petrel data: the indices of its read options, and the keywords it reads.
 */
public class PetrelReader {
	public static final int POROSITY = 0;
	public static final int PERMEABILITY = 1;
	public static final int MESH = 2;
	public static final int MESH_INVERSION = 3;
	public static final int MIRROR_X = 4;
	public static final int MIRROR_Y = 5;

	public enum State {
		PORO, PERM, DX, DY, DZ, COORD, ZCORN, TOPS
	}
}
