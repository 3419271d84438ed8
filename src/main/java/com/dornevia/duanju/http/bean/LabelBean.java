/*
 * Data of one theater: its id and a list of channels, each with an id, a name, an int type and a
 * list of child channels that hold their own id and name plus two int positions, parentIndex and
 * childIndex; both nested types are Serializable.
 */
package com.dornevia.duanju.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The theater and its channel tree.
 */
public class LabelBean {

    public String theaterId;
    public List<ChannelList> channelList;

    public static class ChannelList implements Serializable {
        public String channelId;
        public String channelName;
        public int channelType;
        public List<Children> children;
    }

    public static class Children implements Serializable {
        public String channelId;
        public String channelName;
        public int parentIndex;
        public int childIndex;
    }
}
