package com.galsalin.passengerapp.utils;

import java.util.Locale;

public class Utils {

    /**
     * The signed-in passenger's client id, set by the sign-in flow; null when nobody has signed in.
     */
    public static String clientId;

    /**
     * The passenger's picture as text, sent by UploadProfileImageService.
     */
    public static String profileImage;

    public static String getClientId() {
        return clientId;
    }

    /**
     * A money amount with two decimals and '.' whatever the locale; 2.5 gives "2.50".
     */
    public static String getFormattedValue(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
