/*
 * Wraps a list of watch-episode records.
 */
package app.model;

import com.dornevia.duanju.http.bean.WatchEpisodeBean;

import java.util.List;

public class WatchRecordsHolder {
    public List<WatchEpisodeBean.RecordsBean> records;

    /**
     * The list reference is kept as given, not copied, so changes made by the caller show through.
     */
    public WatchRecordsHolder( List<WatchEpisodeBean.RecordsBean> records) {

        this.records = records;
    }

    public List<WatchEpisodeBean.RecordsBean> getRecords() {
        return records;
    }

}
