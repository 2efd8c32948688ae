package com.quicksdk.utility;

import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the host framework's settings reader. Every value comes from channel.properties,
 * which ships with the adapter in src/main/resources; an absent key gives null.
 */
public class AppConfig {
	private static final AppConfig instance = new AppConfig();
	private final Properties config = new Properties();

	private AppConfig() {
		try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("channel.properties")) {
			config.load(in);
		} catch (Exception ex) {
			Log.e("AppConfig", "channel.properties not read", ex);
		}
	}

	public static AppConfig getInstance() {
		return instance;
	}

	public String getConfigValue(String key) {
		return config.getProperty(key);
	}

	public String getChannelType() {
		return getConfigValue("channelType");
	}

	public String getProductCode() {
		return getConfigValue("productCode");
	}
}
