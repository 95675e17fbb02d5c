package com.alpha.gather.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.model.UserModel;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import merchantserver.MerchantServer;
import rx.Observer;

/**
 * Test support: starts the stub backend once per test sandbox and points the app at it before any
 * app class reads the setting, runs the main looper while replies come in, signs users in the way
 * the login screen does, and starts screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    protected static final MerchantServer SERVER = startServer();
    private static final AtomicInteger PHONES = new AtomicInteger();

    private static MerchantServer startServer() {
        try {
            MerchantServer server = MerchantServer.start(0);
            System.setProperty("gather.server", "http://localhost:" + server.port() + "/");
            System.setProperty("gather.push.port", String.valueOf(server.pushPort()));
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Screens of earlier tests are never destroyed and stay subscribed to the app-wide event bus:
     * each test gets a fresh default bus, so events reach only its own screens.
     */
    @After
    public void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** A mobile number no other test has used (the backend keeps its data for the whole run). */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            sleep(10);
        }
    }

    /** Runs the main looper until no call has been answered for 300 ms and the looper is idle. */
    protected static void settle() {
        int seen = -1;
        long quietSince = 0;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            int now = SERVER.answered();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Collects one reply of a model call. */
    public static class Reply<T> implements Observer<BaseResponse<T>> {
        public volatile BaseResponse<T> response;
        public volatile Throwable error;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onNext(BaseResponse<T> r) {
            response = r;
        }

        /** Waits for the reply and returns it (null after an error). */
        public BaseResponse<T> get() {
            await(() -> response != null || error != null);
            return response;
        }
    }

    /** Signs a merchant in by phone and SMS code through UserModel and keeps the session as the login screen does. */
    protected static User signIn(String phone) throws Exception {
        UserModel model = new UserModel();
        Reply<String> code = new Reply<>();
        model.getVerifyCode(phone, code);
        code.get();
        Reply<User> login = new Reply<>();
        model.login(phone, SERVER.verifyCode(phone), login);
        User user = login.get().getBody();
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        return user;
    }

    /** Starts a screen with the given extras (may be null), waits for its first replies and returns it. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        Intent i = intent != null ? intent : new Intent();
        i.setClassName(App.getContext(), screen.getName());
        T activity = Robolectric.buildActivity(screen, i).setup().get();
        settle();
        return activity;
    }

    /** The screen the activity started last (null if none). */
    protected static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view with that id and waits for the calls it makes. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }
}
