package com.quicksdk.apiadapter.youxigou;

import android.app.Activity;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.model.AuthInfo;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.RoleInfo;
import com.quicksdk.entity.GameRoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the host framework and the game, calling each job through the adapters'
 * getInstance() as the host does. Run it with: mvn -B test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Game.registerAll();
		// the user's account, as it would be entered on the channel's login screen
		HuoSdkManager.getInstance().setLoginAccount(new LogincallBack("10001", "token-10001", new AuthInfo(true, "1990-05-20")));

		SdkAdapter.getInstance().init(activity);
		UserAdapter.getInstance().login(activity);
		System.out.println("adult: " + ExtendAdapter.getInstance().isAdultChannel() + ", age: " + ExtendAdapter.getInstance().getAgeChannel());

		GameRoleInfo role = Game.role();
		UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
		RoleInfo sent = HuoSdkManager.getInstance().getRole();
		System.out.println("role handed to the channel: " + sent.role_id + " " + sent.role_name + " level " + sent.role_level + " event " + sent.event);

		PayAdapter.getInstance().pay(activity, "order-1", "", Game.order(1), role);

		UserAdapter.getInstance().logout(activity);
		SdkAdapter.getInstance().exit(activity);
	}
}
