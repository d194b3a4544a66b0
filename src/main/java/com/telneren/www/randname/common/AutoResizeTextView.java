/*
 * Text view that, with fitting on, shrinks its text after each draw until the last line's baseline
 * fits the view height; onDraw calls the recursive shrinkTextToFit, and setFitTextToBox sets the
 * fitEnabled flag.
 */
package com.telneren.www.randname.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {
    public boolean fitEnabled = false;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lowers the text size by 2 pixels and retries until the last line's baseline fits the view
     * height or the size drops below 8 pixels.
     */
    public final void shrinkTextToFit() {
        int viewHeight = this.getHeight();
        int numlines = this.getLineCount();
        Rect r = new Rect();
        this.getLineBounds(0, r);
        // Returns the last line's baseline y, which serves as the text height, so the descent
        // below that baseline is not counted.
        int textHeight =  this.getLineBounds(numlines - 1, r);

        float fontsize = this.getTextSize();

        if (textHeight > viewHeight) {  // text too big
            // If nothing fits, the check runs before the decrement, so a 20px size steps 18, 16,
            // ... 8, 6 and stops at 6.
            if (fontsize < 8) return;  // catch runaways
            fontsize -= 2;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
            shrinkTextToFit();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.fitEnabled)
            shrinkTextToFit();
    }

    public void setFitTextToBox(Boolean enable) {
        this.fitEnabled = enable;
    }
}
