/*
 * Robolectric tests for listing one's own group chats, for searching groups on the find screen and
 * for joining a group from its detail page. The groups are made through createGroup as the first
 * user; a second user then signs in to search and join. The search list carries a header row at
 * position 0, so each expected count is the number of groups plus one. Lists fill asynchronously,
 * so each check waits on a row count first. Joins are checked on the server record and in the EM
 * group.
 */
package com.selnetix.community.chat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.ChatApi;
import com.selnetix.community.ui.activity.chat.CreateGroupActivity;
import com.selnetix.community.ui.activity.chat.GroupDetailAddActivity;
import com.selnetix.community.ui.activity.chat.GroupListActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupFindTest extends ChatTestBase {

    /** My two groups, a message 晚上八点集合 sent in one: the rows show it; a tap opens that group chat. */
    @Test
    public void myGroupChatsShowTheLastMessageAndOpenTheChat() throws Exception {
        signIn("13800000001");
        openMain();
        // createGroup returns the server record, whose huanxinId is used to open and identify the
        // chat.
        ChatApi.Group ball = createGroup("篮球群", "周末打球");
        createGroup("读书会", "每月一本");
        // The chat is opened directly with chatType 2 and the group's huanxinId as userId, which
        // is the same pair the list tap is expected to start.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("chatType", 2).putExtra("userId", ball.huanxinId()).putExtra("nick", ball.huanxinId())).setup().get();
        ((EditText) chat.findViewById(R.id.et_message)).setText("晚上八点集合");
        // Sending the text makes it the last message of 篮球群, which that group's row shows below.
        click(chat, R.id.tv_send);

        GroupListActivity list = Robolectric.setupActivity(GroupListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        // There is one row per group the user is in, and no header row.
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        // newest first
        View first = rows.getAdapter().getView(0, null, rows);
        View second = rows.getAdapter().getView(1, null, rows);
        // 读书会 was made later and comes first; having no messages, it shows 暂无新消息.
        assertEquals("读书会", ((TextView) first.findViewById(R.id.tv_group_title)).getText().toString());
        assertEquals("暂无新消息", ((TextView) first.findViewById(R.id.tv_group_message)).getText().toString());
        assertEquals("篮球群", ((TextView) second.findViewById(R.id.tv_group_title)).getText().toString());
        assertEquals("晚上八点集合", ((TextView) second.findViewById(R.id.tv_group_message)).getText().toString());

        // Tapping the second row opens 篮球群's chat, not the newer group's.
        rows.performItemClick(second, 1, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("chatType", 0));
        assertEquals(ball.huanxinId(), open.getStringExtra("userId"));
    }

    /** Groups 篮球群 and 读书会 nearby; keyword 读书 finds one; another user opens it and joins. */
    @Test
    public void findAGroupByKeywordAndJoinIt() throws Exception {
        signIn("13800000001");
        openMain();
        createGroup("篮球群", "周末打球");
        ChatApi.Group books = createGroup("读书会", "每月一本");
        // A second user does the search and the join; its id is later looked for among the group's
        // members.
        int other = signIn("13800000002");

        CreateGroupActivity find = Robolectric.setupActivity(CreateGroupActivity.class);
        ListView rows = (ListView) find.findViewById(R.id.list_view);
        // the search header is row 0
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        ((EditText) find.findViewById(R.id.et_search)).setText("读书");
        // iv_huiche runs the search on the text in et_search.
        find.findViewById(R.id.iv_huiche).performClick();
        // Two rows means the header plus the single match for 读书.
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("读书会", ((TextView) row.findViewById(R.id.tv_group_title)).getText().toString());
        // Both groups were created from this device's position, so the distance shown is 0.0km.
        assertEquals("0.0km", ((TextView) row.findViewById(R.id.tv_group_distance)).getText().toString());

        rows.performItemClick(row, 1, 1);
        // Tapping a result opens the group's detail page rather than its chat.
        Intent detail = shadowOf(find).getNextStartedActivity();
        assertEquals(GroupDetailAddActivity.class.getName(), detail.getComponent().getClassName());
        GroupDetailAddActivity add = Robolectric.buildActivity(GroupDetailAddActivity.class, detail).setup().get();
        // The detail page loads asynchronously; the group name showing marks that the load is
        // done.
        TestBackend.await(() -> text(add, R.id.tv_name).equals("读书会"));
        // Before the join the page shows 1人, counting the owner.
        assertEquals("1人", text(add, R.id.tv_number));
        click(add, R.id.tv_join);
        TestBackend.await(add::isFinishing);

        assertEquals("加入成功", TestBackend.lastToast());
        // The join must reach both the server's member list and the EM group's members.
        assertTrue(books.members.contains(other));
        assertTrue(EMClient.getInstance().groupManager().getGroup(books.huanxinId()).getMembers().contains("" + other));
        // After joining, the detail page starts the group's chat.
        Intent chat = shadowOf(add).getNextStartedActivity();
        assertEquals(books.huanxinId(), chat.getStringExtra("userId"));
    }

    /** Search by description, the clear button going back to page 1, a search with no match, a second join. */
    @Test
    public void searchRulesAndASecondJoinIsRefused() throws Exception {
        signIn("13800000001");
        openMain();
        // Eleven groups are made, and only 群11 has 桌游爱好者 as its description, so a search for 桌游
        // can only match on the description.
        for (int i = 1; i <= 11; i++) createGroup("群" + i, i == 11 ? "桌游爱好者" : "周末活动");
        signIn("13800000002");

        CreateGroupActivity find = Robolectric.setupActivity(CreateGroupActivity.class);
        ListView rows = (ListView) find.findViewById(R.id.list_view);
        // Eleven rows is the header plus a first page of ten groups.
        TestBackend.await(() -> rows.getAdapter().getCount() == 11);
        // the last row asks for page 2
        rows.getAdapter().getView(10, null, rows);
        // Twelve rows means that page 2 added the eleventh group.
        TestBackend.await(() -> rows.getAdapter().getCount() == 12);
        // iv_delete clears the search and reloads page 1; the wait also requires the loading view
        // to be gone, so it doesn't pass while the old rows are still shown.
        find.findViewById(R.id.iv_delete).performClick();
        TestBackend.await(() -> find.findViewById(R.id.lv_loading).getVisibility() == View.GONE
                && rows.getAdapter().getCount() == 11);
        ((EditText) find.findViewById(R.id.et_search)).setText("桌游");
        find.findViewById(R.id.iv_huiche).performClick();
        // The header plus 群11 is the only group whose description holds 桌游.
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals("群11", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_group_title)).getText().toString());
        ((EditText) find.findViewById(R.id.et_search)).setText("没有这个群");
        find.findViewById(R.id.iv_huiche).performClick();
        // With no match, only the header row is left.
        TestBackend.await(() -> rows.getAdapter().getCount() == 1);

        ChatApi.Group group = server.chat.groups.get(0);
        // The detail page is opened directly by groupChatId, as a join link would be.
        Intent intent = new Intent().putExtra("groupChatId", group.info.getIntValue("groupChatId"));
        GroupDetailAddActivity add = Robolectric.buildActivity(GroupDetailAddActivity.class, intent).setup().get();
        TestBackend.await(() -> text(add, R.id.tv_name).length() > 0);
        click(add, R.id.tv_join);
        TestBackend.await(add::isFinishing);
        // The same user opens the page again and taps join a second time.
        GroupDetailAddActivity again = Robolectric.buildActivity(GroupDetailAddActivity.class, intent).setup().get();
        TestBackend.await(() -> text(again, R.id.tv_name).length() > 0);
        click(again, R.id.tv_join);
        // The second join is refused with 您已在该群中 and adds no one.
        TestBackend.await(() -> "您已在该群中".equals(TestBackend.lastToast()));
        // The member list holds one entry, from the first join.
        assertEquals(1, group.members.size());
    }
}
