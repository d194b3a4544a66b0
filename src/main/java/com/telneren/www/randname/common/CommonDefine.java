/*
 * Holds string constants shared across the app: a debug log tag, three app package names and the
 * name of a subscription topic.
 */
package com.telneren.www.randname.common;

public class CommonDefine {
    public static final String JHC_DEBUG                            = "JHC_DEBUG";
    public static final String NUMBER_MAKER_PACKAGE_NAME            = "com.telneren.www.randnumber";
    public static final String LOTTOGO_PACKAGE_NAME                 = "com.telneren.lottogo";
    public static final String NAME_MAKER_PACKAGE_NAME              = "com.telneren.www.randname";
    public static final String SUBSCRIBE_TOPIC_ALL                  = "NUMVER_MAKER_ALL";
}
