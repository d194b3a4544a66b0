/*
 * Tests the StartActivity and MakeNameActivity pair. StartActivity keeps a name list with add,
 * count and remove-all, and starts MakeNameActivity for drawing, which uses the same view ids for
 * draw, play, refresh and sort as MainActivity's draw screen. startScreen launches StartActivity
 * and requires the splash screen it starts to finish itself. drawScreen adds names there and opens
 * the draw screen from the started intent. Sort sheets are fragments of the activity's own
 * fragment manager, found by the tags "alignDialog" and "orderDialog".
 */
package com.telneren.www.randname;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.telneren.www.randname.main.MakeNameActivity;
import com.telneren.www.randname.main.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The name list screen (StartActivity) and its draw screen (MakeNameActivity). */
public class StartActivityTest extends AppTest {
    /**
     * Package of the number app, checked in the store URI and in the launch intent.
     */
    private static final String NUMBER_MAKER = "com.telneren.www.randnumber";

    @Test
    public void namesAddedAreListedKeptAndDrawnOneByOneUntilAllAreDrawn() throws Exception {
        StartActivity start = startScreen();
        assertEquals("기본그룹", text(start, R.id.txtGroupName));
        addNames(start, "민준", "서연", "도윤");
        assertEquals(asList("민준", "서연", "도윤"), rows(start));
        assertEquals("등록된 이름(3명)", text(start, R.id.txtNamesCount));
        // The field is emptied after each add.
        assertEquals("", text(start, R.id.editName));
        // A freshly launched StartActivity shows the same rows, so the names were saved.
        assertEquals(asList("민준", "서연", "도윤"), rows(startScreen()));

        click(start.findViewById(R.id.btnDrawLot));
        MakeNameActivity draw = openStarted(MakeNameActivity.class);
        click(draw.findViewById(R.id.btnPlay));
        // Play changes the shown name over time; 200 ms and then idle give it time to show one.
        Thread.sleep(200);
        idle();
        assertTrue(asList("민준", "서연", "도윤").contains(text(draw, R.id.txtSelectedName)));

        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Prepending keeps drawn newest first, matching the list's default order.
            drawn.add(0, draw(draw));
        }
        assertEquals(drawn, rows(draw));
        assertEquals(new HashSet<>(asList("민준", "서연", "도윤")), new HashSet<>(drawn));
        draw(draw);
        // A fourth draw with three names finds the pool empty, so it shows a toast and adds no
        // row.
        assertEquals("이름 추첨이 끝났습니다.", lastMessage());
        assertEquals(drawn, rows(draw));

        click(draw.findViewById(R.id.btnBack));
        // The back button finishes the draw screen.
        assertTrue(draw.isFinishing());
    }

    @Test
    public void refreshRestoresTheNamesToDrawAndClearsTheResults() throws Exception {
        MakeNameActivity draw = drawScreen("민준", "서연", "도윤");
        draw(draw);
        draw(draw);
        refresh(draw, AlertDialog.BUTTON_NEGATIVE);
        // Cancel keeps both results.
        assertEquals(2, rows(draw).size());

        refresh(draw, AlertDialog.BUTTON_POSITIVE);
        assertEquals(asList(), rows(draw));
        // After a confirmed refresh, three draws return all three names once each.
        assertEquals(new HashSet<>(asList("민준", "서연", "도윤")),
                new HashSet<>(asList(draw(draw), draw(draw), draw(draw))));

        click(draw.findViewById(R.id.btnPlay));
        // Play with an empty pool shows the same toast as a draw.
        assertEquals("이름 추첨이 끝났습니다.", lastMessage());
        refresh(draw, AlertDialog.BUTTON_POSITIVE);
        click(draw.findViewById(R.id.btnPlay));
        Thread.sleep(200);
        idle();
        // After another refresh, play shows names from the full list again.
        assertTrue(asList("민준", "서연", "도윤").contains(text(draw, R.id.txtSelectedName)));

        // Captured before back, so assertStaysAsItIs can check the view once the activity is
        // destroyed.
        TextView shown = draw.findViewById(R.id.txtSelectedName);
        click(draw.findViewById(R.id.btnBack));
        assertTrue(draw.isDestroyed());
        assertStaysAsItIs(shown);
    }

    @Test
    public void sortSheetsOrderResultsByNameOrByDraw() {
        MakeNameActivity draw = drawScreen("서연", "하은", "민준");
        choose(draw, R.id.btnOrder, "orderDialog", R.id.btnAsc);
        // Ascending under draw order means oldest first, so the rows match the draws in the order
        // they were made.
        assertEquals("추첨순 ▼ 오래된순 ▼", sortLabels(draw));
        List<String> drawOrder = asList(draw(draw), draw(draw), draw(draw));
        assertEquals(drawOrder, rows(draw));

        choose(draw, R.id.btnAlign, "alignDialog", R.id.btnName);
        assertEquals("이름순 ▼ 오름차순 ▼", sortLabels(draw));
        // The name sort ignores the order in which the names were entered.
        assertEquals(asList("민준", "서연", "하은"), rows(draw));

        choose(draw, R.id.btnOrder, "orderDialog", R.id.btnDesc);
        assertEquals("이름순 ▼ 내림차순 ▼", sortLabels(draw));
        // Descending keeps name mode and reverses the rows.
        assertEquals(asList("하은", "서연", "민준"), rows(draw));
    }

    @Test
    public void removeAllAsksFirstThenEmptiesTheSavedGroup() {
        StartActivity start = startScreen();
        addNames(start, "민준", "서연");
        click(start.findViewById(R.id.btnRemoveAll));
        answer("아니오");
        assertEquals(asList("민준", "서연"), rows(start));

        click(start.findViewById(R.id.btnRemoveAll));
        answer("예");
        assertEquals(asList(), rows(start));
        assertEquals("등록된 이름(0명)", text(start, R.id.txtNamesCount));
        // A new StartActivity also shows no names, so the saved group was emptied too.
        assertEquals(asList(), rows(startScreen()));

        click(start.findViewById(R.id.btnDrawLot));
        assertEquals("추첨할 이름이 존재하지 않습니다.", lastMessage());
        // Drawing is refused with a toast, and no MakeNameActivity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyNameIsRefusedWithAHint() {
        StartActivity start = startScreen();
        click(start.findViewById(R.id.btnAddName));
        assertEquals("이름을 입력 후 '추가'버튼을 눌러 주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(asList(), rows(start));
        assertEquals("등록된 이름(0명)", text(start, R.id.txtNamesCount));
    }

    @Test
    public void backAsksBeforeExitAndOffersTheNumberMakerAppOrItsStorePage() {
        StartActivity start = startScreen();
        // Back does not exit at once; it opens the exit dialog.
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        click(exit.findViewById(R.id.btnCancel));
        assertFalse(exit.isShowing());
        // Cancel closes the dialog, and the activity stays.
        assertFalse(start.isFinishing());

        start.onBackPressed();
        // With the number app not installed, the button opens its store page.
        click(exit.findViewById(R.id.btnGoToNumberMaker));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + NUMBER_MAKER, store.getDataString());

        installNumberMaker();
        // Once the app is installed, the same button starts it.
        click(exit.findViewById(R.id.btnGoToNumberMaker));
        assertEquals(NUMBER_MAKER, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        click(exit.findViewById(R.id.btnFinish));
        assertFalse(exit.isShowing());
        // Finish closes the dialog and the activity.
        assertTrue(start.isFinishing());
    }

    private StartActivity startScreen() {
        StartActivity start = launch(StartActivity.class);
        // Launching StartActivity starts SplashActivity, which must already be finishing.
        assertTrue(openStarted(SplashActivity.class).isFinishing());
        return start;
    }

    private MakeNameActivity drawScreen(String... names) {
        StartActivity start = startScreen();
        addNames(start, names);
        click(start.findViewById(R.id.btnDrawLot));
        return openStarted(MakeNameActivity.class);
    }

    private static String draw(MakeNameActivity draw) {
        click(draw.findViewById(R.id.btnMakeName));
        return text(draw, R.id.txtSelectedName);
    }

    private static void refresh(MakeNameActivity draw, int button) {
        click(draw.findViewById(R.id.btnRefresh));
        answer(button == AlertDialog.BUTTON_POSITIVE ? "다시추첨" : "취소");
    }

    private static void choose(MakeNameActivity draw, int button, String sheetTag, int option) {
        click(draw.findViewById(button));
        // The sheet is found by tag in the activity's own fragment manager, and tapping the option
        // picks it.
        click(draw.getSupportFragmentManager().findFragmentByTag(sheetTag).requireView().findViewById(option));
    }

    private static String sortLabels(MakeNameActivity draw) {
        return text(draw, R.id.btnAlign) + " " + text(draw, R.id.btnOrder);
    }

    private static List<String> rows(Activity activity) {
        return rowTexts(activity.findViewById(R.id.listView), R.id.txtName);
    }
}
