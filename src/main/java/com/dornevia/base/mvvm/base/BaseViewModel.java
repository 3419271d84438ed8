/*
 * ViewModel base that carries a model of type LifecycleHttpHelper, a lazily built set of one-shot
 * UI events that dialogs observe, and helpers for a status layout over a root view. attachOwner
 * hands the model a weak reference to the lifecycle owner, and onDestroy clears it. The status
 * methods do nothing until initStatusLayout has supplied the view and layout.
 */
package com.dornevia.base.mvvm.base;

import app.dialog2.LifecycleHttpHelper;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.http.bean.LoadingBean;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;

import status.StatusHelper;

import java.lang.ref.WeakReference;

public class BaseViewModel<M extends LifecycleHttpHelper> extends AndroidViewModel implements IBaseViewModel {

    /**
     * Subclasses provide it by overriding createModel; with the base version it stays null.
     */
    public M model;
    /**
     * Held weakly so the ViewModel does not keep the owner alive.
     */
    public WeakReference lifecycleOwnerRef;


    public UIChangeLiveData uiChangeLiveData;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Tried again in attachOwner while still null.
        if (model == null) {
            model = createModel();
        }
    }

    public M createModel() {
        //跟着VM的泛型 走，也就是 new BaseViewModel<M>
        return null;
    }

    /**
     * In BaseDialog this event hides the loading dialog rather than closing the dialog itself.
     */
    public void notifyDismiss(){
        getUiChangeLiveData().dismissEvent().sendEvent();
    }


    /**
     * Valid only after attachOwner; returns null once the owner is collected or onDestroy has
     * cleared the reference.
     */
    public LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) lifecycleOwnerRef.get();
    }

    /**
     * Built on first use, so observers and senders share the same holder.
     */
    public UIChangeLiveData getUiChangeLiveData() {
        if (uiChangeLiveData == null) {
            uiChangeLiveData = new UIChangeLiveData();
        }
        return uiChangeLiveData;
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    /**
     * Holds three separate events; each accessor builds its event on first call and stores it, so
     * repeated calls return the same instance.
     */
    public final class UIChangeLiveData extends SingleLiveEvent {

        public SingleLiveEvent loadingEvent;
        public SingleLiveEvent dismissEvent;

        public SingleLiveEvent finishEvent;


        public final SingleLiveEvent ensureEvent(SingleLiveEvent event) {
            return event == null ? new SingleLiveEvent() : event;
        }

        public SingleLiveEvent dismissEvent() {
            return (dismissEvent = ensureEvent(dismissEvent));
        }

        public SingleLiveEvent finishEvent() {
            return (finishEvent = ensureEvent(finishEvent));
        }


        public SingleLiveEvent loadingEvent() {
            return (loadingEvent = ensureEvent(loadingEvent));
        }


        @Override
        public void observe(LifecycleOwner owner, Observer observer) {
            super.observe(owner, observer);
        }
    }

    public void attachOwner(LifecycleOwner owner) {
        if (model == null) {
            model = createModel();
        }
        // A new reference replaces any earlier one each time an owner is attached.
        lifecycleOwnerRef = new WeakReference(owner);
        if (model != null) {
            model.setLifecycleOwnerRef(lifecycleOwnerRef);
        }
    }

    @Override
    public void onCreate() {

    }

    public View rootView;
    public StatusLayout statusLayout;
    public StatusHelper statusHelper;

    public void setBlackBackground(boolean isDark) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setBackgroundBlack(isDark);
        }
    }

    public void setEmptyButtonText(String txt) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setEmptyBt(txt);
        }
    }

    public void setEmptyContentText(String txt) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setEmptyContent(txt);
        }
    }

    public void setEmptyIconRes(int rid) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setEmptyIcon(rid);
        }
    }

    /**
     * Must run before the status setters below, which check rootView and statusLayout and
     * otherwise do nothing.
     */
    public void initStatusLayout(View v, StatusLayout.StatusListener l) {
        this.rootView = v;
        statusHelper = new StatusHelper(v);
        statusLayout = new StatusLayout(v.getContext());
        statusLayout.setOnStatusClickListener(l);
    }

    public void setStatusType(int type) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setStateType(type);
            // Type 4 puts the original view back; any other type shows the status layout in its
            // place.
            if (type == 4) {
                statusHelper.restoreView();
            } else {
                statusHelper.showLayout(statusLayout);
            }
        }
    }

    public void hideStatus() {
        if (rootView != null && statusLayout != null) {
            statusLayout.showEmptyDefault();
        }
    }

    public void hideLoading() {
        LoadingBean bean = new LoadingBean(false);
        // postValue hands the value to setValue on the main thread, so this may be called from a
        // background thread and still sets the event's pending flag.
        getUiChangeLiveData().loadingEvent().postValue(bean);
    }

    public void setStatusMessage(String message) {
        if (rootView != null && statusLayout != null) {
            statusLayout.showEmpty(message);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Only clears the reference if the owner is still reachable.
        if (lifecycleOwnerRef != null && lifecycleOwnerRef.get() != null) {
            lifecycleOwnerRef.clear();
        }
    }
}
