/*
 * Holds a serializable draft of an activity: name, description, start and end, photos, isCharge,
 * type, person and location values. Photos are kept as PhotoDataSerializable copies. The full
 * constructor converts them from PhotoData, and getPhotos turns them back into new PhotoData
 * objects. isEmpty reports whether the draft still holds the defaults that the no-argument
 * constructor leaves in place.
 */
package com.selnetix.community.model;

import com.selnetix.community.ui.baiduMap.LocationObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes previously serialized drafts fail to deserialize.
 */
public class ActivityDraft implements Serializable {
//活动名称、描述、时间、地点、费用、类型、人数、封面照片

    /**
     * 活动名称
     */
    private String activityName = "";

    private String activityDes = "";

    private ArrayList<PhotoDataSerializable> photos = new ArrayList<PhotoDataSerializable>();
    /**地点*/
    private LocationObject locationObject = LocationObject.undefined();


    /**
     * Zero means unset as far as isEmpty is concerned.
     */
    private long start;
    private long end;
    /**
     * Null, not an empty string, marks an unset location for isEmpty, so setting it to "" makes
     * the draft non-empty.
     */
    private String locationName = null;

    private int type;
    private int isCharge;
    private int person;

    public ActivityDraft() {
    }

    /**
     * A null photos list throws NullPointerException in the loop; each PhotoData is wrapped into a
     * new PhotoDataSerializable.
     */
    public ActivityDraft(String activityName, String activityDes, long start, long end, ArrayList<PhotoData> photos, int isCharge, int type, int person, LocationObject locationObject, String locationName) {
        this.activityName = activityName;
        this.activityDes = activityDes;
        this.start = start;
        this.end = end;
        for (PhotoData pic:photos){
            this.photos.add(new PhotoDataSerializable(pic));
        }
        this.isCharge = isCharge;
        this.type = type;
        this.person = person;
        this.locationObject = locationObject;
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityDes() {
        return activityDes;
    }

    public void setActivityDes(String activityDes) {
        this.activityDes = activityDes;
    }

    public LocationObject getLocationObject() {
        return locationObject;
    }

    public void setLocationObject(LocationObject locationObject) {
        this.locationObject = locationObject;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    /**
     * Only name, description, photos, start, end, locationName and type are checked. isCharge,
     * person and locationObject can differ from their defaults while the draft still counts as
     * empty. A null name or description makes it non-empty, since "".equals(null) is false.
     */
    public boolean isEmpty(){
        return (
                "".equals(activityName)&&
                        photos.size()==0&&
                        "".equals(activityDes)&&
                        start==0&&
                        end==0&&
                        locationName==null&&
                        type == 0
        );
    }

    public ArrayList<PhotoData> getPhotos() {
        // Builds a new list on each call, so adding to or removing from the result leaves the
        // stored photos unchanged.
        ArrayList<PhotoData> list = new ArrayList<>();
        for (PhotoDataSerializable data:photos){
            list.add(new PhotoData(data));
        }
        return list;
    }
}
