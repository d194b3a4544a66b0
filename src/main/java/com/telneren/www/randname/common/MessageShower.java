/*
 * Declares showing a user message from a string resource or text.
 */
package com.telneren.www.randname.common;

import androidx.annotation.StringRes;

public interface MessageShower {
    void showMessage(@StringRes int resId);
    void showMessage(CharSequence message);
}
