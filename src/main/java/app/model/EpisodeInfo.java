/*
 * Carries an episode's series id, title and number, with an optional total count and watch
 * records. Each of the three constructors fills more fields than the one before.
 */
package app.model;

import com.dornevia.duanju.http.bean.WatchEpisodeBean;

import java.util.List;

public class EpisodeInfo {
    public int seriesId;
    public String title;
    public int episodeNo;
    public int totalCount;
    public List<WatchEpisodeBean.RecordsBean> records;

    /**
     * With this constructor, totalCount stays 0 and records stays null.
     */
    public EpisodeInfo(int seriesId,  String title,int episodeNo) {
        this.seriesId =seriesId;
        this.title = title;
        this.episodeNo = episodeNo;
    }

    /**
     * records stays null with this constructor.
     */
    public  EpisodeInfo(int seriesId, String title,int episodeNo,int totalCount) {
        this.seriesId =seriesId;
        this.title = title;
        this.episodeNo = episodeNo;
        this.totalCount=totalCount;

    }

    /**
     * The list reference is stored as given, so later changes to that list show through here.
     */
    public  EpisodeInfo(int seriesId, String title,int episodeNo,int totalCount, List<WatchEpisodeBean.RecordsBean> records ) {
        this.seriesId =seriesId;
        this.title = title;
        this.episodeNo = episodeNo;
        this.totalCount=totalCount;
        this.records = records;

    }
    public int getEpisodeNo() {
        return episodeNo;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTitle() {
        return title;
    }
}
