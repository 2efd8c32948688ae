package com.quicksdk.apiadapter.youxigou;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Holds the game's current role, as last handed to setGameRoleInfo or pay.
 */
public class CheckGameRoleInfo {
	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}

	public static GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}
}
