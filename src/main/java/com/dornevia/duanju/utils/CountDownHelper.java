package com.dornevia.duanju.utils;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import java.text.MessageFormat;

/**
 * 可绑定 TextView 的倒计时辅助类
 */
public class CountDownHelper {

	public CountDownTimer timer;

	/**
	 * onTick is optional; only onFinish must be implemented.
	 */
	public interface Callback {
		default void onTick(long millisUntilFinished) {
			// 默认空实现（可选）
		}

		void onFinish();
	}

	/**
	 * 开始倒计时功能（不绑定到TextView）
	 *
	 * @param durationMillis 时长（毫秒）
	 * @param callback       回调（可选）
	 */
	public void start(long durationMillis, CountDownHelper.Callback callback) {
		startWithView(durationMillis, callback, null);
	}

	/**
	 * 开始倒计时（可选是否更新 TextView）
	 *
	 * @param durationMillis 倒计时总时长（毫秒）
	 * @param callback       回调（可选）
	 * @param textView       绑定的 TextView（可为 null）
	 */
	public void startWithView(long durationMillis, Callback callback, TextView textView) {
		cancel();
		timer = new CountDownTimer(durationMillis, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Adds 1 so the label rounds up: 2999 ms left shows 3s, not 2s.
				long seconds = millisUntilFinished / 1000 + 1;
				Log.d("----" + textView, "---" + millisUntilFinished);
				if (textView != null) {
					textView.setText(MessageFormat.format("{0}s", seconds));
				}
				if (callback != null) {
					callback.onTick(millisUntilFinished);
				}
			}

			@Override
			public void onFinish() {
				if (callback != null) {
					callback.onFinish();
				}
				// Clears the timer field only after the callback has run.
				if (CountDownHelper.this.timer == this) {
					CountDownHelper.this.cancel(); // 可选：结束后清除
				}
			}
		}.start();
	}

	/**
	 * 取消倒计时
	 */
	public void cancel() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
