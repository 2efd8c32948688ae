package com.quicksdk.notifier;

/** Stand-in for the host framework's init notifier, which the game implements. */
public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
