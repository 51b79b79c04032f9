/*
 * Provides a signed-in shopper and static helpers that drive the shop screens through Robolectric,
 * for use by the shop tests. The constructor signs in and stores a location. withWallet sets the
 * server-side balance and pay password. The helpers then chain the way a buyer would: pickSpec
 * opens a product and works its spec dialog, pickAddress and pickPayWay fill ConfirmActivity by
 * running the screens it starts for a result and passing their results back, submit sends the
 * order, and enterPayPassword answers the password dialog. placeOrder runs that whole chain in
 * this order. Dialogs are always found through ShadowDialog's latest dialog. Screen content is
 * read with texts, which walks visible TextViews and adapter rows.
 */
package com.selnetix.community.shop;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.activity.business.ConfirmActivity;
import com.selnetix.community.ui.activity.business.PayWayActivity;
import com.selnetix.community.ui.activity.business.SelectAddressActivity;
import com.selnetix.community.ui.activity.business.SqLeftDetailActivity;
import com.selnetix.community.ui.fragment.homepage.SqFragment;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.utils.PasswordUtils;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in shopper for the shop tests: registered, logged in through LoginActivity, standing in
 * 深圳 南山 (the device's location), with a wallet the test tops up as set-up.
 */
class Shopper {

    static final String PAY_PASSWORD = "123456";

    final BackendServer server;
    final int userId;

    /**
     * Signs in through TestBackend, takes the user id the server gave this phone, and saves a
     * current city with coordinates. It also sets the history-city flag to false.
     */
    Shopper(BackendServer server, String phone) throws Exception {
        this.server = server;
        TestBackend.signIn(server, phone);
        // userId comes from the server's user record, so it matches the keys the server uses for
        // favourites, carts and credit.
        userId = server.users.byPhone(phone).getIntValue("userId");
        InfoCityEntity city = new InfoCityEntity();
        city.setNowcity("深圳市");
        city.nowlat = "22.5431";
        city.nowlnt = "113.9298";
        AppContext.getInstance().saveInfoCity(city);
        AppContext.getInstance().setHisCitySelected(false);
    }

    static Intent intent(Class<?> screen) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
    }

    /** Back-end set-up: the wallet holds this balance and the pay password is set. */
    Shopper withWallet(long cents) {
        // Sets the balance in cents on the server directly; no screen is involved.
        server.wallets.of(userId).cents = cents;
        // Stores the password in the form PasswordUtils.encrypt gives it, so a password typed on
        // screen can be checked against it.
        server.wallets.of(userId).payPassword = PasswordUtils.encrypt(PAY_PASSWORD);
        // Returns this, so a test can chain the call onto construction.
        return this;
    }

    /** Opens a product, picks spec number `spec` (1-based) and quantity, and presses 加入购物车 or 立即购买. */
    static SqLeftDetailActivity pickSpec(int prdMId, int spec, String quantity, boolean buyNow) throws Exception {
        Intent intent = Shopper.intent(SqLeftDetailActivity.class).putExtra("PrdMId", "" + prdMId);
        SqLeftDetailActivity detail = Robolectric.buildActivity(SqLeftDetailActivity.class, intent).setup().get();
        // The dialog showing before the tap is kept, so a newly opened spec dialog can be told
        // apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        // The spec dialog opens once the product has loaded; taps before that do nothing.
        TestBackend.await(() -> {
            // The tap is repeated on each poll until a different dialog becomes the latest.
            detail.findViewById(buyNow ? R.id.tv_ljgm : R.id.tv_jrgwc).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // RadioGroup.check takes a view id, so this relies on the dialog's radio buttons having
        // ids 1, 2, and so on. Spec 0 leaves nothing checked.
        if (spec > 0) find(dialog.getWindow().getDecorView(), RadioGroup.class).check(spec);
        // find returns the first EditText depth first, which is taken as the quantity field.
        EditText count = find(dialog.getWindow().getDecorView(), EditText.class);
        count.setText(quantity);
        // The positive button buys now and the neutral button adds to the cart.
        dialog.getButton(buyNow ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEUTRAL).performClick();
        return detail;
    }

    void addToCart(int prdMId, int spec, int quantity) throws Exception {
        int before = server.shop.carts.size();
        pickSpec(prdMId, spec, "" + quantity, false);
        // The check is >= rather than > because adding an existing spec merges into its line and
        // keeps the count, as with 2 then 1 giving one line of 3.
        TestBackend.await(() -> "已添加购物车".equals(TestBackend.lastToast()) && server.shop.carts.size() >= before);
    }

    static View header(ConfirmActivity confirm) {
        ListView list = confirm.findViewById(R.id.list_view);
        return list.getAdapter().getView(0, null, list);
    }

    /** Adds an address on the address screen (when there is none yet), picks it and hands the result back. */
    void pickAddress(ConfirmActivity confirm, String phone) throws Exception {
        // Tapping the address row starts SelectAddressActivity for a result; the shadow returns
        // that request.
        header(confirm).findViewById(R.id.rl_shdz).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), asked.intent.getComponent().getClassName());
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, asked.intent).setup().get();
        ListView list = select.findViewById(R.id.list_view);
        // The form is filled and submitted only when the server holds no address; otherwise an
        // existing address is picked.
        if (server.shop.addresses.isEmpty()) {
            ((EditText) select.findViewById(R.id.et_name)).setText("王五");
            ((EditText) select.findViewById(R.id.et_phone)).setText(phone);
            ((EditText) select.findViewById(R.id.et_area)).setText("深圳市南山区");
            ((EditText) select.findViewById(R.id.et_address)).setText("科技园南路1号");
            TestBackend.await(() -> true);
            select.findViewById(R.id.tv_add).performClick();
            // With a phone that isn't 11 characters, the method returns right after the add tap,
            // without picking a row or passing a result back.
            if (phone.length() != 11) return;
        }
        // The wait ends when the list is non-empty and its count equals the server's address
        // count, so a newly added address is shown.
        TestBackend.await(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getCount() == server.shop.addresses.size());
        list.performItemClick(null, 0, 0);
        // Picking a row must set result code 500; that code and intent are then given to
        // ConfirmActivity as if the address screen had returned.
        assertEquals(500, shadowOf(select).getResultCode());
        shadowOf(confirm).receiveResult(asked.intent, 500, shadowOf(select).getResultIntent());
    }

    /** Picks a row of the pay-method screen and hands its result back. */
    void pickPayWay(ConfirmActivity confirm, int row) throws Exception {
        header(confirm).findViewById(R.id.tv_zffs).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        PayWayActivity payWay = Robolectric.buildActivity(PayWayActivity.class, asked.intent).setup().get();
        // The pay-method screen asks for the store's credit state first; the wait for that request
        // keeps the row tap from coming too early.
        TestBackend.await(() -> server.log.toString().contains("/store/iou/pay"));
        TestBackend.await(() -> true);
        // row is a view id, such as R.id.rl_payoverage for the balance row.
        payWay.findViewById(row).performClick();
        // Whatever result the pay screen set is passed back unchanged, code and intent.
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(payWay).getResultCode(), shadowOf(payWay).getResultIntent());
    }

    static void submit(ConfirmActivity confirm) throws Exception {
        TestBackend.await(() -> true);
        confirm.findViewById(R.id.tv_submit).performClick();
    }

    /** Buys a product now with 余额 to a new address; pays with the password, or leaves it unpaid when null. */
    JSONObject placeOrder(int prdMId, int quantity, String password) throws Exception {
        // The new order is expected at index before, that is, appended after the orders already on
        // the server.
        int before = server.shop.orders.size();
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class,
                org.robolectric.Shadows.shadowOf(pickSpec(prdMId, 1, "" + quantity, true)).getNextStartedActivity()).setup().get();
        // The freight text must hold more than one character before the address is picked, which
        // shows the screen has loaded.
        TestBackend.await(() -> ((TextView) confirm.findViewById(R.id.tv_yf)).getText().length() > 1);
        pickAddress(confirm, "13912345678");
        pickPayWay(confirm, R.id.rl_payoverage);
        submit(confirm);
        // The pay-password dialog is recognised by its 忘记密码 text.
        awaitDialog("忘记密码");
        JSONObject order = server.shop.orders.get(before);
        if (password == null) {
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        } else {
            enterPayPassword(password);
            // A paid order reaches orderState 2 on the server.
            TestBackend.await(() -> order.getIntValue("orderState") == 2);
        }
        return order;
    }

    /** Waits until the latest dialog shows this text. */
    static void awaitDialog(String text) throws Exception {
        // A dialog that exists but is dismissed doesn't count, so isShowing is checked before its
        // texts.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    /** Types the pay password into the latest dialog and confirms it. */
    static void enterPayPassword(String password) {
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The app after sign-in with the 商圈 tab tapped; its pager holds SqLeftFragment and SqrightFragment. */
    static MainActivity shopTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_sq).performClick();
        return main;
    }

    /** A page of the 商圈 tab once its view is up. */
    static <T extends Fragment> T sqPage(MainActivity main, Class<T> type) throws Exception {
        // A list is used because the lambda can't assign a local variable; the first poll that
        // finds a page ends the wait.
        final List<Fragment> found = new ArrayList<>();
        TestBackend.await(() -> {
            for (Fragment tab : main.getFragmentManager().getFragments()) {
                // Only pages held by an SqFragment's child fragment manager are searched.
                if (!(tab instanceof SqFragment)) continue;
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // A page counts only once its view exists, so callers can look up views in it.
                    if (type.isInstance(page) && page.getView() != null) found.add(page);
                }
            }
            return !found.isEmpty();
        });
        // When more than one page matches, the first one found is returned.
        return type.cast(found.get(0));
    }

    /** Attaches a framework fragment to a plain activity, as a pager page would be. */
    static <T extends Fragment> T host(T fragment) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment before this returns, so its view is ready for the
        // caller.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The texts of one row of a list or grid, as its adapter draws it. */
    static String row(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        // A null convertView makes the adapter build a fresh row, so the texts come from the data,
        // not from a recycled view.
        return String.join("|", texts(adapter.getView(position, null, list)));
    }

    static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        // One entry per adapter position, header items included, in adapter order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(row(list, i));
        return rows;
    }

    /** Texts of the visible TextViews under a view, depth first. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Null views and views not VISIBLE are skipped with their whole subtree, so hidden labels
        // never reach assertions.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // AdapterViews aren't walked through their child views; their rows are drawn from the
        // adapter instead, so every item counts once whether or not it is laid out.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        // The view itself counts, then its children depth first; the first match wins and null
        // means none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
