/*
 * Shows a scrollable feed of posts, either the public feed or one user's posts, and loads it from
 * the server one page at a time. initView binds the views, registers for events, builds the
 * adapter and requests the first page, then asks for the city list and hooks up pull-to-refresh.
 * Every server reply comes back through onResponse and is routed by its apiTag. lastTweetId,
 * noMoreData and loadingMore are the paging state shared by the refresh handler, buildUrl,
 * onResponse and the adapter. The adapter reads the tweets list directly, and reaching the last
 * row asks for the next page.
 */
package com.selnetix.community.ui.fragment.homepage;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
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
import com.selnetix.community.callbacks.DialogCallbacks.ConfirmListener;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.ImageInfo;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.TweetVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.neighborhood.MyLocationActivity;
import com.selnetix.community.ui.activity.neighborhood.SelectCityActivity;
import com.selnetix.community.ui.activity.neighborhood.TweetAddActivity;
import com.selnetix.community.ui.activity.neighborhood.TweetDetailActivity;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.EventManager;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.ShareHelper;
import com.selnetix.community.ui.widget.EmojiLookup;
import com.selnetix.community.ui.widget.EmojiMovementMethod;
import com.selnetix.community.ui.widget.EmojiSpan;
import com.selnetix.community.ui.widget.ImageGridView;
import com.selnetix.community.ui.widget.MinSizeImageView;
import com.selnetix.community.ui.widget.PictureGalleryBinder;
import com.selnetix.community.ui.widget.SimpleTextWatcher;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaLinliquanFragment extends BaseFragment implements EventManager.EventListener {
    /**
     * Request codes for startActivityForResult. onActivityResult also checks SELECT_CITY as the
     * result code, so the city picker must return that same value.
     */
    private static final int ADD_TWEET = 100;
    private static final int SELECT_CITY = 121;

    /**
     * Only user and my are tested by name. Any other value, including a null type when no
     * arguments were given, takes the public-feed branch in buildUrl and in the request calls.
     */
    public enum Type {
        user, my, time, content
    }

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    public int getLayoutId() {
        return R.layout.layout_linliquan;
    }

    private TweetAdapter adapter;

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;

    /**
     * Pixel width of one of three thumbnail columns. It is computed once in setupViews and handed
     * to each row's picture binder when the row is inflated.
     */
    private int imageWidth;
    /**
     * Stays null when the fragment has no arguments or no "mType" entry.
     */
    private Type type;

    /**
     * Backing list for TweetAdapter. Rows index into it by position, and like replies find their
     * entry through the position that getView stamps on each tweet.
     */
    private List<TweetVo> tweets = new ArrayList<>();

    /**
     * Overwritten for each row as it is bound in getView, so it only ever holds the result for the
     * most recently bound row.
     */
    private boolean isMyTweet = false;

    /**
     * Set when a page comes back empty, which stops getView from asking for more. Only the
     * pull-to-refresh handler clears it.
     */
    private boolean noMoreData = false;

    /**
     * Set while a next-page request is pending, so the last row asks for each page only once.
     */
    private boolean loadingMore = false;

    private Bundle arguments;

    //99999999表示从头加载，收到数据时清空列表
    private int lastTweetId = 99999999;

    //其他用户的ID
    private int userId = 0;

    /**
     * Replaced by the parsed list whenever the city-list request succeeds.
     */
    private List<CityEntity> cities = new ArrayList<>();

    /**
     * The order of steps matters. Views are bound first because setupViews touches them, and the
     * adapter is created before the first request so its reply has something to notify.
     */
    @Override
    public void initView(View view) {
        bindViews(view);

        tvLeft.setText("");

        // Paired with the unregister call in onDestroyView. Registration is what makes onEvent
        // receive the "Address" event.
        EventManager.getInstance().register(this);

        setupViews();

        loadTweets();

        setupRefresh();
    }

    /**
     * Requests the city list, not posts. The reply is handled in the selectShowCitiesUrl branch of
     * onResponse, which stores the list and saves the raw JSON to the session.
     */
    private void loadTweets() {
        onMessage2(ApiEndpoints.selectShowCitiesUrl, ApiEndpoints.selectShowCitiesUrl);
    }

    /**
     * Reads the display mode from "mType". For Type.user it hides the title bar, sets the title to
     * the given user name plus a suffix, and takes "userId", which defaults to 0.
     */
    private void readArguments() {
        arguments = getArguments();
        if (arguments != null) {
            type = (Type) arguments.getSerializable("mType");
            if (type == Type.user) {
                rlTitle.setVisibility(View.GONE);
                tvTitle.setText(arguments.getString("userName") + "的动态");
                userId = arguments.getInt("userId", 0);
            }
        }
    }

    private void setupViews() {
        ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.dingwei_icon));
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fabu_icon));
        ivRight.setVisibility(View.VISIBLE);

        // The bar is made visible before readArguments runs, so that the Type.user branch there
        // can hide it again.
        rlTitle.setVisibility(View.VISIBLE);

        readArguments();

        // The screen width in dp minus 102 dp of fixed space is split into three. With a 360 dp
        // screen that is 258 dp; if dpToPx returns 516 for it, each image is 172 px wide.
        imageWidth = DisplayUtils.dpToPx(SampleApplicationLike.sWidthDp - 62 - 34 - 6) / 3;

        adapter = new TweetAdapter();
        listView.setAdapter(adapter);
        // Only Type.user replies reach the userTweetsUrl branch of onResponse. Type.my and the
        // public feed both use the publicTweetsUrl tag, and that branch also clears loadingMore.
        if (type == Type.user) {
            onMessage2(buildUrl(), ApiEndpoints.userTweetsUrl);
        } else {
            onMessage2(buildUrl(), ApiEndpoints.publicTweetsUrl);
        }
    }

    /**
     * Resetting the cursor makes the reply replace the list rather than extend it. The reply is
     * always tagged userTweetsUrl whatever the type, and noMoreData is left unchanged.
     */
    public void refreshTweets() {
        lastTweetId = 99999999;
        onMessage2(buildUrl(), ApiEndpoints.userTweetsUrl);
    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay runs the reset on a later pass of the main loop, after the listener
                // returns. The spinner only stops when onResponse receives a reply.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastTweetId = 99999999;
                        noMoreData = false;
                        if (type == Type.user) {
                            onMessage2(buildUrl(), ApiEndpoints.userTweetsUrl);
                        } else {
                            onMessage2(buildUrl(), ApiEndpoints.publicTweetsUrl);
                        }
                    }
                }, 0);
            }
        });
    }

    /**
     * The left block opens the city picker and the right block opens the post composer. Both are
     * started for a result, which onActivityResult handles.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectCityActivity.class);
                startActivityForResult(intent, SELECT_CITY);
                break;
            case R.id.right_LL:
                //发布
                startActivityForResult(new Intent(getActivity(), TweetAddActivity.class), ADD_TWEET);
                break;
        }
    }

    /**
     * Every reply first stops the pull-to-refresh spinner, whatever its tag or result code.
     */
    @Override
    public void onResponse(int responseCode, JSONObject response, String apiTag, int pos, Object data) throws JSONException {
        pullToRefresh.setRefreshing(false);

        if (apiTag.equals(ApiEndpoints.publicTweetsUrl)) {
            // Cleared for any public-feed reply, successful or not, so scrolling back to the last
            // row can retry a page that failed.
            loadingMore = false;
            if (responseCode == 0) {
                // A sentinel cursor means this reply is a first page, so old rows are dropped
                // before the new ones are appended.
                if (lastTweetId == 99999999) {
                    tweets.clear();
                }
                List<TweetVo> newTweets = JsonUtils.parseList(response, TweetVo.class);
                for (TweetVo tweet : newTweets) {
                    tweets.add(tweet);
                }
                List<TweetVo> tvos = new ArrayList<>();
                int len = Math.min(tweets.size(), 5);
                for (int i = 0; i < len; i++) {
                    tvos.add(tweets.get(i));
                }
                adapter.notifyDataSetChanged();

                // An empty page marks the end of the feed. Otherwise the id of the last loaded
                // post becomes the cursor; a page ending at post 530 makes the next URL carry 530.
                if (newTweets.size() == 0) {
                    noMoreData = true;
                } else {
                    int oldLastTweetId = lastTweetId;
                    lastTweetId = tweets.get(tweets.size() - 1).getTweetId();
                    adapter.notifyDataSetChanged();
                    // Only after a first page does the list scroll back to the top. Later pages
                    // keep the current scroll position.
                    if (oldLastTweetId == 99999999) {
                        listView.setSelectionAfterHeaderView();
                    }
                }
                if (tweets.size() == 0) {

                }
            }
        } else if (apiTag.equals(ApiEndpoints.tweetByIdsUrl)) {
            // Handles the reply to the like toggle. data is the TweetVo from the like click, whose
            // liked flag was already set to the requested state. On success the entry at its
            // stamped position gets the count adjusted; a requested 1 on a count of 4 gives 5.
            if (responseCode == 0) {
                TweetVo tweet = (TweetVo) data;
                TweetVo targetTweet = tweets.get(tweet.getPosition());
                if (tweet.getLiked() == 1) {
                    targetTweet.setLiked(1);
                    targetTweet.setLikes(targetTweet.getLikes() + 1);
                } else {
                    targetTweet.setLiked(0);
                    targetTweet.setLikes(targetTweet.getLikes() - 1);
                }
            } else {
                // On failure the requested flag is flipped back and the count is left as it was.
                TweetVo failedTweet = (TweetVo) data;
                failedTweet.setLiked(failedTweet.getLiked() == 1 ? 0 : 1);
                handleResponseError(responseCode, response);
            }
            adapter.notifyDataSetChanged();
        } else if (apiTag.equals(ApiEndpoints.tweetDeleteUrl)) {
            // The row was already removed from tweets before this request was sent. This branch
            // only reports the outcome and redraws the list.
            if (responseCode == 0) {
                showSuccessToast("删除成功");
            } else {
                handleResponseError(responseCode, response);
            }
            adapter.notifyDataSetChanged();
        } else if (apiTag.equals(ApiEndpoints.userTweetsUrl)) {
            // Handles paging the same way as the public branch above, but it leaves loadingMore
            // untouched and reports errors.
            if (responseCode == 0) {
                if (lastTweetId == 99999999) {
                    tweets.clear();
                }

                List<TweetVo> newTweets = JsonUtils.parseList(response, TweetVo.class);
                tweets.addAll(newTweets);
                adapter.notifyDataSetChanged();

                List<TweetVo> tvos = new ArrayList<>();
                int len = Math.min(tweets.size(), 5);
                for (int i = 0; i < len; i++) {
                    tvos.add(tweets.get(i));
                }

                adapter.notifyDataSetChanged();

                if (newTweets.size() == 0) {
                    noMoreData = true;
                } else {
                    int oldLastTweetId = lastTweetId;
                    lastTweetId = tweets.get(tweets.size() - 1).getTweetId();
                    adapter.notifyDataSetChanged();
                    if (oldLastTweetId == 99999999) {
                        listView.setSelectionAfterHeaderView();
                    }
                }

                if (tweets.size() == 0) {

                }
            } else {
                handleResponseError(responseCode, response);
            }
        } else if (apiTag.equals(ApiEndpoints.selectShowCitiesUrl)) {
            if (responseCode == 0) {
                // The whole city list is replaced, and the raw response is stored through
                // session.saveCityJson.
                cities = JsonUtils.parseList(response, CityEntity.class);
                session.saveCityJson(response);
            }
        }
    }

    /**
     * Builds one of three URL forms from the current paging state. For example, with userId 42 and
     * the sentinel cursor, Type.user gives userTweetsUrl + "42?lastId=99999999". The public feed
     * fills the publicTweetsUrl format with the cursor and "time", while Type.my appends only the
     * current user's id.
     */
    private String buildUrl() {
        if (type == Type.my) {
            return ApiEndpoints.userTweetsUrl + session.getCurrentUser().getUserId();
        } else if (type == Type.user) {
            return ApiEndpoints.userTweetsUrl + userId + "?lastId=" + lastTweetId;
        } else {
            return String.format(ApiEndpoints.publicTweetsUrl, lastTweetId, "time");
        }
    }

    /**
     * Caches the views of one inflated row so that a recycled row skips its findViewById calls. It
     * is stored on the row under the R.id.tweetItem tag key.
     */
    private class ViewHolder {

        LinearLayout tweetItem;
        MinSizeImageView singleImage;
        CircleImageView avatar;
        LinearLayout contentLayout;
        TextView nameText;
        TextView likeCountText;
        TextView commentCountText;
        TextView timeText;
        TextView addressText;
        TextView deviceText;
        TextView contentText;
        ImageGridView imageGrid;

        ImageView commentBtn;
        ImageView deleteBtn;
        ImageView likeBtn;
        ImageView shareBtn;

        LinearLayout addressLayout;
    }

    /**
     * Reads the fragment's tweets list directly, so every change to that list must be followed by
     * notifyDataSetChanged. Item ids are simply the row positions.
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
         * A single listener shared by all rows, which reads the post from the clicked view's tag.
         * It uses ADD_TWEET so a result from the detail screen goes through the same
         * reload-or-replace path in onActivityResult.
         */
        protected View.OnClickListener onTweetClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TweetVo tweet = (TweetVo) v.getTag();
                Intent intent = new Intent(getActivity(), TweetDetailActivity.class);
                intent.putExtra("tweet", tweet);
                startActivityForResult(intent, ADD_TWEET);
            }
        };

        /**
         * Expects the clicked view's tag to be an ImageGridView.ImageGridTag. It passes that tag's
         * URI array, start position and edit flag to the image pager.
         */
        protected View.OnClickListener onImageClick = new View.OnClickListener() {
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

        /**
         * The tag is the author's user id, which getView sets on both the name and the avatar.
         */
        protected View.OnClickListener onAvatarClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer userId = (Integer) v.getTag();
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        };

        /**
         * Builds the view holder only when a new row is inflated, then rebinds all data, tags and
         * listeners on every call, because rows are recycled. Binding the last row also triggers
         * the next page request.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final TweetVo tweet = (TweetVo) getItem(position);
            // Stamps the row index on the post, so the like reply can find it again with
            // tweets.get(position).
            tweet.setPosition(position);

            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.fragment_tweet_list_item, parent, false);
                holder.imageGrid = new PictureGalleryBinder(convertView,
                        onImageClick, getImageLoader(), imageWidth);
                holder.tweetItem = (LinearLayout) convertView.findViewById(R.id.tweetItem);
                holder.singleImage = (MinSizeImageView) convertView.findViewById(R.id.imageSingle);
                holder.avatar = (CircleImageView) convertView.findViewById(R.id.icon);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLayout);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.likeCountText = (TextView) convertView.findViewById(R.id.tv_likeBtn);
                holder.commentCountText = (TextView) convertView.findViewById(R.id.tv_commentBtn);
                holder.shareBtn = (ImageView) convertView.findViewById(R.id.shareBtn);
                holder.likeBtn = (ImageView) convertView.findViewById(R.id.likeBtn);
                holder.timeText = (TextView) convertView.findViewById(R.id.time);
                holder.addressText = (TextView) convertView.findViewById(R.id.address);
                holder.addressText.setTextColor(Color.parseColor("#41cc84"));
                holder.deviceText = (TextView) convertView.findViewById(R.id.phone);
                holder.addressLayout = (LinearLayout) convertView.findViewById(R.id.ll_address);
                holder.contentText = (TextView) convertView.findViewById(R.id.content);
                // Added once per inflated row, so every later setText on that recycled row runs
                // it. An insertion of one or two chars, such as an emoji stored as a surrogate
                // pair, is looked up in EmojiLookup.emojiMap and replaced by ":name:" with an
                // image span. Longer insertions are scanned for pairs of colons instead.
                holder.contentText.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        boolean start_flag = false;
                        int startIndex = 0;
                        final int textLen = start + count;
                        if ((count == 1) || (count == 2)) {
                            String input = s.subSequence(start, start + count).toString();
                            String emojiName = EmojiLookup.emojiMap.get(input);
                            if (emojiName != null) {
                                String emoji = String.format(":%s:", emojiName);
                                Editable text = (Editable) holder.contentText.getText();
                                text.replace(start, start + count, emoji);
                                EmojiSpan span = new EmojiSpan(getActivity(), emojiName);
                                text.setSpan(span, start, start + emoji.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // Inserts of one or two chars never reach the colon scan below. The
                            // replace above changes the text again, and that longer change comes
                            // back through the scan path.
                            return;
                        }
                        for (int i = start; i < textLen; i++) {
                            char c = s.charAt(i);
                            if (c == ':') {
                                if (start_flag == false) {
                                    start_flag = true;
                                    startIndex = i;
                                } else {
                                    // Two colons with nothing between them are not a name, so the
                                    // second one becomes the new opening colon. For "::x:", the
                                    // colon at index 1 starts the name and "x" is tried.
                                    if ((i - startIndex) < 2) {
                                        startIndex = i;
                                    } else {
                                        String input = s.subSequence(startIndex + 1, i).toString();
                                        EmojiSpan span = new EmojiSpan(getActivity(), input);
                                        if (span.getDrawable() != null) {
                                            Editable text = (Editable) holder.contentText.getText();
                                            text.setSpan(span, startIndex, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            start_flag = false;
                                        } else {
                                            startIndex = i;
                                        }
                                    }
                                }
                            }
                        }
                    }

                });
                holder.commentBtn = (ImageView) convertView.findViewById(R.id.commentBtn);
                holder.deleteBtn = (ImageView) convertView.findViewById(R.id.delete);
                // The holder is stored under a tag key, because tweetItem itself carries the post
                // in its plain tag.
                convertView.setTag(R.id.tweetItem, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tweetItem);
            }

            holder.nameText.setTag(tweet.getCuser().getUserId());
            holder.avatar.setTag(tweet.getCuser().getUserId());
            holder.tweetItem.setTag(tweet);
            holder.commentBtn.setTag(tweet);
            holder.addressText.setTag(tweet);
            holder.contentText.setTag(tweet);

            // An empty list is passed when there are no pictures, so a recycled row does not keep
            // showing the previous post's images.
            if (tweet.getLargePictures() != null) {
                holder.singleImage.setVisibility(View.VISIBLE);
                holder.imageGrid.setImages(tweet.getLargePictures());
            } else {
                holder.singleImage.setVisibility(View.GONE);
                holder.imageGrid.setImages(new ArrayList<ImageInfo>());
            }

            imageLoader.displayImage(holder.avatar, tweet.getCuser().getLavatar());

            // Prefixing with "" turns a null name into "null". An 11-character name keeps its
            // first three and last four characters, so "abcdefghijk" becomes "abc****hijk".
            String username = "" + tweet.getCuser().getUserName();
            if (username.length() == 11) {
                username = username.substring(0, 3) + "****"
                        + username.substring(username.length() - 4, username.length());
            }
            holder.nameText.setText(username);
            holder.deviceText.setText(tweet.getDevice());
            holder.timeText.setText(FormatUtils.formatSmartTimeDefault(tweet.getCreateTime()));
            // Only an exactly empty string hides the text block. Null content takes the else
            // branch.
            if ("".equals(tweet.getContent())) {
                holder.contentLayout.setVisibility(View.GONE);
            } else {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.contentText.setMaxLines(5);
                holder.contentText.setEllipsize(TextUtils.TruncateAt.END);
                holder.contentText.setText(DisplayUtils.formatContent(tweet.getContent()));
                holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager copy = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        copy.setText(holder.contentText.getText());
                        showSuccessToast("已复制");
                        // Returning false leaves the long click unconsumed, so it is also passed
                        // on to other handlers.
                        return false;
                    }
                });
            }
            // A count of 0 shows as a space, 1 to 99 as the number, and more than 99 as "···". A
            // count of 0 is then hidden by the check below.
            holder.commentCountText.setText(tweet.getComments() == 0 ? " " : "" + tweet.getComments());
            if (tweet.getComments() > 99) {
                holder.commentCountText.setText("···");
            }
            if (tweet.getComments() > 0) {
                holder.commentCountText.setVisibility(View.VISIBLE);
            } else {
                holder.commentCountText.setVisibility(View.GONE);
            }

            if (tweet.getLiked() == 1) {
                holder.likeBtn.setSelected(true);
            } else {
                holder.likeBtn.setSelected(false);
            }
            // A count of 0 shows nothing. Any other count shows with a leading space, so 3 becomes
            // " 3".
            holder.likeCountText.setText(tweet.getLikes() == 0 ? "" : " " + tweet.getLikes());

            holder.nameText.setOnClickListener(onAvatarClick);
            holder.avatar.setOnClickListener(onAvatarClick);
            holder.tweetItem.setOnClickListener(onTweetClick);
            holder.commentBtn.setOnClickListener(onTweetClick);
            holder.contentText.setOnClickListener(onTweetClick);
            holder.contentText.setMovementMethod(EmojiMovementMethod.getInstance());
            holder.addressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MyLocationActivity.class);
                    intent.putExtra("location", tweet.getLocation());
                    startActivity(intent);
                }
            });

            // The share link is built from the host, the post id and the current user's id. The
            // image is the first large picture's URL, or "" when there is none.
            holder.shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String title = tweet.getCuser().getUserName() + "的邻里圈";
                    final String linkUrl = ApiEndpoints.communityHost
                            + "/extend/share2.html/" + tweet.getTweetId() + "?userId=" + session.getCurrentUser().getUserId();
                    final String content = tweet.getContent();
                    String url = "";
                    if (tweet.getLargePictures() != null && !tweet.getLargePictures().isEmpty()) {
                        if (tweet.getLargePictures().get(0) != null) {
                            url = tweet.getLargePictures().get(0).getUrl();
                        }
                    }
                    ShareHelper helper = new ShareHelper(getActivity(), url);
                    helper.showShareBoard(title, linkUrl, content, url, "llq");
                }
            });
            // position is captured when the row is bound. On confirm, that index is removed from
            // the list before the delete request is sent, so the row disappears at once.
            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFactory.showConfirmDialog(getActivity(), "提示", "确认删除吗？", new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            tweets.remove(position);
                            adapter.notifyDataSetChanged();

                            onMessage2(
                                    ApiEndpoints.tweetDeleteUrl + tweet.getTweetId(),
                                    ApiEndpoints.tweetDeleteUrl);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            });
            holder.likeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The requested state is the opposite of the button's current selection. It is
                    // written to the post before sending, and the button itself only changes when
                    // the reply calls notifyDataSetChanged.
                    boolean liked = ((ImageView) v).isSelected();
                    if (liked) {
                        liked = false;
                    } else {
                        liked = true;
                    }
                    int intLiked = liked ? 1 : 0;
                    String url = String.format(ApiEndpoints.tweetByIdsUrl, tweet.getTweetId(), intLiked);
                    tweet.setLiked(intLiked);
                    // The post is passed along as the request's data, and onResponse receives it
                    // in the tweetByIdsUrl branch.
                    postRequestWithCode(url, new RequestParams(),
                            ApiEndpoints.tweetByIdsUrl, 0, tweet);
                }
            });


            if (tweet.getAddress() == null) {
                holder.addressLayout.setVisibility(View.GONE);
            } else {
                holder.addressLayout.setVisibility(View.VISIBLE);
                holder.addressText.setText(tweet.getAddress());
            }

            if (session.getCurrentUser() != null) {
                // Both ids are compared as strings, which also works when getUserId returns a
                // boxed number.
                isMyTweet = (session.getCurrentUser().getUserId() + "").equals(tweet.getCuser().getUserId().toString());
                if (!isMyTweet) {
                    holder.deleteBtn.setVisibility(View.GONE);
                } else {
                    holder.deleteBtn.setVisibility(View.VISIBLE);
                }
                // The icon's word beside it shows and hides with it.
                ((View) holder.deleteBtn.getParent()).setVisibility(holder.deleteBtn.getVisibility());
            }

            // Fires on the last row: with 20 posts, position 19 gives 20 - 19 = 1. It always uses
            // the public tag, so the public branch of onResponse is what clears loadingMore again.
            if (tweets.size() - position <= 1 && !noMoreData && !loadingMore) {
                loadingMore = true;
                onMessage2(buildUrl(), ApiEndpoints.publicTweetsUrl);
            }

            return convertView;
        }

    }

    @Override
    public void onEvent(String name, Object event) {
        // Any event other than "Address" is ignored.
        if ("Address".equals(name)) {
            // The event carries no data: the located city is read from the session.
            InfoCityEntity infoCity = session.getCityInfo();
            if (infoCity != null) {
                addressTitle = infoCity.getHiscity();
                addressCity = infoCity.getNowcity();
                addressDetail = infoCity.getDetailarea();
                setAddress(addressTitle, addressCity, addressDetail);
            }
        }
    }

    /**
     * The last place names read from the session in onEvent.
     */
    private String addressTitle = "";
    private String addressCity = "";
    private String addressDetail = "";

    /**
     * Passes its first and third arguments on to showLocation in that order.
     */
    private void setAddress(String address_hiscity, String address_city, String address_detailarea) {
        showLocation(address_hiscity, address_detailarea);
    }

    private AlertDialog dialog;

    /**
     * Dismisses the dialog only when it exists and is currently showing.
     */
    private void dismissDialog() {
        if (dialog != null ? dialog.isShowing() : false) {
            dialog.dismiss();
        }
    }

    /**
     * The title receives the second argument and the left label receives the first. Prefixing with
     * "" turns a null into "null".
     */
    private void showLocation(String address_detailarea, String address_city) {
        tvTitle.setText("" + address_city);
        tvLeft.setText("" + address_detailarea);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked city is read from the session, not from the result intent, and a missing city
        // only shows an error toast.
        if (requestCode == SELECT_CITY) {
            if (resultCode == SELECT_CITY) {
                InfoCityEntity infoCity = session.getCityInfo();
                if (infoCity == null) {
                    showErrorToast("请手动切换城市");
                } else {
                    showLocation(infoCity.getHiscity(), infoCity.getDetailarea());
                }
            }
        } else if (requestCode == ADD_TWEET) {
            // Resetting the cursor makes the next list reply replace the list. A "TYPE" of 1
            // reloads the first page for the current mode, and 2 swaps in the edited post from
            // "DATA".
            if (resultCode == Activity.RESULT_OK || data != null) {
                lastTweetId = 99999999;
                int type = data.getIntExtra("TYPE", 0);
                if (type == 1) {
                    if (this.type == Type.user) {
                        onMessage2(buildUrl(), ApiEndpoints.userTweetsUrl);
                    } else {
                        onMessage2(buildUrl(), ApiEndpoints.publicTweetsUrl);
                    }
                } else if (type == 2) {
                    //修改
                    TweetVo tweetVo = (TweetVo) data.getSerializableExtra("DATA");
                    for (int i = 0; i < tweets.size(); i++) {
                        // Ids are compared with equals because getTweetId returns an object. The
                        // loop stops at the first match.
                        if (tweets.get(i).getTweetId().equals(tweetVo.getTweetId())) {
                            tweets.remove(i);
                            tweets.add(i, tweetVo);
                            adapter.notifyDataSetChanged();
                            return;
                        }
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
        // Paired with the register call in initView, so events stop arriving once the view is
        // gone.
        EventManager.getInstance().unregister(this);
    }

}
