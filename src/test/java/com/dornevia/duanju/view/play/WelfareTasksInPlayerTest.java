package com.dornevia.duanju.view.play;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.shows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.R;
import com.dornevia.duanju.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.Backend;

/** The welfare tab's point tasks that the player completes, over the backend stand-in (a screen tall enough for every task row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class WelfareTasksInPlayerTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = JobTests.startAsVisitor("device-welfare-player");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void fiveMinutesOfPlayAndAChaseFinishTheirWelfareTasks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayActivity play = startTask(main, "观看短剧5分钟", "105");
        await(() -> play.videoView.isPlaying());
        // Five episodes of a minute each (the drama is chased on the way), the last one saved as the task ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        await(() -> shows(play, "任务完成，获得20积分"));
        play.finish();

        PlayActivity chase = startTask(main, "首次追剧", "101");
        await(() -> chase.videoView.isPlaying());
        chase.currentHolder.collectView.collectLayout.performClick();
        await(() -> shows(chase, "任务完成，获得50积分"));
    }

    /** Taps the task's button on the welfare tab, then opens the player on the drama's first episode. */
    private PlayActivity startTask(MainActivity main, String task, String drama) {
        main.binding.bottomNavigation.getChildAt(2).performClick();
        await(() -> taskButton(main.getWindow().getDecorView(), task) != null);
        taskButton(main.getWindow().getDecorView(), task).performClick();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("videoId", drama).putExtra("PlayEpisode", 1);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    /** The action button of the task row showing this name. */
    private static View taskButton(View view, String name) {
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            View row = (View) view.getParent();
            return row.findViewById(R.id.u3) != null ? row.findViewById(R.id.u3) : row.findViewById(R.id.tv_task_action);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = taskButton(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
