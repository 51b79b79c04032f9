/*
 * Holds one label record: its id, parent id and title. It also carries an onSelect flag that
 * changes only through setOnSelect, all in a mutable Serializable bean.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class GroupInterestTagsEntitly implements Serializable{
    private int labelId;
    private int parentId;
    private String title;
    /**
     * Explicitly initialised to false, the same as the default, so every new instance starts
     * unselected.
     */
    private boolean onSelect = false;

    public boolean isOnSelect() {
        return onSelect;
    }

    public void setOnSelect(boolean onSelect) {
        this.onSelect = onSelect;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getLabelId() {
        return labelId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }
    
}
