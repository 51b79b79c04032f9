/*
 * Shows a paged feed of neighbourhood posts in a ListView, with a header row of three shortcut
 * entries, and lets the user like, share, open, copy and create posts. setupViews reads the
 * arguments to pick the feed mode and sends the first request. Each request goes through
 * onMessage2 or postRequestWithCode with an endpoint constant as its tag, and onResponse
 * dispatches on that tag to fill the list, apply a like or report a delete. The adapter, the
 * response handler, pull-to-refresh and onActivityResult share tweets, the lastId cursor and the
 * noMore/loadingMore flags. The fragment registers with EventManager in initView and unregisters
 * in onDestroyView; between those calls, "Address" events update the title bar.
 */
package com.selnetix.community.ui.fragment.homepage;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.ImageInfo;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.TweetVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.ConversationActivity;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.neighborhood.MyLocationActivity;
import com.selnetix.community.ui.activity.neighborhood.NewsActivity;
import com.selnetix.community.ui.activity.neighborhood.TweetAddActivity;
import com.selnetix.community.ui.activity.neighborhood.TweetDetailActivity;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.ShareHelper;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.EventManager;
import com.selnetix.community.ui.widget.MinSizeImageView;
import com.selnetix.community.ui.widget.ImageGridView;
import com.selnetix.community.ui.widget.EmojiSpan;
import com.selnetix.community.ui.widget.EmojiLookup;
import com.selnetix.community.ui.widget.EmojiMovementMethod;
import com.selnetix.community.ui.widget.SimpleTextWatcher;
import com.selnetix.community.ui.widget.PictureGalleryBinder;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邻里圈
 */
public class LinliquanFragment extends BaseFragment implements EventManager.EventListener {

    /**
     * Argument key: when true, loadArguments hides the title bar and the line under it.
     */
    public static final String EXTRA_EMBEDDED = "embedded";

    /**
     * Feed mode, read from the "mType" argument; buildRequestUrl and the request tags branch on
     * it. If no mode is passed, type stays null and every branch treats it as the public feed.
     */
    public enum Type {

        user,
        my,
        time,
        content

    }

    @BindView(R.id.list_view)
    ListView listView;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.left_LL)
    LinearLayout leftLL;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.right_LL)
    LinearLayout rightLL;

    @BindView(R.id.header_line)
    View headLine;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;

    private Bundle arguments;

    private TweetAdapter adapter;
    /**
     * Backing list for the adapter. Feed responses append pages to it and clear it when a first
     * page arrives, and onActivityResult replaces entries in place.
     */
    private List<TweetVo> tweets = new ArrayList<>();
    /**
     * Overwritten for every bound row in getView, so it only ever holds the result for the last
     * row drawn.
     */
    private boolean isOwner = false;
    /**
     * Set when a feed page comes back empty; it stops getView from asking for more until refresh
     * resets it.
     */
    private boolean noMore = false;
    /**
     * Set by getView before a page request and cleared by either feed branch of onResponse; it
     * keeps scrolling from sending a second request while one is pending.
     */
    private boolean loadingMore = false;
    /**
     * Paging cursor. The value 99999999 marks a first page: it is sent in the URL, and a response
     * that arrives while it still holds this value clears tweets and scrolls to the top. After
     * each non-empty page it becomes the tweetId of the last item in tweets.
     */
    private int lastId = 99999999;
    private Type type;
    /**
     * Author whose posts are listed in user mode; taken from the "userId" argument, 0 otherwise.
     */
    private int userId = 0;

    private AlertDialog dialog;

    private List<CityEntity> cities = new ArrayList<>();

    /**
     * Pixel width for one of three picture columns, computed in setupViews and handed to each
     * row's gallery binder.
     */
    private int imageWidth;

    /**
     * Filled from the session when an "Address" event arrives.
     */
    private String city = "";
    private String area = "";
    private String detailArea = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_linliquan;
    }


    /**
     * Views must be bound before anything touches them. setupViews then runs loadArguments and
     * sends the first request, and only after that is the refresh listener attached.
     */
    @Override
    public void initView(View view) {
        bindViews(view);
        tvLeft.setText("");
        ivRight.setVisibility(View.VISIBLE);
        tvTitle.setText("邻里圈");
        EventManager.getInstance().register(LinliquanFragment.this);
        setupViews();
        setupRefresh();
    }


    /**
     * Runs inside setupViews after the title bar has been made visible, so any hiding done here
     * takes effect.
     */
    private void loadArguments() {
        arguments = getArguments();
        if (arguments != null) {
            // 是否内嵌
            if (arguments.getBoolean(EXTRA_EMBEDDED)) {
                rlTitle.setVisibility(View.GONE);
                headLine.setVisibility(View.GONE);
            }

            //动态类型
            type = (Type) arguments.getSerializable("mType");

            // In user mode the title bar is hidden as well, and the title text and userId come
            // from the "userName" and "userId" arguments.
            if(type == Type.user){
                rlTitle.setVisibility(View.GONE);
                tvTitle.setText(arguments.getString("userName") + "的动态");
                userId = arguments.getInt("userId",0);
            }

        }
    }


    private void setupViews() {

        ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.red_fh));
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fabu_icon));

        // Visible by default; loadArguments, called right after, may hide it again, so these two
        // steps must stay in this order.
        rlTitle.setVisibility(View.VISIBLE);

        loadArguments();

        // Screen width in dp minus 102 dp of margins, converted to pixels and split into three.
        // With a 360 dp screen, 258 dp at density 2 gives 516 px, so each column is 172 px.
        imageWidth = DisplayUtils.dpToPx(SampleApplicationLike.sWidthDp - 62 - 34 - 6) / 3;
        adapter = new TweetAdapter();

        // The header shortcuts: one shows a "not yet available" toast, one opens news, one opens
        // conversations.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_community_circle, null);
        view.findViewById(R.id.tv_sbyh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showErrorToast("敬请期待，暂未开放");
            }
        });
        view.findViewById(R.id.tv_xwtt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity3(NewsActivity.class);
            }
        });
        view.findViewById(R.id.tv_llq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity3(ConversationActivity.class);
            }
        });
        // The header is added before setAdapter, as ListView on older platform versions requires.
        // Adapter positions stay unshifted because getView indexes tweets directly.
        listView.addHeaderView(view);
        listView.setAdapter(adapter);

        // The first page uses the initial cursor. The tag chosen here decides which branch of
        // onResponse handles the result.
        if (type == Type.user) {
            onMessage2(buildRequestUrl(), ApiEndpoints.userTweetsUrl);
        } else {
            onMessage2(buildRequestUrl(), ApiEndpoints.publicTweetsUrl);
        }
    }

    /**
     * Refreshing resets the cursor to the first-page value and clears noMore, then reloads. It is
     * posted with zero delay, so it runs on the next pass of the UI thread's message loop.
     */
    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {


                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastId = 99999999;
                        noMore = false;

                        if (type == Type.user) {
                            onMessage2(buildRequestUrl(), ApiEndpoints.userTweetsUrl);
                        } else {
                            onMessage2(buildRequestUrl(), ApiEndpoints.publicTweetsUrl);
                        }
                    }
                }, 0);

            }
        });
    }

    /**
     * The left button finishes the host activity. The right one opens the post composer under
     * request code 100, whose result onActivityResult handles.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                getActivity().finish();
                break;
            case R.id.right_LL:
                startActivityForResult(new Intent(getActivity(), TweetAddActivity.class), 100);
                break;
            default:
                break;
        }
    }

    /**
     * Every response stops the refresh spinner first, whatever its tag, and then the tag selects
     * the handler.
     */
    @Override
    public void onResponse(int code, JSONObject response, String requestTag, int position, Object data) throws JSONException {

        pullToRefresh.setRefreshing(false);

        if (requestTag.equals(ApiEndpoints.publicTweetsUrl)) {
            loadingMore = false;
            if (code == 0) {
                // The cursor still holds the first-page value, so this page replaces the list
                // instead of extending it.
                if (lastId == 99999999) {
                    tweets.clear();
                }

                List<TweetVo> result = JsonUtils.parseList(response, TweetVo.class);
                for (TweetVo vo : result) {
                    tweets.add(vo);
                }

                List<TweetVo> tt = new ArrayList<>();
                int size = Math.min(tweets.size(), 5);
                for (int i = 0; i < size; i++) {
                    tt.add(tweets.get(i));
                }

                adapter.notifyDataSetChanged();

                // An empty page ends paging. Otherwise the cursor moves to the last loaded tweet;
                // for example, if the last tweet has id 512, the next request asks for posts after
                // 512.
                if (result.size() == 0) {
                    noMore = true;
                } else {
                    int oldLastId = lastId;
                    lastId = tweets.get(tweets.size() - 1).getTweetId();
                    adapter.notifyDataSetChanged();

                    // Only a first page scrolls the list back to the first row below the header.
                    if (oldLastId == 99999999) {
                        listView.setSelectionAfterHeaderView();
                    }
                }

                if(tweets.size() == 0){
                }

            }
        } else if (requestTag.equals(ApiEndpoints.tweetByIdsUrl)) {
            if (code == 0) {
                TweetVo votemp = (TweetVo) data;
                TweetVo v = tweets.get(votemp.getPosition());
                if (votemp.getLiked() == 1) {
                    v.setLiked(1);
                    v.setLikes(v.getLikes() + 1);
                } else {
                    v.setLiked(0);
                    v.setLikes(v.getLikes() - 1);
                }
            } else {
                TweetVo votemp = (TweetVo) data;
                votemp.setLiked(votemp.getLiked() == 1 ? 0 : 1);
                handleResponseError(code, response);
            }
            adapter.notifyDataSetChanged();
        } else if (requestTag.equals(ApiEndpoints.tweetDeleteUrl)) {
            if (code == 0) {
                showSuccessToast("删除成功");
            } else {
                handleResponseError(code, response);
            }

            adapter.notifyDataSetChanged();
        } else if (requestTag.equals(ApiEndpoints.userTweetsUrl)) {
            loadingMore = false;
            if (code == 0) {
                if (lastId == 99999999) {
                    tweets.clear();
                }

                List<TweetVo> result = JsonUtils.parseList(response, TweetVo.class);
                tweets.addAll(result);
                adapter.notifyDataSetChanged();
                List<TweetVo> tt = new ArrayList<>();
                int size = Math.min(tweets.size(), 5);
                for (int i = 0; i < size; i++) {
                    tt.add(tweets.get(i));
                }
                adapter.notifyDataSetChanged();

                if (result.size() == 0) {
                    noMore = true;
                } else {
                    int oldLastId = lastId;
                    lastId = tweets.get(tweets.size() - 1).getTweetId();
                    adapter.notifyDataSetChanged();

                    if (oldLastId == 99999999) {
                        listView.setSelectionAfterHeaderView();
                    }
                }

                if(tweets.size() == 0){
                }
            } else {
                handleResponseError(code, response);
            }
        }
    }


    /**
     * Builds the feed URL from the mode and the cursor. In my mode it appends the current user's
     * id. In user mode, userId 42 with the first-page cursor gives userTweetsUrl +
     * "42?lastId=99999999". Otherwise, lastId and "time" fill the public URL template.
     */
    private String buildRequestUrl() {

        String method = "";

        if (type == Type.my) {
            method = ApiEndpoints.userTweetsUrl + session.getCurrentUser().getUserId();
        } else if (type == Type.user) {

            method = ApiEndpoints.userTweetsUrl + userId + "?lastId=" + lastId;
        } else {
            method = String.format(ApiEndpoints.publicTweetsUrl, lastId, "time");
        }

        return method;

    }

    /**
     * For "Address" events it picks the historical or the current city from the session, depending
     * on the session flag, and then updates the title bar. Without city info, it asks the user to
     * switch city by hand.
     */
    @Override
    public void onEvent(String event, Object data) {

        if ("Address".equals(event)) {
            InfoCityEntity userCity = session.getCityInfo();

            if (userCity == null) {
                showErrorToast("请手动切换城市");
                return;
            }

            if (session.isHisCitySelected()) {
                city = userCity.getHiscity();
            } else {
                city = userCity.getNowcity();
            }

            area = userCity.getArea();
            detailArea = userCity.getDetailarea();

            updateLocation(city, area, detailArea);

        }
    }

    /**
     * Passes the city and the detailed area on to showLocation.
     */
    private void updateLocation(String city, String area, String detailarea) {

        showLocation(city, detailarea);
    }


    /**
     * Dismisses the dialog only if it exists and is currently showing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Writes the city into the left title text, resets the title, and then hides that left text.
     */
    private void showLocation(String city, String area) {

        tvLeft.setText("" + city);
        tvTitle.setText("邻里圈");
        tvLeft.setVisibility(View.GONE);
    }


    /**
     * Request 121 with result 121 shows the session's historical city. Request 100 comes back from
     * the composer or the detail screen. TYPE 1 reloads the feed from its first page, and TYPE 2
     * carries an updated tweet in "DATA".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121) {
            if (resultCode == 121) {

                InfoCityEntity userCity = session.getCityInfo();

                if (userCity == null) {
                    showErrorToast("请手动切换城市");
                    return;
                }

                String name = userCity.getHiscity();
                String area = userCity.getDetailarea();
                showLocation(name, area);

            }
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
            } else {
                if (data == null) {
                    return;
                }
            }
            int type = data.getIntExtra("TYPE", 0);
            if (type == 1) {
                // Resetting the cursor makes the response clear the list, so the new post appears
                // at the top.
                lastId = 99999999;

                if (this.type == Type.user) {

                    onMessage2(buildRequestUrl(), ApiEndpoints.userTweetsUrl);
                } else {
                    onMessage2(buildRequestUrl(), ApiEndpoints.publicTweetsUrl);
                }

            } else if (type == 2) {
                TweetVo serializableExtra = (TweetVo) data.getSerializableExtra("DATA");
                // Finds the tweet with the same tweetId and swaps it in at the same index, so the
                // list order is kept; the search stops at the first match.
                for (int index = 0; index < tweets.size(); index++) {
                    if (tweets.get(index).getTweetId().equals(serializableExtra.getTweetId())) {
                        tweets.remove(index);
                        tweets.add(index, serializableExtra);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register call in initView, so the event manager stops calling this fragment
        // after its view is gone.
        EventManager.getInstance().unregister(LinliquanFragment.this);
    }


    /**
     * Serves rows straight from tweets; an item's id is simply its position.
     */
    private class TweetAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return tweets.size();
        }

        @Override
        public Object getItem(int position) {
            return tweets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * The row's tag is its TweetVo, set in getView. The detail screen opens under request 100,
         * so an edited tweet returns as TYPE 2.
         */
        protected View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TweetVo tempTweet = (TweetVo) v.getTag();
                Intent intent = new Intent(getActivity(), TweetDetailActivity.class);
                intent.putExtra("tweet", tempTweet);
                startActivityForResult(intent, 100);
            }
        };

        /**
         * Reads the image list, the start index and the edit flag from the clicked view's tag, and
         * passes them to the image pager.
         */
        protected View.OnClickListener imageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageGridView.ImageGridTag tag = (ImageGridView.ImageGridTag) v.getTag();
                Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                intent.putExtra("mArrayUri", tag.arrayUri);
                intent.putExtra("mPagerPosition", tag.pagerPosition);
                intent.putExtra("needEdit", tag.needEdit);
                startActivity(intent);
            }
        };

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final TweetVo item = (TweetVo) getItem(position);
            // Records the row index on the item so the like response can find it in tweets again.
            item.setPosition(position);
            final ViewHolder holder;
            // A new row view gets a holder stored under the R.id.tweetItem key; a recycled view
            // reuses its stored holder.
            if (view == null) {
                holder = new ViewHolder();

                view = getActivity().getLayoutInflater().inflate(R.layout.fragment_tweet_list_item, parent, false);
                holder.pictures = new PictureGalleryBinder(view, imageClickListener, getImageLoader(), imageWidth);
                holder.tweetItem = (LinearLayout) view.findViewById(R.id.tweetItem);

                holder.imageSingle = (MinSizeImageView) view.findViewById(R.id.imageSingle);
                holder.icon = (CircleImageView) view.findViewById(R.id.icon);
                holder.contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.likeCount = (TextView) view.findViewById(R.id.tv_likeBtn);
                holder.commentCount = (TextView) view.findViewById(R.id.tv_commentBtn);
                holder.shareBtn = (ImageView) view.findViewById(R.id.shareBtn);
                holder.likeBtn = (ImageView) view.findViewById(R.id.likeBtn);

                holder.time = (TextView) view.findViewById(R.id.time);
                holder.address = (TextView) view.findViewById(R.id.address);
                holder.address.setTextColor(Color.parseColor("#41cc84"));
                holder.phone = (TextView) view.findViewById(R.id.phone);
                holder.addressLayout = (LinearLayout) view.findViewById(R.id.ll_address);
                holder.content = (TextView) view.findViewById(R.id.content);
                // Added once, when a row view is created, so recycled rows keep the same watcher.
                // It turns typed emoji or ":name:" text into EmojiSpan images.
                holder.content.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // An insert of one or two chars covers a single emoji, which may be a
                        // surrogate pair. If the map knows it, for example as "smile", it is
                        // replaced by ":smile:" and a span covers those 7 chars.
                        if (count == 1 || count == 2) {
                            String key = s.subSequence(start, start + count).toString();
                            String value = EmojiLookup.emojiMap.get(key);
                            if (value != null) {

                                String withColons = String.format(":%s:", value);

                                // replace what we just entered with :emotion_name:
                                Editable editable = (Editable) holder.content.getText();
                                editable.replace(start, start + count, withColons);

                                // insert the span
                                int len = withColons.length();
                                editable.setSpan(new EmojiSpan(getActivity(), value), start, start + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        } else {

                            // look for completed :emotion_name: pairs in the changed text
                            int endingIndex = start + count;
                            int startingIndex = 0;
                            boolean openingFound = false;
                            // Scans only the changed range, pairing colons. For "::smile:" the
                            // first two colons are adjacent, so the second becomes the opener and
                            // ":smile:" is matched.
                            for (int i = start; i < endingIndex; i++) {
                                if (s.charAt(i) == ':') {
                                    if (!openingFound) {
                                        // this is an opening colon
                                        openingFound = true;
                                        startingIndex = i;
                                    } else {
                                        // this is a closing colon
                                        int len = i - startingIndex;
                                        if (len < 2) {
                                            // no name between the colons, treat this one as the new opening
                                            startingIndex = i;
                                        } else {
                                            String emoName = s.subSequence(startingIndex + 1, i).toString();

                                            // try and find an emoji span
                                            EmojiSpan spans = new EmojiSpan(getActivity(), emoName);
                                            // A null drawable means no emoji has this name, so the
                                            // closing colon is reused as the next opener.
                                            if (spans.getDrawable() != null) {
                                                // cover the text with the emoji span
                                                ((Editable) holder.content.getText()).setSpan(spans, startingIndex, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                openingFound = false;
                                            } else {
                                                // no emoji with this name, treat this colon as the new opening
                                                startingIndex = i;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

                holder.commentBtn = (ImageView) view.findViewById(R.id.commentBtn);
                holder.delete = (ImageView) view.findViewById(R.id.delete);
                view.setTag(R.id.tweetItem, holder);
            } else {
                holder = (ViewHolder) view.getTag(R.id.tweetItem);
            }
            // Rows whose author or author id is missing skip all binding below, including the
            // load-more check's listeners; the view keeps whatever it last showed.
            if (item.getCuser() != null && item.getCuser().getUserId() != null) {
                holder.name.setTag(item.getCuser().getUserId());
                holder.tweetItem.setTag(item);
                holder.commentBtn.setTag(item);
                holder.address.setTag(item);
                holder.content.setTag(item);
                // With no picture list, the single image is hidden and the gallery is given an
                // empty list, which clears images left from a recycled row.
                if (item.getLargePictures() != null) {
                    holder.imageSingle.setVisibility(View.VISIBLE);
                    holder.pictures.setImages(item.getLargePictures());
                } else {
                    holder.imageSingle.setVisibility(View.GONE);
                    holder.pictures.setImages(new ArrayList<ImageInfo>());
                }


                imageLoader.displayImage(holder.icon, item.getCuser().getLavatar());


                // An 11-character user name is masked in the middle, so "12345678901" is shown as
                // "123****8901"; other lengths are shown as they are.
                String phone = "" + item.getCuser().getUserName();
                if (phone.length() == 11) {
                    phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
                }
                holder.name.setText(phone);
                holder.phone.setText(item.getDevice());
                holder.time.setText(FormatUtils.formatSmartTimeDefault(item.getCreateTime()));
                // Only an empty string hides the text block; any other value, null included, takes
                // the else branch.
                if ("".equals(item.getContent())) {
                    holder.contentLayout.setVisibility(View.GONE);
                } else {
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    holder.content.setText(DisplayUtils.formatContent(item.getContent()));
                    // A long press copies the shown text. Returning false leaves the long press
                    // unconsumed.
                    holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(holder.content.getText());
                            showSuccessToast("已复制");
                            return false;
                        }
                    });
                }


                // A count of 0 shows a blank, a count above 99 shows "···", so 150 shows "···",
                // and any count of 0 or less hides the label.
                holder.commentCount.setText(item.getComments() == 0 ? " " : item.getComments() + "");

                if (item.getComments() > 99) {
                    holder.commentCount.setText("···");
                }

                if (item.getComments() <= 0) {
                    holder.commentCount.setVisibility(View.GONE);
                } else {
                    holder.commentCount.setVisibility(View.VISIBLE);
                }

                if (item.getLiked() == 1)
                    holder.likeBtn.setSelected(true);
                else
                    holder.likeBtn.setSelected(false);
                // Zero likes shows nothing; otherwise the count gets a leading space, for example
                // " 3".
                holder.likeCount.setText(item.getLikes() == 0 ? "" : " " + item.getLikes());
                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer userId = item.getCuser().getUserId();
                        Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                });
                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer userId = item.getCuser().getUserId();
                        Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                });
                holder.tweetItem.setOnClickListener(itemClickListener);
                holder.commentBtn.setOnClickListener(itemClickListener);
                holder.content.setOnClickListener(itemClickListener);
                holder.content.setMovementMethod(EmojiMovementMethod.getInstance());
                holder.address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MyLocationActivity.class);
                        intent.putExtra("location", item.getLocation());
                        startActivity(intent);
                    }
                });
                holder.shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = item.getCuser().getUserName() + "的邻里圈";
                        String url = ApiEndpoints.communityHost + "/extend/share2.html/" + item.getTweetId() + "?userId=" + session.getCurrentUser().getUserId();
                        String content = item.getContent();
                        String image = "";
                        if (item.getLargePictures() != null && !item.getLargePictures().isEmpty()) {
                            if (item.getLargePictures().get(0) != null) {
                                image = item.getLargePictures().get(0).getUrl();
                            }
                        }
                        new ShareHelper(getActivity(), image).showShareBoard(title, url, content, image, "llq");
                    }
                });


                // A selected button means the user is un-liking, so the request sends 0; otherwise
                // it sends 1. The requested state is written into the item before posting, so
                // onResponse can apply it on success or flip it back on failure.
                holder.likeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int like = 1;
                        if (v.isSelected()) {
                            like = 0;
                        }
                        String url;
                        url = String.format(ApiEndpoints.tweetByIdsUrl, item.getTweetId(), like);
                        TweetVo tweet = item;
                        tweet.setLiked(like);
                        postRequestWithCode(url,
                                new RequestParams(), ApiEndpoints.tweetByIdsUrl, 0, tweet);
                    }
                });

                // A null address hides the address row. Its click listener, set above, opens the
                // tweet's location on a map screen.
                if (item.getAddress() == null) {
                    holder.addressLayout.setVisibility(View.GONE);
                } else {
                    holder.addressLayout.setVisibility(View.VISIBLE);
                    holder.address.setText(item.getAddress());
                }

                // Ownership compares the two user ids as strings. The delete icon, and with it its
                // parent, show only on the current user's own posts.
                if (session.getCurrentUser() != null) {

                    isOwner = ("" + session.getCurrentUser().getUserId()).equals(item.getCuser().getUserId().toString());
                    if (!isOwner) {
                        holder.delete.setVisibility(View.GONE);
                    } else {
                        holder.delete.setVisibility(View.VISIBLE);
                    }
                    // The icon's word beside it shows and hides with it.
                    ((View) holder.delete.getParent()).setVisibility(holder.delete.getVisibility());
                }
            }

            // near the end of the list: load the next page
            if (tweets.size() - position <= 1 && !noMore && !loadingMore) {
                // The flag is set before the request, so redrawing the last row sends nothing more
                // until a response clears it. With 20 tweets, the check passes only at position
                // 19.
                loadingMore = true;
                String url = buildRequestUrl();
                // This page request is always tagged with the public feed endpoint, so its
                // response is handled by the public-feed branch of onResponse.
                onMessage2(url, ApiEndpoints.publicTweetsUrl);
            }
            return view;
        }
    }

    /**
     * Holds one row's child views, so each rebind skips the findViewById lookups.
     */
    private class ViewHolder {
        CircleImageView icon;
        TextView name;
        TextView likeCount;
        TextView commentCount;
        ImageView likeBtn;
        ImageView shareBtn;
        ImageGridView pictures;
        LinearLayout tweetItem;
        MinSizeImageView imageSingle;
        TextView time;
        TextView address;
        TextView phone;
        TextView content;
        LinearLayout contentLayout;
        ImageView commentBtn;
        ImageView delete;
        LinearLayout addressLayout;
    }


}
