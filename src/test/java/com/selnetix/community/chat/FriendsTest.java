/*
 * Tests the friends features through the app's screens against the local backend: the friend list
 * and its search, sending, accepting and deleting a request, refused requests, and friend requests
 * reached from the device address book. Users who never log in are added straight into
 * server.users, and friendships are written into server.chat.friends with makeFriends. Assertions
 * check the UI and also read server state (friends, applies) to confirm what the app sent.
 * DeviceContacts serves a fixed two-contact address book for the last test.
 */
package com.selnetix.community.chat;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.ui.activity.UserAddFriendActivity;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.ConversationActivity;
import com.selnetix.community.ui.activity.personalcenter.contact.AddContactFriendActivity;
import com.selnetix.community.ui.activity.personalcenter.contact.AddFriendActivity;
import com.selnetix.community.ui.activity.personalcenter.contact.ContactActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends ChatTestBase {

    /**
     * Reads the numeric id from the server's user record. This is for users added on the server
     * who never sign in here.
     */
    private int id(String phone) {
        return server.users.byPhone(phone).getIntValue("userId");
    }

    /**
     * Like row in ChatTest: a freshly built row's tv_name text.
     */
    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Friends …0002 and …0003, opened from 消息 → 我的好友; search 0003; a tap opens the chat. */
    @Test
    public void friendListSearchAndChat() throws Exception {
        // Only 0001 signs in. 0002 and 0003 get a dummy password, since they never log in.
        // makeFriends records each friendship in both directions.
        int me = signIn("13800000001");
        server.users.addUser("13800000002", "x");
        server.users.addUser("13800000003", "x");
        makeFriends(me, id("13800000002"));
        makeFriends(me, id("13800000003"));
        ConversationActivity messages = Robolectric.setupActivity(ConversationActivity.class);
        // The 我的好友 button's started intent is replayed to build the contact screen.
        click(messages, R.id.tv_friends);
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        ListView list = (ListView) contacts.findViewById(R.id.eclv_contact);
        // The adapter is null until the reply arrives, hence the null check before counting two
        // friends.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, contacts.findViewById(R.id.ll_care_item).getVisibility());

        ((EditText) contacts.findViewById(R.id.txt_search)).setText("0003");
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("138****0003", name(list, 0));
        // Here userId travels as an int extra, unlike the string extras the request screens take.
        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(id("13800000003"), chat.getIntExtra("userId", 0));
        // Only checks that the chat screen builds from this intent.
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
    }

    /** A friend request: …0002 asks with 我是小王, …0001 accepts it in 新的朋友; both are friends, then one deletes. */
    @Test
    public void requestAcceptAndDeleteAFriend() throws Exception {
        // Both accounts get registered; the signed-in user is left as 0002, the one asking.
        int first = signIn("13800000001");
        int second = signIn("13800000002");
        UserAddFriendActivity ask = Robolectric.buildActivity(UserAddFriendActivity.class,
                new Intent().putExtra("userId", "" + first)).setup().get();
        ((EditText) ask.findViewById(R.id.et_content)).setText("我是小王");
        // right_LL sends the request; the screen finishes once the backend accepts it.
        click(ask, R.id.right_LL);
        TestBackend.await(ask::isFinishing);
        // UserDetailActivity takes an int userId; while the request is pending, its delete button
        // reads 等待验证.
        UserDetailActivity waiting = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("userId", first)).setup().get();
        TestBackend.await(() -> "等待验证".equals(text(waiting, R.id.tv_delete_friend)));

        // Switches to the receiver to accept.
        signIn("13800000001");
        AddFriendActivity newFriends = Robolectric.setupActivity(AddFriendActivity.class);
        ListView list = (ListView) newFriends.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("138****0002", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Agreeing removes the row and toasts 已添加. The server then lists each user in the other's
        // friend set.
        row.findViewById(R.id.tv_agree).performClick();
        TestBackend.await(() -> list.getAdapter().getCount() == 0);
        assertEquals("已添加", TestBackend.lastToast());
        assertTrue(server.chat.friends.get(first).contains(second));
        assertTrue(server.chat.friends.get(second).contains(first));

        // Still signed in as 0001; the delete button appears once the detail screen knows they are
        // friends.
        UserDetailActivity friend = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("userId", second)).setup().get();
        TestBackend.await(() -> friend.findViewById(R.id.tv_delete_friend).getVisibility() == View.VISIBLE);
        friend.findViewById(R.id.tv_delete_friend).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> "删除成功".equals(TestBackend.lastToast()));
        // Deleting removes the friendship in both directions; the sets themselves stay, so get()
        // is not null.
        assertFalse(server.chat.friends.get(first).contains(second));
        assertFalse(server.chat.friends.get(second).contains(first));
    }

    /** Requests that are refused (to oneself, to a friend), and typing in the search box before the list came. */
    @Test
    public void refusedRequests() throws Exception {
        int me = signIn("13800000001");
        server.users.addUser("13800000002", "x");
        makeFriends(me, id("13800000002"));
        UserAddFriendActivity self = Robolectric.buildActivity(UserAddFriendActivity.class,
                new Intent().putExtra("userId", "" + me)).setup().get();
        // A request to oneself is refused with a toast.
        click(self, R.id.right_LL);
        TestBackend.await(() -> "不能添加自己为好友".equals(TestBackend.lastToast()));
        UserAddFriendActivity again = Robolectric.buildActivity(UserAddFriendActivity.class,
                new Intent().putExtra("userId", "" + id("13800000002"))).setup().get();
        // So is a request to someone who is already a friend.
        click(again, R.id.right_LL);
        TestBackend.await(() -> "对方已是您的好友".equals(TestBackend.lastToast()));
        // Neither refused request was stored as an application on the server.
        assertTrue(server.chat.applies.isEmpty());

        // In normal mode the search text is typed before the list arrives. The wait shows the
        // filter still applies once the data loads.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class,
                new Intent().putExtra("type", "normal")).setup().get();
        ((EditText) contacts.findViewById(R.id.txt_search)).setText("0002");
        ListView list = (ListView) contacts.findViewById(R.id.eclv_contact);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // In this mode a tap opens the user's detail, not a chat.
        assertEquals(UserDetailActivity.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
    }

    /** The address book holds 王五 (138 0000 0002, registered) and 赵六 (no phone): a tap on 王五 leads to the request. */
    @Test
    public void addressBookContactsLeadToAFriendRequest() throws Exception {
        signIn("13800000001");
        server.users.addUser("13800000002", "x");
        // Registers DeviceContacts under the contacts authority and grants READ_CONTACTS before
        // the screen queries it.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        AddContactFriendActivity book = Robolectric.setupActivity(AddContactFriendActivity.class);
        ListView list = (ListView) book.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // Rows follow the provider's order, so 王五 is first.
        assertEquals("王五", name(list, 0));

        list.performItemClick(null, 1, 1);
        // 赵六 has no phone, so a tap only toasts and starts nothing.
        assertEquals("该联系人没有手机号", TestBackend.lastToast());
        list.performItemClick(null, 0, 0);
        // peek leaves the intent in place so the next line can take it. The wait covers the phone
        // lookup going through the backend.
        TestBackend.await(() -> shadowOf(book).peekNextStartedActivity() != null);
        Intent ask = shadowOf(book).getNextStartedActivity();
        assertEquals(UserAddFriendActivity.class.getName(), ask.getComponent().getClassName());
        // The address-book number is stored with spaces ("138 0000 0002"), yet the request targets
        // the registered 13800000002's id, passed as a string.
        assertEquals("" + id("13800000002"), ask.getStringExtra("userId"));
    }

    /** The device's contacts provider with two contacts. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone queries carry the contact id in args[0]. Contact 1 gets one number, and any
            // other id gets an empty cursor.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DATA1});
                if ("1".equals(args[0])) phones.addRow(new Object[]{"138 0000 0002"});
                return phones;
            }
            // Every other URI gets the contacts table: two rows, whose HAS_PHONE_NUMBER is 1 and
            // 0.
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_URI, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contacts.addRow(new Object[]{"1", "王五", null, 1});
            contacts.addRow(new Object[]{"2", "赵六", null, 0});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
