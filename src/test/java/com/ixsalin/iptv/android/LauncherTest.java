/*
 * Runs under Robolectric with native graphics, so drawing the window gives real pixels. The test
 * asks the package manager for the launcher intent and starts whatever activity that intent names.
 * It renders the decor view to a PNG file and walks the visible view tree to collect texts.
 * Finally it checks the application class and two expected labels.
 */
package com.ixsalin.iptv.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the manifest's launcher, writes target/start-screen.png and prints the texts
 * that the screen shows (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LauncherTest {
    @Test
    public void theLauncherShowsThePortalLogin() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is found from the manifest rather than named in the test, so the
        // test follows whichever activity is declared as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup. The qualifiers ask for a 1280 by 720
        // dp landscape screen at mdpi, where one dp is one pixel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen written to " + png + "; it shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // Checks that the manifest's application class was created, not a plain Application.
        assertEquals(MyApplication.class, activity.getApplication().getClass());
        assertTrue(texts.toString(), texts.contains("One Stream API") && texts.contains("Add playlist"));
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden screens
        // add no texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field is listed by its hint in square brackets, so a blank input with hint
            // Name appears as [Name]. With no hint it shows as [null].
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            texts.add(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
