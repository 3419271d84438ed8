/*
 * Contract between the playback screen and the landscape episode picker: the host passes state in,
 * shows or closes the picker, and hears back through the nested listener.
 */
package com.dornevia.duanju.view.play.dialog;

import androidx.fragment.app.FragmentManager;

import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;

public interface ChooseWatchLandView {
    void setListener(ChooseWatchLandListener listener);
    void show(FragmentManager fragmentManager);
    interface ChooseWatchLandListener {
        void onEpisodeSelected(int position);

        void onConfirm();

        void onDismiss();

        void onChaseResult(HttpData httpData);

    }

    /**
     * The last argument is the follow status, where "1" means following.
     */
    void setDetails(DetailsApi.Bean details, int position, WatchEpisodeBean.RecordsBean currentRecord, boolean isChosen, String isChase);

    void setSelectedPosition(int position);

    public void dismissSafely();
}
