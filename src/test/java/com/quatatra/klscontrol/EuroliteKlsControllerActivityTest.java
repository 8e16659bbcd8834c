/*
 * Robolectric tests that the root activity starts under the app's own application class, that both
 * property stores then hold the default unit and deploy type, that the app info is logged, and
 * that the asset crypt answers only for the paths it lists.
 */
package com.quatatra.klscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EuroliteKlsControllerActivityTest {

	@Test
	public void startLaunchesTheActivityWithAppInfoAndProperties() {
		// setup() takes the activity through its create and resume callbacks, so every check below
		// runs against a fully started app.
		EuroliteKlsControllerActivity activity =
			Robolectric.buildActivity(EuroliteKlsControllerActivity.class).setup().get();

		assertFalse(activity.isFinishing());
		assertTrue(RuntimeEnvironment.getApplication() instanceof EuroliteKlsControllerApplication);
		// These are the two store names TiApplication.onCreate opens, and each must carry the same
		// two values.
		for (String store : new String[] {"titanium.system", "titanium.app"}) {
			// Mode 0 is MODE_PRIVATE, the mode TiApplication.onCreate uses.
			SharedPreferences properties = activity.getSharedPreferences(store, 0);
			assertEquals("system", properties.getString("ti.ui.defaultunit", null));
			assertEquals("production", properties.getString("ti.deploytype", null));
		}
		// postAppInfo logs the name, a space, the version and the id in parentheses, so matching
		// only the end checks version 1.1 and the id without depending on the name.
		assertTrue(ShadowLog.getLogsForTag("TiApplication").stream()
			.anyMatch(log -> log.msg.endsWith(" 1.1 (com.quatatra.klscontrol)")));
	}

	@Test
	public void readAssetKnowsOnlyTheListedPaths() {
		AssetCryptImpl crypt = new AssetCryptImpl();

		// An unlisted path gives null, which TiRootActivity.onCreate treats as no script to run.
		assertNull(crypt.readAsset("missing.js"));
		assertEquals("", crypt.readAsset("app.js"));
	}
}
