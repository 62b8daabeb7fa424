/*
 * Drives the invoice screens end to end against a local backend: the order list in
 * InvoiceActivity2, the application form in ApplyInvoiceActivity, and InvoiceHistoryActivity. Each
 * test logs in and stores the channel-client reply first. It then builds activities with
 * Robolectric and waits on list text through Host. Finally it checks both the screen and the
 * backend's invoiceable and invoiceHistory arrays. The private helpers fill the form, find an
 * on-screen row by its text, and count rows without the pull-to-refresh header and footer.
 */
package com.dalribex.template.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.ApplyInvoiceActivity;
import com.dalribex.template.ui.activity.InvoiceActivity2;
import com.dalribex.template.ui.activity.InvoiceHistoryActivity;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Invoices: tick orders, apply for them, see them leave the list and enter the history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceFragmentTest {
    /**
     * Set in logIn before each test; tests edit server.data before building activities so the
     * first page load already sees the edit.
     */
    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        server = Host.backend();
        Host.logIn(server, "13800000000", "123456");
        // Saved before any screen is built, so every activity created in the tests finds the
        // channel-client reply in UserPrefs.
        UserPrefs.saveChannelClient(Host.reply(server, "/version/channelClient"));
    }

    @Test
    public void applyForTwoOrdersOfOneMonth() throws Exception {
        Activity invoices = Robolectric.buildActivity(InvoiceActivity2.class).setup().get();
        ListView list = ((PullToRefreshListView) invoices.findViewById(R.id.refresh_invoice)).getRefreshableView();
        // Rows appear only after the asynchronous first page arrives, so the ticks below wait for
        // the first plate.
        Host.waitUntil(() -> Host.texts(list).contains("北汽EU5/京A20000"));
        tick(list, "北汽EU5/京A20000");
        tick(list, "北汽EU5/京A20001");
        // Ticking two orders of one month sums their amounts into the shown total, 56.80 for these
        // two.
        assertEquals("56.80", text(invoices, R.id.txt_total_money));

        invoices.findViewById(R.id.btn_next_to_kaipiao).performClick();
        // Host.nextStarted gives the form that the click launched; its orderid extra joins the
        // ticked order ids with &, here i1&i2.
        Activity form = Host.nextStarted();
        assertEquals("i1&i2", form.getIntent().getStringExtra("orderid"));
        assertEquals("56.80", text(form, R.id.txt_fapiao_jine));
        // Switches to the company header before filling, so 91110105MA00000000 is not held to the
        // ID card rule that the personal default applies.
        form.findViewById(R.id.img_gongsi_taitou).performClick();
        fill(form, "某某科技有限公司", "91110105MA00000000", "13800000000");
        form.findViewById(R.id.ripple_findpwd_confrim).performClick();
        Host.waitUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Of the three invoiceable orders the two applied for are gone, leaving one; the new
        // history entry is expected at index 0, ahead of the seeded one.
        assertEquals(1, server.data.getJSONArray("invoiceable").size());
        assertEquals("某某科技有限公司", server.data.getJSONArray("invoiceHistory").getJSONObject(0).getString("inname"));

        // The success reloads the list behind the form: only the November order is left.
        Host.waitUntil(() -> !Host.texts(list).contains("北汽EU5/京A20000"));
        // getCount includes the pull-to-refresh header and footer views, so they are subtracted to
        // count orders only.
        assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(Host.texts(list).contains("北汽EU5/京A20002"));

        Activity history = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get();
        ListView historyList = ((PullToRefreshListView) history.findViewById(R.id.refresh_invoice)).getRefreshableView();
        Host.waitUntil(() -> Host.texts(historyList).contains("申请中"));
        // The newest history row is found by its pending status text and must carry the applied
        // amount.
        View newest = row(historyList, "申请中");
        assertTrue(Host.texts(newest).contains("56.80"));
    }

    @Test
    public void anEmptyLaterPageKeepsTheListAndAnEmptyFirstPageShowsNoData() throws Exception {
        Activity invoices = Robolectric.buildActivity(InvoiceActivity2.class).setup().get();
        PullToRefreshListView refresh = invoices.findViewById(R.id.refresh_invoice);
        ListView list = refresh.getRefreshableView();
        // The first page holds the three seeded orders.
        Host.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3);
        // true pulls up for page 2, which is empty here; false below pulls down to reload page 1.
        Host.pull(refresh, true);
        Host.waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // An empty later page only toasts; the three rows already shown stay.
        assertEquals(3, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        server.data.getJSONArray("invoiceable").clear();
        Host.pull(refresh, false);
        // With invoiceable cleared, a page 1 that returns nothing shows the no-data view.
        Host.waitUntil(() -> invoices.findViewById(R.id.ndv_invoice_nodata).isShown());
    }

    @Test
    public void invalidIdNumberOrPhoneStopsTheForm() throws Exception {
        // Builds the form directly with the extras InvoiceActivity2 would pass: the amount and the
        // &-joined order ids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyInvoiceActivity.class)
                .putExtra("fapiao_jine", "56.8").putExtra("orderid", "i1&i2");
        Activity form = Robolectric.buildActivity(ApplyInvoiceActivity.class, intent).setup().get();
        // The personal header is the default: the number must be an ID card number.
        fill(form, "张三", "11010119900101123", "13800000000");
        // The 17-digit number fails the ID card check, one digit short of the 18-digit number used
        // next.
        form.findViewById(R.id.ripple_findpwd_confrim).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // With a valid 18-digit ID the number passes, so the 10-digit mobile, one digit short of
        // 13800000000, is what fails.
        fill(form, "张三", "110101199001011234", "1380000000");
        form.findViewById(R.id.ripple_findpwd_confrim).performClick();
        assertEquals("请输入正确的电话", ShadowToast.getTextOfLatestToast());

        // After Host.settle, neither rejected submit may have reached the backend: invoiceable
        // still has three orders and invoiceHistory its one seeded entry.
        Host.settle();
        assertEquals(3, server.data.getJSONArray("invoiceable").size());
        assertEquals(1, server.data.getJSONArray("invoiceHistory").size());
    }

    @Test
    public void theBillAmountIsSentPostFreeAndALongNameIsCutToItsLimit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyInvoiceActivity.class)
                .putExtra("fapiao_jine", "200").putExtra("orderid", "i1&i2");
        Activity form = Robolectric.buildActivity(ApplyInvoiceActivity.class, intent).setup().get();
        // An amount of 200 shows the post-free payment text; the request's payType is checked
        // below.
        assertEquals("免邮", text(form, R.id.txt_fapiao_fukuanfangshi));
        // Five copies of a 10-character company name make 50 characters; fill adds one more, which
        // the field is expected to cut, so the field and the request both hold exactly these 50.
        String name = "北京某某科技有限公司北京某某科技有限公司北京某某科技有限公司北京某某科技有限公司北京某某科技有限公司";
        fill(form, name + "甲", "110101199001011234", "13800000000");
        assertEquals(name, text(form, R.id.et_invoice_name));
        form.findViewById(R.id.ripple_findpwd_confrim).performClick();
        Host.waitUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject applied = server.data.getJSONArray("invoiceHistory").getJSONObject(0);
        assertEquals(name, applied.getString("inname"));
        // payType "0" is what the form sends in the post-free case.
        assertEquals("0", applied.getString("payType"));
    }

    @Test
    public void aHistoryRowReusedForAnInvoiceWithoutDateAmountOrStatusKeepsNoneOfTheOld() throws Exception {
        // A second history entry with only a customer and a name (no date, money or status) is
        // expected to bind into the second row.
        server.data.getJSONArray("invoiceHistory").add(new JSONObject().fluentPut("customerId", "1001").fluentPut("inname", "李四"));
        Activity history = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.refresh_invoice)).getRefreshableView();
        Host.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        // Adapter positions include the header views, so the first data row sits at
        // getHeaderViewsCount().
        int first = list.getHeaderViewsCount();
        // Binds the second row into the view just bound for the first, as a scrolling list
        // recycles rows; the first row's 120.00 and issued status must not survive.
        View reused = list.getAdapter().getView(first + 1, list.getAdapter().getView(first, null, list), list);
        assertFalse(Host.texts(reused).contains("120.00"));
        assertFalse(Host.texts(reused).contains("已开具"));
    }

    @Test
    public void listsShownAgainAfterTheirSecondPageShowEachRowOnce() throws Exception {
        JSONArray invoiceable = server.data.getJSONArray("invoiceable");
        JSONArray history = server.data.getJSONArray("invoiceHistory");
        // Eleven copies per array take invoiceable from 3 to 14 and history from 1 to 12, so each
        // list needs a second page after its first 10.
        for (int i = 0; i < 11; i++) {
            // Clones keep the first order's fields but get distinct orderId values i90 to i910.
            invoiceable.add(invoiceable.getJSONObject(0).clone().fluentPut("orderId", "i9" + i));
            history.add(history.getJSONObject(0).clone().fluentPut("money", "9" + i + ".00"));
        }
        Activity invoices = Robolectric.buildActivity(InvoiceActivity2.class).setup().get();
        PullToRefreshListView refresh = invoices.findViewById(R.id.refresh_invoice);
        Host.pullUpAtEnd(refresh);
        // Page 2 appends the remaining 4 orders to page 1's 10.
        Host.waitUntil(() -> rows(refresh) == 14);
        // Back from the form: the list asks again, from page 1.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), ApplyInvoiceActivity.class)
                .putExtra("fapiao_jine", "36.5").putExtra("orderid", "i1");
        Robolectric.buildActivity(ApplyInvoiceActivity.class, form).setup().get().onBackPressed();
        // The reload must replace rather than append: 14 rows become 10, not 24.
        Host.waitUntil(() -> rows(refresh) == 10);

        ActivityController<InvoiceHistoryActivity> controller = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup();
        PullToRefreshListView historyRefresh = controller.get().findViewById(R.id.refresh_invoice);
        Host.pullUpAtEnd(historyRefresh);
        Host.waitUntil(() -> rows(historyRefresh) == 12);
        // Back from an invoice's screen: the history asks again, from page 1.
        controller.pause().stop().restart().resume();
        // The 12 history rows drop back to page 1's 10.
        Host.waitUntil(() -> rows(historyRefresh) == 10);
        // Both counts are checked again after settling, so a late duplicate load would show as
        // more than 10 rows.
        Host.settle();
        assertEquals(10, rows(refresh));
        assertEquals(10, rows(historyRefresh));
    }

    private static int rows(PullToRefreshListView refresh) {
        return Host.rows(refresh.getRefreshableView());
    }

    /**
     * Only the name, number and mobile vary between tests; the contact, address and postcode are
     * fixed valid values.
     */
    private static void fill(Activity form, String name, String number, String mobile) {
        ((TextView) form.findViewById(R.id.et_invoice_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_invoice_nashuibianhao)).setText(number);
        ((TextView) form.findViewById(R.id.et_contact_man)).setText("张三");
        ((TextView) form.findViewById(R.id.et_email_adress)).setText("北京市朝阳区望京街10号");
        ((TextView) form.findViewById(R.id.et_zipcode)).setText("100000");
        ((TextView) form.findViewById(R.id.et_mobile)).setText(mobile);
    }

    /** Ticks the order's row, then lets the list lay out again. */
    private static void tick(ListView list, String car) throws InterruptedException {
        // Clicks the checkbox image inside the row rather than the row itself.
        row(list, car).findViewById(R.id.img_check_box).performClick();
        Host.waitUntil(() -> true);
    }

    private static View row(ListView list, String text) {
        // Searches only the children currently laid out, so the row must be on screen; on failure
        // the message lists what the list showed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + Host.texts(list));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
