/*
 * Builds one property set by loading the crypto properties first and then each XML file in the
 * given order; files resolve against AppConfig's config path, so that path should be set
 * beforehand.
 */
package tenx.common.utils.config;

import java.util.Iterator;
import java.util.Properties;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;

/**
 * Merges the crypto properties and the XML config files, a later file
 * overriding an earlier one.
 */
public class ConfigManager {

	private final Properties _properties = new Properties();

	public ConfigManager(String appName, Properties cryptoProperties, String[] configFiles) throws ConfigurationException {
		_properties.putAll(cryptoProperties);
		for (String file : configFiles) {
			XMLConfiguration xml = new XMLConfiguration();
			xml.setBasePath(AppConfig.getConfigPath());
			xml.setFileName(file);
			xml.load();
			Iterator<String> keys = xml.getKeys();
			while (keys.hasNext()) {
				String key = keys.next();
				// Nested elements become dotted keys, so <common><breadcrumbDb><logger> gives
				// common.breadcrumbDb.logger; setProperty overwrites, so a key in two files keeps
				// the later file's value.
				_properties.setProperty(key, xml.getString(key));
			}
		}
	}

	/**
	 * Returns the live set rather than a copy.
	 */
	public Properties getProperties() {
		return _properties;
	}
}
