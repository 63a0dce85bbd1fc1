/*
 * Builds a document from a simulator code: stores the code and default TEXP 1.8 and BE 0.0 in its
 * attributes, then picks the EOS class from the code once.
 */
package obvalio.gui;

import obvalio.core.Attributes;
import obvalio.eos.EOS2;
import obvalio.eos.EOS2Battistelli;

/**
 * The open document: its attributes, its EOS and its model manager.
 */
public class ToughDoc {
	/** The simulator code attribute, and its value for the Alfredo (Battistelli) code. */
	public static final String CODE = "TOUGH_CODE";
	public static final String ALFREDO = "ALFREDO";

	private final Attributes d_attr = new Attributes();
	private final EOS2 d_eos;
	private final ModelMgr d_modelMgr = new ModelMgr();

	public ToughDoc(String code) {
		d_attr.add(CODE, code);
		d_attr.add("TOUGH_TEXP", 1.8);
		d_attr.add("TOUGH_BE", 0.0);
		// The EOS type is fixed here; changing CODE later does not swap it.
		d_eos = isAlfredoCode(d_attr) ? new EOS2Battistelli() : new EOS2();
	}

	public static boolean isAlfredoCode(Attributes attr) {
		// Comparing from the constant makes a null or missing code give false.
		return ALFREDO.equals(attr.get(CODE));
	}

	public Attributes getAttributes() {
		return d_attr;
	}

	public EOS2 getEOS() {
		return d_eos;
	}

	public ModelMgr getModelMgr() {
		return d_modelMgr;
	}
}
