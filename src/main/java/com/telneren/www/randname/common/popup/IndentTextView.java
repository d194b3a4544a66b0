/*
 * TextView that gives text starting with a bullet mark a hanging indent, so wrapped lines line up
 * under the text after the mark rather than under the mark itself. setText measures the leading
 * mark with the view's paint and uses that width as the margin of every line but the first. Text
 * without a leading mark is set unchanged. A 1dp pixel value, shared by all instances, trims the
 * measured width.
 */
package com.telneren.www.randname.common.popup;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IndentTextView extends AppCompatTextView {

    /**
     * Pixels in 1dp, truncated to int (a density of 2.625 gives 2); computed by the first instance
     * whose init sees it still zero, then reused by every later instance.
     */
    private static int DP_1;

    public IndentTextView(Context context) {
        super(context);
        init(context);
    }

    public IndentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndentTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if(DP_1 == 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            DP_1 = (int)(1.0f * metrics.density);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        int indentSize = getIndentSize(text.toString());
        if(indentSize != -1) {
            SpannableString formatted = new SpannableString(text);
            // First-line margin 0, margin indentSize for the rest, spanning the whole text.
            formatted.setSpan(new LeadingMarginSpan.Standard(0, indentSize), 0, formatted.length(), 0);
            super.setText(formatted, type);
            return;
        }
        super.setText(text, type);
    }

    private int getIndentSize(String sub) {
        StringBuilder rStr = new StringBuilder();
        if(sub.startsWith("-")) {
            rStr.append("-");
        }
        else if(sub.startsWith("\u203B")) {
            rStr.append("\u203B");
        }
        else if(sub.startsWith("*")) {
            rStr.append("*");
        }
        else {
            return -1;
        }

        Rect textArea = new Rect();
        if(sub.length() > 1 && sub.charAt(1) == ' ') {
            rStr.append("(");
        }
        String str = rStr.toString();
        // The measured width depends on the paint's text size at this moment, so setTextSize has
        // to be called before setText for the indent to match the displayed text.
        getPaint().getTextBounds(str, 0, str.length(), textArea);
        int indentSize = textArea.width();
        if(sub.length() > 1 && sub.charAt(1) == ' ') {
            indentSize -= DP_1;
        }
        return indentSize;
    }
}
