/*
 * Routes a click to one of two activities, chosen by clickType. A value of 0 calls
 * MainActivity2.onViewClick, and any other value calls MakeNameActivity.handleClick.
 */
package com.telneren.www.randname.main;

import android.view.View;

import com.telneren.www.randname.base.BaseActivity;

public final class MultiClickListener implements View.OnClickListener {

    private final int clickType;
    private final BaseActivity activity;

    public MultiClickListener(BaseActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                // The cast throws ClassCastException unless the activity given to the constructor
                // is of the type this clickType picks.
                MainActivity2.onViewClick((MainActivity2) activity, view);
                break;
            default:
                ((MakeNameActivity) activity).handleClick(view);
                break;
        }
    }
}
