/*
 * Application entry point whose onCreate sets up the app in a fixed order. It registers the app
 * info, installs the asset crypt helper and builds a V8 runtime with the ti.udp module attached.
 * Then it installs the stylesheet and records descriptive metadata for the udp module with Kroll.
 */
package com.quatatra.klscontrol;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.udp.UdpBootstrap;

public final class EuroliteKlsControllerApplication extends TiApplication {

	private static final String TAG = "EuroliteKlsControllerApplication";
	
	public EuroliteKlsControllerApplication() {
		super();
	}

	public void onCreate() {
		super.onCreate();

		// The constructor writes the unit and deploy-type properties, so they are already set when
		// postAppInfo runs on the next line.
		appInfo = new EuroliteKlsControllerAppInfo(this);
		postAppInfo();
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		// External modules are added before KrollRuntime.init, so the runtime already carries the
		// ti.udp entry when it is handed over.
		V8Runtime runtime = new V8Runtime();
		runtime.addExternalModule("ti.udp", UdpBootstrap.class);
		KrollRuntime.init(this, runtime);
		
		stylesheet = new ApplicationStylesheet();
		postOnCreate();
		
        // Describes the udp module to Kroll under id ti.udp; this runs after runtime and
        // stylesheet setup.
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("udp", "ti.udp", "ca89bfc9-3a59-4e1e-b69c-33998d976896", "2.1", "Provides access to the UDP protocol for sending packets across a network.", "Module Author", "Appcelerator Commercial License", "Copyright (c) 2010-2011 by Appcelerator, Inc."));

	}
	public void verifyCustomModules(TiRootActivity rootActivity)
	{

	}
}
