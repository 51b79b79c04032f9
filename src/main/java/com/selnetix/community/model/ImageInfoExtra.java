/*
 * Pairs an ImageInfoPhoto with a name and a count. getPath reads the wrapped photo's path, so a
 * null photo makes it throw NullPointerException.
 */
package com.selnetix.community.model;

public class ImageInfoExtra {

    private ImageInfoPhoto mImageInfo;

    private int mCount = 0;

    private String mName = "";

    public ImageInfoExtra(String name,ImageInfoPhoto image,int count){
        mName = name;
        mImageInfo = image;
        mCount = count;
    }

    public String getPath(){
        return mImageInfo.path;
    }

    public int getCount(){
        return mCount;
    }

    public String getmName() {
        return mName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageInfoExtra that = (ImageInfoExtra) o;

        // Equality and hashCode use only the count and the photo. Two instances that differ only
        // in name are equal.
        return mCount == that.mCount && mImageInfo.equals(that.mImageInfo);

    }

    @Override
    public int hashCode() {
        int result = mImageInfo.hashCode();
        result = 31 * result + mCount;
        return result;
    }
}
