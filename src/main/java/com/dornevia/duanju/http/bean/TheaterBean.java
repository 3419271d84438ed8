/*
 * Holds one theater column: id, name, a pass-back parameter, size and offset values, and a list of
 * modules, each with a style and a list of videos. ModuleList implements the MultiItemEntity
 * interface from BaseRecyclerViewAdapterHelper, so a multi-type adapter uses each module's style
 * as its view type. Both nested classes are non-static inner classes, so every instance is tied to
 * an enclosing TheaterBean.
 */
package com.dornevia.duanju.http.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TheaterBean {

    public String columnId;
    public String columnName;
    public String passbackParam;
    public int videoSize;
    public int offset;
    // 推荐列 风格
    public List<ModuleList> moduleList = new ArrayList<>();

    public class ModuleList implements MultiItemEntity {
        // 推荐列 风格 > 1 分组 2单列 3多列
        public int style;
        /**
         * Starts as an empty list, so a new module can be iterated without a null check;
         * moduleList starts the same way.
         */
        public List<VideoList> videoList = new ArrayList<>();

        @Override
        public int getItemType() {
            // The style code is returned as-is, so every code the server may send, such as 1, 2 or
            // 3, needs its own layout registered in the adapter.
            return style;
        }
    }

    public class VideoList {

        public String id;
        // 封面
        public String cover;
        // 剧名
        public String name;
        //集数
        public int totalEpisode;
        public int source;
        //题材
        public String animeType;
        // 标签
        public String themeNames;
        //追剧数量
        public String chaseTotal;
        public String videoParam;

        public String isChase;


        public String popularityValue;
        public String popularityValueSort;

        public String shotIntroduce; //简介

        /**
         * payEpisode, likeTotal and the other Object fields fix no type, so callers must check the
         * runtime type before casting.
         */
        public Object payEpisode; // 是否付费短剧（判断是否付费短剧）


        public String rankChannelId;
        public String rankChannelParentId;
        public String rankChannleName;
        public Object likeTotal;//点赞总量
        public Object likeActualQuantity;//实际点赞量
        public Object likeInitQuantity;//初始点赞量
        public int rankNum;//排名
        public int rankingMarkers;//在榜标记：0-未上榜，1-日榜，2-飙升榜，3-周榜，4-总榜
        public Integer cornerLabel;//是否展示角标，0-不展示
        public int cornerInfoStatus;//是否展示角标信息，0-不展示，1-展示
        public Object episodeGold;
        public int free;// 角标  0:"付费"角标;1:"免费"角标;
        public String recommend; //推荐语

        public int isAiDrama; //是否是AI短剧标签  0-不是，1-是
        public Object author; //作者
        public Object videoChargeType; //付费类型 2-会员


        public int updateStatus; //是否更新，0-不是，1-是
        public boolean userWholePay; //是否付费


    }
}
