/*
 * Routes a dialog button click to one of three static dismiss handlers, picked by the kind code
 * fixed at construction, so one listener class serves several dialogs.
 */
package com.telneren.www.randname.home;

import android.content.DialogInterface;

import com.telneren.www.randname.main.StartActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        // Kind 0 goes to HomeFragment and 1 to HomeFragment2; any other value, such as 2 or -1,
        // falls through to StartActivity.
        switch (this.kind) {
            case 0:
                HomeFragment.dismissDialog(dialogInterface, id);
                return;
            case 1:
                HomeFragment2.onDismissDialog(dialogInterface, id);
                return;
            default:
                StartActivity.dismissDialog(dialogInterface, id);
                return;
        }
    }
}
