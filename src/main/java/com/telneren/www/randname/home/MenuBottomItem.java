/*
 * Holds one bottom-sheet menu entry: an index, a resource id, a title, and a Runnable that
 * MenuBottomSheetAdapter runs when the row is tapped.
 */
package com.telneren.www.randname.home;

import java.io.Serializable;

public class MenuBottomItem implements Serializable {

    // 인덱스
    private int idx;

    // 리소스
    private int resId;

    // 타이틀
    private String title;

    // 콜백
    private Runnable runnable;

    // ---------------------------------------------------------------------------------------------
    // pulbic method
    // ---------------------------------------------------------------------------------------------

    public MenuBottomItem(int idx, int resId, String title, Runnable runnable) {
        // No argument is checked, so a null title or runnable is stored as given.
        this.idx = idx;
        this.resId = resId;
        this.title = title;
        this.runnable = runnable;
    }

    // ---------------------------------------------------------------------------------------------
    // Getter & Setter
    // ---------------------------------------------------------------------------------------------


    public int getIdx() {
        return idx;
    }

    public int getResId() {
        return resId;
    }

    /**
     * May return null; in that case the menu adapter skips the call and still dismisses the
     * dialog.
     */
    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * The adapter puts this text on the row as it is.
     */
    public String getTitle() {
        return title;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
