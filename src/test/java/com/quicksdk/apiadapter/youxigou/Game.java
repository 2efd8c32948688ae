/*
 * Plays the game's side for the tests. Each instance carries one of six names and implements all
 * six notifier interfaces, so the same class can be registered for every kind. Every callback goes
 * through record, which prints it and appends it to the static calls list; last() reads that list
 * from the end. role() and order(count) build new objects on each call, so a test may change one
 * without affecting another.
 */
package com.quicksdk.apiadapter.youxigou;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's side: its role, its orders, and one of these registered as each of the six notifiers,
 * which prints and records every callback as "name.callback[arguments]".
 */
class Game implements InitNotifier, LoginNotifier, LogoutNotifier, PayNotifier, ExitNotifier,
		SwitchAccountNotifier {
	/**
	 * Static, so all six instances append to one list in call order; only registerAll empties it.
	 */
	static final List<String> calls = new ArrayList<>();
	private final String name;

	private Game(String name) {
		this.name = name;
	}

	/** Registers a fresh notifier of each kind on QuickSDK and forgets the earlier calls. */
	static void registerAll() {
		calls.clear();
		QuickSDK sdk = QuickSDK.getInstance();
		sdk.setInitNotifier(new Game("init"));
		sdk.setLoginNotifier(new Game("login"));
		sdk.setLogoutNotifier(new Game("logout"));
		sdk.setPayNotifier(new Game("pay"));
		sdk.setExitNotifier(new Game("exit"));
		sdk.setSwitchAccountNotifier(new Game("switch"));
	}

	static String last() {
		// With no calls recorded this is get(-1), which throws IndexOutOfBoundsException.
		return calls.get(calls.size() - 1);
	}

	static GameRoleInfo role() {
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID("r1");
		role.setGameRoleName("Hero");
		role.setGameRoleLevel("12");
		role.setVipLevel("2");
		role.setServerID("s1");
		role.setServerName("Server 1");
		return role;
	}

	static OrderInfo order(int count) {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp1");
		order.setGoodsID("g1");
		order.setGoodsName("Gem");
		order.setGoodsDesc("desc");
		order.setCount(count);
		// The amount is for the whole order, whatever the count.
		order.setAmount(6.0);
		order.setExtrasParams("ex");
		return order;
	}

	private void record(String callback, Object... args) {
		// For example, name "pay", callback "onFailed" and arguments ("cp1", "msg", "") give
		// "pay.onFailed[cp1, msg, ]"; a null argument prints as null.
		String call = name + "." + callback + Arrays.toString(args);
		System.out.println("game: " + call);
		calls.add(call);
	}

	@Override
	public void onSuccess() {
		record("onSuccess");
	}

	@Override
	public void onFailed(String message, String trace) {
		// The two-argument onFailed is shared by the init, login, logout, exit and switch
		// notifiers. Pay's failure uses the three-argument overload.
		record("onFailed", message, trace);
	}

	@Override
	public void onSuccess(UserInfo user) {
		// Serves both login and switch. The user's fields are recorded in a fixed order: uid,
		// name, token, real name, age.
		record("onSuccess", user.getUID(), user.getUserName(), user.getToken(), user.getRealName(), user.getAge());
	}

	@Override
	public void onCancel() {
		record("onCancel");
	}

	@Override
	public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
		record("onSuccess", sdkOrderID, cpOrderID, extrasParams);
	}

	@Override
	public void onFailed(String cpOrderID, String message, String trace) {
		record("onFailed", cpOrderID, message, trace);
	}

	@Override
	public void onCancel(String cpOrderID) {
		record("onCancel", cpOrderID);
	}
}
