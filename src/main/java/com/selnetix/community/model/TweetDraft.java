package com.selnetix.community.model;

import com.selnetix.community.ui.baiduMap.LocationObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Draft of a neighbourhood post: text, photos (held as PhotoDataSerializable) and location.
 */
public class TweetDraft implements Serializable {

    private String input;
    private LocationObject location;
    private ArrayList<PhotoDataSerializable> photos = new ArrayList<PhotoDataSerializable>();

    public TweetDraft() {
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public LocationObject getLocation() {
        return location;
    }

    public void setLocation(LocationObject location) {
        this.location = location;
    }

    public boolean isEmpty() {
        return (input == null || input.isEmpty()) && photos.isEmpty() && location == null;
    }

    /**
     * Builds a new list on each call, so changing it leaves the draft unchanged.
     */
    public ArrayList<PhotoData> getPhotos() {
        ArrayList<PhotoData> list = new ArrayList<>();
        for (PhotoDataSerializable data : photos) {
            list.add(new PhotoData(data));
        }
        return list;
    }
}
