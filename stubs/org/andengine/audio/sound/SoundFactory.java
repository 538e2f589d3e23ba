// Stand-in for AndEngine's SoundFactory: opens the asset so a missing file fails as it would.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	public static Sound createSoundFromAsset(SoundManager manager, Context context, String file) throws IOException {
		context.getAssets().open(assetBasePath + file).close();
		return new Sound();
	}
}
