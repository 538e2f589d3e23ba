// Stand-in for AndEngine's MusicFactory: opens the asset so a missing file fails as it would.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	public static Music createMusicFromAsset(MusicManager manager, Context context, String file) throws IOException {
		context.getAssets().open(assetBasePath + file).close();
		return new Music();
	}
}
