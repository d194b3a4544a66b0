/*
 * Click listener that forwards every click, with the clicked view, to the popup's onConfirm.
 */
package com.telneren.www.randname.common.popup;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    public final SimplePopup popup;

    public ConfirmClickListener(SimplePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.onConfirm(view);
    }
}
