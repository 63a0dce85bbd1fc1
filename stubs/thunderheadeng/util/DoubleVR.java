package thunderheadeng.util;

/** Stands in for the maker's utility library: a range of doubles, each end open or closed. */
public class DoubleVR {
	private final double d_min, d_max;
	private final boolean d_minInclusive, d_maxInclusive;

	private DoubleVR(double min, double max, boolean minInclusive, boolean maxInclusive) {
		d_min = min;
		d_max = max;
		d_minInclusive = minInclusive;
		d_maxInclusive = maxInclusive;
	}

	public static DoubleVR above(double min, boolean inclusive) {
		return new DoubleVR(min, Double.POSITIVE_INFINITY, inclusive, false);
	}

	public static DoubleVR between(double min, double max, boolean minInclusive, boolean maxInclusive) {
		return new DoubleVR(min, max, minInclusive, maxInclusive);
	}

	public boolean contains(double d) {
		return (d > d_min || d_minInclusive && d == d_min) && (d < d_max || d_maxInclusive && d == d_max);
	}
}
