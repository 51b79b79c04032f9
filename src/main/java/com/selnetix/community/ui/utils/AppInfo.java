/*
 * Gathers an app's icon, label, version name, version code and APK path from a PackageInfo. The
 * Context constructor reads icon and label out of the APK itself, through a Resources object that
 * loadResources builds by reflection. If the icon or label cannot be read there, it falls back to
 * the default activity icon or the package name. The PackageManager constructor asks the package
 * manager instead.
 */
package com.selnetix.community.ui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Represents information about an Application.
 */
public class AppInfo {
  PackageInfo packageInfo;
  Drawable icon;
  CharSequence label;
  String versionName;
  int versionCode;
  String apkPath;

  boolean loaded= false;

  AppInfo(Context ctx, PackageInfo pinfo, String apkPath) {
    PackageManager pm = ctx.getPackageManager();
    Resources rs = null;

    try {
      // Any failure while building the Resources is swallowed; rs then stays null and neither icon
      // nor label is set, so both remain null.
      rs = loadResources(ctx, apkPath);
    } catch (Exception ignored) {
    }

    if (rs != null) {
      try {
        // The icon id comes from the PackageInfo but is resolved against the APK's own resources,
        // not the running app's.
        icon = rs.getDrawable(pinfo.applicationInfo.icon);
      } catch (Exception e) {
        // Get the default icon
        icon = pm.getDefaultActivityIcon();
      }
    }

    if (rs != null) {
      try {
        label = rs.getString(pinfo.applicationInfo.labelRes);
      } catch (Exception ex) {
        label = pinfo.packageName;
      }
    }

    versionName = pinfo.versionName;
    versionCode = pinfo.versionCode;
    this.apkPath = apkPath;
    packageInfo = pinfo;
  }

  AppInfo(PackageManager pm, PackageInfo pinfo, String apkPath) {
    try {
      icon = pm.getApplicationIcon(pinfo.applicationInfo);
    } catch (Exception ex) {
      icon = pm.getDefaultActivityIcon();
    }

    label = pm.getApplicationLabel(pinfo.applicationInfo);
    versionName = pinfo.versionName;
    versionCode = pinfo.versionCode;
    this.apkPath = apkPath;
    packageInfo = pinfo;
  }

  /**
   * Creates a new AssetManager, gives it the APK path through addAssetPath, then constructs
   * Resources with the context's current display metrics and configuration; any reflection failure
   * is thrown to the caller.
   */
  public static Resources loadResources(Context ctx, String apk)
          throws Exception {
    Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
    Constructor<?> assetMagCt = assetMagCls.getConstructor((Class[]) null);
    Object assetMag = assetMagCt.newInstance((Object[]) null);
    Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod(
            "addAssetPath", String.class);
    assetMag_addAssetPathMtd.invoke(assetMag, apk);
    Class<Resources> resCls = Resources.class;
    Constructor<Resources> resCt = resCls.getConstructor(assetMag.getClass(), ctx
            .getResources().getDisplayMetrics().getClass(), ctx
            .getResources().getConfiguration().getClass());
    return (Resources) resCt.newInstance(assetMag, ctx.getResources()
            .getDisplayMetrics(), ctx.getResources().getConfiguration());
  }
}
