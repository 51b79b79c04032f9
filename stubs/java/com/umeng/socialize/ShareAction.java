// Stand-in for Umeng share's ShareAction: open() shows the share board as a list dialog whose picks reach
// the board callback; share() reaches no outside app (none is installed), so nothing is shared and the
// listener gets onError.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<SHARE_MEDIA>();
    private final List<String> buttons = new ArrayList<String>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener shareListener;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        for (SHARE_MEDIA media : platforms) {
            displayList.add(media);
        }
        return this;
    }

    /**
     * Only the shown word is kept here; the keyword and both icons are dropped, while Umeng share
     * keeps them for the added button.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(showWord);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /**
     * The web content is dropped here, whereas in Umeng share it is what share() sends to the
     * platform.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        shareListener = listener;
        return this;
    }

    public void share() {
        if (shareListener != null) {
            shareListener.onStart(platform);
            shareListener.onError(platform, new Throwable("没有安装应用"));
        }
    }

    /**
     * The config is ignored here, while Umeng share uses it to style its board.
     */
    public void open(ShareBoardConfig config) {
        final List<String> words = new ArrayList<String>();
        for (SHARE_MEDIA media : displayList) {
            words.add(labelOf(media));
        }
        words.addAll(buttons);
        board = new AlertDialog.Builder(activity)
                .setItems(words.toArray(new String[words.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener == null) {
                            return;
                        }
                        // Added buttons come after the platforms and have no SHARE_MEDIA.
                        SHARE_MEDIA media = which < displayList.size() ? displayList.get(which) : null;
                        boardListener.onclick(new SnsPlatform(words.get(which)), media);
                    }
                })
                .show();
    }

    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
    }

    private static String labelOf(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QZONE:
                return "QQ空间";
            default:
                return media.name();
        }
    }
}
