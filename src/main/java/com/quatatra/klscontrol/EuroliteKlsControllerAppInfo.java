/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo getters, each
 * returning a constant. The constructor also writes two settings into the system and app property
 * stores, so building it has side effects; the application builds it in onCreate just before
 * calling postAppInfo.
 */
package com.quatatra.klscontrol;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class EuroliteKlsControllerAppInfo implements ITiAppInfo {
	private static final String LCAT = "AppInfo";

	/**
	 * Writes each key into both property stores, so code reading either store sees the same
	 * default unit and deploy type.
	 */
	public EuroliteKlsControllerAppInfo(TiApplication app) {
		TiProperties systemProperties = app.getSystemProperties();
		TiProperties appProperties = app.getAppProperties();
		systemProperties.setString("ti.ui.defaultunit", "system");
		appProperties.setString("ti.ui.defaultunit", "system");
		systemProperties.setString("ti.deploytype", "production");
		appProperties.setString("ti.deploytype", "production");
	}
	
	public String getId() {
		return "com.quatatra.klscontrol";
	}

	public String getName() {
		return "Eurolite KLS Controller";
	}

	public String getVersion() {
		return "1.1";
	}

	public String getPublisher() {
		return "Example Lighting Company";
	}

	public String getUrl() {
		return "http://www.vendor.example";
	}

	public String getCopyright() {
		return "Example Lighting Company";
	}

	public String getDescription() {
		return "Eurolite KLS Controller";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return true;
	}

	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}

	public boolean isFullscreen() { return false; }

	public boolean isNavBarHidden() { return false; }
}
