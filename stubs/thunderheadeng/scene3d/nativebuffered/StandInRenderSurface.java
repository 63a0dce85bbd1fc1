package thunderheadeng.scene3d.nativebuffered;

/** Plain stand-in for the maker's 3D renderer, which is not rebuilt: it reports itself as the GPU. */
public class StandInRenderSurface implements IRenderSurface {
	public OpenGLInfo getOpenGLInfo() {
		return new OpenGLInfo("none", "stand-in render surface (no 3D renderer)", "none");
	}
}
