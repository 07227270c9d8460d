/*
 * Reads crypto.properties from AppConfig's config directory into a new Properties object.
 */
package tenx.common.utils.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import tenx.common.utils.config.AppConfig;

public class CryptoUtilities {

	public static Properties getCryptoProperties() throws IOException {
		Properties properties = new Properties();
		File file = new File(AppConfig.getConfigPath(), "crypto.properties");
		// A missing file yields an empty set rather than an error.
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			}
		}
		return properties;
	}
}
