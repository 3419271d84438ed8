/*
 * Runs a CountDownTimer that ticks every second for a welfare task; when it ends, it reports the
 * task as finished to the server and shows the result. On finish, the optional callback runs
 * first. finishTask then calls cancel(), which clears the shared WelfareTaskState running flag and
 * current event, and posts TaskFinishApi with the event's task name and progress.
 */
package com.dornevia.duanju.utils;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.common.ObjectUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.event.WelfaresTaskEvent;
import com.dornevia.duanju.http.api.TaskFinishApi;

import ui.toast.ToastUtils2;

/**
 * 文件描述:福利中心的倒计时类（可根据不同计时时间复用）
 */
public class TaskCountDownTimerHandler {
	public CountDownTimer timer;

	/**
	 * 开始倒计时
	 *
	 * @param durationMillis 时长（毫秒）
	 */
	public void startCountDown(long durationMillis, WelfaresTaskEvent event, FragmentActivity activity) {
		startCountDownWithCallback(durationMillis, event, activity, null);
	}

	/**
	 * 开始倒计时
	 *
	 * @param durationMillis 时长（毫秒）
	 * @param callback       倒计时结束回调
	 */
	public void startCountDownWithCallback(long durationMillis, WelfaresTaskEvent event, FragmentActivity activity, FinishCallback callback) {

		// Ticks only log, so the duration only sets when onFinish fires and the task is reported.
		timer = new CountDownTimer(durationMillis, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// 间隔 1 秒回调一次
				Log.e("easy----", "easy" + millisUntilFinished);
			}

			@Override
			public void onFinish() {
				// 倒计时结束
				if (callback != null) {
					callback.onFinish2();
				}
				finishTask(event, activity);
			}
		}.start();
	}

	/**
	 * 取消倒计时并重置任务状态
	 */
	public void cancel() {
		// The shared state is reset even when no timer exists, so cancel also works as a plain
		// reset.
		WelfareTaskState.isRunning = false;
		WelfareTaskState.currentEvent = null;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	// 定义回调接口
	public interface FinishCallback {
		void onFinish2();
	}

	public final void finishTask(WelfaresTaskEvent event, FragmentActivity activity) {
		cancel();
		EasyHttp.post(activity)
				.api(new TaskFinishApi(event.getTaskName(), event.getProgress()))
				.request(new HttpCallbackProxy<HttpData<String>>(null) {

					@Override
					public void onHttpSuccess(HttpData<String> data) {
						// Code 200 shows the returned data as a centered toast; any other code
						// shows the server message at the top.
						if (data.getCode() == 200) {
							ToastUtils2.showCenterToast(activity, data.getData());
						} else {
							showMessage(activity, data.getMessage());
						}

					}

					@Override
					public void onHttpFail(Exception e) {
						// Request failures show the exception message through the same empty
						// check.
						showMessage(activity, e.getMessage());
					}
				});
	}

	public final void showMessage(FragmentActivity activity, String message) {
		// Empty messages are dropped, so no blank message is shown.
		if (ObjectUtils.isNotEmpty(message)) {
			ToastUtils2.showTopMessage(activity, message);
		}
	}
}
