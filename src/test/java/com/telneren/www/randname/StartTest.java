/*
 * Starts the app and checks the home screen texts of the default group. Running under NATIVE
 * graphics mode, it then draws the window's decor view into an ARGB bitmap, writes it as a PNG,
 * and walks the view tree printing each visible non-empty text.
 */
package com.telneren.www.randname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telneren.www.randname.base.App;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start of the app; also the README's start command, which saves target/screen.png and prints
 * the texts on the screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherOpensSplashOverTheHomeScreenOfTheDefaultGroup() throws Exception {
        assertTrue(app instanceof App);
        MainActivity main = startApp();

        assertEquals("기본그룹", text(main, R.id.txtGroupName));
        assertEquals("등록된 이름(0명)", text(main, R.id.txtNamesCount));

        View root = main.getWindow().getDecorView();
        // The size comes from the laid-out decor view. Bitmap.createBitmap throws if either side
        // is zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("screen text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
