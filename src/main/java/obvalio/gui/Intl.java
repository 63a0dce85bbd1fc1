/*
 * Returns the given text unchanged, so every caller's text is shown as written.
 */
package obvalio.gui;

/**
 * The program's texts in the user's language. English is the only language shipped.
 */
public class Intl {

	public static String intl(String text) {
		return text;
	}
}
