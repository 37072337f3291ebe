package com.evritia.tinnhanyeuthuong.util;

import android.os.Build;

public class AndroidVersion {
	/**
	 * True only for API levels 8 through 13 inclusive. Every other level gives false.
	 */
	public static boolean isLegacyAndroid() {
		final int androidVersion = Build.VERSION.SDK_INT;
		return androidVersion == 8 || androidVersion == 9 || androidVersion == 10 || androidVersion == 11
				|| androidVersion == 12 || androidVersion == 13;
	}
}
