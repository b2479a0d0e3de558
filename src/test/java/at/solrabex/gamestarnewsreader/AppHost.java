/*
 * Drives the app the way a launcher start would, under Robolectric with native graphics so that
 * drawing produces real pixels. It resolves the package's launch intent and follows each screen
 * that finishes itself after starting another. It then idles the main looper for three seconds of
 * simulated time. Finally it walks the visible view tree for text and draws the decor view into a
 * PNG.
 */
package at.solrabex.gamestarnewsreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, as the launcher would: MainApplication from the manifest, then the
 * launcher activity (and the screen it hands on to), prints what the screen shows and saves a
 * screenshot to target/screenshot.png. Not a test: run it with `mvn -B test -Dtest=AppHost`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent names its target only by class name, so the class is loaded by name and
        // checked to be an Activity before Robolectric builds it; setup() carries it through
        // create, start and resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the walk stops there; empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Activity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next;
        // A finished screen that started another is replaced by that one; the loop ends at the
        // first screen that stays open or started nothing.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        printTexts(screen);
        // Bitmap.createBitmap rejects a zero width or height, so a screen without a size still
        // gets a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The buildDirectory system property, if set, replaces target as the output folder.
        File file = new File(System.getProperty("buildDirectory", "target"), "screenshot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
