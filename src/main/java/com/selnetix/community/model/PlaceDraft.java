package com.selnetix.community.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Draft of a second-hand or mini part-time post. Photos are held as PhotoDataSerializable, as in
 * ActivityDraft.
 */
public class PlaceDraft implements Serializable {

    private String goodName = "";
    private String goodDes = "";
    private String typeName = "";
    private int type;
    private int price;
    private ArrayList<PhotoDataSerializable> photos = new ArrayList<PhotoDataSerializable>();

    public PlaceDraft() {
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodDes() {
        return goodDes;
    }

    public void setGoodDes(String goodDes) {
        this.goodDes = goodDes;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Empty while no text, photo, price or type has been set.
     */
    public boolean isEmpty() {
        return "".equals(goodName) && "".equals(goodDes) && photos.isEmpty() && price == 0 && type == 0;
    }

    /**
     * Replaces the stored photos, kept as PhotoDataSerializable.
     */
    public void setPhotos(ArrayList<PhotoData> photos) {
        this.photos = new ArrayList<PhotoDataSerializable>();
        for (PhotoData photo : photos) {
            this.photos.add(new PhotoDataSerializable(photo));
        }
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
