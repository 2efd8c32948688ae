/*
 * Turns a QuickSDK pay request into a HuoSdkManager showPay call and reports the result back to
 * the QuickSDK pay notifier. pay stores the order id and OrderInfo in fields, copies order and
 * role data into a CustomPayParam, and registers a listener whose success and error callbacks call
 * paySuccessed and payFailed. Those report methods read the stored fields, so they always describe
 * the last order passed to pay. A single shared instance comes from getInstance.
 */
package com.quicksdk.apiadapter.youxigou;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter{
	private String tag = ActivityAdapter.tag;
	/**
	 * Set by pay, and set to null when pay receives no order; the notifier methods read it to fill
	 * in the cp order id.
	 */
	private OrderInfo orderInfo;
	private String orderID;
	/**
	 * Raised just before the pay request is built; within this class only the catch block in pay
	 * clears it, while callers can change it through setAtPay.
	 */
	private boolean atPay;
	public boolean isAtPay() {
		return atPay;
	}

	public void setAtPay(boolean atPay) {
		this.atPay = atPay;
	}
	
	@Override
	public void pay(Activity activity, String orderID,
			String channelOrderID, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		Log.d(tag, "pay");
		// With no order there is nothing to send, so the failure goes through the String overload,
		// which accepts a null orderInfo.
		if(orderInfo == null){
			Log.e(tag, "pay orderInfo is null error, return");
			this.orderInfo = null;
			payFailed("没有订单信息");
		}
		else{
			this.orderID = orderID;
			this.orderInfo = orderInfo;
			try{
				// Any exception from here on lands in the catch below, which clears atPay, reports
				// the error and calls payFailed. Examples are a null gameRoleInfo, or a level that
				// Integer.valueOf cannot parse.
				CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
				atPay = true;
				Log.d(tag, "channelOrderID=============" + channelOrderID);
				Log.d(tag, "getOrderId()=============" + getOrderId());
				Log.d(tag, "getCallbackURL()=============" + getCallbackURL());



				CustomPayParam param = new CustomPayParam();
				// The same id from getOrderId is sent as both cp_order_id and ext.
				param.setCp_order_id(getOrderId());
				param.setProduct_price((float)orderInfo.getAmount());
				// Concatenating with "" yields a String, and a null value becomes the text "null".
				param.setProduct_id(orderInfo.getGoodsID()+"");
				param.setProduct_name(orderInfo.getGoodsName()+"");
				param.setProduct_desc(orderInfo.getGoodsDesc());
				param.setCurrency("CNY");
				param.setExt(getOrderId());
				RoleInfo rInfo = new RoleInfo();
				rInfo.setRole_id(gameRoleInfo.getGameRoleID());//角色id
				// Level and VIP level must be numeric strings: "12" gives 12, while "Lv12" throws
				// NumberFormatException.
				rInfo.setRole_level(Integer.valueOf(gameRoleInfo.getGameRoleLevel()));//玩家角色的等级
				rInfo.setRole_name(gameRoleInfo.getGameRoleName()+"");//角色名
				rInfo.setRole_vip(Integer.valueOf(gameRoleInfo.getVipLevel()));//vip等级
				rInfo.setServer_id(gameRoleInfo.getServerID());//角色所在服务器Id
				rInfo.setServer_name(gameRoleInfo.getServerName());//角色所在服务器名
				// Event code 5 is used for the role sent with pay; setGameRoleInfo in UserAdapter
				// sends 2 or 3 instead.
				rInfo.setEvent(5);
				param.setRole(rInfo);
				// The pay outcome reaches QuickSDK only through this listener's two callbacks.
				HuoSdkManager.getInstance().showPay(param, new OnPaymentListener() {
					@Override
					public void paymentSuccess(PaymentCallbackInfo data) {
						paySuccessed();
					}
					@Override
					public void paymentError(PaymentErrorMsg errorMsg) {
						Log.e("Game", "paymentErrorMsg.msg:"+errorMsg.msg);
						payFailed(errorMsg.msg);
					}
				});
			}catch(Exception ex){
				atPay = false;
				ExCollector.reportError(ex, ExNode.PAY);
				payFailed(ex);
			}
		}
	}
	
	@Override
	public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		return;
	}
	
	@Override
	public String getPayParams() {
		return null;
	}

	public String getGoodsDes(){
		// A count of 1 adds no prefix, so count 1 with name "Gem" gives "Gem", while count 3 gives
		// "3Gem".
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
	}
	
	public String getOrderId(){
		// The id passed to pay is used unless it is null or empty; in that case the game's own cp
		// order id takes its place.
		return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
	}

	public String getCallbackURL(){
		StringBuilder sb = new StringBuilder();
		sb.append("http://callback.sdk.quicksdk.net/callback/");
		sb.append(AppConfig.getInstance().getChannelType());
		sb.append("/");
		sb.append(AppConfig.getInstance().getProductCode());
		return AppConfig.getInstance().getConfigValue("callbackUrl");
	}
	
	public void paySuccessed(){
		Log.d(tag, "pay success");
		if(QuickSDK.getInstance().getPayNotifier() != null){
			// Reports the order id exactly as given to pay, which may be empty, together with the
			// cp order id and the order's extras.
			QuickSDK.getInstance().getPayNotifier().onSuccess(this.orderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
		}
	}
	
	public void payFailed(Throwable ex){
		Log.e(tag, "pay failed");
		// The full stack trace is logged before the notifier is told.
		SdkAdapter.printThrowableInfo(ex);
		if(QuickSDK.getInstance().getPayNotifier() != null){
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), ex.getMessage(), "");
		}
	}
	
	public void payFailed(String content){
		Log.e(tag, "pay failed: " + content);
		if(QuickSDK.getInstance().getPayNotifier() != null){
			// A null orderInfo and a null content are both sent as empty strings, which is why
			// pay's null-order path uses this overload.
			QuickSDK.getInstance().getPayNotifier().onFailed((orderInfo == null ? "" : orderInfo.getCpOrderID()), (content == null ? "" : content), "");
		}
	}
	
	public void payCanceled(){
		Log.d(tag, "pay canceled");
		if(QuickSDK.getInstance().getPayNotifier() != null){
			QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
		}
	}
	
	/**
	 * The holder class makes the JVM create the instance on the first getInstance call, during
	 * class initialization, which the JVM runs only once.
	 */
	public static PayAdapter getInstance(){
		return AdapterHolder.adapter;
	}
	private static class AdapterHolder{
		private static PayAdapter adapter = new PayAdapter();
	}
}
