/*
 * Turns command-line arguments into a key-to-value map that callers query after construction.
 */
package tenx.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Parses arguments of the form -key=value or -key.
 */
public class CommandLineParser {

	private final Map<String, String> _values = new HashMap<>();

	public CommandLineParser(String[] args) {
		for (String arg : args) {
			// Strips any run of leading dashes, so "--h" and "-h" both give key "h"; "-a=b=c"
			// splits at the first "=" into key "a" and value "b=c".
			String s = arg.replaceFirst("^-+", "");
			int i = s.indexOf('=');
			if (i < 0) {
				// A bare flag maps to null, so getValue cannot tell it from an absent key;
				// containsKey can.
				_values.put(s, null);
			} else {
				_values.put(s.substring(0, i), s.substring(i + 1));
			}
		}
	}

	public boolean containsKey(String key) {
		return _values.containsKey(key);
	}

	public String getValue(String key) {
		return _values.get(key);
	}
}
