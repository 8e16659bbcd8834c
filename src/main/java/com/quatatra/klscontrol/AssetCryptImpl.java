/*
 * Supplies the contents of named script assets to the Titanium runtime by cutting them out of one
 * shared byte array. A fixed table maps each asset path to an offset and length in that array.
 * readAsset looks up the path, passes the array and the range to a filter method reached by
 * reflection, and turns the returned bytes into a String. The array and the table are both built
 * once during class initialization and are shared by every instance.
 */
package com.quatatra.klscontrol;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{

	/**
	 * ISO-8859-1 turns each char into exactly one byte, so character positions in the source
	 * string line up with byte offsets in the array.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1")
		.encode(initAssetsBytes()).array();
	private static final Map<String,Range> assets = initAssets();

	/**
	 * The encrypted scripts are not part of these sources, so the data is empty and every listed
	 * asset reads as the empty string.
	 */
	private static String initAssetsBytes() {
		return "";
	}
	
	private static Map<String,Range> initAssets() {
		// In listing order each offset equals the previous offset plus its length: utility.js
		// covers 0 to 624, so sql.js starts at 0 + 624 = 624, and home.js starts at 624 + 6992 =
		// 7616.
		Map<String,Range> initialAssets = new HashMap<String,Range>();
		initialAssets.put("utility.js", new Range(0, 624) );
		initialAssets.put("alloy/sync/sql.js", new Range(624, 6992) );
		initialAssets.put("alloy/styles/home.js", new Range(7616, 9808) );
		initialAssets.put("common/comboBoxAutoProgram.js", new Range(17424, 16) );
		initialAssets.put("config.js", new Range(17440, 112) );
		initialAssets.put("alloy/styles/settings.js", new Range(17552, 2144) );
		initialAssets.put("common/color_picker.js", new Range(19696, 6736) );
		initialAssets.put("devices/51918617.js", new Range(26432, 304) );
		initialAssets.put("devices/51918663.js", new Range(26736, 16) );
		initialAssets.put("alloy/controllers/index.js", new Range(26752, 1024) );
		initialAssets.put("alloy/controllers/home.js", new Range(27776, 36304) );
		initialAssets.put("alloy/widget.js", new Range(64080, 816) );
		initialAssets.put("alloy/CFG.js", new Range(64896, 48) );
		initialAssets.put("devices/51918565.js", new Range(64944, 16) );
		initialAssets.put("alloy/sync/localStorage.js", new Range(64960, 1120) );
		initialAssets.put("app.js", new Range(66080, 96) );
		initialAssets.put("alloy/styles/index.js", new Range(66176, 32) );
		initialAssets.put("common/comboBox.js", new Range(66208, 1712) );
		initialAssets.put("alloy/constants.js", new Range(67920, 4656) );
		initialAssets.put("udp.js", new Range(72576, 4096) );
		initialAssets.put("common/winColorSelect.js", new Range(76672, 9648) );
		initialAssets.put("common/kslController.js", new Range(86320, 9632) );
		initialAssets.put("alloy/underscore.js", new Range(95952, 13616) );
		initialAssets.put("devices/51918557.js", new Range(109568, 16) );
		initialAssets.put("dmx.js", new Range(109584, 1600) );
		initialAssets.put("alloy/controllers/settings.js", new Range(111184, 5952) );
		initialAssets.put("alloy/controllers/BaseController.js", new Range(117136, 1552) );
		initialAssets.put("alloy/backbone.js", new Range(118688, 16304) );
		initialAssets.put("alloy/sync/properties.js", new Range(134992, 1104) );
		initialAssets.put("alloy.js", new Range(136096, 5728) );
		initialAssets.put("common/playlist.js", new Range(141824, 4752) );
		initialAssets.put("common/settings.js", new Range(146576, 4144) );
		initialAssets.put("devices/51918630.js", new Range(150720, 16) );
		initialAssets.put("storage.js", new Range(150736, 8048) );
		initialAssets.put("devices/51918300.js", new Range(158784, 176) );
		initialAssets.put("common/mediaControlKSL.js", new Range(158960, 5440) );

		// Wrapping the map keeps the shared table from being altered after class initialization.
		return Collections.unmodifiableMap(initialAssets);
	}

	@Override
	public String readAsset(String path)
	{
		// Keys must match exactly, as in "app.js". An unknown path returns null rather than an
		// empty string, so a missing asset can be told apart from one whose data came back empty.
		Range r = assets.get(path);
		if(r == null)
			return null;
		// The new String(byte[]) constructor decodes the filtered bytes with the platform default
		// charset.
		return new String(filterDataInRange(assetsBytes, r.offset, r.length));
	}
	
	private static byte[] filterDataInRange(byte[] bytes, int startOffset, int length)
	{
		byte[] filtered = new byte[0];
		try {
			// The class and method are looked up by name at runtime. If either is absent or the
			// call throws, the catch logs the error and the empty array stays, so readAsset
			// returns "".
			Class<?> verifyClass = Class.forName("org.appcelerator.titanium.TiVerify");
			Method filterMethod = verifyClass.getMethod("filterDataInRange", byte[].class, int.class, int.class);
			// When the target method is static, invoke ignores its first argument, so passing the
			// Class object is enough.
			filtered = (byte[]) filterMethod.invoke(verifyClass, bytes, startOffset, length);
		}
		catch(Exception e)
		{
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		return filtered;
	}
	private static class Range
	{
		/**
		 * These are byte positions in assetsBytes, set only by the constructor.
		 */
		int offset;
		int length;
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
}
