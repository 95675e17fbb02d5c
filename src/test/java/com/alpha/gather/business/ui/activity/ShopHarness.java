package com.alpha.gather.business.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.mvp.model.ClerkModel;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.alpha.gather.business.mvp.model.UserModel;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Support for the management-screen tests: a merchant with its shop, list rows, dialogs and toasts. */
public abstract class ShopHarness extends Harness {

    /** Signs a new merchant in and opens its shop the way the home tab's first load does; returns the merchant id. */
    protected static String openShop() throws Exception {
        signIn(newPhone());
        Reply<IndexTabMsgEntity> home = new Reply<>();
        new MerchantModel().getMerchantHome(null, home);
        return home.get().getBody().getMerchantId();
    }

    /** The view of row i of the list (laid out first). */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of the view with that id in row i of the list. */
    protected static String text(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Adds a clerk with password "secret1" to the shop, through the SMS code as the add-clerk screen does. */
    protected static void addClerk(String shop, String phone) {
        Reply<String> code = new Reply<>();
        new UserModel().getVerifyCode(phone, code);
        code.get();
        Reply<String> added = new Reply<>();
        new ClerkModel().addClerk(shop, phone, "secret1", SERVER.verifyCode(phone), added);
        if (added.get().getStatus() != 200) throw new AssertionError(added.get().getMessage());
    }

    /** Clicks the view with that id inside v and waits for the calls it makes. */
    protected static void tap(View v, int id) {
        v.findViewById(id).performClick();
        settle();
    }

    /** Types into the edit box of the open dialog and confirms it. */
    protected static void answer(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (text != null) ((EditText) d.findViewById(R.id.et_info)).setText(text);
        d.findViewById(R.id.bt_sure).performClick();
        settle();
    }

    /** Picks item i of the open key/value picker and confirms it. */
    protected static void pick(int i) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.mWheelView)).setValue(i);
        d.findViewById(R.id.bt_sure).performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
