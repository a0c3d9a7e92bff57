/*
 * Application subclass whose onCreate loads the default shared preferences and builds the
 * Statistics from them; the static getters and sound helpers read these fields, so they return
 * null or fail before onCreate has run. updateNetwork picks maxDuration from the active connection
 * type.
 */
package com.quaretix.numberment;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.quaretix.numberment.rules.RuleSet;
import com.quaretix.numberment.stats.Statistics;

public class NumberApplication extends Application {

	protected static SharedPreferences prefs;

	protected static RuleSet ruleSet;

	protected static Statistics statistics;

	public static int networkType;

	public static int maxDuration = 30;

	public static SharedPreferences getPrefs() {
		return prefs;
	}

	/**
	 * maxDuration stays as it was when no ConnectivityManager is available; with no active network
	 * it becomes 1 and networkType becomes 0.
	 */
	public static void updateNetwork(Context context) {
		int result = maxDuration;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				networkType = info.getType();
				switch (networkType) {
				case ConnectivityManager.TYPE_MOBILE:
					TelephonyManager telephony = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					result = 20;
					// Telephony network types below EDGE raise the mobile value from 20 to 40.
					if (telephony.getNetworkType() < TelephonyManager.NETWORK_TYPE_EDGE) {
						result = 40;
					}
					break;
				case ConnectivityManager.TYPE_WIFI:
					result = 20;
					break;
				default:
					result = 1;
				}
			} else {
				networkType = 0;
				result = 1;
			}
		}
		maxDuration = result;
	}

	public static boolean setSoundEnabled(boolean enabled) {
		// commit writes synchronously and returns whether the write succeeded.
		return prefs.edit().putBoolean("play_sound", enabled).commit();
	}

	public static RuleSet getRuleSet() {
		return ruleSet;
	}

	public static Statistics getStatistics() {
		return statistics;
	}

	public static boolean isSoundEnabled() {
		// Sound counts as on until the preference is first stored.
		return prefs.getBoolean("play_sound", true);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		statistics = new Statistics(prefs);
	}
}
