package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/** Stand-in for the host framework's switch account notifier, which the game implements. */
public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String message, String trace);

	void onCancel();
}
