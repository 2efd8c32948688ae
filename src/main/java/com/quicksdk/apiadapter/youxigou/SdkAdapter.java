/*
 * Starts the channel SDK and wires its callbacks into QuickSDK. init asks HuoSdkManager to request
 * permissions and initialise. It then registers login and logout listeners that forward results to
 * UserAdapter, and on login also pass real-name and age values to ExtendAdapter. Init and exit
 * results go to the QuickSDK notifiers, each behind a null check. getAge turns a yyyy-MM-dd
 * birthday into whole years, and printThrowableInfo writes stack traces to the log for the other
 * adapters too.
 */
package com.quicksdk.apiadapter.youxigou;

import android.app.Activity;
import android.util.Log;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SdkAdapter implements ISdkAdapter {
	private static String tag = ActivityAdapter.tag;
	/**
	 * Never changed in this class, so isShowExitDialog reports false.
	 */
	private boolean channelHasExitDialog = false;
	
	@Override
	public void init(final Activity activity) {
		Log.d(tag, "init");
		// One try covers every registration step, so an exception in any step skips the steps
		// after it and is reported as an init failure.
		try {
		HuoSdkManager.getInstance().applyPermissionWithInitSdk(activity, new OnInitSdkListener() {

			@Override
			public void initSuccess(String code, String msg) {
				initSuccessed();
			}

			@Override
			public void initError(String code, String msg) {
				Log.e(tag, "initSdk=" + msg);
				Log.e("MainActivity", "初始化失败了");
				initFailed(msg);
			}
		});

		HuoSdkManager.getInstance().addLoginListener(new OnLoginListener() {
			@Override
			public void loginSuccess(LogincallBack logincallBack) {
				// mem_id is passed on below as both the user id and the user name, with user_token
				// as the token.
				Log.e("TAG", "logincallBack.authInfo:"+logincallBack.authInfo);
				// The adult flag is copied for every login, but the age is computed and set only
				// when the account is authenticated.
				ExtendAdapter.getInstance().setAdultChannel(logincallBack.authInfo.isAuthentication);
				if(logincallBack.authInfo.isAuthentication){
					int age = getAge(logincallBack.authInfo.birthday);
					ExtendAdapter.getInstance().setAgeChannel(age);
				}
				//用户点登录成功回调，用户ID（userId）用户身份令牌(token)
				UserAdapter.getInstance().loginSuccessed(activity,logincallBack.mem_id,logincallBack.mem_id,logincallBack.user_token );
			}
			@Override
			public void loginError(LoginErrorMsg loginErrorMsg) {
				//用户点登录失败回调
				Log.e(tag, "登录失败 code=" + loginErrorMsg.code + " msg=" + loginErrorMsg.msg);
				UserAdapter.getInstance().loginFailed(loginErrorMsg.msg);
			}
		});

		HuoSdkManager.getInstance().addLogoutListener(new OnLogoutListener() {
			@Override
			public void logoutSuccess(int type, String code, String msg) {
				//用户点登出成功回调
				UserAdapter.getInstance().logoutSuccessed();
			}
			@Override
			public void logoutError(int type, String code, String msg) {
				//用户点登出失败回调
				Log.e(tag, "登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
				UserAdapter.getInstance().logoutFailed(msg);
			}
		});

			HuoSdkManager.getInstance().setFloatInitXY(200, 700);
		}catch(Exception ex){
			ExCollector.reportError(ex, ExNode.INIT);
			initFailed(ex);
		}
	}
	/**
	 * Parses birth as yyyy-MM-dd and returns completed years. Any failure is caught and gives 0,
	 * including a null or unparsable string or a birthday later than now.
	 */
	public static int getAge(String birth){
		Date birthDay;
		int age;
		try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			birthDay = sdf.parse(birth);
			Calendar	cal = Calendar.getInstance();
			// Throwing here sends a future birthday into the catch below, so it yields 0 rather
			// than a negative age.
			if (cal.getTime().before(birthDay)) { //出生日期晚于当前时间，无法计算
				throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
			}
			int yearNow = cal.get(Calendar.YEAR);  //当前年份  
			// Calendar.MONTH is zero-based, but both months come from it, so comparing them is
			// unaffected.
			int monthNow = cal.get(Calendar.MONTH);  //当前月份  
			int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
			cal.setTime(birthDay);
			int yearBirth = cal.get(Calendar.YEAR);
			int monthBirth = cal.get(Calendar.MONTH);
			int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
			// Example: the year difference is 24, the birthday falls in the current month on day
			// 20, and today is day 19, so the age becomes 23. A later birth month also gives 23,
			// and an earlier one keeps 24.
			age = yearNow - yearBirth;   //计算整岁数
			if (monthNow <= monthBirth) {
			   if (monthNow == monthBirth) {
				    //monthNow==monthBirth
			        if (dayOfMonthNow < dayOfMonthBirth) age--;//当前日期在生日之前，年龄减一
				} else {
				   //monthNow<monthBirth
				    age--;//当前月份在生日之前，年龄减一
                }
            }
        } catch (Exception e) {
            age = 0;
        }
		return age;
    }
	@Override
	public void exit(Activity activity) {
		Log.d(tag, "exit");
		try{
			// No channel call is made; success is reported at once, and the catch handles only an
			// exception thrown while notifying.
			exitSuccessed();
		}catch(Exception ex){
			ExCollector.reportError(ex, ExNode.EXIT);
			exitFailed(ex);
		}
	}

	@Override
	public boolean isShowExitDialog() {
		return this.channelHasExitDialog;
	}
	
	@Override
	public String getSdkSubVersion() {
		return "1";
	}
	
	@Override
	public String getChannelSdkVersion() {
		return "9.0.2";
	}

    @Override
    public void checkUpdate(Activity activity) {

    }

    public void initSuccessed(){
		Log.d(tag, "init successed");
		if(QuickSDK.getInstance().getInitNotifier() != null){
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}
	
	public void initFailed(Throwable ex){
		Log.e(tag, "init failed");
		printThrowableInfo(ex);
		if(QuickSDK.getInstance().getInitNotifier() != null){
			// ex.getMessage() may be null and is passed on unchanged, whereas the String overload
			// maps null to "".
			QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(), "");
		}
	}
	
	public void initFailed(String content){
		Log.e(tag, "init failed:" + content);
		if(QuickSDK.getInstance().getInitNotifier() != null){
			QuickSDK.getInstance().getInitNotifier().onFailed((content == null ? "" : content), "");
		}
	}
	
	public void exitSuccessed(){
		Log.d(tag, "exit successed");
		if(QuickSDK.getInstance().getExitNotifier() != null){
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}
	
	public void exitFailed(Throwable ex){
		Log.e(tag, "exit failed");
		printThrowableInfo(ex);
		if(QuickSDK.getInstance().getExitNotifier() != null){
			QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(), "");
		}
	}
	
	public void exitFailed(String content){
		Log.e(tag, "exit failed :" + content);
		if(QuickSDK.getInstance().getExitNotifier() != null){
			QuickSDK.getInstance().getExitNotifier().onFailed((content == null ? "" : content), "");
		}
	}
	
	/**
	 * Captures the stack trace into a string so that Log writes it as one entry between begin and
	 * end markers.
	 */
	public static void printThrowableInfo(Throwable ex){
		Log.e(tag, "====printThrowableInfo begin====");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        Log.e(tag, sw.toString());
        Log.e(tag, "====printThrowableInfo end====");
	}
	
	/**
	 * Shared instance, created lazily by the holder class below.
	 */
	public static SdkAdapter getInstance(){
		return AdapterHolder.adapter;
	}
	
	private static class AdapterHolder{
		private static SdkAdapter adapter = new SdkAdapter();
	}
}
