/*
 * Asks for the licence once, in the super constructor, and builds its description from that stored
 * answer and Version.FULL_NAME.
 */
package obvalio.gui;

import thunderheadeng.license.LicenseManager;

/**
 * The program's licence manager: asks the licence server for an ObvaLio licence.
 */
public class ObvaLioLM extends LicenseManager {

	public ObvaLioLM() {
		super(Version.APP_NAME, Version.LM_VERSION);
	}

	public String getDescription() {
		return String.format(Intl.intl("%s is unlicensed: %s."), Version.FULL_NAME, getAnswer());
	}
}
