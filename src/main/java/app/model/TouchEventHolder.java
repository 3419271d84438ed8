/*
 * Holds one MotionEvent, which is null until it is assigned, since there is no constructor.
 */
package app.model;

import android.view.MotionEvent;

public class TouchEventHolder {

    public MotionEvent event;

}
