package com.alpha.gather.business.ui.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.google.gson.JsonObject;

import merchantserver.Store;

/** Shared steps of the promotion (T3) tests: earnings and referrals made outside the app, tab lists. */
public abstract class PromoBase extends Harness {

    /** An earning of the user, made daysAgo days ago. */
    protected static void award(Store st, long userId, String type, String value, int daysAgo) {
        // userId is stored as a string, as the server records compare it.
        JsonObject a = new JsonObject();
        a.addProperty("userId", String.valueOf(userId));
        a.addProperty("awardType", type);
        a.addProperty("value", value);
        // The creation time is backdated after insert. daysAgo × 86400000L is computed in long, so
        // large day counts cannot overflow int.
        st.insert("award", "id", a).addProperty("_createTime", System.currentTimeMillis() - daysAgo * 86400000L);
    }

    /** A user who registered with the given recommender. */
    protected static JsonObject member(Store st, long pid, String phone) {
        // username takes phone.substring(7), the last four digits of an 11-digit phone. A phone
        // shorter than 8 characters throws.
        JsonObject u = new JsonObject();
        u.addProperty("userType", "merchant");
        u.addProperty("phoneNum", phone);
        u.addProperty("username", "会员" + phone.substring(7));
        u.addProperty("pid", String.valueOf(pid));
        return st.insert("user", "selfId", u);
    }

    /** An offline merchant recommended by the user; complete (live) when it has all the required data. */
    protected static JsonObject referredMerchant(Store st, long referrer, String name, boolean complete) {
        JsonObject m = new JsonObject();
        m.addProperty("name", name);
        m.addProperty("referrerId", String.valueOf(referrer));
        // These four fields are what separate live merchants from applying ones in the tests.
        // Leaving them out yields "资料未完善".
        if (complete) {
            m.addProperty("industryIdTwo", "101");
            m.addProperty("countyCode", "110105");
            m.addProperty("addressDetail", "建国路1号");
            m.addProperty("pic", "files/logo.png");
        }
        return st.insert("offlineMerchant", "id", m);
    }

    /** The list adapter of the screen's tab of that class. */
    protected static CommonAdapter tabList(FragmentActivity screen, Class<? extends Fragment> tab) {
        // Assumes the tab's view holds R.id.recyclerView backed by a CommonAdapter. Anything else
        // fails the casts.
        return (CommonAdapter) ((RecyclerView) fragment(screen, tab).getView().findViewById(R.id.recyclerView)).getAdapter();
    }
}
