package com.galririo.app.common.utils;

public class StringHelper {

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
