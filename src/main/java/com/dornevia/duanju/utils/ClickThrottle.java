package com.dornevia.duanju.utils;

/**
 * 文件描述 点击事件的防抖处理
 */
public class ClickThrottle {

	public static long lastClickTime = 0;

	/**
	 * @return  true 1s内重复点击，属于无效点击
	 */
	public static boolean isFastClick() {
		long currentTime = System.currentTimeMillis();
		if (currentTime - lastClickTime < 1000) {

			return true;
		}
		// Only accepted clicks restart the 1000 ms window.
		lastClickTime = currentTime;
		return false;
	}
}
