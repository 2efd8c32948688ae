package com.quicksdk.apiadapter.youxigou;

/**
 * Singleton that holds whether the channel account is an authenticated adult, and its age, for
 * the game to read back.
 */
public class ExtendAdapter {
	private boolean adultChannel;
	private int ageChannel;

	public boolean isAdultChannel() {
		return adultChannel;
	}

	public void setAdultChannel(boolean adultChannel) {
		this.adultChannel = adultChannel;
	}

	public int getAgeChannel() {
		return ageChannel;
	}

	public void setAgeChannel(int ageChannel) {
		this.ageChannel = ageChannel;
	}

	public static ExtendAdapter getInstance(){
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder{
		private static ExtendAdapter adapter = new ExtendAdapter();
	}
}
