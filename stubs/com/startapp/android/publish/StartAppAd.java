// Stand-in for the StartApp SDK's StartAppAd: an ad service, not rebuilt here; it shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public void loadAd() {
	}

	public void onBackPressed() {
	}
}
