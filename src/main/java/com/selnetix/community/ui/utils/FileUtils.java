/*
 * Static helpers for files and storage: readable size formatting, whole-file text reads and
 * writes, recursive folder size and deletion, external-storage paths, turning a Uri into a file
 * path, and a blank check for an EditText. readFile opens a stream and hands it to readStream.
 * getDirSize and deleteRecursively each call themselves for subfolders. Apart from the constants,
 * no state is kept between calls.
 */
package com.selnetix.community.ui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * 文件工具类
 */
public class FileUtils {
  public static final long BYTE = 1;
  public static final long KB = BYTE * 1024;
  public static final long MB = KB * 1024;
  public static final long GB = MB * 1024;
  public static final String DOWNLOAD_SETTING = "download_setting";
  public static final String DOWNLOAD_LIST ="download_list";
  public static final String DOWNLOAD_PATH ="download_path";
  public static final String DOWNLOAD_SETTING_HINT ="download_setting_hint";
  public static final String COMMUNITY_DIR = "Community_new";

  /**
   * Picks the largest unit the size reaches and prints two decimals. For example, 1536 is under
   * MB, so 1536/1024 = 1.5 gives "1.50KB". Sizes under 1024, negatives included, print as whole
   * bytes such as "500B".
   */
  public static String formatSize(long size){
    StringBuilder builder = new StringBuilder();
    if (size < KB) {
      builder.append(size).append("B");
      return builder.toString();
    } else {
      String unit;
      double divide;
      if (size < MB) {
        divide = divide(size , KB);
        unit = "KB";
      } else if (size < GB) {
        divide = divide(size , MB);
        unit = "MB";
      } else {
        divide = divide(size , GB);
        unit = "GB";
      }
      return builder.append(formatDouble(divide)).append(unit).toString();
    }
  }

  public static double divide(long k1, long k2) {
    return ((double) k1) / ((double) k2);
  }
  public static String formatDouble(double dou) {
    // Locale.CHINA keeps a dot as the decimal separator whatever the device locale, and the value
    // is rounded to two places.
    return String.format(Locale.CHINA, "%.2f", dou);
  }


  private static final int BUFFER_SIZE = 8192;


  /**
   * 读取文件
   *
   * @param file {@linkplain File}
   * @return {@linkplain String}
   * @throws IOException
   */
  public static String readFile(File file) throws IOException {
    InputStream is = null;
    try {
      is = new FileInputStream(file);
      return readStream(is);
    } finally {
      if (is != null) {
        is.close();
      }
    }
  }

  /**
   * 读取文件数据流
   *
   * @param is 文件流
   * @return {@linkplain String}
   * @throws IOException
   */
  public static String readStream(InputStream is) throws IOException {

    StringBuffer buffer = new StringBuffer();
    BufferedReader in = null;

    try {
      in = new BufferedReader(new InputStreamReader(is));
      // Each line gets "\r\n" after it, so the result always ends with one and mixed line endings
      // become uniform; empty input gives an empty string. Bytes are decoded with the platform
      // default charset.
      for (String line = null; (line = in.readLine()) != null; ) {
        buffer.append(line).append("\r\n");
      }
    } finally {
      if (in != null) {
        in.close();
      }
    }

    return buffer.toString();
  }

  /**
   * write a string to a file
   *
   * @param file target file
   * @param strings content
   * @throws IOException
   */
  public static void writeFile(File file, String strings) throws IOException {
    DataOutputStream out = null;
    try {
      out = new DataOutputStream(new FileOutputStream(file));
      // Replaces any existing content, and the text is encoded with the platform default charset.
      out.write(strings.getBytes());
    } finally {
      if (out != null) {
        out.close();
      }
    }
  }

  /**
   * get folder size
   *
   * @param dir folder
   * @return total size in bytes
   */
  public static long getDirSize(File dir) {
    long size = 0;
    File[] flist = dir.listFiles();
    // listFiles returns null when dir is not a directory or cannot be read, so such a path counts
    // as 0 bytes.
    if (flist == null) {
      return size;
    }
    for (int i = 0; i < flist.length; i++) {
      if (flist[i].isDirectory()) {
        size = size + getDirSize(flist[i]);
      } else {
        size = size + flist[i].length();
      }
    }
    return size;
  }

  /**
   * delete folder recursively
   *
   * @param file file or file folder
   */
  public static void deleteRecursively(File file) {
    // Children are removed before their folder because a folder must be empty before delete can
    // remove it.
    if (file.exists()) {
      if (file.isFile()) {
        /**
         * 判断是否是文件
         */
        file.delete();                            //删除文件
      } else if (file.isDirectory()) {
        /**
         * 否则如果它是一个目录
         */
        File[] files = file.listFiles();          //声明目录下所有的文件 files[];
        for (int i = 0; i < files.length; i++) {  //遍历目录下所有的文件
          deleteRecursively(files[i]);            //把每个文件用这个方法进行迭代
        }
      }
      file.delete();                              //删除文件或文件夹
    }
  }

  /**
   * Returns fileName inside the public external folder for type, creating the folder when missing;
   * the same path comes back whether or not mkdirs succeeds.
   */
  public static File getStorageFile(String type,String fileName){
    File pictures = Environment.getExternalStoragePublicDirectory(type);
    if (pictures.exists()) {
      if (!pictures.isDirectory()) {
        pictures.mkdirs();
      }
    } else {
      if (pictures.mkdirs()) {
      } else {
        return new File(pictures.getAbsolutePath()+ File.separator+fileName);
      }
    }
    return new File(pictures.getAbsolutePath()+ File.separator+fileName);
  }

  /**
   * External storage path plus subdir (e.g. "/LLHX/img/"); the folder is created when missing.
   */
  public static String getStoragePath(String subdir) {
    // subdir is appended as is, so it needs a leading separator.
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + subdir;
    File dir = new File(path);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return path;
  }

  /**
   * File path of a file:// or media content:// uri.
   */
  public static String getPathFromUri(Context context, Uri uri) {
    if (uri == null) {
      return null;
    }
    // Content uris are looked up through the media DATA column. If no row comes back or the query
    // throws, the uri's path part is returned instead, as it is for every other scheme.
    if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      Cursor cursor = null;
      try {
        cursor = context.getContentResolver().query(uri,
            new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
          return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
      } catch (Exception e) {
        LogUtils.e("" + e);
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return uri.getPath();
  }

  /**
   * True when the field holds no text other than spaces.
   */
  public static boolean isTextBlank(EditText editText) {
    // trim drops every character up to U+0020, so tabs and newlines also count as blank.
    return editText.getText().toString().trim().length() == 0;
  }
}
