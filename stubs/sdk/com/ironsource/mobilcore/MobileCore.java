/*
 * Stand-in for the MobileCore ad SDK, with only the members this app calls. It shows no ads and
 * uses no network.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.content.Context;

public class MobileCore {

	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { INTERSTITIAL }

	public static void init(Context context, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	/**
	 * With no ad to show, a given callback is told at once.
	 */
	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		if (callback != null) {
			callback.onConfirmation(CallbackResponse.TYPE.NO_AD);
		}
	}
}
