package com.quicksdk.notifier;

/** Stand-in for the host framework's exit notifier, which the game implements. */
public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
