/*
 * Maps each name to one value; reads give the stored object or its double.
 */
package obvalio.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A document's named values.
 */
public class Attributes {
	private final Map<String, Object> d_values = new HashMap<>();

	/** Sets the value, replacing any earlier one. */
	public void add(String name, Object value) {
		d_values.put(name, value);
	}

	public Object get(String name) {
		return d_values.get(name);
	}

	/** The value as a number, 0 where unset. */
	public double getDouble(String name) {
		Object value = d_values.get(name);
		// A stored value that isn't a Number, such as ToughDoc's code String, throws
		// ClassCastException here.
		return value == null ? 0 : ((Number) value).doubleValue();
	}
}
