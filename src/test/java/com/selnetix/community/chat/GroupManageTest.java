/*
 * Robolectric tests for running a group after it exists: the info page, editing the profile,
 * inviting friends, pinning and quitting, moderating members, and the rights of owner, admin and
 * member. Every test first calls groupWith, which has the owner create 篮球群 and has each listed
 * phone join it. The same call sets the shared owner and group fields that openInfo and the
 * asserts read. signIn switches the current user, so each test signs in again as the user whose
 * view it checks. Each outcome is checked both in server.chat and in the EM group.
 */
package com.selnetix.community.chat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.FriendVo;
import com.selnetix.community.server.ChatApi;
import com.selnetix.community.ui.activity.chat.GroupDetailActivity;
import com.selnetix.community.ui.activity.chat.GroupDetailAddActivity;
import com.selnetix.community.ui.activity.chat.GroupDetailEditActivity;
import com.selnetix.community.ui.activity.chat.GroupInfoActivity;
import com.selnetix.community.ui.activity.chat.GroupManangeActivity;
import com.selnetix.community.ui.activity.chat.GroupPickContactsNew2Activity;
import com.selnetix.community.ui.activity.chat.GroupSetActivity;
import com.selnetix.community.ui.activity.chat.GroupUserListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupManageTest extends ChatTestBase {

    /**
     * The owner's user id, set by groupWith.
     */
    private int owner;
    /**
     * The group's server record, set by groupWith; openInfo and the asserts read it, so groupWith
     * must run first.
     */
    private ChatApi.Group group;

    /** The owner (…0001) makes 篮球群; each other phone joins it through the group's page. */
    private void groupWith(String... phones) throws Exception {
        // After the loop the signed-in user is the last listed phone, not the owner.
        owner = signIn("13800000001");
        openMain();
        group = createGroup("篮球群", "周末打球");
        for (String phone : phones) {
            signIn(phone);
            // Each joiner opens the group's detail page by groupChatId and taps join, as a user
            // would.
            GroupDetailAddActivity add = Robolectric.buildActivity(GroupDetailAddActivity.class,
                    new Intent().putExtra("groupChatId", group.info.getIntValue("groupChatId"))).setup().get();
            TestBackend.await(() -> text(add, R.id.tv_name).length() > 0);
            click(add, R.id.tv_join);
            // Waiting for the page to finish makes sure the join is done before the next phone
            // signs in.
            TestBackend.await(add::isFinishing);
            // the group chat it opens is not needed here
            shadowOf(add).getNextStartedActivity();
        }
    }

    /**
     * The server's userId for the user with this phone number.
     */
    private int id(String phone) {
        return server.users.byPhone(phone).getIntValue("userId");
    }

    private GroupInfoActivity openInfo() throws Exception {
        // The info page is opened by huanxinId for whoever is signed in; the wait on the member
        // count means the page has loaded.
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("groupId", group.huanxinId())).setup().get();
        TestBackend.await(() -> text(info, R.id.tv_memberNumber).length() > 0);
        return info;
    }

    /** The owner sees 2人, two avatars, the admin entry; the profile page shows the group. */
    @Test
    public void groupInfoAndProfile() throws Exception {
        groupWith("13800000002");
        // groupWith ends with …0002 signed in, so the owner signs back in.
        signIn("13800000001");
        GroupInfoActivity info = openInfo();
        // 2人 counts the owner and the one member who joined.
        assertEquals("2人", text(info, R.id.tv_memberNumber));
        // There are as many avatar slots as members, so slot 2 is shown and slot 3 is hidden.
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_head_2).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.iv_head_3).getVisibility());
        // The admin entry is visible to the owner and starts the group-management screen.
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_group_administer).getVisibility());
        click(info, R.id.rl_group_administer);
        Intent manage = shadowOf(info).getNextStartedActivity();
        assertEquals(GroupManangeActivity.class.getName(), manage.getComponent().getClassName());

        // rl_group_deatil opens the profile page with name, count and description.
        click(info, R.id.rl_group_deatil);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("篮球群", text(detail, R.id.tv_group_title));
        assertEquals("2人", text(detail, R.id.tv_group_num));
        assertEquals("周末打球", text(detail, R.id.tv_group_des));

        // a member has no admin entry, and is told so
        signIn("13800000002");
        GroupInfoActivity memberInfo = openInfo();
        // Screens queued while the page was opened are dropped, so the null check below sees only
        // what the tap starts.
        shadowOf(memberInfo).clearNextStartedActivities();
        assertEquals(View.GONE, memberInfo.findViewById(R.id.rl_group_administer).getVisibility());
        // Tapping the hidden entry still reaches its handler, which answers with a toast instead
        // of opening management.
        click(memberInfo, R.id.rl_group_administer);
        assertEquals("您非群主，无修改群管理权限", TestBackend.lastToast());
        assertNull(shadowOf(memberInfo).getNextStartedActivity());
    }

    /** The owner renames 篮球群 to 篮球俱乐部 from 群管理; a member may not edit. */
    @Test
    public void ownerEditsTheGroupProfile() throws Exception {
        groupWith("13800000002");
        signIn("13800000001");
        GroupInfoActivity info = openInfo();
        click(info, R.id.rl_group_administer);
        // The management screen is built from the info page's intent, and the edit screen from the
        // management screen's intent.
        GroupManangeActivity manage = Robolectric.buildActivity(GroupManangeActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        click(manage, R.id.tv_edit);
        GroupDetailEditActivity edit = Robolectric.buildActivity(GroupDetailEditActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        assertEquals("篮球群", text(edit, R.id.tv_group_title));
        ((EditText) edit.findViewById(R.id.tv_group_title)).setText("");
        click(edit, R.id.right_LL);
        assertEquals("请输入群名", TestBackend.lastToast());
        ((EditText) edit.findViewById(R.id.tv_group_title)).setText("篮球俱乐部");
        click(edit, R.id.right_LL);
        TestBackend.await(edit::isFinishing);
        assertEquals("修改成功", TestBackend.lastToast());
        // The rename reaches both the server record and the EM group name.
        assertEquals("篮球俱乐部", group.info.getString("groupChatName"));
        assertEquals("篮球俱乐部", EMClient.getInstance().groupManager().getGroup(group.huanxinId()).getGroupName());

        signIn("13800000002");
        // The member's edit form gets the same serialized entity the owner's form got, so the
        // refusal must come from the permission check, not from missing data.
        Intent asMember = new Intent().putExtra("GroupInfoFourEntity", manage.getIntent()
                .getSerializableExtra("GroupInfoFourEntity"));
        GroupDetailEditActivity memberEdit = Robolectric.buildActivity(GroupDetailEditActivity.class, asMember).setup().get();
        ((EditText) memberEdit.findViewById(R.id.tv_group_title)).setText("我的群");
        click(memberEdit, R.id.right_LL);
        TestBackend.await(() -> "您非群主，无修改群资料权限".equals(TestBackend.lastToast()));
        // The member's try leaves the owner's name in place.
        assertEquals("篮球俱乐部", group.info.getString("groupChatName"));
    }

    /** Friends …0002 (already in), …0003, …0004: the list offers 0003 and 0004; both get invited. */
    @Test
    public void inviteFriendsIntoTheGroup() throws Exception {
        groupWith("13800000002");
        server.users.addUser("13800000003", "x");
        server.users.addUser("13800000004", "x");
        // The owner is made a friend of all three phones, including …0002, which is already in the
        // group.
        for (String phone : new String[]{"13800000002", "13800000003", "13800000004"}) makeFriends(owner, id(phone));
        signIn("13800000001");
        GroupInfoActivity info = openInfo();
        click(info, R.id.iv_add);
        GroupPickContactsNew2Activity pick = Robolectric.buildActivity(GroupPickContactsNew2Activity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ListView list = (ListView) pick.findViewById(R.id.lv_friend);
        // Of the three friends, …0002 is left out as a member, which leaves two rows.
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // Phone numbers are shown with the middle four digits masked.
        assertEquals("138****0003", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());

        // a search, then back to all: the member …0002 stays out
        ((EditText) pick.findViewById(R.id.txt_search)).setText("0004");
        // Searching 0004 filters the list down to one friend.
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        ((EditText) pick.findViewById(R.id.txt_search)).setText("");
        TestBackend.await(() -> list.getAdapter().getCount() == 2);

        // a tap invites at once
        list.getAdapter().getView(0, null, list).findViewById(R.id.rl_friend).performClick();
        // In normal mode, tapping a friend's row invites that friend at once, with no tick needed.
        TestBackend.await(() -> "添加成功".equals(TestBackend.lastToast()));
        assertTrue(group.members.contains(id("13800000003")));
        // The invite leaves row 0 unticked.
        assertFalse(((FriendVo) list.getAdapter().getItem(0)).isSelect());
        // select mode: sending with nobody ticked is refused
        click(pick, R.id.right_LL);
        assertEquals("邀请", text(pick, R.id.tv_right));
        // Sending in select mode with nobody ticked is refused.
        click(pick, R.id.right_LL);
        assertEquals("至少选择一位好友", TestBackend.lastToast());
        // tick …0004 and send
        click(pick, R.id.right_LL);
        // Row 1 is …0004, which gets ticked.
        list.getAdapter().getView(1, null, list).findViewById(R.id.rl_friend).performClick();
        // The earlier 添加成功 toast is cleared, so the wait below can only pass on a new one.
        ShadowToast.reset();
        click(pick, R.id.right_LL);
        TestBackend.await(() -> "添加成功".equals(TestBackend.lastToast()));
        // The members are compared as a list, so the order of joining matters: …0002, then …0003,
        // then …0004.
        assertEquals(Arrays.asList(id("13800000002"), id("13800000003"), id("13800000004")), group.members);
        EMGroup em = EMClient.getInstance().groupManager().getGroup(group.huanxinId());
        // The EM group holds the same ids as strings, in the same order.
        assertEquals(Arrays.asList("" + id("13800000002"), "" + id("13800000003"), "" + id("13800000004")), em.getMembers());
    }

    /** The owner pins the group (listed first in 我的群聊); a member quits; the owner may not. */
    @Test
    public void groupSettingsPinAndQuit() throws Exception {
        groupWith("13800000002");
        signIn("13800000001");
        GroupInfoActivity info = openInfo();
        click(info, R.id.rl_group_set);
        GroupSetActivity set = Robolectric.buildActivity(GroupSetActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The tap pins the group for the owner; the server stores a pin as "owner:groupChatId", so
        // user 7 pinning group 12 would be "7:12".
        click(set, R.id.rl_group_disturb);
        TestBackend.await(() -> "设置成功".equals(TestBackend.lastToast()));
        assertTrue(server.chat.sticks.contains(owner + ":" + group.info.getIntValue("groupChatId")));
        // tv_tc asks to quit, and confirm accepts; the owner is refused and stays owner.
        click(set, R.id.tv_tc);
        confirm();
        TestBackend.await(() -> "群主不能退出群聊".equals(TestBackend.lastToast()));
        assertEquals(owner, group.owner);

        int member = signIn("13800000002");
        // The member's settings screen is built directly from the two extras the screen reads,
        // with the key names as they are spelled there.
        GroupSetActivity memberSet = Robolectric.buildActivity(GroupSetActivity.class, new Intent()
                .putExtra("huanxinID", group.huanxinId()).putExtra("groupChatid", group.info.getIntValue("groupChatId"))).setup().get();
        click(memberSet, R.id.tv_tc);
        confirm();
        TestBackend.await(() -> "已退出".equals(TestBackend.lastToast()));
        // The quit removes …0002 from the server and from the EM group.
        assertFalse(group.members.contains(member));
        assertFalse(EMClient.getInstance().groupManager().getGroup(group.huanxinId()).getMembers().contains("" + member));
    }

    /** Owner …0001, admin …0002, members …0003 and …0004: mute and unmute 0003, kick and blacklist 0004, demote 0002. */
    @Test
    public void ownerModeratesTheMembers() throws Exception {
        groupWith("13800000002", "13800000003", "13800000004");
        // …0002 is made an admin directly on the server, where the group is found by its huanxinId
        // as a number.
        server.chat.addAdmin(Long.parseLong(group.huanxinId()), id("13800000002"));
        signIn("13800000001");
        // The member screen is opened by huanxinId for the owner; the owner's name goes in the
        // header, and admins go in a separate list.
        GroupUserListActivity users = Robolectric.buildActivity(GroupUserListActivity.class,
                new Intent().putExtra("huanxinID", group.huanxinId())).setup().get();
        ListView list = (ListView) users.findViewById(R.id.user_list);
        ListView admins = (ListView) users.findViewById(R.id.list_admin);
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("138****0001", text(users, R.id.tv_group_title));
        assertEquals(1, admins.getAdapter().getCount());
        // Rows 1 and 2 of the member list are …0003 and …0004, which the moves below act on.
        assertEquals("138****0003", memberName(list, 1));

        // mute …0003 for 30 minutes
        View row = longPress(list, 1);
        assertEquals("禁言", ((TextView) row.findViewById(R.id.tv_jy)).getText().toString());
        row.findViewById(R.id.tv_jy).performClick();
        confirm();
        TestBackend.await(() -> "禁言成功".equals(TestBackend.lastToast()));
        // The mute must last past now plus 29 minutes, which is 1,740,000 ms; that gives a minute
        // of slack on the 30 minutes for the time the call takes.
        assertTrue(group.muteUntil.get(id("13800000003")) > System.currentTimeMillis() + 29 * 60000);
        EMGroup em = EMClient.getInstance().groupManager().getGroup(group.huanxinId());
        assertEquals(Arrays.asList("" + id("13800000003")), em.getMuteList());
        // A muted row shows tv_yjy, and the same tv_jy button then lifts the mute.
        TestBackend.await(() -> list.getAdapter().getView(1, null, list).findViewById(R.id.tv_yjy).getVisibility() == View.VISIBLE);
        longPress(list, 1).findViewById(R.id.tv_jy).performClick();
        confirm();
        TestBackend.await(() -> "解除成功".equals(TestBackend.lastToast()));
        assertTrue(em.getMuteList().isEmpty());

        // kick …0004, then blacklist it
        longPress(list, 2).findViewById(R.id.tv_tc).performClick();
        confirm();
        TestBackend.await(() -> "踢出成功".equals(TestBackend.lastToast()));
        confirm();
        TestBackend.await(() -> "拉黑成功".equals(TestBackend.lastToast()));
        assertFalse(group.members.contains(id("13800000004")));
        // The blacklist holds …0004 and no one else, on the server and in EM.
        assertEquals(Arrays.asList(id("13800000004")), group.blacklist);
        assertEquals(Arrays.asList("" + id("13800000004")), em.getBlackList());

        // demote the admin
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // The admin row is built first, so the long-press and the tv_yc button below act on a
        // bound row.
        admins.getAdapter().getView(0, null, admins);
        // The long-click handler is called directly with a null view, as the list would call it.
        admins.getOnItemLongClickListener().onItemLongClick(admins, null, 0, 0);
        admins.getAdapter().getView(0, null, admins).findViewById(R.id.tv_yc).performClick();
        confirm();
        TestBackend.await(() -> "移除成功".equals(TestBackend.lastToast()));
        assertTrue(group.admins.isEmpty());
        assertTrue(em.getAdminList().isEmpty());
        // The demoted admin returns to the member list, which again has three rows.
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
    }

    /** Rights: an admin may act on members but not on admins; a member gets no actions; a blacklisted user can't rejoin. */
    @Test
    public void adminAndMemberRights() throws Exception {
        // This time …0002 is an admin, not the owner, and acts as one.
        groupWith("13800000002", "13800000003", "13800000004");
        server.chat.addAdmin(Long.parseLong(group.huanxinId()), id("13800000002"));
        signIn("13800000002");
        GroupUserListActivity users = Robolectric.buildActivity(GroupUserListActivity.class,
                new Intent().putExtra("huanxinID", group.huanxinId())).setup().get();
        ListView list = (ListView) users.findViewById(R.id.user_list);
        ListView admins = (ListView) users.findViewById(R.id.list_admin);
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        // After the admin row is bound, the admin list has no long-click handler, so an admin
        // can't act on other admins.
        admins.getAdapter().getView(0, null, admins);
        assertNull(admins.getOnItemLongClickListener());
        // An admin can still kick and blacklist the member in row 2, which is …0004.
        longPress(list, 2).findViewById(R.id.tv_tc).performClick();
        confirm();
        TestBackend.await(() -> "踢出成功".equals(TestBackend.lastToast()));
        confirm();
        TestBackend.await(() -> "拉黑成功".equals(TestBackend.lastToast()));

        signIn("13800000003");
        GroupUserListActivity asMember = Robolectric.buildActivity(GroupUserListActivity.class,
                new Intent().putExtra("huanxinID", group.huanxinId())).setup().get();
        ListView memberList = (ListView) asMember.findViewById(R.id.user_list);
        // After the kick, the plain member …0003 sees two rows and no long-click handler, so no
        // actions are offered.
        TestBackend.await(() -> memberList.getAdapter().getCount() == 2);
        memberList.getAdapter().getView(1, null, memberList);
        assertNull(memberList.getOnItemLongClickListener());

        signIn("13800000004");
        GroupDetailAddActivity add = Robolectric.buildActivity(GroupDetailAddActivity.class,
                new Intent().putExtra("groupChatId", group.info.getIntValue("groupChatId"))).setup().get();
        TestBackend.await(() -> text(add, R.id.tv_name).length() > 0);
        click(add, R.id.tv_join);
        // The blacklisted user's join is refused with 您已被该群拉黑, and it stays out of the group.
        TestBackend.await(() -> "您已被该群拉黑".equals(TestBackend.lastToast()));
        assertFalse(group.members.contains(id("13800000004")));
    }

    /**
     * The row at position is built fresh through the adapter, and its title text is returned,
     * which shows the member's masked phone.
     */
    private static String memberName(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_group_title)).getText().toString();
    }

}
