/*
 * Exercises MainActivity's navigation drawer: it opens the drawer with its button, selects items
 * through the NavigationView's menu, and checks the drawer state, the screen shown, toasts,
 * dialogs and the intents given to the shadow application. Robolectric does not draw, so slide
 * pumps the main looper and calls computeScroll by hand; this lets opening and closing finish
 * before drawerOpen is read. Started intents are taken one at a time with getNextStartedActivity,
 * so each check consumes the intent it reads.
 */
package com.telneren.www.randname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** MainActivity's navigation drawer. */
public class DrawerTest extends AppTest {
    /**
     * Package of the separate number app. It is checked in the store URI used when that app is
     * missing.
     */
    private static final String NUMBER_MAKER = "com.telneren.www.randnumber";
    private MainActivity main;

    @Test
    public void drawerShowsTheAppVersionAndOpensTheDrawScreenForTheNames() {
        main = startApp();
        addNames(main, "가", "나");

        openDrawer();
        assertTrue(drawerOpen());
        TextView version = nav().getHeaderView(0).findViewById(R.id.txtAppNameVersion);
        // The header text must match exactly, version included.
        assertEquals("이름추첨기 (ver. 1.0.0)", version.getText().toString());

        select(R.id.nav_draw_lot);
        // The draw item closes the drawer and shows the draw screen, whose draw button then picks
        // one of the two names.
        assertFalse(drawerOpen());
        click(main.findViewById(R.id.btnMakeName));
        assertTrue(text(main, R.id.txtSelectedName).matches("가|나"));
    }

    @Test
    public void drawItemWithoutNamesSaysSoAndStaysOnTheOpenDrawer() {
        main = startApp();
        openDrawer();

        select(R.id.nav_draw_lot);

        assertEquals("추첨할 이름이 존재하지 않습니다.", lastMessage());
        assertNull(main.findViewById(R.id.btnMakeName));
        // When the draw is refused, the drawer is left open.
        assertTrue(drawerOpen());
    }

    @Test
    public void numberMakerItemStartsTheInstalledApp() {
        // Installed before startApp. The return value is the launcher component that the item is
        // expected to start.
        ComponentName launcher = installNumberMaker();
        main = startApp();

        select(R.id.nav_numbermaker);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        // With the app installed, no download dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void numberMakerItemWithoutTheAppOffersTheStoreOrCancel() {
        main = startApp();

        Dialog dialog = openDownloadDialog();
        click(dialog.findViewById(R.id.btnCancel));
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without starting anything.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Both remaining buttons open the store page. The dialog is reopened on each pass because
        // a click closes it.
        for (int button : new int[]{R.id.btnGoToNumberMaker, R.id.btnFinish}) {
            dialog = openDownloadDialog();
            click(dialog.findViewById(button));
            assertFalse(dialog.isShowing());
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse("market://details?id=" + NUMBER_MAKER), started.getData());
        }
    }

    @Test
    public void shareItemAndHomeShareButtonOfferTheStoreLinkToFriends() {
        main = startApp();

        select(R.id.nav_share);
        assertSharesStoreLink(shadowOf(app).getNextStartedActivity());

        click(main.findViewById(R.id.btnShare));
        assertSharesStoreLink(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homeItemLeavesTheDrawScreenForTheHomeScreen() {
        main = startApp();
        addNames(main, "가");
        click(main.findViewById(R.id.btnDrawLot));
        assertNotNull(main.findViewById(R.id.btnMakeName));

        select(R.id.nav_home);

        assertNull(main.findViewById(R.id.btnMakeName));
        assertEquals("등록된 이름(1명)", text(main, R.id.txtNamesCount));
        // Back right after reaching home finishes the activity, so the draw screen was not kept to
        // return to.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void slideshowAndManageItemsOnlyCloseTheDrawer() {
        main = startApp();

        for (int item : new int[]{R.id.nav_slideshow, R.id.nav_manage}) {
            openDrawer();
            select(item);
            assertFalse(drawerOpen());
            assertEquals("등록된 이름(0명)", text(main, R.id.txtNamesCount));
            // Neither item starts an activity or opens a dialog, and the names are untouched.
            assertNull(shadowOf(app).getNextStartedActivity());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    private NavigationView nav() {
        return main.findViewById(R.id.nav_view);
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(nav());
    }

    private void openDrawer() {
        click(main.findViewById(R.id.btnDrawer));
        slide();
    }

    private void select(int item) {
        // performIdentifierAction runs the item's selection handling as a tap would. idle then
        // runs what that posted, and slide lets the drawer finish closing.
        nav().getMenu().performIdentifierAction(item, 0);
        idle();
        slide();
    }

    /** Runs the drawer's frames for a second, so its slide ends as on a device. */
    private void slide() {
        for (int i = 0; i < 50; i++) {
            // Without a draw pass, nothing else calls computeScroll, which is where DrawerLayout
            // moves a settling drawer one step. Fifty rounds of 20 ms make up the second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.findViewById(R.id.drawer_layout).computeScroll();
        }
    }

    private Dialog openDownloadDialog() {
        select(R.id.nav_numbermaker);
        // The latest dialog must be the one this item just opened, and it must be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertSharesStoreLink(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("친구에게 공유하기", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real SEND intent in EXTRA_INTENT. Its plain text must contain
        // the app's store page address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.telneren.www.randname"));
    }
}
