package adapter;

import android.view.View;

import com.dornevia.duanju.utils.ClickThrottle;

import command.BindingCommand;

/**
 * Binding adapters the layouts' binding classes call.
 */
public class ImageBindingAdapter {

    /**
     * A click on the view runs the command. With isThrottleFirst a second click within
     * throttleMs (1000 ms when 0) is ignored.
     */
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, int throttleMs) {
        view.setOnClickListener(v -> {
            if (isThrottleFirst && ClickThrottle.isFastClick(v, throttleMs > 0 ? throttleMs : 1000L)) {
                return;
            }
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }
}
