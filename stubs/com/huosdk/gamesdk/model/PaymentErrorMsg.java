package com.huosdk.gamesdk.model;

/** Stand-in for the channel SDK's payment error. */
public class PaymentErrorMsg {
	public String msg;

	public PaymentErrorMsg(String msg) {
		this.msg = msg;
	}
}
