package com.selnetix.community.ui.utils;

import java.io.File;
import java.io.Serializable;

public class ImageInfoUtils implements Serializable {
  private static final String prefix = "file://";
  public String path;
  public long photoId;
  public int width;
  public int height;

  public ImageInfoUtils (String path) {
    this.path = pathAddPreFix(path);
  }

  public ImageInfoUtils (String path, long photoId) {
    this.path = path;
    this.photoId = photoId;
  }

  //给file path 添加图片前缀
  public static String pathAddPreFix(String path) {
    if (!path.startsWith(prefix)) {
      path = prefix + path;
    }
    return path;
  }

  //判断是否属于本地文件
  public static boolean isLocalFile(String path) {
    return path.startsWith(prefix);
  }

  //获得本地文件 File 对象
  public static File getLocalFile(String path) {
    if (isLocalFile(path)) {
      path = path.substring(prefix.length(), path.length());
    }
    return new File(path);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ImageInfoUtils photo = (ImageInfoUtils) o;

    // All four fields take part, matching hashCode; paths compare with equals, and two null paths
    // count as equal.
    return photoId == photo.photoId && width == photo.width && height == photo.height
            && !(path != null ? !path.equals(photo.path) : photo.path != null);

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
