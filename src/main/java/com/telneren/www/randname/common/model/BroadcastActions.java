/*
 * String constants for broadcast actions, each equal to its own field name, so senders and
 * receivers can match an action by comparing against these shared values.
 */
package com.telneren.www.randname.common.model;

//Broadcast action
public class BroadcastActions
{

    public static final String PREPARED = "PREPARED";
    public static final String PLAY= "PLAY";
    public static final String PAUSE = "PAUSE";
    public static final String STOP = "STOP";
    public static final String REBIND = "REBIND";
    public static final String FORWARD = "FORWARD";
    public static final String REWIND = "REWIND";

}
