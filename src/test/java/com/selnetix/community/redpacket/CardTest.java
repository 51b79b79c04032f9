/*
 * Exercises the card, real-name and collection screens against a `BackendServer`, signing in a new
 * user in `setUp` whose id scopes every card lookup. Most steps go through `RedSupport` helpers:
 * `open` builds a screen, `type` fills a field, `click` taps, and `pick` chooses a labelled option
 * from the dialog that was just shown. Dialogs that load from the server are waited for by keeping
 * the latest dialog before a tap and polling until a different one appears. Results pass between
 * screens by hand through Robolectric's `receiveResult`. Assertions then read what `server.cards`
 * and `server.users` hold.
 */
package com.selnetix.community.redpacket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.MineBankListEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.FreeShareDebitCardListActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.AddCxkBankNewActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.AddCxkBankNewNextActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.AddXykActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.MineBankCardActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.MineBankXykCardActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.WCjyActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.WiththecardActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.tongtai.SelectJyTypeActivity;
import com.selnetix.community.ui.app.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.selnetix.community.redpacket.RedSupport.dialog;
import static com.selnetix.community.redpacket.RedSupport.open;
import static com.selnetix.community.redpacket.RedSupport.pick;
import static com.selnetix.community.redpacket.RedSupport.row;
import static com.selnetix.community.redpacket.RedSupport.text;
import static com.selnetix.community.redpacket.RedSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    private BackendServer server;
    /**
     * The signed-in user's id; `cards` keeps only this user's cards.
     */
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        userId = RedSupport.signIn(server, "13800000061").getIntValue("userId");
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    private List<JSONObject> cards(String channel) {
        // Returns a new list in the store's order. It is empty when the user has no card on the
        // channel.
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject card : server.cards.cards) {
            // The channel is matched as an exact string, so "04" and "4" differ.
            if (card.getIntValue("userId") == userId && channel.equals(card.getString("channel"))) list.add(card);
        }
        return list;
    }

    /** Fills AddXykActivity for a channel, picks the bank from the server's list and confirms. */
    private AddXykActivity addCredit(String channel, String name, String idCard, String account, String bank) throws Exception {
        // The `type` extra selects the channel the card is bound to.
        AddXykActivity add = open(AddXykActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddXykActivity.class).putExtra("type", channel));
        type(add, R.id.ed_name, name);
        type(add, R.id.ed_idcard, idCard);
        type(add, R.id.ed_bank, account);
        // Always the same phone number that `setUp` signed in with.
        type(add, R.id.ed_phone, "13800000061");
        // The latest dialog before the tap. The wait below ends once the bank list from the server
        // appears as a different dialog.
        Dialog before = RedSupport.dialog();
        RedSupport.click(add.findViewById(R.id.ed_bank_name));
        TestBackend.await(() -> RedSupport.dialog() != before);
        pick(bank);
        // Clears earlier toasts, so one left from a previous call cannot end the wait below.
        org.robolectric.shadows.ShadowToast.reset();
        RedSupport.click(add.findViewById(R.id.btn_next));
        // The wait ends on whichever outcome comes first: the screen closes (direct bind), it
        // opens a page (bank channel), or it shows a toast (refusal). This lets one helper serve
        // the success and the failure cases.
        TestBackend.await(() -> add.isFinishing() || shadowOf(add).peekNextStartedActivity() != null
                || TestBackend.lastToast() != null);
        return add;
    }

    @Test
    public void creditCardListShowsPicksAndDeletesTheChannelsCards() throws Exception {
        // Two cards on channel "04" and one on "05"; the list opened below shows only the two on
        // "04".
        addCredit("04", "张三", "110101199001011234", "6222021234567890", "招商银行");
        addCredit("04", "张三", "110101199001011234", "6222029876543210", "中国银行");
        addCredit("05", "张三", "110101199001011234", "6222020000001111", "交通银行");

        // The `Select` extra puts the list in pick mode, so a tap returns the card instead of
        // doing something else.
        MineBankXykCardActivity list = open(MineBankXykCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineBankXykCardActivity.class)
                        .putExtra("type", "04").putExtra("Select", "Select"));
        ListView listView = list.findViewById(R.id.list_view);
        TestBackend.await(() -> listView.getAdapter().getCount() == 2);
        assertEquals("通道四信用卡", text(list, R.id.tv_title));
        // Rows come back with the later-added card first. Row 0 is the second card, and its number
        // 6222029876543210 is shown by its last four digits, "3210".
        assertEquals("中国银行", text(row(listView, 0), R.id.tv_bank_name));
        assertEquals("3210", text(row(listView, 0), R.id.tv_bank_num));
        assertEquals("7890", text(row(listView, 1), R.id.tv_bank_num));

        // Long-press deletes on the server.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        pick("删除");
        TestBackend.await(() -> listView.getAdapter().getCount() == 1);
        assertEquals(1, cards("04").size());
        // Only the first card added is left on the server.
        assertEquals("6222021234567890", cards("04").get(0).getString("accno"));

        // A tap in pick mode returns the card.
        listView.performItemClick(null, 0, 0);
        // In pick mode a tap ends the screen with result code 30 and the card as the serializable
        // `BankData` extra.
        assertEquals(30, shadowOf(list).getResultCode());
        MineBankListEntity.RespbodyBean.CardlistBean picked = (MineBankListEntity.RespbodyBean.CardlistBean)
                shadowOf(list).getResultIntent().getSerializableExtra("BankData");
        assertEquals("6222021234567890", picked.getAccno());
    }

    @Test
    public void creditCardOfABankChannelIsStoredAndOpensTheBanksPage() throws Exception {
        AddXykActivity add = addCredit("02", "张三", "110101199001011234", "6222021234567890", "招商银行");

        TestBackend.await(() -> shadowOf(add).peekNextStartedActivity() != null);
        // Channel "02" leaves the screen open and starts `WebViewActivity` with `type` 15. Its
        // `tid` names the bank and the last four digits, "尾号7890".
        Intent page = shadowOf(add).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(15, page.getIntExtra("type", 0));
        assertTrue(page.getStringExtra("tid").contains("招商银行 尾号7890"));
        JSONObject card = cards("02").get(0);
        // The stored card's `kind` equals the channel here.
        assertEquals("02", card.getString("kind"));
        assertEquals("张三", card.getString("accname"));

        // Channel 04 binds without a page.
        AddXykActivity direct = addCredit("04", "张三", "110101199001011234", "6222021234567890", "招商银行");
        assertTrue(direct.isFinishing());
        assertEquals("添加成功", TestBackend.lastToast());
        // The "02" card is on another channel, so the count for "04" is 1.
        assertEquals(1, cards("04").size());
    }

    @Test
    public void cardFormMistakesAreRefused() throws Exception {
        // An empty name stops on the screen.
        AddXykActivity add = addCredit("04", "", "110101199001011234", "6222021234567890", "招商银行");
        assertEquals("请您输入姓名", TestBackend.lastToast());
        assertFalse(add.isFinishing());
        // A wrong ID number, a short card number and a card bound twice are refused by the server.
        addCredit("04", "张三", "1101011990", "6222021234567890", "招商银行");
        assertEquals("身份证号格式错误", TestBackend.lastToast());
        // A 5-digit card number.
        addCredit("04", "张三", "110101199001011234", "62220", "招商银行");
        assertEquals("银行卡号格式错误", TestBackend.lastToast());
        // The first bind of this card succeeds, which makes the next identical bind a duplicate.
        addCredit("04", "张三", "110101199001011234", "6222021234567890", "招商银行");
        AddXykActivity twice = addCredit("04", "张三", "110101199001011234", "6222021234567890", "招商银行");
        assertEquals("该卡已绑定", TestBackend.lastToast());
        assertFalse(twice.isFinishing());
        // The refused duplicate adds nothing, so one card remains.
        assertEquals(1, cards("04").size());
    }

    /** Writes a small picture file and returns its Uri, as the camera or crop screen leaves one. */
    private static void writePicture(Uri uri) throws Exception {
        // Takes the URI's path as a file path, so only `file:` URIs work. Missing parent folders
        // are created first.
        File file = new File(uri.getPath());
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Uri picture(String name) throws Exception {
        // A file in the app's cache folder named after the slot, for example "id0.png".
        Uri uri = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png"));
        writePicture(uri);
        return uri;
    }

    @Test
    public void debitCardInTwoStepsIsStoredAndGivesTheRealName() throws Exception {
        AddCxkBankNewActivity step1 = open(AddCxkBankNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCxkBankNewActivity.class).putExtra("type", "02"));
        type(step1, R.id.ed_name, "李四");
        type(step1, R.id.ed_idcard, "110101199202023456");
        type(step1, R.id.ed_email, "lisi@example.com");
        RedSupport.click(step1.findViewById(R.id.tv_address));
        // Confirms the area picker with whatever it shows; the address field is then no longer
        // empty.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertFalse(text(step1, R.id.tv_address).isEmpty());
        type(step1, R.id.ed_address, "科技园1号");
        // A branch picked for one bank is dropped when another bank is picked.
        Dialog none = RedSupport.dialog();
        RedSupport.click(step1.findViewById(R.id.ed_bank_name));
        TestBackend.await(() -> RedSupport.dialog() != none);
        pick("招商银行");
        type(step1, R.id.ed_bank_child_name, "深圳");
        Dialog cmb = RedSupport.dialog();
        RedSupport.click(step1.findViewById(R.id.tv_search_bank));
        TestBackend.await(() -> RedSupport.dialog() != cmb);
        pick("招商银行深圳分行营业部");
        Dialog before = RedSupport.dialog();
        RedSupport.click(step1.findViewById(R.id.ed_bank_name));
        TestBackend.await(() -> RedSupport.dialog() != before);
        pick("中国建设银行");
        type(step1, R.id.ed_bank_child_name, "朝阳");
        RedSupport.click(step1.findViewById(R.id.btn_next));
        assertEquals("支行信息错误,请重新选择输入", TestBackend.lastToast());
        // After the refusal no next screen has been started.
        assertNull(shadowOf(step1).peekNextStartedActivity());
        Dialog banks = RedSupport.dialog();
        RedSupport.click(step1.findViewById(R.id.tv_search_bank));
        TestBackend.await(() -> RedSupport.dialog() != banks);
        pick("中国建设银行北京朝阳支行");
        // With a branch found for the current bank, the next step starts.
        RedSupport.click(step1.findViewById(R.id.btn_next));

        ShadowActivity.IntentForResult next = shadowOf(step1).getNextStartedActivityForResult();
        // Step two is started for a result with request code 1312.
        assertEquals(1312, next.requestCode);
        AddCxkBankNewNextActivity step2 = open(AddCxkBankNewNextActivity.class, next.intent);
        // The name typed in step one is carried to step two.
        assertEquals("李四", text(step2, R.id.ed_name));
        type(step2, R.id.ed_phone, "13800000061");
        type(step2, R.id.ed_bankNum, "6217001234567890123");
        int[] slots = {R.id.iv_idcard_z, R.id.iv_idcard_b, R.id.iv_scsfz};
        // Each photo slot starts a screen for a result. It is answered `RESULT_OK` with a file URI
        // written just before, standing for a chosen picture.
        for (int i = 0; i < slots.length; i++) {
            RedSupport.click(step2.findViewById(slots[i]));
            ShadowActivity.IntentForResult gallery = shadowOf(step2).getNextStartedActivityForResult();
            shadowOf(step2).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture("id" + i)));
        }
        RedSupport.click(step2.findViewById(R.id.btn_next));
        TestBackend.await(step2::isFinishing);

        // Step two closes with result code 1312.
        assertEquals(1312, shadowOf(step2).getResultCode());
        JSONObject card = cards("02").get(0);
        // The stored debit card has `kind` "01", though it was bound on channel "02".
        assertEquals("01", card.getString("kind"));
        assertEquals("中国建设银行", card.getString("bankname"));
        // The branch code stored for the picked branch.
        assertEquals("105100000017", card.getString("bankcodeid"));
        JSONObject user = server.users.byId(userId);
        // Binding a debit card also marks the user as real-named under the typed name.
        assertEquals(1, user.getIntValue("isAuthName"));
        assertEquals("李四", user.getString("realName"));
        // Delivers step two's 1312 result to step one, which then finishes too.
        shadowOf(step1).receiveResult(next.intent, 1312, null);
        assertTrue(step1.isFinishing());

        // The debit cards of the channel, as the wallet opens them.
        MineBankCardActivity debit = open(MineBankCardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MineBankCardActivity.class).putExtra("type", "02").putExtra("Select", "Select"));
        ListView debitList = debit.findViewById(R.id.list_view);
        TestBackend.await(() -> debitList.getAdapter().getCount() == 1);
        // The number 6217001234567890123 is shown by its last four digits, "0123".
        assertEquals("0123", text(row(debitList, 0), R.id.tv_bank_num));
        debitList.performItemClick(null, 0, 0);
        // The debit list in pick mode also returns code 30 with `BankData`.
        assertEquals(30, shadowOf(debit).getResultCode());
        assertEquals("6217001234567890123", ((MineBankListEntity.RespbodyBean.CardlistBean)
                shadowOf(debit).getResultIntent().getSerializableExtra("BankData")).getAccno());
    }

    @Test
    public void realNameStepOneFindsTheBranchOrSaysThereIsNone() throws Exception {
        // Opened with no `type` extra.
        RealNameNewActivity step1 = open(RealNameNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RealNameNewActivity.class));
        type(step1, R.id.ed_name, "王五");
        type(step1, R.id.ed_idcard, "11010119930303567X");
        type(step1, R.id.ed_email, "wangwu@example.com");
        RedSupport.click(step1.findViewById(R.id.tv_address));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        type(step1, R.id.ed_address, "科技园2号");
        Dialog before = RedSupport.dialog();
        RedSupport.click(step1.findViewById(R.id.ed_bank_name));
        TestBackend.await(() -> RedSupport.dialog() != before);
        pick("招商银行");
        // A branch the bank does not have.
        type(step1, R.id.ed_bank_child_name, "火星");
        RedSupport.click(step1.findViewById(R.id.tv_search_bank));
        TestBackend.await(() -> "未查询到支行信息".equals(TestBackend.lastToast()));
        type(step1, R.id.ed_bank_child_name, "深圳");
        Dialog banks = RedSupport.dialog();
        RedSupport.click(step1.findViewById(R.id.tv_search_bank));
        TestBackend.await(() -> RedSupport.dialog() != banks);
        pick("招商银行深圳分行营业部");
        RedSupport.click(step1.findViewById(R.id.btn_next));

        ShadowActivity.IntentForResult next = shadowOf(step1).getNextStartedActivityForResult();
        assertEquals(RealNameNewNextActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1312, next.requestCode);
        // The next screen is given channel "04" even though this screen was opened without a
        // channel.
        assertEquals("04", next.intent.getStringExtra("type"));
        RealNameNewNextActivity step2 = open(RealNameNewNextActivity.class, next.intent);
        assertEquals("王五", text(step2, R.id.ed_name));
    }

    /**
     * Depth-first search of the view tree. Every `TextView` whose text equals the label exactly is
     * clicked, not only the first one found.
     */
    static void clickText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            RedSupport.click(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), label);
        }
    }

    @Test
    public void realNameWithThreePhotosMarksTheUserVerified() throws Exception {
        // Started with no extras, as RedHbdaiTxActivity does.
        RealNameNewNextActivity real = open(RealNameNewNextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RealNameNewNextActivity.class));
        // The four text fields are filled before the photos, so the first refusal below comes from
        // the missing photos.
        type(real, R.id.ed_name, "王五");
        type(real, R.id.ed_idcard, "11010119930303567X");
        type(real, R.id.ed_phone, "13800000061");
        type(real, R.id.ed_bankNum, "6217009876543210");
        // Without photos the screen stops.
        RedSupport.click(real.findViewById(R.id.btn_next));
        assertEquals("请上传手持身份证照", TestBackend.lastToast());

        int[] slots = {R.id.iv_idcard_z, R.id.iv_idcard_b, R.id.iv_scsfz};
        // Each slot goes through two started screens. Choosing "拍照" starts the camera; its OK
        // result, with no data, makes the screen start a crop screen.
        for (int slot : slots) {
            RedSupport.click(real.findViewById(slot));
            pick("拍照");
            ShadowActivity.IntentForResult camera = shadowOf(real).getNextStartedActivityForResult();
            shadowOf(real).receiveResult(camera.intent, Activity.RESULT_OK, null);
            ShadowActivity.IntentForResult crop = shadowOf(real).getNextStartedActivityForResult();
            // The crop intent's `EXTRA_OUTPUT` names the file the screen will read. It is written
            // here before the crop result comes back.
            writePicture((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            shadowOf(real).receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
        RedSupport.click(real.findViewById(R.id.btn_next));
        TestBackend.await(real::isFinishing);

        assertEquals(1312, shadowOf(real).getResultCode());
        assertEquals("成功", TestBackend.lastToast());
        // The signed-in user in `AppContext` is updated as well as the user stored on the server.
        assertEquals(1, AppContext.getInstance().getCurrentUser().getIsAuthName());
        JSONObject user = server.users.byId(userId);
        assertEquals(1, user.getIntValue("isAuthName"));
        assertEquals("11010119930303567X", user.getString("idCard"));
        // The card bound through this screen lands on channel "04".
        assertEquals("04", cards("04").get(0).getString("channel"));
    }

    @Test
    public void collectionThroughAChannelIsListedInTheRecords() throws Exception {
        // A card on channel "03", which the card picker below must list.
        addCredit("03", "张三", "110101199001011234", "6222021234567890", "招商银行");

        // The channel list, picked for the collection screen.
        WiththecardActivity collect = open(WiththecardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WiththecardActivity.class));
        RedSupport.click(collect.findViewById(R.id.tv_type));
        ShadowActivity.IntentForResult selectType = shadowOf(collect).getNextStartedActivityForResult();
        SelectJyTypeActivity types = open(SelectJyTypeActivity.class, selectType.intent);
        ListView typeList = types.findViewById(R.id.list_view);
        // The adapter may still be null before the server answers, so it is checked before its
        // count. Five channels are expected.
        TestBackend.await(() -> typeList.getAdapter() != null && typeList.getAdapter().getCount() == 5);
        assertEquals("通道二", text(row(typeList, 1), R.id.tv_number));
        typeList.performItemClick(null, 1, 1);
        // Choosing a channel ends the list with result code 1236, which is handed back to the
        // collection screen.
        assertEquals(1236, shadowOf(types).getResultCode());
        shadowOf(collect).receiveResult(selectType.intent, 1236, shadowOf(types).getResultIntent());
        assertEquals("通道二", text(collect, R.id.tv_type));

        RedSupport.click(collect.findViewById(R.id.tv_card));
        ShadowActivity.IntentForResult selectCard = shadowOf(collect).getNextStartedActivityForResult();
        // Row 1, shown as "通道二", makes the card picker open with `type` "03", so the card added
        // above is listed.
        assertEquals("03", selectCard.intent.getStringExtra("type"));
        MineBankXykCardActivity cardList = open(MineBankXykCardActivity.class, selectCard.intent);
        ListView cardView = cardList.findViewById(R.id.list_view);
        TestBackend.await(() -> cardView.getAdapter().getCount() == 1);
        cardView.performItemClick(null, 0, 0);
        // Result code 30 is what the card list returns in pick mode.
        shadowOf(collect).receiveResult(selectCard.intent, 30, shadowOf(cardList).getResultIntent());
        RedSupport.drain();
        // The amount is typed only after the card has been chosen and `RedSupport.drain` has run.
        type(collect, R.id.et_money, "250");
        RedSupport.click(collect.findViewById(R.id.tv_submit));
        TestBackend.await(() -> shadowOf(collect).peekNextStartedActivity() != null);
        // Submitting starts a page with `type` 15, as the bank-channel bind does.
        assertEquals(15, shadowOf(collect).getNextStartedActivity().getIntExtra("type", 0));

        // The records list what was collected.
        WCjyActivity records = open(WCjyActivity.class, new Intent(RuntimeEnvironment.getApplication(), WCjyActivity.class));
        ListView recordList = records.findViewById(R.id.list_view);
        TestBackend.await(() -> recordList.getAdapter().getCount() == 1);
        // An amount typed as "250" is listed and stored with two decimals, "250.00". The record
        // shows the full card number.
        assertEquals("250.00", text(row(recordList, 0), R.id.tv_money));
        assertEquals("6222021234567890", text(row(recordList, 0), R.id.tv_xyk_num));
        assertEquals("250.00", server.cards.trans.get(0).getString("amount"));
    }

    @Test
    public void noRecordsAndNoCardShowNothingToPick() throws Exception {
        WCjyActivity records = open(WCjyActivity.class, new Intent(RuntimeEnvironment.getApplication(), WCjyActivity.class));
        // Waits for the records request to reach the server before checking the empty list.
        TestBackend.await(() -> server.log.contains(RedSupport.call("POST", com.selnetix.community.httpUtils.ApiEndpoints.paymentBase)));
        TestBackend.await(() -> records.findViewById(R.id.lv_loading).getVisibility() == View.VISIBLE);
        // With no records the list is empty and the `lv_loading` view is visible.
        assertEquals(0, ((ListView) records.findViewById(R.id.list_view)).getAdapter().getCount());
        MineBankXykCardActivity cards = open(MineBankXykCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineBankXykCardActivity.class).putExtra("type", "01"));
        TestBackend.await(() -> cards.findViewById(R.id.lv_loading).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) cards.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void freeShareCardTabListsCreditCardsAndReturnsThePick() throws Exception {
        addCredit("04", "张三", "110101199001011234", "6222021234567890", "招商银行");
        FreeShareDebitCardListActivity host = open(FreeShareDebitCardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeShareDebitCardListActivity.class).putExtra("typeSelect", "2"));
        List<ListView> lists = new ArrayList<>();
        TestBackend.await(() -> {
            // The list is cleared on each poll, so repeated polls don't add duplicates.
            lists.clear();
            collectLists(host.getWindow().getDecorView(), lists);
            // The first ListView found in depth-first order is the one checked. It must have an
            // adapter holding the one card added.
            return !lists.isEmpty() && lists.get(0).getAdapter() != null && lists.get(0).getAdapter().getCount() == 1;
        });
        ListView credit = lists.get(0);
        assertEquals("7890", text(row(credit, 0), R.id.tv_bank_num));
        credit.performItemClick(null, 0, 0);
        // A pick on this screen returns result code 40.
        assertEquals(40, shadowOf(host).getResultCode());
    }

    private static void collectLists(View view, List<ListView> into) {
        // A ListView is also a ViewGroup, so the search goes on into its children and adds any
        // nested lists after it.
        if (view instanceof ListView) into.add((ListView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectLists(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
