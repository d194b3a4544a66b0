/*
 * Callbacks for a row moved between adapter positions, or swiped at one.
 */
package com.telneren.www.randname.home;

public interface ItemTouchHelperListener {
    void onItemMove(int from_position, int to_position);
    void onItemSwipe(int position);
}
