/*
 * Tells whether the configured screenOrientation is landscape, logging both the value it read and
 * the result.
 */
package com.quicksdk.apiadapter.youxigou;

import android.util.Log;

import com.quicksdk.utility.AppConfig;

public class ScreenUtil {

	public static  boolean  isLandScape(){
		boolean flag = false;
		String tag = ActivityAdapter.tag;
		String screenOrientation = AppConfig.getInstance().getConfigValue("screenOrientation");
		Log.d(tag, "screenOrientation====" + screenOrientation);
		// The match is exact and case-sensitive, so "Landscape" yields false.
		if (screenOrientation.equals("landscape")) {
			flag = true;
		}
		Log.d(tag, "landscape====" + flag);
		return flag;
	}

}
