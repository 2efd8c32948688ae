package com.huosdk.gamesdk.listener;

/** Stand-in for the channel SDK's init listener. */
public interface OnInitSdkListener {
	void initSuccess(String code, String msg);

	void initError(String code, String msg);
}
