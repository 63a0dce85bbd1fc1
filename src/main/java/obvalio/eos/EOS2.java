/*
 * Holds a fixed 2 by 2 table of diffusion coefficients, indexed [component][phase], and a mode
 * flag that sets how many secondary parameters getNB reports.
 */
package obvalio.eos;

/**
 * EOS2, water and CO2: its molecular diffusion, and the diffusion coefficients indexed
 * [component][phase].
 */
public class EOS2 {
	private final double[][] d_diffuseFactors = new double[2][2];
	private int d_mode;

	public double getDiffuseFactor(int component, int phase) {
		return d_diffuseFactors[component][phase];
	}

	public void setDiffuseFactor(int component, int phase, double value) {
		d_diffuseFactors[component][phase] = value;
	}

	/** Mode 1 turns molecular diffusion on, 0 off. */
	public void setMode(int mode) {
		d_mode = mode;
	}

	/** The number of secondary parameters: 8 with molecular diffusion, else 6. */
	public int getNB() {
		// Only mode 1 gives 8; 0 and every other value give 6.
		return d_mode == 1 ? 8 : 6;
	}
}
