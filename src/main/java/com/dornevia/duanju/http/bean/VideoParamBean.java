package com.dornevia.duanju.http.bean;

public class VideoParamBean {
    public String tagId ; // 首页短剧页 tagId
    public int tagPos ; // 首页短剧页 tabId 排列顺序 0开始
    public String tagName ;
    public String columnId ;
    public String columnName ;
    public int columnPos ; // 剧场频道的排序顺序
    public int contentPos ; // 视频在推荐流中的排序顺序
    public String channelId ; // 首页 推荐流 tagid
    public String channelName ;
    public int channelPos ;
    public String firstPlaySource ;
    /**
     * A string holding "1", "2" or "3", so compare it as text with equals, not against int values.
     */
    public String origin; //点击方式,1:单击封面，2:单击选集,3:通过滑动切换视频
}
