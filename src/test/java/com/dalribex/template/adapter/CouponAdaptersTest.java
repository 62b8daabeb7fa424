/*
 * Renders single rows of the three coupon adapters under Robolectric and reads back the title,
 * amount and selection mark from the item_coupon_list layout. Each coupon comes from coupon(),
 * which parses one fixed JSON object into ListEntity and varies only historyType and isExpires.
 * Each row comes from row(), which calls getView with no recycled view, so every row is freshly
 * inflated. The last check then hands a bound row back as convertView to test how the adapter
 * handles reuse.
 */
package com.dalribex.template.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.bean.CouponListBean.DataEntity.ListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The coupon rows: history labels, and only unexpired coupons in the choosable lists. */
@RunWith(RobolectricTestRunner.class)
public class CouponAdaptersTest {

    /**
     * Robolectric's application, used both to build the adapters and to create the throwaway
     * FrameLayout parents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A 10-yuan coupon row as /coupon/listV230 sends it. */
    private static ListEntity coupon(String historyType, String isExpires) {
        return JSON.parseObject("{\"id\":\"c1\",\"couponName\":\"满减券\",\"type\":0,\"couponMoney\":\"10.00\","
                + "\"endDate\":\"1767196800000\",\"historyType\":\"" + historyType + "\",\"isExpires\":\"" + isExpires + "\"}", ListEntity.class);
    }

    private View row(BaseAdapter adapter, int position) {
        // Passing null as convertView makes each call inflate a new row, so one row never sees
        // state left by another.
        return adapter.getView(position, null, new FrameLayout(context));
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_coupon_item_type)).getText().toString();
    }

    @Test
    public void historyLabelsUsedAndExpiredCoupons() {
        // historyType "0" expects the used suffix and "1" the expired one, while an empty
        // historyType leaves the plain name; the suffix therefore follows historyType, not
        // isExpires.
        List<ListEntity> coupons = Arrays.asList(coupon("0", "1"), coupon("1", "1"), coupon("", "0"));
        CouponListAdapter adapter = new CouponListAdapter(context, coupons, R.layout.item_coupon_list);
        assertEquals("满减券(已使用)", title(row(adapter, 0)));
        assertEquals("满减券(已过期)", title(row(adapter, 1)));
        assertEquals("满减券", title(row(adapter, 2)));
    }

    @Test
    public void choosableListsFillOnlyUnexpiredCouponsAndMarkTheChosen() {
        List<ListEntity> coupons = Arrays.asList(coupon("", "0"), coupon("", "1"), coupon("", "0"));
        ValidCouponAdapter valid = new ValidCouponAdapter(context, coupons, R.layout.item_coupon_list);
        assertEquals("满减券", title(row(valid, 0)));
        // couponMoney "10.00" is expected to show as "10", with the decimals dropped.
        assertEquals("10", ((TextView) row(valid, 0).findViewById(R.id.tv_coupon_item_money)).getText().toString());
        // Position 1 has isExpires "1", so it is bound with an empty title, but the row still
        // exists and positions keep matching the input list.
        assertEquals("", title(row(valid, 1)));

        SelectableCouponAdapter selectable = new SelectableCouponAdapter(context, coupons, R.layout.item_coupon_list);
        // Only position 2 is chosen; position 0 is also unexpired but must stay unmarked.
        selectable.addSelection(2);
        assertEquals("", title(row(selectable, 1)));
        assertEquals(View.INVISIBLE, row(selectable, 0).findViewById(R.id.iv_coupon_item_pic).getVisibility());
        assertEquals(View.VISIBLE, row(selectable, 2).findViewById(R.id.iv_coupon_item_pic).getVisibility());
        // A row the list reuses for the expired coupon shows nothing of the chosen one it showed.
        assertEquals("[]", Host.texts(selectable.getView(1, row(selectable, 2), new FrameLayout(context))).toString());
    }
}
