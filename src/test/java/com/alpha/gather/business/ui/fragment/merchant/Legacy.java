package com.alpha.gather.business.ui.fragment.merchant;

import android.support.v4.app.Fragment;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseActivity;
import com.alpha.gather.business.ui.activity.home.order.OrderCase;

import org.robolectric.Robolectric;

/** Legacy screens (nothing in the app starts them): a plain host for their fragments. */
public abstract class Legacy extends OrderCase {

    /** A bare app activity with one fragment container. */
    public static class Host extends BaseActivity {
        /**
         * Any layout works as long as it has R.id.fragment_container, the id that host() adds
         * into.
         */
        @Override
        protected int getLayoutId() {
            return R.layout.activity_webstore_index;
        }
    }

    /** Shows the fragment in a new host and waits for its calls. */
    protected static Host host(Fragment f) {
        // setup() runs the activity through to resumed, so the container exists before the
        // transaction.
        Host h = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow() attaches the fragment at once, so its view exists before settle() runs.
        h.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, f).commitNow();
        settle();
        return h;
    }

    /** Opens the shop's home page (MerchantInfoFragment → MerchantHomeFragment) and taps the entry with that id. */
    protected Host tapHome(int id) {
        Host h = host(MerchantInfoFragment.newInstance(shopId));
        fragment(h, MerchantHomeFragment.class).getView().findViewById(id).performClick();
        return h;
    }
}
