/*
 * Drives MainActivity's draw screen by tapping its views and checks what the result list, the sort
 * buttons, toasts and logs show. Each test opens the screen with openDrawWith, which starts the
 * app, registers names on the home screen and taps the draw button. drawOne then taps the draw-one
 * button and reads the selected-name view. The field main holds the activity for every helper, so
 * openDrawWith or startApp must run first in each test. Results are compared as sets where the
 * draw order is random, and as lists where the screen's ordering is the point.
 */
package com.telneren.www.randname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The draw screen: drawing names at random, sorting the results, refreshing and going back. */
public class DrawTest extends AppTest {
    private MainActivity main;

    @Test
    public void drawsEveryNameOnceAndListsTheResultsNewestFirst() {
        openDrawWith("가", "나", "다");

        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Inserting at index 0 keeps drawn newest first, which is the order the result list
            // must show by default. Three draws of three names giving a three-element set proves
            // that no name came up twice.
            drawn.add(0, drawOne());
        }

        assertEquals(new HashSet<>(Arrays.asList("가", "나", "다")), new HashSet<>(drawn));
        assertEquals(drawn, rows());
    }

    @Test
    public void sortSheetsReorderTheResultsAndRelabelTheButtons() {
        openDrawWith("나", "다", "가");
        // Under the draw-order sort, the order sheet labels its items oldest and newest. Picking
        // ascending before drawing makes the list show the draws in the order they happened.
        choose(R.id.btnOrder, R.id.btnAsc, "오래된순", "최신순");
        List<String> oldestFirst = Arrays.asList(drawOne(), drawOne(), drawOne());
        assertSorted(oldestFirst, "추첨순 ▼", "오래된순 ▼");
        List<String> newestFirst = new ArrayList<>(oldestFirst);
        Collections.reverse(newestFirst);

        // Labels are skipped here. The names were registered as 나, 다, 가, so a name sort visibly
        // changes the rows, and the order button now reads ascending.
        choose(R.id.btnAlign, R.id.btnName, null, null);
        assertSorted(Arrays.asList("가", "나", "다"), "이름순 ▼", "오름차순 ▼");
        // In name mode the same sheet labels its items ascending and descending.
        choose(R.id.btnOrder, R.id.btnDesc, "오름차순", "내림차순");
        assertSorted(Arrays.asList("다", "나", "가"), "이름순 ▼", "내림차순 ▼");
        // Back in draw-order mode, the descending choice carries over and reads as newest first,
        // so the rows are the draw order reversed.
        choose(R.id.btnAlign, R.id.btnDrawLot, null, null);
        assertSorted(newestFirst, "추첨순 ▼", "최신순 ▼");
    }

    @Test
    public void refreshPutsAllNamesBackCancelKeepsTheDrawAndEveryThirdAsksForAnAd() {
        openDrawWith("가", "나", "다");
        String first = drawOne();

        // Cancelling the refresh dialog leaves the one drawn result in place.
        refresh(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Collections.singletonList(first), rows());

        // Each slot records the running total of not-ready ad logs after one more confirmed
        // refresh. ShadowLog keeps every log of the test, so these are cumulative counts.
        int[] adRequests = new int[6];
        for (int i = 0; i < 6; i++) {
            drawOne();
            drawOne();
            refresh(AlertDialog.BUTTON_POSITIVE);
            assertEquals(Collections.emptyList(), rows());
            adRequests[i] = adLogs();
        }
        // The count rises only at the third and sixth confirmed refresh. Had the cancelled refresh
        // counted, the first rise would show at index 1 instead of 2.
        assertEquals("[0, 0, 1, 1, 1, 2]", Arrays.toString(adRequests));

        // After the refreshes, all three names are back in the pool.
        Set<String> redrawn = new HashSet<>(Arrays.asList(drawOne(), drawOne(), drawOne()));
        assertEquals(new HashSet<>(Arrays.asList("가", "나", "다")), redrawn);
    }

    @Test
    public void emptyPoolSaysTheDrawIsOverOnDrawAndOnPlay() {
        openDrawWith("가");
        drawOne();

        // With the only name already drawn, another draw shows a toast and adds no row.
        click(main.findViewById(R.id.btnMakeName));
        assertEquals("이름 생성이 끝났습니다.", lastMessage());
        assertEquals(Collections.singletonList("가"), rows());

        click(main.findViewById(R.id.btnPlay));
        assertEquals("이름 생성이 끝났습니다.", lastMessage());
        // Two toasts in total, so the first, successful draw showed none.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backReturnsToTheHomeScreenWithItsNamesUnchanged() throws Exception {
        openDrawWith("가", "나", "다");
        drawOne();
        drawOne();

        // Leaving after two draws must show all three names at home, so drawing takes names only
        // out of the draw pool.
        click(main.findViewById(R.id.btnBack));
        assertHomeWithAllNames();

        click(main.findViewById(R.id.btnDrawLot));
        // A reopened draw screen starts with no results; earlier results are not carried over.
        assertEquals(Collections.emptyList(), rows());
        drawOne();
        click(main.findViewById(R.id.btnPlay));
        // Captured while play is running, before system back leaves the screen, so
        // assertStaysAsItIs can check the view afterwards.
        TextView shown = main.findViewById(R.id.txtSelectedName);
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertHomeWithAllNames();
        assertStaysAsItIs(shown);
    }

    @Test
    public void drawIsRefusedWithoutNames() {
        main = startApp();

        click(main.findViewById(R.id.btnDrawLot));

        assertEquals("추첨할 이름이 존재하지 않습니다.", lastMessage());
        // An absent draw-one button means the draw screen was never shown.
        assertNull(main.findViewById(R.id.btnMakeName));
    }

    @Test
    public void playCyclesOnlyTheNamesStillInThePoolUntilANameIsDrawn() throws Exception {
        openDrawWith("가", "나", "다");
        String out = drawOne();
        Set<String> pool = new HashSet<>(Arrays.asList("가", "나", "다"));
        pool.remove(out);

        click(main.findViewById(R.id.btnPlay));
        Set<String> shown = new HashSet<>();
        // Polls every 10 ms for up to 3 s, collecting each non-empty name play shows, and stops
        // once both remaining names are seen. If the drawn-out name ever appeared, shown could not
        // equal pool, so the loop would run to the deadline and the check below would fail.
        long deadline = System.currentTimeMillis() + 3000;
        while (!shown.equals(pool) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            idle();
            String name = text(main, R.id.txtSelectedName);
            if (!name.isEmpty()) {
                shown.add(name);
            }
        }
        assertEquals(pool, shown);

        // A draw during play must stop the cycling: 200 ms later the view still shows the drawn
        // name, which must come from the two names left.
        String drawn = drawOne();
        Thread.sleep(200);
        idle();
        assertEquals(drawn, text(main, R.id.txtSelectedName));
        assertTrue(pool.contains(drawn));
    }

    private void openDrawWith(String... names) {
        main = startApp();
        addNames(main, names);
        click(main.findViewById(R.id.btnDrawLot));
    }

    private String drawOne() {
        click(main.findViewById(R.id.btnMakeName));
        return text(main, R.id.txtSelectedName);
    }

    private List<String> rows() {
        return rowTexts(main.findViewById(R.id.listView), R.id.txtName);
    }

    /** Opens a sort sheet, checks its order labels when given, and picks an item. */
    private void choose(int button, int item, String ascLabel, String descLabel) {
        click(main.findViewById(button));
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (ascLabel != null) {
            assertEquals(ascLabel, ((TextView) sheet.findViewById(R.id.txtAsc)).getText().toString());
            assertEquals(descLabel, ((TextView) sheet.findViewById(R.id.txtDesc)).getText().toString());
        }
        click(sheet.findViewById(item));
        // Picking an item must also close the sheet.
        assertFalse(sheet.isShowing());
    }

    private void assertSorted(List<String> expectedRows, String alignLabel, String orderLabel) {
        assertEquals(expectedRows, rows());
        assertEquals(alignLabel, text(main, R.id.btnAlign));
        assertEquals(orderLabel, text(main, R.id.btnOrder));
    }

    private void refresh(int button) {
        click(main.findViewById(R.id.btnRefresh));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The label is checked first, so swapping the positive and negative buttons fails here.
        assertEquals(button == AlertDialog.BUTTON_POSITIVE ? "다시추첨" : "취소",
                dialog.getButton(button).getText().toString());
        click(dialog.getButton(button));
    }

    private static int adLogs() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            // Counts only debug entries with exactly this message under tag "TAG", across the
            // whole test's log and not just since the previous call.
            if (item.type == Log.DEBUG && item.msg.equals("The interstitial ad wasn't ready yet.")) {
                count++;
            }
        }
        return count;
    }

    private void assertHomeWithAllNames() {
        assertNull(main.findViewById(R.id.btnMakeName));
        assertEquals("등록된 이름(3명)", text(main, R.id.txtNamesCount));
        assertEquals(Arrays.asList("가", "나", "다"), rows());
    }
}
