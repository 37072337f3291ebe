/*
 * Reports whether the device's API level is one of the listed releases, Froyo through Honeycomb
 * MR2 (API 8 to 13); any other level, older or newer, gives false.
 */
package com.evritia.tinnhanyeuthuong.util;

import android.os.Build;

public class AndroidVersion {
	public static boolean isLegacyAndroid() {
		final int androidVersion = Build.VERSION.SDK_INT;
		return androidVersion == Build.VERSION_CODES.FROYO
				|| androidVersion == Build.VERSION_CODES.GINGERBREAD
				|| androidVersion == Build.VERSION_CODES.GINGERBREAD_MR1
				|| androidVersion == Build.VERSION_CODES.HONEYCOMB
				|| androidVersion == Build.VERSION_CODES.HONEYCOMB_MR1
				|| androidVersion == Build.VERSION_CODES.HONEYCOMB_MR2;
	}
}
