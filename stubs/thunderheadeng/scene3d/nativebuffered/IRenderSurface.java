package thunderheadeng.scene3d.nativebuffered;

/** Stands in for the maker's 3D library: a surface the renderer draws on. */
public interface IRenderSurface {
	record OpenGLInfo(String vendor, String renderer, String version) {
	}

	OpenGLInfo getOpenGLInfo();
}
