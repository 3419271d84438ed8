package com.dornevia.duanju.utils;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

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

	private static final Map<View, Long> lastViewClickTimes = new WeakHashMap<>();

	/**
	 * @return true when the same view was clicked less than 1000 ms ago (an ignored click)
	 */
	public static boolean isFastClick(View view) {
		return isFastClick(view, 1000L);
	}

	/**
	 * Per view: true when the view's last accepted click is less than interval ms ago. Only
	 * accepted clicks restart the view's window.
	 */
	public static synchronized boolean isFastClick(View view, long interval) {
		long currentTime = System.currentTimeMillis();
		Long last = lastViewClickTimes.get(view);
		if (last != null && currentTime - last < interval) {
			return true;
		}
		lastViewClickTimes.put(view, currentTime);
		return false;
	}
}
