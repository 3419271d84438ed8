package com.dornevia.duanju.view.adolescent.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * One store for view models that outlive a single screen, such as the teenager-mode countdown
 * shared by the premium list and the teenager player.
 */
public class GlobalScope implements ViewModelStoreOwner {

    private static final GlobalScope INSTANCE = new GlobalScope();
    private final ViewModelStore store = new ViewModelStore();

    public static GlobalScope getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }
}
