/*
 * Opens the share SDK's board for a link and sends the chosen platform a web card with title,
 * description and thumbnail, then turns the SDK's result callbacks into "share" events on
 * EventManager and messages for an optional ShareCallback. Each constructor starts a background
 * thread that downloads imageUrl, halves it and writes UserHead.png under the storage path;
 * showShareBoard later reads that same file as the thumbnail. The file is the only link between
 * the two steps, and nothing orders them. The first constructor shows four platforms, the second
 * one platform plus a callback.
 */
package com.selnetix.community.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.selnetix.community.R;
import com.selnetix.community.model.ActivityDetailVo;
import com.selnetix.community.model.PlaceVo;
import com.selnetix.community.model.SecondHandVo;
import com.selnetix.community.model.TweetVo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShareHelper {

    private ShareAction shareAction;
    private Activity activity;
    private String imageUrl = "";
    private UMShareListener shareListener;

    private TweetVo tweet;
    private SecondHandVo secondHand;
    private PlaceVo place;
    private ActivityDetailVo activityDetail;

    /**
     * Null with the two-argument constructor, so the result listener checks it before every call.
     */
    private ShareCallback callback;
    public ShareHelper(Activity activity, String imageUrl) {
        shareAction = new ShareAction(activity);
        this.activity = activity;
        this.imageUrl = imageUrl;
        shareListener = new ShareResultListener(this.activity);

        shareAction = new ShareAction(this.activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);

        loadThumbnail();
    }

    public ShareHelper(Activity activity, int shareType, ShareCallback callback ,String imageUrl) {
        shareAction = new ShareAction(activity);
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.callback = callback;
        shareListener = new ShareResultListener(this.activity);
        // The board here offers a single entry, WEIXIN_CIRCLE.
        shareAction = new ShareAction(this.activity).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE);

        loadThumbnail();
    }
    public void showShareBoard(String title, String url, String text, String image, String extension) {

        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                // The copy buttons are matched by their show word and only show a toast; no share
                // is sent for them.
                if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                    Toast.makeText(activity, "复制文本按钮", Toast.LENGTH_SHORT).show();

                } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                    Toast.makeText(activity, "复制链接按钮", Toast.LENGTH_SHORT).show();

                } else {
                    // Every other platform gets a fresh ShareAction carrying the web card, with
                    // shareListener reporting its result; the board's own ShareAction only
                    // displays the choices.
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    web.setDescription(text);
                    // The thumbnail falls back to the launcher icon when storage is not mounted,
                    // the image directory is absent, or UserHead.png cannot be decoded. The check
                    // is on the directory, so a missing file inside it reaches decodeFile, gets
                    // null, and also falls back; if the download thread has not finished yet, a
                    // file from an earlier save may be used instead.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        String savePath = FileUtils.getStoragePath("/LLHX/img/");
                        String file = savePath + "UserHead.png";

                        File pathfile = new File(savePath);
                        if (pathfile.exists()) {
                            Bitmap bm = BitmapFactory.decodeFile(file);
                            if (bm != null) {
                                web.setThumb(new UMImage(activity, bm));
                            } else {
                                web.setThumb(new UMImage(activity, R.drawable.ic_launcher));
                            }
                        } else {
                            web.setThumb(new UMImage(activity, R.drawable.ic_launcher));
                        }
                    } else {
                        web.setThumb(new UMImage(activity, R.drawable.ic_launcher));
                    }
                    new ShareAction(activity)
                            .withMedia(web)
                            .setPlatform(share_media)
                            .setCallback(shareListener)
                            .share();
                }
            }
        });
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);

        shareAction.open(config);
    }

    /**
     * Maps SDK results to event codes posted under "share": 1 for a WEIXIN_FAVORITE success, 2 for
     * other successes, 3 for errors, 4 for cancels.
     */
    private class ShareResultListener implements UMShareListener {

        private WeakReference<Activity> activityRef;

        private ShareResultListener(Activity context) {
            this.activityRef = new WeakReference<Activity>(context);
        }

        @Override//分享开始的回调
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override//分享成功的回调
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                EventManager.getInstance().post("share", 1);
            } else {
                // Platforms in this list post no event, but the callback below still receives its
                // success message for them.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    EventManager.getInstance().post("share", 2);

                }
            }
            if (callback != null) {
                callback.onSuccess("分享成功");
            }

        }

        @Override//分享失败的回调
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // As with success, listed platforms post no event and their throwable is not logged;
            // the callback still gets the failure message.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                EventManager.getInstance().post("share", 3);
                if (t != null) {
                    LogUtils.log("throw", "throw:" + t.getMessage());
                }
            }
            if (callback != null) {
                callback.onError("分享失败");
            }

        }

        /**
         * Cancel posts 4 for every platform, with no exclusion list.
         */
        @Override//分享取消的回调
        public void onCancel(SHARE_MEDIA platform) {
            //取消
            EventManager.getInstance().post("share", 4);
            if (callback != null) {
                callback.onCancel("分享已取消");
            }
        }
    }

    /**
     * Receives fixed Chinese status texts from the result listener: onSuccess after a success,
     * onError after a failure, onCancel after a cancel.
     */
    public interface ShareCallback{
        void onSuccess(String value);
        void onFailure(String value);
        void onCancel(String value);
        void onError(String value);
    }

    Bitmap shareThumb = null;

    /**
     * Runs only when TextUtil.isEmpty reports imageUrl as non-empty; the work happens on a new
     * plain thread, so the constructor returns before the file exists.
     */
    private void loadThumbnail() {

        //在线程中下载图片，缩小一半后保存到SD卡

        if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(imageUrl)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    shareThumb = downloadBitmap(imageUrl);
                    Matrix mtx = new Matrix();
                    // A 0.5 scale matrix makes createBitmap return a filtered copy at half width
                    // and height, e.g. 800x600 becomes 400x300.
                    mtx.setScale((float) 0.5, (float) 0.5);

                    // Nothing is saved when the download yields null, so any earlier UserHead.png
                    // stays in place.
                    if (shareThumb != null) {
                        shareThumb = Bitmap.createBitmap(shareThumb, 0, 0, shareThumb.getWidth(), shareThumb.getHeight(), mtx, true);
                        saveThumbnail(activity, shareThumb);
                    }

                }
            }).start();
        }
    }


    /**
     * Returns the decoded image only for HTTP 200, with a 10 s connect and 5 s read timeout; any
     * other status, undecodable data or an exception gives null. The finally block disconnects on
     * every path, including the early returns.
     */
    private Bitmap downloadBitmap(String imgurl) {
        Bitmap bitmap = null;
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(imgurl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10 * 1000);//设置超时时间
            conn.setReadTimeout(5 * 1000);
            conn.connect();
            int code = conn.getResponseCode();
            if (code == 200) {
                //从连接中获取图片流
                in = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(in);
                return bitmap;

            } else {
                Log.d("lyf--", "访问失败===responseCode：" + code);
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    private void saveThumbnail(Context mcontext, Bitmap bmp) {
        // Uses the same directory and file name that showShareBoard reads, creating the directory
        // first; each save overwrites the previous file.
        String savePath = FileUtils.getStoragePath("/LLHX/img/");

        File dirfile = new File(savePath);
        if (!dirfile.exists()) {
            dirfile.mkdirs();
        }
        File file = new File(savePath, "UserHead.png");


        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream even when compress or flush throws.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
