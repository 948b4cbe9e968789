/*
 * Runs as a Robolectric test so the app starts as on a device. Native graphics mode makes drawing
 * yield real pixels, and the qualifiers fix a 400 by 840 dp screen, which sets the picture's size.
 */
package com.talsano.launcher.ios12;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talsano.launcher.ios12.activity_ios12.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start (see README): the wallpaper server stand-in, then the manifest's launcher
 * activity under Robolectric. Prints what Home shows and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h840dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = AppDriver.start();
        View screen = main.getWindow().getDecorView();
        System.out.println("Wallpaper server: " + AppDriver.server().listUrl());
        List<String> shown = AppDriver.texts(AppDriver.shownTab(main).getView());
        // Views with no text would add empty entries, which would show as blank slots between the
        // separators.
        shown.removeIf(String::isEmpty);
        System.out.println("Home shows: " + String.join(" | ", shown));

        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must already exist;
        // PNG ignores the quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/home.png");
    }
}
