package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's login verification server (a sign-in service), with no network. An
 * empty uid or token is refused; otherwise the user is verified with the real-name and age flags
 * recorded for its uid, which stay empty when none are recorded.
 */
public class Connect {
	private static final Connect instance = new Connect();
	private final Map<String, String[]> realNameRecords = new HashMap<>();

	public static Connect getInstance() {
		return instance;
	}

	/** Records what the verification answers for uid: realName and age, each "1" or "0". */
	public void setRealNameRecord(String uid, String realName, String age) {
		realNameRecords.put(uid, new String[] {realName, age});
	}

	public void login(Activity activity, UserInfo user, LoginNotifier notifier) {
		if (TextUtils.isEmpty(user.getUID()) || TextUtils.isEmpty(user.getToken())) {
			notifier.onFailed("401", "uid or token is empty");
			return;
		}
		UserInfo verified = new UserInfo();
		verified.setUID(user.getUID());
		verified.setUserName(user.getUserName());
		verified.setToken(user.getToken());
		String[] record = realNameRecords.get(user.getUID());
		if (record != null) {
			verified.setRealName(record[0]);
			verified.setAge(record[1]);
		}
		notifier.onSuccess(verified);
	}
}
