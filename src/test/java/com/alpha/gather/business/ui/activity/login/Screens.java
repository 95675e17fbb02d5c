package com.alpha.gather.business.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.Harness;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the session screens: opens screens and destroys them after the test (they listen on the
 * shared EventBus for WeChat codes, which later tests post), types into fields and reads texts.
 */
public abstract class Screens extends Harness {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        Intent i = intent != null ? intent : new Intent();
        i.setClassName(App.getContext(), screen.getName());
        ActivityController<T> c = Robolectric.buildActivity(screen, i).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The class name of the screen the activity started last. */
    protected static String route(Activity a) {
        return next(a).getComponent().getClassName();
    }
}
