/*
 * Root activity for the app; all behaviour comes from TiRootActivity.
 */
package com.quatatra.klscontrol;

import org.appcelerator.titanium.TiRootActivity;

public final class EuroliteKlsControllerActivity extends TiRootActivity {
		
	public EuroliteKlsControllerActivity() {
		super();
	}
}
