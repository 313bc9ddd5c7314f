/*
 * Stand-in for the StartApp ad SDK's native ads: there are none.
 */
package com.startapp.android.publish.nativead;

import android.content.Context;

import java.util.ArrayList;

public class StartAppNativeAd {

	public StartAppNativeAd(Context context) {
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return new ArrayList<NativeAdDetails>();
	}
}
