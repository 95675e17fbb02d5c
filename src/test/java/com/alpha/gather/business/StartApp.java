package com.alpha.gather.business;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program (not a test: surefire's default patterns skip it): the stub backend through Harness,
 * then the launcher screen, answering the permission prompt as a user tapping "allow" would and starting
 * each screen the app asks for, as the host does; prints the screen reached and its texts.
 * Run: mvn -q -o test -Dtest=StartApp
 */
public class StartApp extends Harness {

    /** Starts the launcher screen, gives the answer to its permission prompt (if shown) and waits out its delay. */
    public static Activity launch(int answer) throws ClassNotFoundException {
        // The application must be App.
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // This is null when the launcher screen asked for no permission.
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            int[] results = new int[asked.requestedPermissions.length];
            // The same answer is given for every permission asked.
            Arrays.fill(results, answer);
            if (answer == PackageManager.PERMISSION_GRANTED) {
                // Granting in the shadow as well means later permission checks agree with the
                // result handed to the screen.
                shadowOf(app).grantPermissions(asked.requestedPermissions);
            }
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
        // Advances the looper's clock by 2 s, running delayed work such as the launcher's timer.
        // Longer delays would not fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void run() throws Exception {
        Activity screen = launch(PackageManager.PERMISSION_GRANTED);
        // Follows started screens until none is left. Screens of other packages, or with no
        // component, are skipped and the current screen stays.
        for (Intent i; (i = next(screen)) != null; ) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(screen.getPackageName())) {
                screen = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                        .asSubclass(Activity.class), i).setup().get();
                // Lets each new screen finish its first calls before its own starts are read.
                settle();
            }
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        // Hidden views and everything inside them are not printed.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Empty text falls back to the hint and is marked as one.
            boolean hint = t.getText().length() == 0;
            CharSequence text = hint ? t.getHint() : t.getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + v.getClass().getSimpleName() + (hint ? " (hint): " : ": ") + text);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
