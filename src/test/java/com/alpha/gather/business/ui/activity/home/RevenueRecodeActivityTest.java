/*
 * Shows the merchant's revenue records and narrows them by time and by pay type. Three payments
 * are seeded after the main screen is up: two today and one three days old. Each filter step
 * checks the rows shown and their total.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.RevenueRecodeListEntity.RecodeDataEntity;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

public class RevenueRecodeActivityTest extends Harness {

    /** The amounts of the rows shown, in ascending order. */
    private static String moneys(RevenueRecodeActivity a) {
        CommonAdapter rows = (CommonAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // The amounts are sorted as strings, not numbers, which is why 100.00 comes before 30.00
        // in the expected text.
        return rows.getData().stream().map(o -> ((RecodeDataEntity) o).getTotalMoney()).sorted().collect(Collectors.joining(" "));
    }

    @Test
    public void revenueFilteredByTimeAndPayType() throws Exception {
        signIn(newPhone());
        MainActivity main = start(MainActivity.class, null);
        String mid = SharedPreferenceManager.getMerchantId();
        SERVER.outside(st -> {
            st.addOrder("offlineOrder", payment(mid, null, "30", "WX", 3));
            st.addOrder("offlineOrder", payment(mid, null, "50", "ALI", 0));
            return st.addOrder("offlineOrder", payment(mid, null, "100", "WX", 0));
        });
        click(main, R.id.bt_look);
        RevenueRecodeActivity a = start(RevenueRecodeActivity.class, next(main));
        assertEquals("全部", text(a, R.id.tv_time));
        assertEquals("全部", text(a, R.id.tv_pay_type));
        assertEquals("100.00 30.00 50.00", moneys(a));
        // 180.00 is 30 + 50 + 100.
        assertEquals("合计:¥180.00", text(a, R.id.tv_recom_num));

        // Time item 1 keeps today's rows and drops the 30 from three days ago, leaving 100 + 50 =
        // 150.
        choose(a, R.id.bt_time, 1);
        assertEquals("今日", text(a, R.id.tv_time));
        assertEquals("100.00 50.00", moneys(a));
        assertEquals("合计:¥150.00", text(a, R.id.tv_recom_num));

        // Pay type item 2 is Alipay; with today's filter still on, only the 50 ALI payment
        // remains.
        choose(a, R.id.bt_pay_type, 2);
        assertEquals("支付宝支付", text(a, R.id.tv_pay_type));
        assertEquals("50.00", moneys(a));
        assertEquals("合计:¥50.00", text(a, R.id.tv_recom_num));
    }
}
