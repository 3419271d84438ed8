/*
 * Pairs an Intent with an enabled flag, both set once by the constructor and exposed as public
 * fields and getters.
 */
package push;

import android.content.Intent;

public class IntentResult {
    public Intent intent;
    public boolean enabled;

    public IntentResult(Intent intent, boolean enable) {
        this.intent = intent;
        this.enabled = enable;
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
