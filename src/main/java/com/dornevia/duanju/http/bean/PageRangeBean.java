/*
 * Holds an episode range as a start and an end number, set together by the constructor and
 * changeable one at a time through setters; nothing checks that start stays at or below end.
 */
package com.dornevia.duanju.http.bean;

public class PageRangeBean {

    private int startEpisode ;
    private int endEpisode ;

    public PageRangeBean(int startEpisode,int endEpisode){
        this.startEpisode = startEpisode ;
        this.endEpisode = endEpisode ;
    }

    public int getEndEpisode() {
        return endEpisode;
    }

    public int getStartEpisode() {
        return startEpisode;
    }

    public void setEndEpisode(int endEpisode) {
        this.endEpisode = endEpisode;
    }

    public void setStartEpisode(int startEpisode) {
        this.startEpisode = startEpisode;
    }
}
