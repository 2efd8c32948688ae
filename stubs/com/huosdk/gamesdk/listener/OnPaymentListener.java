package com.huosdk.gamesdk.listener;

import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;

/** Stand-in for the channel SDK's payment listener. */
public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo data);

	void paymentError(PaymentErrorMsg errorMsg);
}
