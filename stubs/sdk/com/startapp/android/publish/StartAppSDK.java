/*
 * Stand-in for the StartApp ad SDK, with only the members this app calls. It shows no ads and uses
 * no network.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
