/*
 * Exposes the channel tag "youxigou" as a mutable public static field.
 */
package com.quicksdk.apiadapter.youxigou;

public class ActivityAdapter {
	public static String tag = "youxigou";
}
