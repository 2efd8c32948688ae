package com.huosdk.gamesdk.model;

/** Stand-in for the channel SDK's real-name information of an account. */
public class AuthInfo {
	public boolean isAuthentication;
	/** "yyyy-MM-dd" */
	public String birthday;

	public AuthInfo(boolean isAuthentication, String birthday) {
		this.isAuthentication = isAuthentication;
		this.birthday = birthday;
	}
}
