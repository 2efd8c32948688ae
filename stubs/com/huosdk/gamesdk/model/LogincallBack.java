package com.huosdk.gamesdk.model;

/** Stand-in for the channel SDK's signed-in account, handed to the login listener. */
public class LogincallBack {
	public String mem_id;
	public String user_token;
	public AuthInfo authInfo;

	public LogincallBack(String mem_id, String user_token, AuthInfo authInfo) {
		this.mem_id = mem_id;
		this.user_token = user_token;
		this.authInfo = authInfo;
	}
}
