/*
 * Bridges the QuickSDK user API to HuoSdkManager. login and logout only start the channel flow.
 * Their results come back through listeners registered in SdkAdapter.init, which call
 * loginSuccessed, loginFailed, logoutSuccessed or logoutFailed here. On login or account switch,
 * the channel user is stored in userInfo and checked with Connect before the QuickSDK notifier
 * sees the verified user; logout clears it. setGameRoleInfo records the role through
 * CheckGameRoleInfo and submits it to the channel.
 */
package com.quicksdk.apiadapter.youxigou;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.RoleInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;

public class UserAdapter implements IUserAdapter {
    private String tag = ActivityAdapter.tag;
    /**
     * Null until a login or switch succeeds, and again after logoutSuccessed; getUserInfo returns
     * it unchanged.
     */
    private UserInfo userInfo = null;
    /**
     * Set to true by loginSuccessed and switchAccountSuccessed.
     */
    boolean enterGame;
    @Override
    public void login(Activity activity) {
        Log.d(tag, "login");
        try {
            // Only opens the channel login. Success or failure arrives later through the listener
            // registered by SdkAdapter.init, and this catch covers only an exception thrown while
            // opening it.
            HuoSdkManager.getInstance().showLogin(true);
        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.LOGIN);
            loginFailed(ex);
        }
    }

    @Override
    public void logout(Activity activity) {
        Log.d(tag, "logout");
        try {
            // The result arrives through the logout listener from SdkAdapter.init, which calls
            // logoutSuccessed or logoutFailed.
            HuoSdkManager.getInstance().logout();
        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.LOGOUT);
            logoutFailed(ex);
        }
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        Log.d(tag, "setGameRoleInfo");

        // Recorded before any parsing, so the role is kept even when the numeric check below stops
        // the submission.
        CheckGameRoleInfo.setGameRoleInfo(roleInfo);
        RoleInfo rInfo = new RoleInfo();
        // The role id sits outside the try because it needs no conversion.
        rInfo.setRole_id(roleInfo.getGameRoleID());//角色id
        try {
            rInfo.setRole_level(Integer.valueOf(roleInfo.getGameRoleLevel()));//玩家角色的等级
            rInfo.setRole_name(roleInfo.getGameRoleName()+"");//角色名
            rInfo.setRole_vip(Integer.valueOf(roleInfo.getVipLevel()));//vip等级
        } catch (NumberFormatException ex) {
            // A level that is not a number is reported like an error at pay, and no role is sent.
            ExCollector.reportError(ex, ExNode.SET_GAME_ROLE_INFO);
            return;
        }
        rInfo.setServer_id(roleInfo.getServerID());//角色所在服务器Id
        rInfo.setServer_name(roleInfo.getServerName());//角色所在服务器名
        // Event 2 marks a newly created role and 3 marks any other update; pay sends 5.
        if(createRole){
            rInfo.setEvent(2);
        }else {
            rInfo.setEvent(3);
        }
        HuoSdkManager.getInstance().setRole(rInfo, new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {
            }

            @Override
            public void submitFail(String msg) {
            }
        });
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return this.userInfo;
    }

    public void loginSuccessed(final Activity activity, String uid, String userName, String token) {
        this.enterGame = true;
        Log.d(tag, "login successed");
        // A fresh UserInfo replaces any earlier one and holds the channel's unverified id, name
        // and token.
        this.userInfo = new UserInfo();
        this.userInfo.setUID(uid);
        this.userInfo.setUserName(userName);
        this.userInfo.setToken(token);
        // Connect verifies the user, and the QuickSDK login notifier hears only the result of this
        // check, not the raw channel login.
        Connect.getInstance().login(activity, this.userInfo,new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo verifiedUser) {
                Log.d(tag, "verifiedUser.getUID()=======" + verifiedUser.getUID());
                Log.d(tag, "verifiedUser.getUserName()=======" + verifiedUser.getUserName());
                Log.d(tag, "verifiedUser.getRealName()=======" + verifiedUser.getRealName());
                Log.d(tag, "verifiedUser.getAge()=======" + verifiedUser.getAge());
                Log.d(tag, "verifiedUser.getExtra()=======" + verifiedUser.getExtra());
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    // The verified user from Connect is passed on, not the locally stored
                    // userInfo.
                    QuickSDK.getInstance().getLoginNotifier().onSuccess(verifiedUser);
                }
            }

            @Override
            public void onFailed(String code, String message) {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    // Both arguments carry message, and code is dropped. "" + message turns a null
                    // into "null".
                    QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败:" + message, "" + message);
                }
            }

            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onCancel();
                }
            }
        });
    }

    public void loginFailed(Throwable ex) {
        Log.e(tag, "login failed");
        // The stack trace is logged, and the notifier gets ex.getMessage() with an empty second
        // argument.
        SdkAdapter.printThrowableInfo(ex);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void loginFailed(String content) {
        Log.e(tag, "login failed content：" + content);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            // A null content is sent as an empty string.
            QuickSDK.getInstance().getLoginNotifier().onFailed((content == null ? "" : content), "");
        }
    }

    public void loginCanceled() {
        Log.d(tag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    /**
     * Follows the same flow as loginSuccessed, but results go to the switch-account notifier, and
     * adult and age flags are derived from the verified user.
     */
    public void switchAccountSuccessed(final Activity activity, final String uid, final String userName, final String token) {
        this.enterGame = true;
        Log.d(tag, "switchAccount successed");
        this.userInfo = new UserInfo();
        this.userInfo.setUID(uid);
        this.userInfo.setUserName(userName);
        this.userInfo.setToken(token);
        Connect.getInstance().login(activity, this.userInfo,new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo verifiedUser) {
                Log.d(tag, "verifiedUser.getUID()=======" + verifiedUser.getUID());
                Log.d(tag, "verifiedUser.getUserName()=======" + verifiedUser.getUserName());
                Log.d(tag, "verifiedUser.getRealName()=======" + verifiedUser.getRealName());
                Log.d(tag, "verifiedUser.getAge()=======" + verifiedUser.getAge());
                Log.d(tag, "verifiedUser.getExtra()=======" + verifiedUser.getExtra());
                boolean isAdultChannel = false;
                int age = 0;
                // Only a real-name value of exactly "1" marks the account adult; null, empty or
                // any other text leaves it false.
                if(!TextUtils.isEmpty(verifiedUser.getRealName())){
                    if(verifiedUser.getRealName().equals("1")){
                        isAdultChannel = true;
                    }
                }
                // An age value of exactly "1" maps to 18; anything else, including empty, maps to
                // 0.
                if(!TextUtils.isEmpty(verifiedUser.getAge())){
                    if(verifiedUser.getAge().equals("1")){
                        age = 18;
                    }
                }
                // Example: age "1" gives 18, so "18" is stored; age "0" gives 0, so "0" is stored.
                // These values go into the locally stored userInfo, while the notifier below
                // receives verifiedUser.
                UserAdapter.this.userInfo.setAge(age >= 18 ? "18" : "0");
                UserAdapter.this.userInfo.setRealName(verifiedUser.getRealName());
                // ExtendAdapter gets the same two values, with the numeric age always 18 or 0.
                ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
                ExtendAdapter.getInstance().setAgeChannel(age);
                if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
                    QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(verifiedUser);
                }
            }

            @Override
            public void onFailed(String code, String message) {
                if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
                    QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("登录失败:" + message, "" + message);
                }
            }

            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
                    QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
                }
            }
        });
    }

    public void switchAccountFailed(String content) {
        Log.e(tag, "switchAccount failed content：" + content);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onFailed((content == null ? "" : content), "");
        }
    }

    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void logoutSuccessed() {
        Log.d(tag, "logout successed");
        // Clearing userInfo makes getUserInfo return null until the next login or switch.
        this.userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void logoutFailed(Throwable ex) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(ex);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void logoutFailed(String content) {
        Log.e(tag, "logout failed content：" + content);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed((content == null ? "" : content), "");
        }
    }

    /**
     * Shared instance, built lazily through the holder class below.
     */
    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }
}
