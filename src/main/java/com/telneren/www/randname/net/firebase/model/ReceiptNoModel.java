package com.telneren.www.randname.net.firebase.model;

/**
 * Value type of FBReceiptNoData; MatchingBean is that of FBMatchingData. Nothing in the app reads
 * their fields.
 */
public class ReceiptNoModel {

    public static class MatchingBean {
    }
}
