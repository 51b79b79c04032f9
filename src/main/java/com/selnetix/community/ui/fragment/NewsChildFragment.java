/*
 * Shows one tab of news headlines and opens a tapped headline in a WebViewActivity. The news type
 * comes from the fragment's arguments and is read in getLayoutId. initView binds the views and
 * starts a request for that type. A successful response refills the news list, and showNews then
 * attaches an adapter and a click listener. Both the adapter and the click handler read the same
 * list, so a row's position indexes its entry directly.
 */
package com.selnetix.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.async.AsyncRequest;
import com.selnetix.community.httpUtils.async.ResultCallback;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.NewsEntity;
import com.selnetix.community.model.PlaceVo;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.widget.XHLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class NewsChildFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView listView;

    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;

    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    private String type = "";

    /**
     * The type is kept in the arguments Bundle rather than a field, because Android restores
     * arguments when it recreates a fragment.
     */
    public static NewsChildFragment newInstance(String type) {
        NewsChildFragment newsChildFragment = new NewsChildFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        newsChildFragment.setArguments(args);
        return newsChildFragment;
    }

    @Override
    public int getLayoutId() {
        // type is assigned here, not in initView, so the query in initView sees it only if this
        // has already run; with no arguments it stays the empty string.
        if (getArguments() != null) {
            type = getArguments().getString("type");//得到Bundle中的值
        }
        return R.layout.mini_part_time_child;
    }

    @Override
    public void initView(final View view) {
        bindViews(view);
        // The request sends an APPCODE Authorization header and passes type twice: as the "type"
        // query parameter and appended to the path in urlSuffix, giving host + "/toutiao/index" +
        // type.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "APPCODE " + "YOUR_APPCODE");
        String url = "/toutiao/index";
        String host = ApiEndpoints.newsHost;
        Map<String, String> querys = new HashMap<>();
        querys.put("type", type);
        String urlSuffix = host + url + type;
        // Load the headline list for this tab's news type
        AsyncRequest.request(host, url, "GET", headers, querys, urlSuffix, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message, String response) {
                NewsEntity newsEntity = (NewsEntity) JsonParser.parse(response, NewsEntity.class);
                // If the parsed entity, its result or its data is null, the current list and
                // adapter are left as they were.
                if (newsEntity != null && newsEntity.getResult() != null && newsEntity.getResult().getData() != null) {
                    news.clear();
                    news.addAll(newsEntity.getResult().getData());
                    showNews(news);
                }
            }

            @Override
            public void onFailure(int code, String message, String response) {
                showErrorToast(response);
            }
        });

    }

    /**
     * Each call builds a new adapter that reads the news field and registers the click listener
     * again; the parameter is that same list object.
     */
    private void showNews(final List<NewsEntity.ResultEntity.DataEntity> news) {
        adapter = new NewsAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebViewActivity.class);
                // The click sends a fixed type of 14, the item's title under "tid" and its link
                // under "newsurl" as intent extras.
                intent.putExtra("type", 14);
                intent.putExtra("tid", news.get(position).getTitle());
                intent.putExtra("newsurl", news.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    private NewsAdapter adapter;
    List<NewsEntity.ResultEntity.DataEntity> news = new ArrayList<>();
    private List<PlaceVo> places = new ArrayList<>();
    private int limit = 99999999;

    public class NewsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return news.size();
        }

        @Override
        public Object getItem(int position) {
            return news.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so an id does not follow its item if the list is
            // refilled in another order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row. The row is inflated, its holder is cached
            // in a tag keyed by R.id.tweetItem, and AutoUtils scales it once. A recycled row
            // reuses its cached holder and its earlier scaling.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.news_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(R.id.tweetItem, holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tweetItem);
            }
            NewsEntity.ResultEntity.DataEntity news_vo = news.get(position);
            holder.tvFrom.setText(news_vo.getAuthor_name());
            holder.tvTime.setText(news_vo.getDate());
            holder.tvTitleName.setText(news_vo.getTitle());

            Glide.with(getActivity()).load(news_vo.getThumbnail_pic_s()).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(holder.ivNewsImage1);
            // A missing second or third thumbnail is made INVISIBLE, not GONE, so its slot keeps
            // its space. Both branches set visibility because a recycled row may still carry the
            // other state.
            if (TextUtil.isEmpty(news_vo.getThumbnail_pic_s02())) {
                holder.ivNewsImage2.setVisibility(View.INVISIBLE);
            } else {
                holder.ivNewsImage2.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(news_vo.getThumbnail_pic_s02()).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(holder.ivNewsImage2);
            }
            if (TextUtil.isEmpty(news_vo.getThumbnail_pic_s03())) {
                holder.ivNewsImage3.setVisibility(View.INVISIBLE);
            } else {
                holder.ivNewsImage3.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(news_vo.getThumbnail_pic_s03()).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(holder.ivNewsImage3);
            }
            return convertView;
        }

        /**
         * The constructor fills these fields through the generated binding class, so each id must
         * exist in the news_item layout.
         */
        class ViewHolder {
            @BindView(R.id.tv_title_name)
            TextView tvTitleName;
            @BindView(R.id.iv_news_image1)
            ImageView ivNewsImage1;
            @BindView(R.id.iv_news_image2)
            ImageView ivNewsImage2;
            @BindView(R.id.iv_news_image3)
            ImageView ivNewsImage3;
            @BindView(R.id.ll_image)
            LinearLayout llImage;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_from)
            TextView tvFrom;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
