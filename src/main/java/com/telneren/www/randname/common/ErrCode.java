/*
 * Holds numeric result codes grouped by range: 200 success, 400 generic failure, 1000s invalid
 * input, 2000s login and sign-up, 3000s data store, 4000s file operations and 5000s email.
 * getStrCode turns a code back into a readable label. getErrorMsg and setErrorMsg keep one error
 * message text in the app's private shared preferences, so a message saved in one place can be
 * read later elsewhere.
 */
package com.telneren.www.randname.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 에러메세지
 **/

public class ErrCode {

    // success
    public static final int SUCCESS = 200;

    // error
    public static final int ERR_FAIL = 400;

    public static final int ERR_MSG_INVALID_VALUE = 1000;
    public static final int ERR_MSG_INVALID_CATEGORY_NAME = 1001;
    public static final int ERR_MSG_INVALID_SESSION_ID = 1002;
    public static final int ERR_MSG_INVALID_PARAMETER = 1003;
    public static final int ERR_MSG_INVALID_FUNCTION = 1004;

    /**
     * Login failures use 2000 to 2003 and sign-up duplicates start at 2100, so both share the
     * 2000s range.
     */
    public static final int ERR_LOGIN_FAILED = 2000;
    public static final int ERR_LOGIN_FAILED_EMAIL = 2001;
    public static final int ERR_LOGIN_FAILED_PASSWORD = 2002;
    public static final int ERR_LOGIN_UNAUTHORIZED_EMAIL = 2003;
    public static final int ERR_JOIN_DUP_EMAIL = 2100;
    public static final int ERR_JOIN_DUP_NICKNAME = 2101;

    //dataservice
    public static final int ERR_DB_NODATA = 3000;
    public static final int ERR_DB_DUPLICATION_DATA = 3001;
    public static final int ERR_DB_UPDATE_DATA = 3002;
    public static final int ERR_DB_DELETE_DATA = 3003;


    //file operation
    public static final int ERR_FILE_UPLOAD_FAILED = 4000;
    public static final int ERR_FILE_DELETE_FAILED = 4001;

    // email
    public static final int ERR_EMAIL = 5000;
    public static final int ERR_SEND_EMAIL = 5001;

    /**
     * Key and default for the stored message; reading with nothing saved yields the empty default.
     */
    public static final String PREF_KEY_ERROR_MSG = "PREF_KEY_ERROR_MSG";
    public static final String PREF_DEFAULT_ERROR_MSG = "";

    /**
     * Opens the same preferences file name as setErrorMsg; the two must match for a saved message
     * to be read back.
     */
    public static String getErrorMsg(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences("randname.sharedPref", Context.MODE_PRIVATE);
        return sharedPref.getString(PREF_KEY_ERROR_MSG, PREF_DEFAULT_ERROR_MSG);
    }

    public static void setErrorMsg(Context context, String msg){
        SharedPreferences sharedPref = context.getSharedPreferences("randname.sharedPref", Context.MODE_PRIVATE);
        // commit writes synchronously and its success flag is ignored; under SharedPreferences
        // rules a null msg acts as removing the key, so a later read returns the empty default.
        sharedPref.edit().putString(PREF_KEY_ERROR_MSG, msg).commit();
    }

    /**
     * Any code not listed in the switch keeps the INVALID_CODE label; for example getStrCode(999)
     * returns it.
     */
    public static String getStrCode(int code) {
        String strCode = "INVALID_CODE";

        switch(code) {
            case SUCCESS: strCode = "SUCCESS"; break;
            case ERR_FAIL: strCode = "ERR_FAIL"; break;
            case ERR_MSG_INVALID_VALUE: strCode = "ERR_MSG_INVALID_VALUE"; break;
            case ERR_MSG_INVALID_CATEGORY_NAME: strCode = "ERR_MSG_INVALID_CATEGORY_NAME"; break;
            case ERR_MSG_INVALID_SESSION_ID: strCode = "ERR_MSG_INVALID_SESSION_ID"; break;
            case ERR_MSG_INVALID_PARAMETER: strCode = "ERR_MSG_INVALID_PARAMETER"; break;
            case ERR_MSG_INVALID_FUNCTION: strCode = "ERR_MSG_INVALID_FUNCTION"; break;

            case ERR_LOGIN_FAILED: strCode = "ERR_LOGIN_FAILED"; break;
            case ERR_LOGIN_FAILED_EMAIL: strCode = "ERR_LOGIN_FAILED_EMAIL"; break;
            case ERR_LOGIN_FAILED_PASSWORD: strCode = "ERR_LOGIN_FAILED_PASSWORD"; break;
            case ERR_LOGIN_UNAUTHORIZED_EMAIL: strCode = "ERR_LOGIN_UNAUTHORIZED_EMAIL"; break;
            case ERR_JOIN_DUP_EMAIL: strCode = "ERR_JOIN_DUP_EMAIL"; break;
            case ERR_JOIN_DUP_NICKNAME: strCode = "ERR_JOIN_DUP_NICKNAME"; break;

            case ERR_DB_NODATA: strCode = "ERR_DB_NODATA"; break;
            case ERR_DB_DUPLICATION_DATA: strCode = "ERR_DB_DUPLICATION_DATA"; break;
            case ERR_DB_UPDATE_DATA: strCode = "ERR_DB_UPDATE_DATA"; break;
            case ERR_DB_DELETE_DATA: strCode = "ERR_DB_DELETE_DATA"; break;

            // These labels drop the FILE_ part of the constant names, so ERR_FILE_UPLOAD_FAILED
            // maps to ERR_UPLOAD_FAILED.
            case ERR_FILE_UPLOAD_FAILED: strCode = "ERR_UPLOAD_FAILED"; break;
            case ERR_FILE_DELETE_FAILED: strCode = "ERR_DELETE_FAILED"; break;

            // email
            case ERR_EMAIL: strCode = "ERR_EMAIL"; break;
            case ERR_SEND_EMAIL: strCode = "ERR_SEND_EMAIL"; break;
        }

        return strCode;
    }
}
