package com.selnetix.community.model;

import java.io.File;
import java.io.Serializable;

public class ImageInfoPhoto implements Serializable {
    private static final String prefix = "file://";
    public String path;
    public long photoId;
    public int width;
    public int height;

    /**
     * Only this constructor adds the prefix; the two-argument one stores the path as given. An
     * unprefixed path built both ways therefore gives unequal objects.
     */
    public ImageInfoPhoto(String path){
        this.path = pathAddPreFix(path);
    }

    public ImageInfoPhoto(String path,long id ){
        this.path = path;
        photoId = id;
    }

    public static String pathAddPreFix(String path){
        String url = path;
        if(!url.startsWith(prefix)){
            url =prefix+url;
        }
        return url;
    }

    public static boolean isLocalFile(String url){
        return url.startsWith(prefix);
    }

    public static File getLocalFile(String url){
        String path = url;
        if(isLocalFile(url)) {
            path =  url.substring(prefix.length(), url.length());
        }
        return new File(path);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;


        ImageInfoPhoto photo = (ImageInfoPhoto) o;

        return photoId == photo.photoId &&
                width == photo.width &&
                height == photo.height &&
                !(path != null ? !path.equals(photo.path) : photo.path != null);

    }

    @Override
    public int hashCode() {
        int result = path != null ? path.hashCode() : 0;
        result = 31 * result + (int) (photoId ^ (photoId >>> 32));
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }
}
