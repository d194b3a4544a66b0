/*
 * Checks groups on MainActivity's home screen by tapping through two bottom sheets, the group list
 * and the menu, and through the dialogs the menu opens. The sheets are child fragments of the
 * fragment in R.id.container, found by the tags "groupList" and "menu". tapRow picks a row by its
 * title text and asserts the sheet is gone afterwards. assertHome reads the group title, the name
 * rows and the count together. restartApp checks that the current group and its names, in order,
 * are kept across a new start.
 */
package com.telneren.www.randname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Groups on the home screen: the group list sheet and the menu's add, delete and rename. */
public class GroupsTest extends AppTest {
    private MainActivity main;

    @Test
    public void namesFollowTheGroupChosenFromTheGroupList() {
        main = startApp();
        addNames(main, "a", "a2");
        // Adding a group makes it current with an empty list, so the next names go into it.
        confirm(openFromMenu("그룹 추가"), "2반");
        assertHome("2반");
        addNames(main, "b", "c");

        choose("기본그룹");
        assertHome("기본그룹", "a", "a2");
        // The chosen group stays current after a restart.
        main = restartApp();
        assertHome("기본그룹", "a", "a2");
        choose("2반");
        assertHome("2반", "b", "c");

        RecyclerView list = main.findViewById(R.id.listView);
        // Dragging the first row down by 1.3 row heights swaps it with the second. Only the
        // current group's order changes; the default group keeps a, a2.
        drag(list, list.getChildAt(0), list.getChildAt(0).getHeight() * 1.3f);
        assertHome("2반", "c", "b");
        choose("기본그룹");
        assertHome("기본그룹", "a", "a2");
    }

    @Test
    public void aGroupNameAlreadyUsedAsksBeforeAddingOrRenaming() {
        main = startApp();
        confirm(openFromMenu("그룹 추가"), "2반");
        Dialog add = openFromMenu("그룹 추가");
        confirm(add, "2반");
        // A duplicate name raises a confirm alert over the add dialog.
        assertEquals("그룹 리스트 중 같은 이름이 존재합니다. 계속 진행하시겠습니까?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer("취소");
        // Cancelling the alert keeps the add dialog open for another try.
        assertTrue(add.isShowing());
        confirm(add, "2반");
        answer("계속하기");
        // Continuing adds the duplicate and closes the dialog.
        assertFalse(add.isShowing());

        // Renaming to a taken name also asks. The current group is the second 2반, so the list goes
        // from 기본그룹, 2반, 2반 to 기본그룹, 2반, 기본그룹.
        confirm(openFromMenu("그룹 이름바꾸기"), "기본그룹");
        answer("계속하기");
        assertHome("기본그룹");
        assertEquals(Arrays.asList("기본그룹", "2반", "기본그룹"), groupList());
    }

    @Test
    public void deletingTheOnlyGroupResetsItToAnEmptyDefaultGroup() {
        main = startApp();
        addNames(main, "a");
        confirm(openFromMenu("그룹 이름바꾸기"), "1반");
        // Delete opens an alert, answered on the next line.
        openFromMenu("그룹 삭제");
        answer("삭제하기");

        // Deleting the only group leaves an empty group with the default name, which stays that
        // way after a restart.
        assertHome("기본그룹");
        main = restartApp();
        assertHome("기본그룹");
        assertEquals(Arrays.asList("기본그룹"), groupList());
    }

    @Test
    public void deletingOneOfSeveralGroupsSelectsTheLastRemaining() {
        main = startApp();
        confirm(openFromMenu("그룹 추가"), "2반");
        confirm(openFromMenu("그룹 추가"), "3반");
        // c goes into 3반, which is current because it was just added.
        addNames(main, "c");
        choose("2반");
        openFromMenu("그룹 삭제");
        answer("취소하기");
        assertHome("2반");
        openFromMenu("그룹 삭제");
        answer("삭제하기");

        // Once 2반 is gone, the screen moves to 3반, the last remaining group, and shows its name c.
        assertHome("3반", "c");
        main = restartApp();
        assertHome("3반", "c");
        assertEquals(Arrays.asList("기본그룹", "3반"), groupList());
    }

    @Test
    public void renameShowsTheCurrentNameAndChangesOnlyTheName() {
        main = startApp();
        addNames(main, "a", "b");
        Dialog rename = openFromMenu("그룹 이름바꾸기");
        assertEquals("그룹 이름바꾸기", ((TextView) rename.findViewById(R.id.txtTitle)).getText().toString());
        // The hint holds the current group name, while the field's text is left for the new name.
        assertEquals("기본그룹", ((EditText) rename.findViewById(R.id.editName)).getHint().toString());
        confirm(rename, "1반");

        assertFalse(rename.isShowing());
        assertHome("1반", "a", "b");
        main = restartApp();
        assertHome("1반", "a", "b");
    }

    @Test
    public void anEmptyGroupNameIsRefusedAndCloseOrCancelLeavesTheGroupsAsTheyWere() {
        main = startApp();
        Dialog add = openFromMenu("그룹 추가");
        assertEquals("그룹 추가", ((TextView) add.findViewById(R.id.txtTitle)).getText().toString());
        // An empty name gives a toast and keeps the dialog open.
        confirm(add, "");
        assertEquals("그룹 이름을 입력해주세요", lastMessage());
        assertTrue(add.isShowing());
        click(add.findViewById(R.id.btnClose));
        assertFalse(add.isShowing());

        Dialog rename = openFromMenu("그룹 이름바꾸기");
        confirm(rename, "");
        assertEquals("그룹 이름을 입력해주세요", lastMessage());
        assertTrue(rename.isShowing());
        // Rename closes with btnCancel, while add closes with btnClose. Neither changes the group
        // list.
        click(rename.findViewById(R.id.btnCancel));
        assertFalse(rename.isShowing());
        assertHome("기본그룹");
        assertEquals(Arrays.asList("기본그룹"), groupList());
    }

    private FragmentManager sheets() {
        // Sheets live in the container fragment's child manager, so the activity's own fragment
        // manager would not find them.
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
    }

    /** Taps the row titled title in the shown sheet; the sheet closes. */
    private void tapRow(String tag, int listId, String title) {
        DialogFragment sheet = (DialogFragment) sheets().findFragmentByTag(tag);
        RecyclerView list = sheet.requireView().findViewById(listId);
        // The index from the row titles is used as a child index, so the row must be among the
        // laid-out children.
        int row = rowTexts(list, R.id.txtTitle).indexOf(title);
        assertTrue("no row " + title, row >= 0);
        click(list.getChildAt(row));
        // The tap must also dismiss the sheet and remove its fragment.
        assertNull(sheets().findFragmentByTag(tag));
    }

    private Dialog openFromMenu(String item) {
        click(main.findViewById(R.id.btnMenu));
        tapRow("menu", R.id.recyclerViewRecv, item);
        // This is the dialog the item opened. For delete that is an alert, which callers answer
        // without using the return value.
        return ShadowDialog.getLatestDialog();
    }

    private void choose(String group) {
        click(main.findViewById(R.id.btnGroupList));
        tapRow("groupList", R.id.recyclerView, group);
    }

    /** The group names the group list sheet shows; the sheet is closed again with back. */
    private List<String> groupList() {
        click(main.findViewById(R.id.btnGroupList));
        DialogFragment sheet = (DialogFragment) sheets().findFragmentByTag("groupList");
        List<String> names = rowTexts(sheet.requireView().findViewById(R.id.recyclerView), R.id.txtTitle);
        // Closing with back leaves no sheet in the way of the next tap.
        sheet.requireDialog().onBackPressed();
        idle();
        return names;
    }

    private static void confirm(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.editName)).setText(name);
        click(dialog.findViewById(R.id.btnConfirm));
    }

    private void assertHome(String group, String... names) {
        assertEquals(group, text(main, R.id.txtGroupName));
        assertEquals(Arrays.asList(names), rowTexts(main.findViewById(R.id.listView), R.id.txtName));
        assertEquals("등록된 이름(" + names.length + "명)", text(main, R.id.txtNamesCount));
    }
}
