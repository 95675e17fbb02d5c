package com.alpha.gather.business.ui.activity.home.order;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.pay.SettledFeeWResonpse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.WebstoreSettingReq;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.alpha.gather.business.mvp.model.PayModel;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.fragment.tab.OrderTabFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Order tests: a signed-in merchant with a shop, and orders placed by customers on the backend. */
public abstract class OrderCase extends Harness {
    protected String shopId;

    /** Signs a new merchant in and opens its shop the way the home screen does (getMerchantHome). */
    protected String openShop() throws Exception {
        signIn(newPhone());
        Reply<IndexTabMsgEntity> home = new Reply<>();
        new MerchantModel().getMerchantHome("", home);
        return shopId = home.get().getBody().getMerchantId();
    }

    /**
     * Signs a new merchant in with a web store: the settlement fee ordered in the app, paid at the payment provider,
     * then the store profile saved (which opens it); signs in again so the stored user carries the store id.
     */
    protected User openWebStore() throws Exception {
        String phone = newPhone();
        User me = signIn(phone);
        Reply<SettledFeeWResonpse> fee = new Reply<>();
        new PayModel().buyOnlineMerchant(fee);
        fee.get();
        String uid = String.valueOf(me.getSelfId());
        SERVER.outside(s -> {
            s.first("payOrder", o -> uid.equals(o.get("userId").getAsString())).addProperty("payStatus", "PAID");
            return null;
        });
        WebstoreSettingReq req = new WebstoreSettingReq();
        req.setName("小店");
        Reply<ValueItem> edit = new Reply<>();
        new MerchantModel().editOnlineMerchant(req, edit);
        shopId = edit.get().getBody().getValue();
        return signIn(phone);
    }

    /** A customer's order of the shop in the table (JSON fields per OrderHandlers); returns its id. */
    protected String order(String table, String json) {
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        o.addProperty(table.equals("onlineOrder") ? "onlineMerchantId" : "offlineMerchantId", shopId);
        return SERVER.outside(s -> s.addOrder(table, o).get(table.equals("offlineOrder") ? "orderId" : "id").getAsString());
    }

    /** A stored order record's field. */
    protected String field(String table, String id, String key) {
        return SERVER.outside(s -> s.table(table).get(id).get(key).getAsString());
    }

    /** Starts the main screen and opens the order tab (T1). */
    protected static MainActivity orderTab() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_order);
        return main;
    }

    /** The order tab's page fragment of that class. */
    protected static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof OrderTabFragment)
                for (Fragment p : f.getChildFragmentManager().getFragments())
                    if (type.isInstance(p)) return type.cast(p);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out and returns its row views. */
    protected static View[] rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        int n = list.getAdapter().getItemCount();
        View[] rows = new View[n];
        for (int i = 0; i < n; i++) rows[i] = list.findViewHolderForAdapterPosition(i).itemView;
        return rows;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
