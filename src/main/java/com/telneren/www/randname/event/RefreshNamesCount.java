package com.telneren.www.randname.event;

/**
 * Asks the screens showing a name count to redraw it.
 */
public class RefreshNamesCount {
}
