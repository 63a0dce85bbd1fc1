package thunderheadeng.gui;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

import thunderheadeng.util.DoubleVR;

/**
 * Stands in for the maker's GUI library: a number field. An entry that is not a number, or lies
 * outside the range, is refused when the field loses focus, and the field keeps its last good value.
 */
public class guiDoubleField extends JFormattedTextField {
	public guiDoubleField(double value, DoubleVR range) {
		super(new DefaultFormatter() {
			public Object stringToValue(String text) throws ParseException {
				try {
					double d = Double.parseDouble(text.trim());
					if (range.contains(d)) {
						return d;
					}
				} catch (NumberFormatException e) {
					// refused below
				}
				throw new ParseException(text, 0);
			}
		});
		setColumns(8);
		setValue(value);
	}
}
