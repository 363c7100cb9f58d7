/*
 * Stand-in for the ad SDK's AdSize, which no package registry serves: only the banner size that
 * Ad.java asks for.
 */
package com.google.ads;

public final class AdSize {
	/**
	 * Holds only a 50 dp height; the SDK's BANNER is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize(50);

	final int height_dp;

	private AdSize(int height_dp) {
		this.height_dp = height_dp;
	}
}
