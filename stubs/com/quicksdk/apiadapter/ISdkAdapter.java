package com.quicksdk.apiadapter;

import android.app.Activity;

/** Stand-in for the host framework's interface that a channel's SdkAdapter implements. */
public interface ISdkAdapter {
	void init(Activity activity);

	void exit(Activity activity);

	boolean isShowExitDialog();

	String getSdkSubVersion();

	String getChannelSdkVersion();

	void checkUpdate(Activity activity);
}
