/*
 * Recommends a new merchant from the user's own list. The phone is first verified with a code. The
 * full profile form is then filled: logo, category, location from the map search, closing time, a
 * partner, a feature, points, photos and a licence image. Two rules are each met once with a bad
 * value before the good one, and the toast names the rule. The result is checked twice, in the
 * applying tab of the list screen and in the offlineMerchant row the backend wrote.
 */
package com.alpha.gather.business.ui.activity.home;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.MerchantCommitApplying;
import com.alpha.gather.business.ui.activity.home.cornucopia.PoiMapSearchActivity;
import com.alpha.gather.business.ui.activity.merchant.ApplyMerchantInfoActivity;
import com.alpha.gather.business.ui.fragment.order.ApplyingMerchantFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MerchantAddPhoneActivityTest extends PromoBase {

    @Test
    public void recommendANewMerchantWithItsFullProfile() throws Exception {
        long me = signIn(newPhone()).getSelfId();
        String phone = newPhone();
        MyCommitMerchantActivity mine = start(MyCommitMerchantActivity.class, null);
        click(mine, R.id.bt_right);
        MerchantAddPhoneActivity check = start(MerchantAddPhoneActivity.class, next(mine));
        type(check, R.id.phoneView, phone);
        click(check, R.id.getVeriCodeView);
        assertEquals("验证码已发送", toast());
        click(check, R.id.commitView);
        assertEquals("请输入验证码", toast());
        // Picks a code sure to differ from the one sent: 111111 when the sent code is 000000, else
        // 000000, so the submit fails.
        type(check, R.id.inputVeriCodeView, SERVER.verifyCode(phone).equals("000000") ? "111111" : "000000");
        click(check, R.id.commitView);
        assertEquals("提交失败", toast());
        // The code the backend actually sent passes the check and queues the form screen.
        type(check, R.id.inputVeriCodeView, SERVER.verifyCode(phone));
        click(check, R.id.commitView);

        ApplyMerchantInfoActivity form = start(ApplyMerchantInfoActivity.class, next(check));
        assertEquals(phone, text(form, R.id.phoneView));
        click(form, R.id.commitView);
        assertEquals("请输入商家名称", toast());
        type(form, R.id.merchantNameView, "老街面馆");
        click(form, R.id.llLogoView);
        // One png file is picked as the logo; the toast checked next ends with the upload-success
        // text.
        pick(form, file(".png", 7));
        assertTrue(toast().endsWith("上传成功"));
        // Category item 0 appears as the two-level name asserted next.
        choose(form, R.id.llCategoryView, 0);
        assertEquals("餐饮/中餐", text(form, R.id.classifyView));
        type(form, R.id.alipayNameView, "王老板");
        type(form, R.id.contactsView, "王五");
        type(form, R.id.contactPhoneView, "13800138000");
        // Fakes the device location, with the county code 510107 that the saved merchant must
        // carry.
        deviceAt(30.65, 104.04, "四川省", "成都市", "武侯区", "510107");
        click(form, R.id.llAreaView);
        // The area click only routes to the map search, so the test starts that screen itself.
        assertEquals(PoiMapSearchActivity.class.getName(), route(form));
        // The map offers the located spot on opening; binding the picked row posts it.
        PoiMapSearchActivity map = start(PoiMapSearchActivity.class, null);
        RecyclerView spots = map.findViewById(R.id.mRecyclerView);
        tapRow(spots, 0);
        row(spots, 0);
        // Closing the map fills the form's city field with province, city and district joined
        // without separators.
        click(map, R.id.bt_right);
        assertEquals("四川省成都市武侯区", text(form, R.id.cityView));
        click(form, R.id.llEndimeView);
        TimePickerDialog end = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 21:30 set in the dialog comes back as operateEndTime in the stored merchant.
        end.updateTime(21, 30);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("21:30", text(form, R.id.endTimeView));
        click(form, R.id.partnerAddView);
        // A ten-digit partner phone, one digit short, so the first submit fails the 11-digit rule.
        type(row(form.findViewById(R.id.partnerRecycleView), 0), R.id.labelView, "1390000000");
        click(form, R.id.conductAddView);
        type(row(form.findViewById(R.id.conductRecycleView), 0), R.id.labelView, "三十年老店");
        // 100 is outside the 1 to 99 points range, so the second submit is rejected.
        type(form, R.id.pointView, "100");
        type(form, R.id.introductionView, "老街面馆三十年只做一碗好面，汤头每天现熬，欢迎街坊常来。");
        type(form, R.id.featureProductView, "牛肉面");
        // Tapping the first photo cell opens the picker; the two files picked next become the two
        // pics checked in the store.
        row(form.findViewById(R.id.merchantPhotoRecycleView), 0).findViewById(R.id.item_grida_image).performClick();
        pick(form, file(".png", 7), file(".png", 7));
        assertTrue(toast().endsWith("上传成功"));
        row(form.findViewById(R.id.qualifRecycleView), 0).findViewById(R.id.item_grida_image).performClick();
        pick(form, file(".png", 7));
        assertTrue(toast().endsWith("上传成功"));
        // The partner phone is checked before the points, so the two bad values surface one per
        // submit in that order.
        click(form, R.id.commitView);
        assertEquals("请输入11位手机号", toast());
        type(row(form.findViewById(R.id.partnerRecycleView), 0), R.id.labelView, "13900000000");
        click(form, R.id.commitView);
        assertEquals("积分比例必须是1-99的整数", toast());
        type(form, R.id.pointView, "10");
        click(form, R.id.commitView);
        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
        // The applying tab of the list screen started at the beginning already holds the new
        // merchant, shown as in audit.
        MerchantCommitApplying applying = (MerchantCommitApplying) tabList(mine, ApplyingMerchantFragment.class).getItem(0);
        assertEquals("老街面馆", applying.getMerchantName());
        assertEquals("审核中", applying.getAuditStatusShow());

        // Reads the merchant back by its phone to check the fields the form sent.
        JsonObject m = SERVER.outside(st -> st.first("offlineMerchant", x -> phone.equals(Store.s(x, "phoneNum"))));
        assertEquals("老街面馆", m.get("name").getAsString());
        assertEquals(String.valueOf(me), m.get("referrerId").getAsString());
        assertEquals("510107", m.get("countyCode").getAsString());
        assertEquals("21:30", m.get("operateEndTime").getAsString());
        assertEquals(2, m.get("pics").getAsJsonArray().size());
        assertEquals("13900000000", m.get("partnerList").getAsJsonArray().get(0).getAsString());
        assertEquals("IN_AUDIT", m.get("auditStatus").getAsString());
    }
}
