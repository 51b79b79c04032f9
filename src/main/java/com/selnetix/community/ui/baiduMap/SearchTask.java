/*
 * Base for paged searches. It keeps the page index, the searching and finished flags, and a
 * version counter, so that only one page request runs at a time and replies that arrive after the
 * keyword changed are ignored. Subclasses provide startSearch, which prepares their callback, and
 * doSearch, whose callback calls isStale, setFinished and nextPage.
 */
package com.selnetix.community.ui.baiduMap;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 搜索任务基类
 */
public abstract class SearchTask {

    private int version; // 变量，防止搜索之间的冲突
    private int requestVersion; // 本次搜索的版本号
    private int pageIndex; // 当前的页号
    private boolean searching = false; // 是否正在搜索
    private boolean finished = false; // 是否完成
    private String keyword = "";

    public String getKeyword() {
        return keyword;
    }

    public boolean isKeywordEmpty() {
        return org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(keyword);
    }

    /**
     * Null becomes "". Only a real change resets the page, clears both flags and bumps version, so
     * a late reply to the old keyword fails isStale.
     */
    public synchronized void setKeyword(String keyword) {
        String keywordText = keyword == null ? "" : keyword.toString();
        if (!keywordText.equals(this.keyword)) {
            this.keyword = keywordText;
            // 停止之前的搜索
            version ++;
            pageIndex = 0;
            searching = false;
            finished = false;
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isSearching() {
        return searching;
    }

    /** 监听器 */
    public interface ResultListener {

        /**
         * 结果
         */
        void onResult(List<LocationObject> result);
    }

    /**
     * 搜索，如果正在搜索则不会有任何效果
     */
    public synchronized void search() {
        if (!finished && !searching) {
            searching = true;
            // Example: version 3 becomes 4, and requestVersion becomes 4. If setKeyword then moves
            // version to 5, the reply to this request is judged stale.
            requestVersion = ++version;
            doSearch(pageIndex);
        }
    }

    /**
     * Side effect: it clears searching whether or not the reply is stale, so callbacks must call
     * it on every reply.
     */
    protected boolean isStale() {
        searching = false;
        return requestVersion != version;
    }

    /**
     * Resets paging and both flags before the subclass builds its callback; version is left
     * unchanged.
     */
    public void start(Context context, LatLng pos, ResultListener listener) {
        searching = false;
        finished = false;
        this.pageIndex = 0;
        startSearch(context, pos, listener);
    }

    /**
     * 取消搜索
     */
    public abstract void cancel();

    protected abstract void startSearch(Context context, LatLng pos, ResultListener listener);

    protected abstract void doSearch(int pageIndex);

    protected void nextPage() {
        pageIndex ++;
    }

    protected void setFinished(boolean finished) {
        this.finished = finished;
    }
}
