/*
 * Runs a one-second countdown on the main thread for the first task item whose status is 1,
 * counting laps of circleSecond seconds until the item's total lap count is reached. setItems must
 * supply the list before start picks the item. pause cancels the pending tick, and resume posts a
 * fresh one that continues from the saved remaining time. Each finished lap before the last
 * reports false to the listener, and the final lap reports true, along with the chosen item and
 * its task type.
 */
package app.task;

import app.reward.TaskKind;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dornevia.duanju.http.api.TaskListApi.Bean.TaskListBean.ItemListBean;

import java.util.List;

public class TaskCountdown {
    
    /**
     * Main-looper handler, so ticks and listener callbacks run on the UI thread.
     */
    private Handler handler=new Handler(Looper.getMainLooper());
    
    private long duration;
    /**
     * Seconds left in the current lap; kept across pause so resume continues from it.
     */
    private long remainingTime;
    
    private int totalCircles; // 总圈数
    /**
     * Laps already finished, seeded from the item's circle count.
     */
    private long currentCircle; // 当前圈数
    private boolean paused=false; // 暂停状态
    private Runnable timeoutTask;
    
    private List<ItemListBean> items;
    
    private String taskType;
    
    // 当前任务项引用，用来传递参数
    private ItemListBean currentItem;
    
    // 回调接口
    public interface TaskCallback {
        void onTaskResult(boolean result,ItemListBean item,String taskType);
    }
    
    // 回调监听器
    private TaskCallback listener;
    
   
    
    public TaskCountdown() {
    
    }
    

    
    public void setListener(TaskCallback listener) {
        this.listener=listener;
    }
    
    private void notifyListener(boolean result) {
        if (listener != null) {
            listener.onTaskResult(result,currentItem,taskType);
        }
    }

    public void destroy() {
        if (handler != null) {
            // A null token removes every pending tick, and clearing the listener drops the
            // reference to its owner.
            handler.removeCallbacksAndMessages(null); // 移除所有消息和回调
        }
        timeoutTask=null;
        listener=null;
        currentItem=null;
       
        Log.d("~~~~~~~~~~~~","任务销毁，释放资源");
    }
    
    /**
     * Cancels any pending tick before choosing a new item, so one instance never runs two
     * countdowns at once; items must be set first. iswatch is only logged.
     */
    public void start(boolean iswatch) {

        Log.e("~~~~~~~~~~~~","----任务开始 -");
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        currentItem=null; // 重置当前任务项
        
        // 只处理第一个状态为1的任务项
        for (int i=0;i < items.size();i++) {
            ItemListBean item=items.get(i);
            if (item.getStatus() == 1) {
                currentItem=items.get(i);
                taskType=currentItem.getTaskType();
                Log.d("~~~~~~~~~~~~",
                        currentItem.getCircleSecond() + "~~~~~~~~~~~~" + currentItem.getCircleTotalCount() +
                                "~~~~~~~~~~~~" + iswatch);
                // Recommend-view tasks get Integer.MAX_VALUE laps, so they keep reporting false
                // each lap and in practice never reach the final true.
                boolean isRecommend=taskType.equals(TaskKind.DAY_VIEW_RECOMMEND.getKey());
                setupCountdown(currentItem.getCircleSecond(),
                        isRecommend ? Integer.MAX_VALUE : currentItem.getCircleTotalCount(),
                        currentItem.getCircleCount(),iswatch);
                break; // 只处理第一个状态为1的任务，避免多重触发
            }
        }

    }
    
    private void setupCountdown(long second,int totalCircles,int currentCircle,boolean iswatch) {

        remainingTime=second;
        duration=second;

        // 设置总圈数和当前圈数
        this.totalCircles=totalCircles;
        this.currentCircle=currentCircle;
        
        scheduleCountdown();
        
    }
    
    // 倒计时调度方法
    private void scheduleCountdown() {
        // A lap length of zero or less, or no matching item, means nothing is scheduled.
        if (duration > 0 && currentItem != null) {
            paused=false; // 重置暂停状态
            timeoutTask=new Runnable() {
                @Override
                public void run() {
                    // 检查是否暂停
                    if (paused) return;
                    
                    remainingTime--;
                    Log.d("~~~~~~~~~~~~","任务剩余时间: " + remainingTime + " 秒----第几圈---" + currentCircle);
                    
                    // 检查是否完成一圈
                    if (remainingTime <= 0) {
                        currentCircle++;
                        // 检查是否完成所有圈数
                        if (currentCircle == totalCircles) {

                            Log.e("~~~~~~~~~~~~",currentCircle + "----第几圈--true -" + totalCircles);
                            notifyListener(true);
                        }else if (currentCircle < totalCircles) {
                            // 重置时间，开始下一圈
                            remainingTime=duration;
                            notifyListener(false); // 通知一轮完成
                            handler.postDelayed(this,1000);
                        } else {
                            // 所有圈数完成
                            remainingTime=0;
                            // Reached when the seeded count already exceeded the total; the
                            // countdown stops without notifying.
                            Log.d("~~~~~~~~~~~~","任务已完成");
                        }
                    } else {
                        // 继续计时
                        handler.postDelayed(this,1000);
                    }
                }
            };
            handler.postDelayed(timeoutTask,1000);
        }
    }
    
    // 暂停任务
    public void pause() {
        paused=true;
        // Removing the pending tick stops counting at once, while the flag also makes a tick that
        // is already running return early.
        handler.removeCallbacks(timeoutTask);
        Log.d("~~~~~~~~~~~~","任务暂停，剩余时间: " + remainingTime + " 秒");
    }
    
    // 恢复任务
    public void resume() {
        // Only a paused countdown is rescheduled, so repeated resume calls don't post duplicate
        // ticks.
        if (paused) {
            paused=false;
            Log.d("~~~~~~~~~~~~","任务恢复");
            scheduleCountdown();
        }
    }
    
    
    public void setItems(List<ItemListBean> items) {
        this.items=items;
    }
}
