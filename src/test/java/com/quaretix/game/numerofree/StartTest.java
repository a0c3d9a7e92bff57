/*
 * Runs the launch path end to end with native graphics. The package manager's launch intent builds
 * the splash, five seconds of looper time carry it to the menu, and the menu is built from the
 * very intent the splash started. The texts of the visible views in the menu's window are then
 * gathered depth first and compared in order. Finally the window is drawn into a bitmap and
 * written out as a PNG file.
 */
package com.quaretix.game.numerofree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start job, and README's start command: the launcher's activity runs through the splash to
 * the main menu, whose texts are printed and whose screen is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherRunsThroughSplashToMainMenu() throws Exception {
        // The media player shadow needs media info for each data source before the app's sounds
        // can load.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        MainApplication app = (MainApplication) org.robolectric.RuntimeEnvironment.getApplication();
        // The intent is resolved from the manifest's launcher entry, then handed to the splash as
        // its starting intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Five seconds is enough for the splash to move on with no tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainMenuAcitivty.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building the menu from the splash's own intent keeps any extras it carries.
        Activity menu = Robolectric.buildActivity(MainMenuAcitivty.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(menu.getWindow().getDecorView(), texts);
        System.out.println("Main menu: " + texts);
        // With no stored name the prompt may show; it sits in its own window, outside the decor
        // view walked above, so it is only printed and never counted in the texts.
        android.app.Dialog prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (prompt != null && prompt.isShowing()) {
            System.out.println("Over it, the name prompt: " + shadowOf(prompt).getTitle());
        }
        // The order is view-tree order, so any other visible text view in the menu, or a reordered
        // layout, breaks this.
        assertEquals(List.of("PLAY", "FEATS", "STATS", "ABOUT", "EXIT"), texts);

        View root = menu.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so the decor view must already be
        // laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist; the file is overwritten
        // on each run.
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Collects in pre-order, and buttons count too because they are text views. Only each view's
     * own visibility is checked, so a visible text view inside a hidden parent is still collected.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
