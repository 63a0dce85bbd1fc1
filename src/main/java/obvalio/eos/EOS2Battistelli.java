/*
 * Adds four EOS2 options kept in the Attributes passed in, not in this object; index i picks the
 * attribute name, 0 to 3.
 */
package obvalio.eos;

import obvalio.core.Attributes;

/**
 * EOS2 for the Alfredo (Battistelli) code, whose options IE(2), IE(3), IE(4) and FE(8), indexed 0
 * to 3, are kept in the document's attributes.
 */
public class EOS2Battistelli extends EOS2 {
	private static final String[] PARAMS = { "EOS2B_IE2", "EOS2B_IE3", "EOS2B_IE4", "EOS2B_FE8" };

	public double getParam(Attributes attr, int i) {
		return attr.getDouble(PARAMS[i]);
	}

	public void setParam(Attributes attr, int i, double value) {
		attr.add(PARAMS[i], value);
	}
}
