package status;

import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a target view for an overlay (the status layout) at the same place in its parent, and
 * puts the target back.
 */
public class StatusHelper {

    private final View target;
    private View current;

    public StatusHelper(View target) {
        this.target = target;
        this.current = target;
    }

    /** Puts the overlay where the view shown now stands, with the target's layout params. */
    public void showLayout(View layout) {
        if (current == layout) {
            return;
        }
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.addView(layout, index, target.getLayoutParams());
        current = layout;
    }

    /** Puts the target back in place of the overlay. */
    public void restoreView() {
        showLayout(target);
    }
}
