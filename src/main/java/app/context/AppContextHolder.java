/*
 * A process-wide singleton forwards Context and AdResult lookups to a delegate assigned from
 * outside, and both getters return null until that delegate is set.
 */
package app.context;

import android.content.Context;

import media.playback.AdResult;

public class AppContextHolder implements  AppContextSource{

    public static AppContextHolder instance;


    public  AppContextSource delegate;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            // The second null check inside the lock keeps two racing callers from creating two
            // instances.
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public Context getAppContext() {
        if(delegate  == null) return null;
        return delegate.getAppContext();
    }

    @Override
    public AdResult getAdResult() {
        if(delegate  == null) return null;
        return delegate.getAdResult();
    }
}
