package com.quicksdk.ex;

/** Stand-in for the host framework's list of the steps at which an adapter reports an error. */
public enum ExNode {
	INIT, LOGIN, LOGOUT, SET_GAME_ROLE_INFO, PAY, EXIT
}
