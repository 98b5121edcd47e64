/*
 * Starts the app under native graphics so that the window can really be drawn. It prints the
 * visible texts and writes a PNG of the screen under target. It then checks that the database
 * exists and that the home screen shows its title, the empty message and the add button.
 */
package com.dranovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dranovia.ui.home.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as a user does: prints the texts on the screen and saves its picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void tearDown() {
        Screens.reset();
    }

    @Test
    public void startShowsTheHomeScreen() throws Exception {
        // runInStep is called inside the test rather than in a Before method, and tearDown still
        // resets it.
        Screens.runInStep();
        DashboardActivity activity = Screens.start().get();
        View window = activity.getWindow().getDecorView();
        List<String> texts = Screens.texts(window);
        System.out.println("Screen texts: " + texts);

        // The size comes from the laid-out decor view; a width or height of zero would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The relative path resolves against the working directory, so the target folder must
        // already exist or opening the stream fails.
        File file = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture saved: " + file.getAbsolutePath());

        assertNotNull(App.database);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        assertEquals("Post Drafts", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(texts.contains("No posts yet"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
    }
}
