/*
 * Splits an episode count into consecutive pages, each holding its 1-based first and last episode
 * and a "start-end" label.
 */
package com.dornevia.duanju.view.details;

import java.util.ArrayList;
import java.util.List;

public class EpisodeRange {
    public String label;
    public int start;
    public int end;

    // 按每页集数把总集数划分为区间，如 "1-30"
    public static List<EpisodeRange> buildRanges(int totalEpisodes, int pageSize) {
        // Non-positive input returns null, not an empty list.
        if (totalEpisodes <= 0 || pageSize <= 0) {
            return null;
        }

        // Ceiling division: 65 episodes at 30 per page gives 64/30+1 = 3 pages.
        int totalPages = (totalEpisodes - 1) / pageSize + 1;

        List<EpisodeRange> ranges = new ArrayList<>();
        String label;
        for (int pageIndex = 0; pageIndex < totalPages; pageIndex++) {
            int start = pageIndex * pageSize + 1;
            int end = pageIndex * pageSize + pageSize;
            // Only the last page is cut short: 65 episodes at 30 per page gives 1-30, 31-60 and
            // 61-65.
            if (end > totalEpisodes) {
                end = totalEpisodes;
            }
            label = start + "-" + end;
            EpisodeRange episodeRange = new EpisodeRange();
            episodeRange.label = label;
            episodeRange.start = start;
            episodeRange.end = end;
            ranges.add(episodeRange);
        }
        return ranges;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }
}
