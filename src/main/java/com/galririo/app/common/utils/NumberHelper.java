package com.galririo.app.common.utils;

public class NumberHelper {

    /**
     * Parses the trimmed text as an int; null or text that is not an int gives defaultValue.
     */
    public static int parseStringToInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
