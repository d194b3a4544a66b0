package com.telneren.www.randname.common.model;

import com.google.gson.annotations.SerializedName;

import java.net.HttpURLConnection;

/**
 * Common response envelope. isSuccessful parses code as an int, so a null or non-numeric code
 * throws NumberFormatException instead of returning false.
 */
public class CommonModelRetro {

    @SerializedName("code")
    String code;
    @SerializedName("message")
    String message;

    /**
     * 코드 값을 반환한다.
     * Get code value.
     */
    public String getCode() {
        return code;
    }

    /**
     * 메시지를 반환한다.
     * Get message
     */
    public String getMessage() {
        return message;
    }

    /**
     * http 통신이 용이했는지 여부를 확인한다.
     * Check http communication was successful.
     */
    public boolean isSuccessful() { return Integer.parseInt(code) == HttpURLConnection.HTTP_OK; }
}
