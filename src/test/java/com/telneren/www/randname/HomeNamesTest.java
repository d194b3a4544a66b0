/*
 * Tests the name list on MainActivity's home screen. It types into the name field, adds names with
 * the button or the keyboard's done action, edits and removes rows through their buttons and
 * dialogs, reorders by drag, and clears the group. Most tests repeat their last check after
 * restartApp to show the change was saved. assertNames checks the rows and the count label
 * together, so a count that lags behind the list fails.
 */
package com.telneren.www.randname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telneren.www.randname.common.prefs.NamePrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The home screen's name list: add, edit, remove, reorder, clear, and the first-start migration. */
public class HomeNamesTest extends AppTest {
    private MainActivity main;

    @Test
    public void namesAddedByButtonAndKeyboardAreListedCountedAndKeptAfterRestart() {
        main = startApp();
        add("김철수");
        type("이영희");
        // The done action adds the typed name just as the button does, and the field is emptied
        // afterwards.
        editName().onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();

        assertNames("김철수", "이영희");
        assertEquals("", editName().getText().toString());
        main = restartApp();
        assertNames("김철수", "이영희");
    }

    @Test
    public void emptyNameIsRefusedAndClearButtonShowsOnlyWhileThereIsText() {
        main = startApp();
        View clear = main.findViewById(R.id.btnDelete);
        // The clear button is hidden while the field is empty.
        assertEquals(View.GONE, clear.getVisibility());
        click(main.findViewById(R.id.btnAddName));
        // With no text, adding shows a hint toast and adds nothing.
        assertEquals("이름을 입력 후 '추가'버튼을 눌러 주세요.", lastMessage());
        assertNames();

        type("a");
        // Typing shows the clear button. Clearing empties the field and hides the button again.
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(clear);
        assertEquals("", editName().getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertNames();
    }

    @Test
    public void editReplacesTheNameInPlaceAndRefusesAnEmptyName() {
        main = startApp();
        add("a", "b", "c");
        // Row 1 holds b, and its edit dialog opens with that name filled in.
        click(row(1).findViewById(R.id.btnModify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.editName);
        assertEquals("b", field.getText().toString());

        field.setText("");
        click(dialog.findViewById(R.id.btnModify));
        // An empty edit is refused with a toast, and the dialog stays open.
        assertEquals("이름을 입력 후 '수정'버튼을 눌러 주세요.", lastMessage());
        assertTrue(dialog.isShowing());
        field.setText("B");
        click(dialog.findViewById(R.id.btnModify));

        assertFalse(dialog.isShowing());
        // The new name keeps the row's position.
        assertNames("a", "B", "c");
        main = restartApp();
        assertNames("a", "B", "c");
    }

    @Test
    public void removeAsksFirstThenDeletesTheNameAndTheCountFollows() {
        main = startApp();
        add("a", "b");
        click(row(0).findViewById(R.id.btnRemove));
        // Answering no leaves both names.
        answer("아니오");
        assertNames("a", "b");

        click(row(0).findViewById(R.id.btnRemove));
        answer("예");
        assertNames("b");
        main = restartApp();
        assertNames("b");
    }

    @Test
    public void dragByLongPressReordersTheNamesAndTheOrderIsKept() {
        main = startApp();
        // Ten names make the list long enough to scroll rows out of view.
        add("a", "b", "c", "d", "e", "f", "g", "h", "i", "j");
        RecyclerView list = main.findViewById(R.id.listView);
        View first = row(0);
        // Moving the first row 1.3 row heights down places it below the second, so a, b, c becomes
        // b, a, c.
        drag(list, first, first.getHeight() * 1.3f);
        assertEquals(Arrays.asList("b", "a", "c"), rowTexts(list, R.id.txtName).subList(0, 3));

        // Rows scrolled out of sight and back are bound again.
        swipe(list, -20 * first.getHeight());
        swipe(list, 20 * first.getHeight());
        // The same order after rebinding shows that the list's data was reordered, not only its
        // views.
        assertEquals(Arrays.asList("b", "a", "c"), rowTexts(list, R.id.txtName).subList(0, 3));
        main = restartApp();
        assertEquals(Arrays.asList("b", "a", "c"), rowTexts(main.findViewById(R.id.listView), R.id.txtName).subList(0, 3));
    }

    @Test
    public void removeAllAsksFirstThenEmptiesTheGroupForGood() {
        main = startApp();
        add("a", "b");
        click(main.findViewById(R.id.btnRemoveAll));
        answer("아니오");
        assertNames("a", "b");

        click(main.findViewById(R.id.btnRemoveAll));
        answer("예");
        assertNames();
        main = restartApp();
        assertNames();
    }

    @Test
    public void oldNameListBecomesTheDefaultGroupOnlyOnce() {
        // Stores a list in the older single-list form, an array of id and name objects, before the
        // app first starts.
        NamePrefs.setNameList(app, "[{\"id\":1,\"name\":\"a\"},{\"id\":2,\"name\":\"b\"}]");
        main = startApp();
        // On that start, the names appear in the default group.
        assertEquals("기본그룹", text(main, R.id.txtGroupName));
        assertNames("a", "b");

        add("c");
        main = restartApp();
        assertEquals("기본그룹", text(main, R.id.txtGroupName));
        // After adding c and restarting, the list is a, b, c rather than a repeated a, b, so the
        // old list was taken over only once.
        assertNames("a", "b", "c");
        click(main.findViewById(R.id.btnGroupList));
        DialogFragment groups = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().findFragmentByTag("groupList");
        // The group list also has just the one group.
        assertEquals(Arrays.asList("기본그룹"),
                rowTexts(groups.requireView().findViewById(R.id.recyclerView), R.id.txtTitle));
    }

    private EditText editName() {
        return main.findViewById(R.id.editName);
    }

    private void type(String name) {
        editName().setText(name);
        idle();
    }

    private void add(String... names) {
        for (String name : names) {
            type(name);
            click(main.findViewById(R.id.btnAddName));
        }
    }

    private View row(int position) {
        // Child index equals position only while the list is scrolled to its top.
        return ((RecyclerView) main.findViewById(R.id.listView)).getChildAt(position);
    }

    private void assertNames(String... expected) {
        assertEquals(Arrays.asList(expected), rowTexts(main.findViewById(R.id.listView), R.id.txtName));
        assertEquals("등록된 이름(" + expected.length + "명)", text(main, R.id.txtNamesCount));
    }
}
