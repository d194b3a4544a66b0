/*
 * Base activity for popups: onCreate sets popup_base as the content, shows the subclass's title,
 * hides the second stub and inflates the subclass layout into the first stub, then wires the close
 * view to finish. Subclasses supply the title and the layout through the two abstract methods. The
 * title must already be ready when super.onCreate runs, because it is read there.
 */
package com.telneren.www.randname.common.popup;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseActivity;

public abstract class BasePopupActivity extends BaseActivity {

    public ViewStub popupStub;
    public TextView titleView;
    public View closeView;

    public View getClose() {
        return closeView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        setContentView(R.layout.popup_base);
        titleView = findViewById(R.id.mTitle);
        titleView.setText(getTitleText());
        popupStub = findViewById(R.id.mViewStub);
        ViewStub stub = findViewById(R.id.mViewStub2);
        stub.setVisibility(View.GONE);

        // The layout must be set before inflate, since inflating replaces the stub with the chosen
        // layout.
        popupStub.setLayoutResource(getLayoutResId());
        popupStub.inflate();

        // Looked up after inflating, so the close view may come from either layout; when neither
        // has it, no listener is set and getClose returns null.
        closeView = findViewById(R.id.iv_close);
        if(closeView != null) {
            closeView.setOnClickListener(v -> closePopup(v));
        }

    }

    private void closePopup(View v) {
        finish();
    }

    /**
     * Lets the popup close on a touch outside it (set in onCreate), then consumes every touch event
     * that reaches the activity itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    public abstract String getTitleText();

    public abstract int getLayoutResId();

}
