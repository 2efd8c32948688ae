/*
 * Drives each adapter job from a Robolectric activity and checks two things: what reaches the
 * game, through the call strings that Game records, and what reached HuoSdkManager, through its
 * getRole and getPayParam. start runs before every test. It registers fresh notifiers, which
 * clears the recorded calls, and then initializes the SDK adapter, so each test begins with init's
 * success as its last call. Before acting, a test sets the input the channel side will read: the
 * login account, a paid mark or a real-name record in Connect. The last two tests check the static
 * age calculation and the goods description on their own.
 */
package com.quicksdk.apiadapter.youxigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.model.AuthInfo;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.RoleInfo;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.net.Connect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Each job through the adapters as the host calls them, then the rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	private Activity activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so it is handed to the
		// adapters as a running activity.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Must come before init so that init's result has a notifier to land in; clearing the list
		// here also keeps earlier tests' calls out of Game.last().
		Game.registerAll();
		SdkAdapter.getInstance().init(activity);
	}

	@Test
	public void init() {
		assertEquals("init.onSuccess[]", Game.last());
		SdkAdapter.getInstance().init(null);
		// applyPermissionWithInitSdk answers initError for a null activity. Arrays.toString of the
		// message and an empty trace gives the expected "[no activity to start in, ]".
		assertEquals("init.onFailed[no activity to start in, ]", Game.last());
	}

	@Test
	public void login() {
		// An authenticated account whose birthday is exactly 20 years back today, so the adult
		// flag is expected true and the age 20, not 19.
		HuoSdkManager.getInstance().setLoginAccount(new LogincallBack("u1", "t1", new AuthInfo(true, yearsAgo(20, 0))));
		UserAdapter.getInstance().login(activity);
		// The bracket holds uid, user name, token, real name and age. The user name is expected to
		// repeat the uid, and both real-name fields to stay null.
		assertEquals("login.onSuccess[u1, u1, t1, null, null]", Game.last());
		assertEquals("u1", UserAdapter.getInstance().getUserInfo(activity).getUID());
		assertEquals("t1", UserAdapter.getInstance().getUserInfo(activity).getToken());
		assertTrue(ExtendAdapter.getInstance().isAdultChannel());
		assertEquals(20, ExtendAdapter.getInstance().getAgeChannel());

		// With no account set, showLogin calls loginError with "no account entered" instead of
		// signing anyone in.
		HuoSdkManager.getInstance().setLoginAccount(null);
		UserAdapter.getInstance().login(activity);
		assertEquals("login.onFailed[no account entered, ]", Game.last());
	}

	@Test
	public void roleReport() {
		GameRoleInfo role = Game.role();
		UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
		assertSame(role, CheckGameRoleInfo.getGameRoleInfo());
		RoleInfo sent = HuoSdkManager.getInstance().getRole();
		// Text levels become ints ("12" gives 12, "2" gives 2). The last field is the event,
		// expected 2 when createRole is true; "Server 1" holds its own space.
		assertEquals("r1 Hero 12 2 s1 Server 1 2", sent.role_id + " " + sent.role_name + " " + sent.role_level + " "
				+ sent.role_vip + " " + sent.server_id + " " + sent.server_name + " " + sent.event);
		UserAdapter.getInstance().setGameRoleInfo(activity, role, false);
		assertEquals(3, HuoSdkManager.getInstance().getRole().event);

		GameRoleInfo noVip = Game.role();
		noVip.setVipLevel("");
		UserAdapter.getInstance().setGameRoleInfo(activity, noVip, true);
		assertSame(noVip, CheckGameRoleInfo.getGameRoleInfo());
		// Event 3 is still the one from the earlier report, so a role with an empty vip level is
		// expected to be kept locally but never handed to setRole.
		assertEquals(3, HuoSdkManager.getInstance().getRole().event);
	}

	@Test
	public void payUnpaid() {
		PayAdapter.getInstance().pay(activity, "q1", "ch1", Game.order(3), Game.role());
		CustomPayParam param = HuoSdkManager.getInstance().getPayParam();
		// The framework order id q1 is expected as both cp_order_id and ext. The price stays the
		// order amount 6.0 even with count 3, and the role event is 5.
		assertEquals("q1 6.0 g1 Gem desc CNY q1 5", param.cp_order_id + " " + param.product_price + " " + param.product_id + " "
				+ param.product_name + " " + param.product_desc + " " + param.currency + " " + param.ext + " " + param.role.event);
		// showPay answers paymentError "order q1 unpaid" when no paid mark is set. The failure is
		// expected to carry the game's cp1, not q1, as its order id.
		assertEquals("pay.onFailed[cp1, order q1 unpaid, ]", Game.last());

		PayAdapter.getInstance().pay(activity, "", "ch1", Game.order(3), Game.role());
		// An empty framework order id is expected to fall back to the game's own cp1.
		assertEquals("cp1", HuoSdkManager.getInstance().getPayParam().cp_order_id);
	}

	@Test
	public void payPaid() {
		// markNextPaid makes only the next showPay answer paymentSuccess, and then it resets
		// itself.
		HuoSdkManager.getInstance().markNextPaid();
		PayAdapter.getInstance().pay(activity, "q2", "ch2", Game.order(1), Game.role());
		assertEquals("pay.onSuccess[q2, cp1, ex]", Game.last());
	}

	@Test
	public void payErrors() {
		PayAdapter.getInstance().pay(activity, "q3", "", Game.order(1), null);
		assertTrue(Game.last().startsWith("pay.onFailed[cp1, "));
		// A failed pay must not leave the adapter marked as paying.
		assertFalse(PayAdapter.getInstance().isAtPay());

		PayAdapter.getInstance().pay(activity, "q4", "", null, Game.role());
		// Without an order there is no cp order id, so the expected first field is empty.
		assertEquals("pay.onFailed[, 没有订单信息, ]", Game.last());
	}

	@Test
	public void logout() {
		HuoSdkManager.getInstance().setLoginAccount(new LogincallBack("u2", "t2", new AuthInfo(false, null)));
		UserAdapter.getInstance().login(activity);
		UserAdapter.getInstance().logout(activity);
		assertEquals("logout.onSuccess[]", Game.last());
		assertNull(UserAdapter.getInstance().getUserInfo(activity));

		UserAdapter.getInstance().logout(activity);
		assertEquals("logout.onFailed[nobody is signed in, ]", Game.last());
	}

	@Test
	public void switchAccount() {
		// Connect.login answers the flags recorded here for uid s1. Real name "1" and age "1" are
		// expected to mean adult at age 18.
		Connect.getInstance().setRealNameRecord("s1", "1", "1");
		UserAdapter.getInstance().switchAccountSuccessed(activity, "s1", "n1", "t1");
		assertEquals("switch.onSuccess[s1, n1, t1, 1, 1]", Game.last());
		assertTrue(ExtendAdapter.getInstance().isAdultChannel());
		assertEquals(18, ExtendAdapter.getInstance().getAgeChannel());
		assertEquals("18", UserAdapter.getInstance().getUserInfo(activity).getAge());

		// Flags "0" and "0" are expected to give not adult, age 0, and "0" in the user info.
		Connect.getInstance().setRealNameRecord("s2", "0", "0");
		UserAdapter.getInstance().switchAccountSuccessed(activity, "s2", "n2", "t2");
		assertFalse(ExtendAdapter.getInstance().isAdultChannel());
		assertEquals(0, ExtendAdapter.getInstance().getAgeChannel());
		assertEquals("0", UserAdapter.getInstance().getUserInfo(activity).getAge());

		UserAdapter.getInstance().switchAccountSuccessed(activity, "s3", "n3", "");
		// Connect.login refuses an empty token with onFailed("401", "uid or token is empty"). The
		// expected switch failure drops the "401" and carries the reason as both the message
		// suffix and the trace.
		assertEquals("switch.onFailed[登录失败:uid or token is empty, uid or token is empty]", Game.last());
	}

	@Test
	public void exitAndChannelFacts() {
		SdkAdapter.getInstance().exit(activity);
		assertEquals("exit.onSuccess[]", Game.last());
		assertFalse(SdkAdapter.getInstance().isShowExitDialog());
		assertEquals("1", SdkAdapter.getInstance().getSdkSubVersion());
		assertEquals("9.0.2", SdkAdapter.getInstance().getChannelSdkVersion());
		assertTrue(ScreenUtil.isLandScape());
	}

	@Test
	public void getAgeRules() {
		// yearsAgo(20, 1) is a birthday 20 years back but one day later, so the 20th birthday is
		// tomorrow and 19 is expected. yearsAgo(20, 0) is today, giving 20.
		assertEquals(19, SdkAdapter.getAge(yearsAgo(20, 1)));
		assertEquals(20, SdkAdapter.getAge(yearsAgo(20, 0)));
		assertEquals(0, SdkAdapter.getAge("not a date"));
		// Both unparsable text and a birthday in the future are expected to give 0.
		assertEquals(0, SdkAdapter.getAge("2099-01-01"));
	}

	@Test
	public void getGoodsDesRules() {
		PayAdapter.getInstance().pay(activity, "q5", "", Game.order(1), Game.role());
		assertEquals("Gem", PayAdapter.getInstance().getGoodsDes());
		PayAdapter.getInstance().pay(activity, "q6", "", Game.order(3), Game.role());
		// Count 1 gives the bare goods name "Gem"; count 3 prefixes the count, giving "3Gem".
		assertEquals("3Gem", PayAdapter.getInstance().getGoodsDes());
	}

	/** "yyyy-MM-dd" of the day that is the given years back and days ahead of today. */
	private static String yearsAgo(int years, int daysAhead) {
		// Years are subtracted before days are added. From 29 February the year step lands on 28
		// February of a non-leap year, and the day shift counts from there.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -years);
		cal.add(Calendar.DAY_OF_MONTH, daysAhead);
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}
}
