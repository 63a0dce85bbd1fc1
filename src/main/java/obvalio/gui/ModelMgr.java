/*
 * Creates one Elevation for the model top at construction and hands out that same instance from
 * every getTop call.
 */
package obvalio.gui;

/**
 * The document's model manager: of the model's extent it holds the top elevation.
 */
public class ModelMgr {
	private final Elevation d_top = new Elevation();

	public Elevation getTop() {
		return d_top;
	}

	public static class Elevation {
		private double d_value;

		public double getValue() {
			return d_value;
		}
	}
}
