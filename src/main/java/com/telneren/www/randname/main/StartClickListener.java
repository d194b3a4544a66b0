/*
 * Forwards clicks to a StartActivity. A clickType of 0 goes to the exit dialog handler, and any
 * other value goes to the main screen's button handler.
 */
package com.telneren.www.randname.main;

import android.view.View;

public final class StartClickListener implements View.OnClickListener {

    private final int clickType;
    private final StartActivity activity;

    public StartClickListener(StartActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                activity.handleFinishDialogClick(view);
                break;
            // StartActivity passes 1 for its main screen buttons.
            default:
                activity.handleResourcesClick(view);
                break;
        }
    }
}
