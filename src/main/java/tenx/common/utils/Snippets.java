/*
 * Holds static argument checks that throw IllegalArgumentException on bad input.
 */
package tenx.common.utils;

public class Snippets {

	public static void ThrowIfNullOrEmptyString(String value, String message) {
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException(message);
		}
	}
}
