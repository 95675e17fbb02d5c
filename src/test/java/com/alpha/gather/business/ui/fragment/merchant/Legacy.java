package com.alpha.gather.business.ui.fragment.merchant;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.model.ClerkModel;
import com.alpha.gather.business.mvp.model.UserModel;
import com.alpha.gather.business.ui.activity.base.BaseActivity;
import com.alpha.gather.business.ui.activity.home.order.OrderCase;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** Legacy screens (nothing in the app starts them): a plain host for their fragments, shop data, clerks. */
public abstract class Legacy extends OrderCase {

    /** A bare app activity with one fragment container. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_webstore_index;
        }
    }

    /** Shows the fragment in a new host and waits for its calls. */
    protected static Host host(Fragment f) {
        Host h = Robolectric.buildActivity(Host.class).setup().get();
        h.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, f).commitNow();
        settle();
        return h;
    }

    /** Opens the shop's home page (MerchantInfoFragment → MerchantHomeFragment) and taps the entry with that id. */
    protected Host tapHome(int id) {
        Host h = host(MerchantInfoFragment.newInstance(shopId));
        find(h, MerchantHomeFragment.class).getView().findViewById(id).performClick();
        return h;
    }

    /** Sets a field of the shop's record, as the back office would. */
    protected void shop(String key, Object value) {
        SERVER.outside(s -> {
            s.table("offlineMerchant").get(shopId).addProperty(key, String.valueOf(value));
            return null;
        });
    }

    /** The signed-in owner adds a clerk to the shop; the clerk then signs in (password login) and is kept as the session. */
    protected User clerkSignIn() {
        String owner = SharedPreferenceManager.getUser().getPhoneNum(), phone = newPhone();
        UserModel users = new UserModel();
        Reply<String> r = new Reply<>();
        users.getVerifyCode(phone, r);
        r.get();
        Reply<String> add = new Reply<>();
        new ClerkModel().addClerk(shopId, phone, "123456", SERVER.verifyCode(phone), add);
        add.get();
        Reply<User> login = new Reply<>();
        users.loginOfClerk(owner, phone, "123456", login);
        User u = login.get().getBody();
        SharedPreferenceManager.saveSelfId(u.getSelfId());
        SharedPreferenceManager.saveToken(u.getToken());
        SharedPreferenceManager.saveUser(u);
        return u;
    }

    /** Answers the picture picker the screen opened with one picture and waits for the upload. */
    protected static void pick(Activity a, String name) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(a);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Intent data = new Intent();
        data.setClipData(new ClipData("pics", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(f))));
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle();
    }

    /** The first fragment of that type under the host (depth first). */
    protected static <T extends Fragment> T find(Host h, Class<T> type) {
        T t = find(h.getSupportFragmentManager().getFragments(), type);
        if (t == null) throw new AssertionError("no " + type.getSimpleName());
        return t;
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> l, Class<T> type) {
        for (Fragment f : l) {
            if (type.isInstance(f)) return type.cast(f);
            T t = find(f.getChildFragmentManager().getFragments(), type);
            if (t != null) return t;
        }
        return null;
    }
}
