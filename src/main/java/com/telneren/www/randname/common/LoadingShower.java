/*
 * Declares a pair of calls to show and hide a busy indicator.
 */
package com.telneren.www.randname.common;

public interface LoadingShower {
    void showLoading();
    void hideLoading();
}
