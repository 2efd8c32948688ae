package com.huosdk.gamesdk;

import android.app.Activity;

import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;

/**
 * Stand-in for the channel SDK, with no screens and no network. The caller that plays the user
 * sets the account that the login screen signs in; the role and the pay request handed over are
 * kept for reading. Pay answers unpaid unless a test's own call has marked the next payment paid.
 */
public class HuoSdkManager {
	private static final HuoSdkManager instance = new HuoSdkManager();
	private OnLoginListener loginListener;
	private OnLogoutListener logoutListener;
	private int floatX;
	private int floatY;
	private LogincallBack loginAccount;
	private LogincallBack signedIn;
	private RoleInfo role;
	private CustomPayParam payParam;
	private boolean nextPaid;

	public static HuoSdkManager getInstance() {
		return instance;
	}

	public void applyPermissionWithInitSdk(Activity activity, OnInitSdkListener listener) {
		if (activity == null) {
			listener.initError("-1", "no activity to start in");
		} else {
			listener.initSuccess("200", "started in " + activity.getClass().getSimpleName());
		}
	}

	public void addLoginListener(OnLoginListener listener) {
		loginListener = listener;
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	/** Where the float button would stand; there is no float window here. */
	public void setFloatInitXY(int x, int y) {
		floatX = x;
		floatY = y;
	}

	/** The account that the login screen signs in, as the user would enter it; null for none. */
	public void setLoginAccount(LogincallBack account) {
		loginAccount = account;
	}

	public void showLogin(boolean show) {
		if (loginAccount == null) {
			loginListener.loginError(new LoginErrorMsg(-1, "no account entered"));
		} else {
			signedIn = loginAccount;
			loginListener.loginSuccess(signedIn);
		}
	}

	public void logout() {
		if (signedIn == null) {
			logoutListener.logoutError(1, "-1", "nobody is signed in");
		} else {
			String memId = signedIn.mem_id;
			signedIn = null;
			logoutListener.logoutSuccess(1, "200", memId + " signed out");
		}
	}

	public void setRole(RoleInfo role, SubmitRoleInfoCallBack callBack) {
		this.role = role;
		callBack.submitSuccess();
	}

	public RoleInfo getRole() {
		return role;
	}

	public void showPay(CustomPayParam param, OnPaymentListener listener) {
		payParam = param;
		if (nextPaid) {
			nextPaid = false;
			listener.paymentSuccess(new PaymentCallbackInfo());
		} else {
			listener.paymentError(new PaymentErrorMsg("order " + param.cp_order_id + " unpaid"));
		}
	}

	public CustomPayParam getPayParam() {
		return payParam;
	}

	/** For a test's own call alone: the next payment is paid. */
	public void markNextPaid() {
		nextPaid = true;
	}
}
