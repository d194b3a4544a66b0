package com.telneren.www.randname.net.firebase.model;

/**
 * Value type of its Firebase model; nothing in the app reads its fields.
 */
public class UserLocationModel {
}
