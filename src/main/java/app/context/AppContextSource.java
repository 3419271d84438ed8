/*
 * Supplies an application Context and an AdResult; AppContextHolder forwards both to an instance
 * of it.
 */
package app.context;

import android.content.Context;

import media.playback.AdResult;

public interface AppContextSource {
    Context getAppContext();
    AdResult getAdResult();
}
