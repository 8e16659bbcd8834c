// Stand-in for the Titanium SDK class of this name: reads the app's scripts through the asset crypt.
package org.appcelerator.kroll.util;

public class KrollAssetHelper {
	public interface AssetCrypt {
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}

	public static String readAsset(String path) {
		String resources = "Resources/";
		return assetCrypt.readAsset(path.startsWith(resources) ? path.substring(resources.length()) : path);
	}
}
