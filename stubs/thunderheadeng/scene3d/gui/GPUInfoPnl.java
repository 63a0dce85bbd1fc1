package thunderheadeng.scene3d.gui;

import java.util.function.Supplier;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.scene3d.nativebuffered.IRenderSurface.OpenGLInfo;

/** Stands in for the maker's 3D library: lists the GPU's vendor, renderer and version. */
public class GPUInfoPnl extends guiPanel {
	/** With transparent true, the panel lets its parent's background show. */
	public GPUInfoPnl(Supplier<OpenGLInfo> supplier, boolean transparent) {
		setOpaque(!transparent);
		OpenGLInfo info = supplier.get();
		GridBagHelper gbh = new GridBagHelper(this, true);
		gbh.addRow(new Object[] { "Vendor:", info.vendor() });
		gbh.addRow(new Object[] { "Renderer:", info.renderer() });
		gbh.addRow(new Object[] { "Version:", info.version() });
	}
}
