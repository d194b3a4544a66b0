/*
 * Popup activity that shows a title, optional body text and an optional list of indented lines,
 * all taken from intent arguments named by the ARG_ constants. onCreate reads the arguments first,
 * then runs the base onCreate, which inflates popup_simple and shows the title, and then styles
 * the views and fills the list. The confirm button sets RESULT_OK and finishes. Closing through
 * the base close view or by an outside touch finishes without setting a result.
 */
package com.telneren.www.randname.common.popup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneren.www.randname.R;
import com.telneren.www.randname.util.Util;

public class SimplePopup extends BasePopupActivity {
    public static final String ARG_TITLE = "title";
    public static final String ARG_CONTENT = "content";
    public static final String ARG_CONTENT2 = "content2";
    public static final String ARG_GRAVITY = "gravity";
    public static final String ARG_TITLE_COLOR = "titleColor";
    public static final String ARG_CONTENT_COLOR = "contentColor";
    public static final String ARG_CONTENT2_COLOR = "content2Color";
    public static final String ARG_GA_NAME = "ga_name";

    public String title;
    public String content;
    public String content2;
    /**
     * Defaults kept when the matching argument is absent from the intent.
     */
    public int gravity = Gravity.CENTER;
    public int titleColor = Color.parseColor("#212121");
    public int contentColor = Color.parseColor("#a9a9a9");
    private int content2Color = Color.parseColor("#ff3333");

    public TextView titleView2;
    public TextView contentView;
    public LinearLayout content2Layout;

    public void onConfirm(View v) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public final String getTitleText() {
        return title;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.popup_simple;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments must be read before super.onCreate, because the base onCreate calls
        // getTitleText and would otherwise show a null title.
        title = Util.getStringArg(this, ARG_TITLE);
        if (Util.hasArg(this, ARG_CONTENT)) {
            content = Util.getStringArg(this, ARG_CONTENT);
        }
        if (Util.hasArg(this, ARG_CONTENT2)) {
            content2 = Util.getStringArg(this, ARG_CONTENT2);
        }
        if (Util.hasArg(this, ARG_GRAVITY)) {
            gravity = Util.getIntegerArg(this, ARG_GRAVITY);
        }
        if (Util.hasArg(this, ARG_TITLE_COLOR)) {
            titleColor = Util.getIntegerArg(this, ARG_TITLE_COLOR);
        }
        if (Util.hasArg(this, ARG_CONTENT_COLOR)) {
            contentColor = Util.getIntegerArg(this, ARG_CONTENT_COLOR);
        }
        if (Util.hasArg(this, ARG_CONTENT2_COLOR)) {
            content2Color = Util.getIntegerArg(this, ARG_CONTENT2_COLOR);
        }
        if (Util.hasArg(this, ARG_GA_NAME)) {
            Util.getStringArg(this, ARG_GA_NAME);
        }
        super.onCreate(savedInstanceState);

        // Same view id that the base class already stored in titleView; only its color is set
        // here.
        titleView2 = Util.findView(this, R.id.mTitle);
        contentView = Util.findView(this, R.id.content);
        content2Layout = Util.findView(this, R.id.content2);

        titleView2.setTextColor(titleColor);

        contentView.setText(content);
        contentView.setGravity(gravity);
        contentView.setTextColor(contentColor);

        // Body text that is null, empty or only whitespace hides the view entirely.
        if (content == null || content.trim().equals("")) {
            contentView.setVisibility(View.GONE);
        }
        if (content2 != null) {
            // Clears any children the layout already held before adding one IndentTextView per
            // line.
            content2Layout.removeAllViews();
            String[] array;
            // String.split drops trailing empty strings, so "a\n\nb\n" gives three views: "a", an
            // empty one with no indent, and "b".
            if (content2.indexOf("\n") >= 0) {
                array = content2.split("\n");
            }
            else {
                array = new String[] { content2 };
            }

            for (String sub : array) {
                content2Layout.addView(makeIndentView(sub));
            }
            content2Layout.setVisibility(View.VISIBLE);
        }
        // The confirm click goes through ConfirmClickListener to onConfirm, which sets the OK
        // result.
        Util.onClick(this, R.id.confirm, new ConfirmClickListener(this));
    }

    /**
     * Builds a full-width 14sp line; the text size is set before setText because IndentTextView
     * measures its indent with the paint's current size.
     */
    private IndentTextView makeIndentView(String sub) {
        IndentTextView rView = new IndentTextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rView.setLayoutParams(layoutParams);
        rView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rView.setTextColor(Util.getColor(getResources(), R.color.appColorRed)[0]);
        rView.setText(sub);
        return rView;
    }

    public SimplePopup() {
    }
}
