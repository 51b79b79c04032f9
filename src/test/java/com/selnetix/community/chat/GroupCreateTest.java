/*
 * Robolectric tests that walk through the group-creation screens as a signed-in user. They check
 * what lands in the test backend's chat records (server.chat) and in the EMClient group manager.
 * Each screen is built from the intent the screen before it started, so the extras the app passes
 * between steps are checked along the way. Loads and creation run asynchronously, so
 * TestBackend.await polls for a visible end state before anything is asserted. The city picker's
 * result is handed back with receiveResult, because each activity is built on its own.
 */
package com.selnetix.community.chat;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.ChatApi;
import com.selnetix.community.ui.activity.chat.CreateGroupActivity;
import com.selnetix.community.ui.activity.chat.CreateGroupEditActivity;
import com.selnetix.community.ui.activity.chat.CreateGroupFlockActivity;
import com.selnetix.community.ui.activity.chat.CreateGroupSelectAreaActivity;
import com.selnetix.community.ui.activity.chat.GroupInterestTagsActivity;
import com.selnetix.community.ui.activity.chat.SelectCityGroupActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest extends ChatTestBase {

    /** Name 篮球群, description 周末打球, a gallery photo: the group is created and known to the chat server. */
    @Test
    public void quickCreateFriendGroup() throws Exception {
        // signIn returns the user's id, which is later compared with the group's owner on the
        // server and, as a string, with the owner of the EM group.
        int me = signIn("13800000001");
        openMain();
        // setupActivity drives the screen through its lifecycle to the resumed state, so its click
        // listeners are in place before the tap.
        CreateGroupActivity find = Robolectric.setupActivity(CreateGroupActivity.class);
        click(find, R.id.ll_friend_group);
        // The friend-group entry launches the next screen for a result, so its intent is read from
        // the for-result queue.
        Intent next = shadowOf(find).getNextStartedActivityForResult().intent;
        assertEquals(CreateGroupFlockActivity.class.getName(), next.getComponent().getClassName());
        // The form is built with the intent that was started, so it sees exactly the extras the
        // previous screen passed.
        CreateGroupFlockActivity flock = Robolectric.buildActivity(CreateGroupFlockActivity.class, next).setup().get();
        ((EditText) flock.findViewById(R.id.tv_group_title)).setText("篮球群");
        ((EditText) flock.findViewById(R.id.tv_group_des)).setText("周末打球");
        // Without a photo the form stops at 请选择群头像, as the third test shows.
        pickAvatar(flock);
        // right_LL submits the form, and confirm answers the dialog that follows; creation only
        // goes ahead after that answer.
        click(flock, R.id.right_LL);
        confirm();
        // Creation completes asynchronously, and the screen finishing marks its end; asserting
        // earlier could read an empty server list.
        TestBackend.await(flock::isFinishing);

        assertEquals("创建成功", TestBackend.lastToast());
        // The group made above is read from index 0 of the server's group list.
        ChatApi.Group group = server.chat.groups.get(0);
        assertEquals("篮球群", group.info.getString("groupChatName"));
        assertEquals(me, group.owner);
        // the device's position: longitude 113.9298, latitude 22.5431
        assertEquals(113.9298, group.info.getDoubleValue("longitude"), 1e-6);
        assertEquals(22.5431, group.info.getDoubleValue("latitude"), 1e-6);
        // The city code sent with the group is checked as well.
        assertEquals(340, group.info.getIntValue("cityCode"));
        // huanxinId links the server record to the EM group; the EM owner is the user id as a
        // string, so an id of 42 would be "42".
        EMGroup em = EMClient.getInstance().groupManager().getGroup(group.huanxinId());
        assertEquals("篮球群", em.getGroupName());
        assertEquals("" + me, em.getOwner());
    }

    /** Tag 美食, name 吃货群, area 阳光花园 of 深圳市: the group is created there and its chat opens. */
    @Test
    public void interestGroupInThreeSteps() throws Exception {
        int me = signIn("13800000001");
        openMain();
        GroupInterestTagsActivity tags = Robolectric.setupActivity(GroupInterestTagsActivity.class);
        // The tags arrive asynchronously, and waiting until tv_8 has text means the slots are
        // filled before tv_2 is read.
        TestBackend.await(() -> text(tags, R.id.tv_8).length() > 0);
        assertEquals("美食", text(tags, R.id.tv_2));
        click(tags, R.id.tv_2);
        click(tags, R.id.right_LL);
        Intent step2 = shadowOf(tags).getNextStartedActivity();
        // The tag in slot tv_2 is forwarded as labelId 2; the default 0 would show that the extra
        // was missing.
        assertEquals(2, step2.getIntExtra("labelId", 0));

        // Step two gets the labelId intent, and its name is carried on to step three, as the
        // groupName extra shows.
        CreateGroupEditActivity edit = Robolectric.buildActivity(CreateGroupEditActivity.class, step2).setup().get();
        ((EditText) edit.findViewById(R.id.tv_group_title)).setText("吃货群");
        ((EditText) edit.findViewById(R.id.tv_group_des)).setText("一起找好吃的");
        pickAvatar(edit);
        click(edit, R.id.right_LL);
        Intent step3 = shadowOf(edit).getNextStartedActivity();
        assertEquals("吃货群", step3.getStringExtra("groupName"));

        // The area screen opens the city picker for a result, and the picker is built from that
        // same intent.
        CreateGroupSelectAreaActivity area = Robolectric.buildActivity(CreateGroupSelectAreaActivity.class, step3).setup().get();
        click(area, R.id.rl_select_area);
        ShadowActivity.IntentForResult pick = shadowOf(area).getNextStartedActivityForResult();
        SelectCityGroupActivity cities = Robolectric.buildActivity(SelectCityGroupActivity.class, pick.intent).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.list_view);
        // The first level of the picker has three rows; tapping row 0 loads a second level that
        // also has three rows.
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        list.performItemClick(null, 0, 0);
        // The row count alone can't tell the two levels apart, so the wait also checks that row 1
        // now reads 阳光花园.
        TestBackend.await(() -> list.getAdapter().getCount() == 3 && "阳光花园".equals(list.getAdapter().getItem(1)));
        assertEquals("全城", list.getAdapter().getItem(0));
        // Choosing a community row sets a result and finishes the picker.
        list.performItemClick(null, 1, 1);
        assertTrue(cities.isFinishing());
        // The two screens are built separately, so the picker's result code and data are handed to
        // the area screen by hand.
        shadowOf(area).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("阳光花园", text(area, R.id.tv_area));

        // tv_create submits the last step, and confirm accepts the dialog before the group is
        // created.
        click(area, R.id.tv_create);
        confirm();
        TestBackend.await(area::isFinishing);

        ChatApi.Group group = server.chat.groups.get(0);
        assertEquals("美食", group.info.getString("labelTitle"));
        assertEquals("阳光花园", group.info.getString("poiTitle"));
        // A community choice is stored as districtType 1; the whole-city choice in the third test
        // gives 0.
        assertEquals(1, group.info.getIntValue("districtType"));
        assertEquals(me, group.owner);
        // Once the group exists, the area screen starts the chat screen, keyed by the group's
        // huanxinId.
        Intent chat = shadowOf(area).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals(group.huanxinId(), chat.getStringExtra("userId"));
        // Building the chat screen from that intent checks that its title resolves to the new
        // group's name.
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("吃货群", text(chatScreen, R.id.tv_title));
    }

    /** The checks of the create forms, and the whole-city choice (coordinates from the city centre). */
    @Test
    public void createFormsRefuseMissingFieldsAndWholeCityUsesTheCityCentre() throws Exception {
        signIn("13800000001");
        openMain();
        // Built with no intent, the form checks one field per tap, in the order name, then
        // description, then avatar.
        CreateGroupFlockActivity flock = Robolectric.setupActivity(CreateGroupFlockActivity.class);
        click(flock, R.id.right_LL);
        assertEquals("请输入群名", TestBackend.lastToast());
        ((EditText) flock.findViewById(R.id.tv_group_title)).setText("篮球群");
        click(flock, R.id.right_LL);
        assertEquals("请输入群简介", TestBackend.lastToast());
        ((EditText) flock.findViewById(R.id.tv_group_des)).setText("周末打球");
        click(flock, R.id.right_LL);
        assertEquals("请选择群头像", TestBackend.lastToast());

        GroupInterestTagsActivity tags = Robolectric.setupActivity(GroupInterestTagsActivity.class);
        TestBackend.await(() -> text(tags, R.id.tv_1).length() > 0);
        // A submit with no tag chosen is refused with a toast.
        click(tags, R.id.right_LL);
        assertEquals("请选择一类兴趣标签", TestBackend.lastToast());
        // a second tap on the chosen tag takes it back
        click(tags, R.id.tv_3);
        click(tags, R.id.tv_3);
        click(tags, R.id.right_LL);
        // After the second tap on tv_3 nothing is selected, so the submit starts no screen.
        assertNull(shadowOf(tags).getNextStartedActivity());

        // Step three is built directly with the extras the earlier steps would pass: photo path,
        // tag, name and description.
        Intent intent = new Intent().putExtra("filePath", flock.getCacheDir() + "/photo.jpg").putExtra("labelId", 1)
                .putExtra("groupName", "跑步群").putExtra("groupDes", "早上跑步");
        // An empty file is created so that the photo path points to a file that exists.
        new java.io.File(flock.getCacheDir(), "photo.jpg").createNewFile();
        CreateGroupSelectAreaActivity area = Robolectric.buildActivity(CreateGroupSelectAreaActivity.class, intent).setup().get();
        click(area, R.id.tv_create);
        // A submit with no area chosen is refused.
        assertEquals("请选择城市或小区", TestBackend.lastToast());
        // a cancelled city choice changes nothing
        click(area, R.id.rl_select_area);
        ShadowActivity.IntentForResult pick = shadowOf(area).getNextStartedActivityForResult();
        // A cancelled result carries no data, and the area label stays empty.
        shadowOf(area).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", text(area, R.id.tv_area));

        click(area, R.id.rl_select_area);
        pick = shadowOf(area).getNextStartedActivityForResult();
        SelectCityGroupActivity cities = Robolectric.buildActivity(SelectCityGroupActivity.class, pick.intent).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        // This time row 1 of the first level is tapped; the wait then looks for 全城 at row 0 of the
        // level that loads.
        list.performItemClick(null, 1, 1);
        TestBackend.await(() -> "全城".equals(list.getAdapter().getItem(0)));
        // Choosing 全城 returns the city itself, so the label shows 广州市 rather than a community
        // name.
        list.performItemClick(null, 0, 0);
        shadowOf(area).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("广州市", text(area, R.id.tv_area));
        click(area, R.id.tv_create);
        confirm();
        TestBackend.await(area::isFinishing);
        ChatApi.Group group = server.chat.groups.get(0);
        // A whole-city group has districtType 0, the city's name, the city-centre coordinates and
        // no poiTitle.
        assertEquals(0, group.info.getIntValue("districtType"));
        assertEquals("广州市", group.info.getString("cityName"));
        assertEquals(113.2644, group.info.getDoubleValue("longitude"), 1e-6);
        assertEquals(23.1291, group.info.getDoubleValue("latitude"), 1e-6);
        assertNull(group.info.getString("poiTitle"));
    }
}
