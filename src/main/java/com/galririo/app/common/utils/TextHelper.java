/*
 * Trims text so callers need no null check.
 */
package com.galririo.app.common.utils;

public class TextHelper {

    /**
     * Trimmed text; null becomes "".
     */
    public static String safeTrim(String text) {
        return text == null ? "" : text.trim();
    }
}
