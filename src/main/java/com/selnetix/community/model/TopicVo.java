/*
 * Holds one topic's numeric id and name; it is Serializable, and the id is a primitive int that
 * reads 0 when unset.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class TopicVo implements Serializable {

    private int topicId;
    private String topicName;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
