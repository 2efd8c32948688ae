package com.huosdk.gamesdk.model;

/** Stand-in for the channel SDK's payment result; the adapter reads nothing of it. */
public class PaymentCallbackInfo {
}
