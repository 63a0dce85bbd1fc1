/*
 * An abstract panel whose subclasses must write their edits back in saveData.
 */
package obvalio.gui;

import thunderheadeng.gui.guiPanel;

/**
 * A panel that edits part of a document and writes its edits back on saveData.
 */
public abstract class SavePanel extends guiPanel {

	public abstract void saveData();
}
