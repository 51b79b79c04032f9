package com.selnetix.community.neighbourhood;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.TweetVo;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.NeighbourhoodApi;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.neighborhood.LocationSearchActivity;
import com.selnetix.community.ui.activity.neighborhood.PhotoPickActivity;
import com.selnetix.community.ui.activity.neighborhood.TweetAddActivity;
import com.selnetix.community.ui.activity.neighborhood.TweetDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.TweetReportActivity;
import com.selnetix.community.ui.fragment.homepage.CommunityCircleFragment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TweetsTest {

    /**
     * Rebuilt in each `setUp`, so no test sees posts, users or log lines from another.
     */
    private BackendServer server;
    private NeighbourhoodApi api;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // A view over the same server, used to read the posts, reports and comments it now holds.
        api = NeighbourhoodApi.of(server);
    }

    @After
    public void tearDown() {
        // `settle` runs before `stop`, while the server can still answer.
        TestBackend.settle();
        server.stop();
    }

    /** Puts n pictures in the phone's gallery, as the picker reads it. */
    private void galleryHolds(int n) {
        // Each picture gets a row id from 1 to n and a PNG stream registered under the media-store
        // content URI ending in that id. A picker that reads id 3 then opens
        // `EXTERNAL_CONTENT_URI/3`.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
        for (int i = 1; i <= n; i++) {
            cursor.addRow(new Object[]{(long) i});
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A 40x30 blank bitmap encoded as PNG; every picture has the same bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(resolver).registerInputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + i),
                    new ByteArrayInputStream(png.toByteArray()));
        }
        // The static field is how the provider reaches this cursor. It stays set after the test
        // until the next call replaces it.
        Gallery.cursor = cursor;
        // Registers `Gallery` under the media-store authority, so queries the app sends there
        // reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The phone's media store, holding the pictures a test put there. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Shared by every query. It holds whatever `galleryHolds` last put there, and stays null
         * if `galleryHolds` was never called.
         */
        static MatrixCursor cursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the URI, projection, selection and sort, so every query gets the same rows
            // in insertion order.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Follows the screen's startActivityForResult into the started activity and hands its result back. */
    private <T extends Activity> T open(Activity from, Class<T> cls) {
        // `getNextStartedActivity` removes the intent from the recorded list, so a second call
        // sees the next started screen and not this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // `setup()` takes the new activity through create, start and resume with the caller's
        // intent, so it reads the same extras it would on a device.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private void giveBack(Activity from, Activity to) {
        // Pops the recorded for-result start. When there is none, an empty intent is passed, and a
        // handler that matches on the request intent will then see no match.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Hands the child's result code and result intent to the caller's result handler.
        shadowOf(from).receiveResult(started != null ? started.intent : new Intent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    private TweetAddActivity writePost(String text, int pictures) throws Exception {
        // A post screen built with an empty intent, as opened from the feed.
        TweetAddActivity add = Robolectric.buildActivity(TweetAddActivity.class, new Intent()).setup().get();
        ((EditText) add.findViewById(R.id.comment)).setText(text);
        if (pictures > 0) {
            galleryHolds(pictures);
            GridView grid = add.findViewById(R.id.grid_view);
            // On a screen with no pictures yet, cell 0 is the one that opens the picker.
            grid.performItemClick(null, 0, 0);
            // Peeked, not popped, so the same record is still there for `giveBack` to pop below.
            Intent pick = shadowOf(add).peekNextStartedActivityForResult().intent;
            PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick).setup().get();
            GridView photos = picker.findViewById(R.id.grid_view);
            // Selects the first n gallery pictures in order.
            for (int i = 0; i < pictures; i++) photos.performItemClick(null, i, i);
            // The picker's confirm control.
            SignIn.tap(picker.findViewById(R.id.right_LL));
            giveBack(add, picker);
        }
        return add;
    }

    @Test
    public void postWithTextPicturesAndPlaceShowsInFeedAndOnAuthorsPage() throws Exception {
        JSONObject me = SignIn.as(server, "13800000201");
        // Three pictures leave the grid with three picture cells.
        TweetAddActivity add = writePost("今天小区的樱花开了", 3);
        // the third picture is viewed and deleted in the pager
        ((GridView) add.findViewById(R.id.grid_view)).performItemClick(null, 2, 2);
        Intent view = shadowOf(add).peekNextStartedActivityForResult().intent;
        // The tapped grid position reaches the pager as the `mPagerPosition` extra.
        assertEquals(2, view.getIntExtra("mPagerPosition", -1));
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, view).setup().get();
        // Position 2 of 3 pictures is titled "3/3". After the delete the two left are titled
        // "2/2".
        assertEquals("3/3", ((TextView) pager.findViewById(R.id.tv_title)).getText().toString());
        SignIn.tap(pager.findViewById(R.id.right_LL));
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.tv_title)).getText().toString());
        giveBack(add, pager);
        // Two pictures remain (the post later carries 2 large pictures), so the count of 3
        // includes one further cell. Position 2 now opens the picker again.
        assertEquals(3, ((GridView) add.findViewById(R.id.grid_view)).getAdapter().getCount());
        // backing out of the picker keeps the two pictures
        ((GridView) add.findViewById(R.id.grid_view)).performItemClick(null, 2, 2);
        PhotoPickActivity again = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(add).peekNextStartedActivityForResult().intent).setup().get();
        // Finishing with no result must not wipe the two pictures already chosen.
        again.finish();
        giveBack(add, again);
        assertEquals(3, ((GridView) add.findViewById(R.id.grid_view)).getAdapter().getCount());
        SignIn.tap(add.findViewById(R.id.ll_position));
        // `open` already popped the started intent, so the result further down is delivered with a
        // new intent that names the location screen.
        LocationSearchActivity places = open(add, LocationSearchActivity.class);
        ListView list = places.findViewById(R.id.list_view);
        // The list of places fills only after the backend answers, so the row is read after the
        // count rises above zero.
        TestBackend.await(() -> list.getAdapter().getCount() > 0);
        TextView firstName = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name);
        list.performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(new Intent(add, LocationSearchActivity.class), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        String place = ((TextView) add.findViewById(R.id.tv_position)).getText().toString();
        // This text is compared below with the address stored on the post.
        assertFalse(place.isEmpty());

        SignIn.tap(add.findViewById(R.id.right_LL));
        // The post screen finishes only after the backend accepts the post.
        TestBackend.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // `TYPE` 1 is the result extra the caller reads.
        assertEquals(1, shadowOf(add).getResultIntent().getIntExtra("TYPE", 0));

        // The newly stored post is at index 0.
        JSONObject tweet = api.tweets.get(0);
        assertEquals("今天小区的樱花开了", tweet.getString("content"));
        assertEquals(place, tweet.getString("address"));
        assertEquals(2, tweet.getJSONArray("largePictures").size());
        assertEquals(me.getInteger("userId"), tweet.getInteger("authorId"));
        // the public feed and the author's page list it
        assertTrue(get("/communityapp/api/tweet/public/99999999/time").contains("今天小区的樱花开了"));
        assertTrue(get("/communityapp/api/tweet/user/" + me.getInteger("userId")).contains("今天小区的樱花开了"));
        // User 1's page must not list the post, which shows the author page filters by author.
        assertFalse(get("/communityapp/api/tweet/user/1").contains("今天小区的樱花开了"));

        // the feed shows its picture grid; a tapped picture opens the pager on the post's pictures
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_xx).performClick();
        // `feed` returns null until the tab's fragment has a view, so the condition retries until
        // then. The count must exceed 1 because row 1 is read.
        TestBackend.await(() -> feed(main) != null && feed(main).getAdapter().getCount() > 1);
        View row = feed(main).getAdapter().getView(1, null, feed(main));
        // `image1` opens "2/2" and `image0` opens "1/2" below, so image views count from 0. With
        // two pictures, `image2` is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.image2).getVisibility());
        row.findViewById(R.id.image1).performClick();
        assertEquals("2/2", pagerTitle(shadowOf(main).getNextStartedActivity()));
        // and so does the post's detail page
        TweetDetailActivity detail = openDetail(tweet.getIntValue("tweetId"));
        detail.findViewById(R.id.image0).performClick();
        assertEquals("1/2", pagerTitle(shadowOf(detail).getNextStartedActivity()));
    }

    /**
     * Only the first `CommunityCircleFragment` found is checked. Inside it, the feed is the child
     * fragment tagged "所有冒泡". Returns null while that child or its view is absent.
     */
    private static ListView feed(MainActivity main) {
        for (android.app.Fragment tab : main.getFragmentManager().getFragments()) {
            if (!(tab instanceof CommunityCircleFragment)) continue;
            android.app.Fragment feed = tab.getChildFragmentManager().findFragmentByTag("所有冒泡");
            return feed == null || feed.getView() == null ? null : (ListView) feed.getView().findViewById(R.id.list_view);
        }
        return null;
    }

    private static String pagerTitle(Intent pictures) {
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, pictures).setup().get();
        return ((TextView) pager.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * The `\A` delimiter makes `next()` return the whole body in one token. An empty body yields
     * no token, and then "" is returned.
     */
    private String get(String path) throws Exception {
        java.net.URLConnection c = new java.net.URL(server.baseUrl() + path).openConnection();
        try (java.util.Scanner s = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void emptyTextIsRefusedAndPicturesStopAtSix() throws Exception {
        SignIn.as(server, "13800000202");
        // No text and no pictures.
        TweetAddActivity add = writePost("", 0);
        SignIn.tap(add.findViewById(R.id.right_LL));
        // The empty post is refused on the screen with this toast, and the screen stays open.
        assertEquals("说点什么吧...", TestBackend.lastToast());
        assertFalse(add.isFinishing());

        // the picker takes no seventh picture
        galleryHolds(7);
        ((GridView) add.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class,
                shadowOf(add).peekNextStartedActivityForResult().intent).setup().get();
        GridView photos = picker.findViewById(R.id.grid_view);
        // The seventh tap is the one refused with the toast below, and the counter stays at "6/6".
        for (int i = 0; i < 7; i++) photos.performItemClick(null, i, i);
        assertEquals("最多能添加6张图片", TestBackend.lastToast());
        assertEquals("完成(6/6)", ((TextView) picker.findViewById(R.id.tv_right)).getText().toString());

        // text past 600 characters is refused by the backend
        StringBuilder longText = new StringBuilder();
        // 601 characters is one past the 600 limit named in the toast awaited below.
        for (int i = 0; i < 601; i++) longText.append('字');
        ((EditText) add.findViewById(R.id.comment)).setText(longText);
        // Clears earlier toasts so the awaited text must come from this submission.
        org.robolectric.shadows.ShadowToast.reset();
        SignIn.tap(add.findViewById(R.id.right_LL));
        TestBackend.await(() -> "最多输入600个字".equals(TestBackend.lastToast()));
        // The request did reach the server, so the refusal came from the backend and not from the
        // screen.
        assertTrue(server.log.contains("POST /communityapp/api/tweet"));
        assertTrue(api.tweets.isEmpty());
        assertFalse(add.isFinishing());
    }

    private TweetDetailActivity openDetail(int tweetId) throws Exception {
        // Takes the first post in the public feed as the server returns it. The fastjson object is
        // re-serialized and read by Gson into the `TweetVo` the detail screen expects as its
        // `tweet` extra.
        JSONObject view = JSONObject.parseObject(get("/communityapp/api/tweet/public/99999999/time")).getJSONArray("data").getJSONObject(0);
        TweetVo tweet = new Gson().fromJson(view.toJSONString(), TweetVo.class);
        // Guards against the feed's first entry being a different post than the one asked for.
        assertEquals(tweetId, (int) tweet.getTweetId());
        TweetDetailActivity detail = Robolectric.buildActivity(TweetDetailActivity.class,
                new Intent().putExtra("tweet", tweet)).setup().get();
        // Returns only after the screen's detail request has been logged by the server.
        TestBackend.await(() -> server.log.contains("GET /communityapp/api/tweet/detail/" + tweetId));
        TestBackend.await(() -> true);
        return detail;
    }

    @Test
    public void likeCommentReplyAndDeleteChangeWhatTheBackendHolds() throws Exception {
        JSONObject author = SignIn.as(server, "13800000203");
        TweetAddActivity add = writePost("周末一起打球", 0);
        SignIn.tap(add.findViewById(R.id.right_LL));
        TestBackend.await(add::isFinishing);
        // The post's id as the server assigned it.
        int id = api.tweets.get(0).getIntValue("tweetId");

        // Signing in again switches the current user to the neighbour, so the post is now someone
        // else's.
        JSONObject neighbour = SignIn.as(server, "13800000204");
        TweetDetailActivity detail = openDetail(id);
        assertEquals("周末一起打球", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // For a user who is not the author, the right-hand button reads "举报".
        assertEquals("举报", ((TextView) detail.findViewById(R.id.tv_right)).getText().toString());
        // copy the text
        detail.findViewById(R.id.content).performLongClick();
        assertEquals("已复制", TestBackend.lastToast());
        assertEquals("周末一起打球", ((android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        // like
        SignIn.tap(detail.findViewById(R.id.likeBtn));
        // The like button turns selected only after the backend round trip, and the liker is then
        // stored on the post.
        TestBackend.await(() -> detail.findViewById(R.id.likeBtn).isSelected());
        assertTrue(api.tweets.get(0).getJSONArray("likers").contains(neighbour.getInteger("userId")));
        // an empty comment is refused; then comment
        SignIn.tap(detail.findViewById(R.id.sendText));
        // An empty comment is refused on the screen with this toast.
        assertEquals("评论不能为空", TestBackend.lastToast());
        ((EditText) detail.findViewById(R.id.comment)).setText("算我一个");
        SignIn.tap(detail.findViewById(R.id.sendText));
        ListView comments = detail.findViewById(R.id.listView);
        // The list count is 2 with the single new comment.
        TestBackend.await(() -> comments.getAdapter().getCount() == 2);
        assertEquals("算我一个", api.tweets.get(0).getJSONArray("comments").getJSONObject(0).getString("content"));
        // unlike
        SignIn.tap(detail.findViewById(R.id.likeBtn));
        TestBackend.await(() -> !detail.findViewById(R.id.likeBtn).isSelected());
        // A second tap removes the like, leaving the stored liker list empty.
        assertTrue(api.tweets.get(0).getJSONArray("likers").isEmpty());

        // the author replies to the comment, then deletes the post
        SignIn.as(server, "13800000203");
        TweetDetailActivity mine = openDetail(id);
        ListView list = mine.findViewById(R.id.listView);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // The neighbour's comment sits at position 1 of the author's list.
        android.view.View row = list.getAdapter().getView(1, null, list);
        SignIn.tap(row.findViewById(R.id.Commentlayout));
        // Tapping a comment sets the input hint to "回复 " plus the commenter's name.
        assertEquals("回复 " + neighbour.getString("userName"), ((EditText) mine.findViewById(R.id.comment)).getHint().toString());
        ((EditText) mine.findViewById(R.id.comment)).setText("好的");
        SignIn.tap(mine.findViewById(R.id.sendText));
        TestBackend.await(() -> api.tweets.get(0).getJSONArray("comments").size() == 2);
        JSONObject reply = api.tweets.get(0).getJSONArray("comments").getJSONObject(1);
        // The reply is stored with the neighbour as `replyUserId` and the author as its own
        // `userId`.
        assertEquals(neighbour.getInteger("userId"), reply.getInteger("replyUserId"));
        assertEquals(author.getInteger("userId"), reply.getInteger("userId"));

        SignIn.tap(mine.findViewById(R.id.delete));
        // The confirm dialog the delete button opened. Its positive button performs the delete.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(mine::isFinishing);
        assertEquals(1, shadowOf(mine).getResultIntent().getIntExtra("TYPE", 0));
        // After the delete the server no longer holds a post with this id.
        assertNull(api.tweet(id));
    }

    @Test
    public void reportIsStoredWithTheChosenReason() throws Exception {
        SignIn.as(server, "13800000205");
        TweetAddActivity add = writePost("出租车位", 0);
        SignIn.tap(add.findViewById(R.id.right_LL));
        TestBackend.await(add::isFinishing);
        int id = api.tweets.get(0).getIntValue("tweetId");

        TweetReportActivity report = Robolectric.buildActivity(TweetReportActivity.class,
                new Intent().putExtra("tweetId", id)).setup().get();
        ListView reasons = report.findViewById(R.id.lv_report);
        // Without a measure and layout the ListView has no child views, and `getChildAt(2)` would
        // return null.
        reasons.measure(1000, 2000);
        reasons.layout(0, 0, 1000, 2000);
        // Picks the third reason in the list.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        SignIn.tap(report.findViewById(R.id.right_LL));
        TestBackend.await(report::isFinishing);
        assertEquals("举报成功", TestBackend.lastToast());
        // The third reason is stored on the report as type 12, and the report carries the post's
        // id.
        assertEquals(12, api.reports.get(0).getIntValue("type"));
        assertEquals(id, api.reports.get(0).getIntValue("tweetId"));
    }
}
