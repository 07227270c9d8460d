/*
 * Keeps one static, process-wide property set and the config directory path; set merges properties
 * in, with later values overriding earlier ones, until lock makes every further set throw.
 */
package tenx.common.utils.config;

import java.util.Properties;

public class AppConfig {

	private static final Properties _properties = new Properties();
	private static String _configPath;
	/**
	 * Once true, nothing here resets it.
	 */
	private static boolean _locked;

	public static void setConfigPath(String configPath) {
		_configPath = configPath;
	}

	public static String getConfigPath() {
		return _configPath;
	}

	public static void set(Properties properties) {
		if (_locked) {
			throw new IllegalStateException("AppConfig is locked");
		}
		_properties.putAll(properties);
	}

	public static void lock() {
		_locked = true;
	}

	public static boolean contains(String key) {
		return _properties.containsKey(key);
	}

	public static String getString(String key) {
		return _properties.getProperty(key);
	}
}
