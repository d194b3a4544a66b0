package com.telneren.www.randname.common;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.DecimalFormat;
import java.util.Random;

public class CommonUtil {
    private static final Random random = new Random();

    /**
     * True when the package is installed on the device.
     */
    public static boolean getPackageList(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Groups the digits of a whole number by thousands: "1234" gives "1,234".
     */
    public static String DecimalComma(String number) {
        return new DecimalFormat("#,###").format(Long.parseLong(number));
    }

    /**
     * A uniformly random whole number from min to max, both included.
     */
    public static int getRandomMath(int max, int min) {
        return random.nextInt(max - min + 1) + min;
    }
}
