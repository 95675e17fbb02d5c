/*
 * Seeds four referral awards and checks the earnings list by date and type, then opens one record
 * in detail. The total comes from the money extra, 52.00, which equals 30 + 10 + 5 + 7. The
 * default filter shows one record under the 门店推广 type. Choosing date entry 1 shows the 5.00
 * record, whose detail screen shows the same type and value and a first line keyed 收益时间.
 */
package com.alpha.gather.business.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.BenefitItem;
import com.alpha.gather.business.entity.index.BenefitDetailListItem;
import com.alpha.gather.business.ui.adapter.CommonAdapter;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

public class BenefitsListActivityTest extends PromoBase {

    @Test
    public void earningsRecordsByMonthAndTypeOpenOne() throws Exception {
        long id = signIn(newPhone()).getSelfId();
        // The offset passed for the second pair of awards is today's day of month, for example 14
        // on the 14th. Those awards are the ones expected under date entry 1.
        int lastMonth = LocalDate.now().getDayOfMonth();
        SERVER.outside(st -> {
            award(st, id, "MERCHANT_REFERRAL", "30", 0);
            award(st, id, "MEMBER_REFERRAL", "10", 0);
            award(st, id, "MERCHANT_REFERRAL", "5", lastMonth);
            award(st, id, "MEMBER_REFERRAL", "7", lastMonth);
            return null;
        });
        BenefitsListActivity list = start(BenefitsListActivity.class, new Intent().putExtra("money", "52.00"));
        RecyclerView records = list.findViewById(R.id.recyclerView);
        assertEquals("合计：52.00", text(list, R.id.tv_total));
        // With the first date entry and the default type, only one of the four awards is listed.
        assertEquals(1, dataSize(records));
        assertEquals("门店推广", text(list, R.id.typeSpinner));

        choose(list, R.id.dateSpinner, 1);
        assertEquals(1, dataSize(records));
        // The item is read from the adapter's data rather than the row text, and holds the value
        // formatted with two decimals.
        assertEquals("5.00", ((BenefitItem) ((CommonAdapter) records.getAdapter()).getItem(0)).getValue());

        tapRow(records, 0);
        BenefitsDetailActivity detail = start(BenefitsDetailActivity.class, next(list));
        assertEquals("门店推广", text(detail, R.id.typeNameView));
        assertEquals("5.00", text(detail, R.id.valueView));
        CommonAdapter lines = (CommonAdapter) ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals("收益时间", ((BenefitDetailListItem) lines.getItem(0)).getKey());
    }
}
