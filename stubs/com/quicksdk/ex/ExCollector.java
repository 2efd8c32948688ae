package com.quicksdk.ex;

import android.util.Log;

/**
 * Stand-in for the host framework's error collector. There is no collecting server here: the
 * step and the stack trace are logged.
 */
public class ExCollector {
	public static void reportError(Throwable ex, ExNode node) {
		Log.e("ExCollector", "error at " + node, ex);
	}
}
