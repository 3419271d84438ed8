/*
 * Bundles three results (account info, series details and watch-episode data) into one value that
 * can be passed on as a unit. The constructor is the only code that assigns the fields, no setter
 * exists, and a null argument is kept and returned as null.
 */
package com.dornevia.duanju.http.bean;

import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.api.UserinformationApi;

/**
 * The play page's first load: account, series details and episodes together.
 */
public class MergeDataBean {

    private UserinformationApi.Bean userBean;
    private DetailsApi.Bean detailsBean;
    private WatchEpisodeBean watchEpisodeBean;

    public MergeDataBean(UserinformationApi.Bean userBean, DetailsApi.Bean detailsBean, WatchEpisodeBean watchEpisodeBean) {
        this.userBean = userBean;
        this.detailsBean = detailsBean;
        this.watchEpisodeBean = watchEpisodeBean;
    }

    public UserinformationApi.Bean getUserBean() {
        return userBean;
    }

    public DetailsApi.Bean getDetailsBean() {
        return detailsBean;
    }

    public WatchEpisodeBean getWatchEpisodeBean() {
        return watchEpisodeBean;
    }

}
