/*
 * Sets up app-wide services when the process starts and keeps a few static values that other
 * screens read. onCreate stores the instance for getContext and derives the screen width in dp and
 * the emoji pixel sizes from display density. It then initialises, in order, the image loader, the
 * Baidu map SDK, ChatHelper and the push agent. syncCookie is a separate static helper that copies
 * the http client's stored cookies into the WebView cookie jar.
 */
package com.selnetix.community.ui.app;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.request.target.ViewTarget;
import com.loopj.android.http.PersistentCookieStore;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.selnetix.community.R;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.umeng.message.PushAgent;

import org.apache.http.cookie.Cookie;

/**
 * Application：初始化图片加载、地图、聊天与推送
 */
public class SampleApplicationLike extends Application {

    /**
     * Set in onCreate and returned by getContext, so it is null until the framework has run
     * onCreate.
     */
    private static SampleApplicationLike instance;

    /**
     * Assigned at the end of onCreate, so it is null before that runs.
     */
    public static PushAgent mPushAgent;
    // screen width in dp
    public static int sWidthDp;
    // emoji sizes in px
    public static int sEmojiNormal;
    public static int sEmojiMonkey;
    // nickname shown in chat pushes
    public static String currentUserNick = "";

    static {
        // Glide keeps its request under a keyed tag: picture views carry their ImageGridTag in the plain tag
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixels divided by density and cut to an int: 1080 px at density 3.0 gives 360 dp.
        sWidthDp = (int) (metrics.widthPixels / metrics.density);
        // 20 dp turned into px and truncated: density 2.625 gives 52.5, stored as 52; the 30 dp
        // size below gives 78.75, stored as 78.
        sEmojiNormal = (int) (20 * metrics.density);
        sEmojiMonkey = (int) (30 * metrics.density);

        // Loader tasks run below normal thread priority and serve the newest request first. Disk
        // cache files are named by an MD5 of the image URI, and the memory cache keeps one decoded
        // size per URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // ImageLoader must be initialised once before it can load any image.
        ImageLoader.getInstance().init(config);

        SDKInitializer.initialize(this);
        // Registers the profile provider that EaseUI uses to show chat names.
        ChatHelper.getInstance().init();
        mPushAgent = PushAgent.getInstance(this);
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Copies the http client's cookies into the WebView, so web pages share the login.
     */
    public static void syncCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Each stored cookie is written as "name=value; domain=...; path=..." and keyed by its
        // domain; no other cookie attribute, such as expiry, is copied.
        for (Cookie cookie : new PersistentCookieStore(context).getCookies()) {
            cookieManager.setCookie(cookie.getDomain(), cookie.getName() + "=" + cookie.getValue()
                    + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
        }
        // Writes the cookies to persistent storage now, rather than waiting for the manager's own
        // sync.
        cookieManager.flush();
    }
}
