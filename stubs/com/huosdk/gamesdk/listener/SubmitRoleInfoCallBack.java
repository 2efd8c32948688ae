package com.huosdk.gamesdk.listener;

/** Stand-in for the channel SDK's role submission callback. */
public interface SubmitRoleInfoCallBack {
	void submitSuccess();

	void submitFail(String msg);
}
