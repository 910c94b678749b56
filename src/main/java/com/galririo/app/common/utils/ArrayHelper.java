package com.galririo.app.common.utils;

import java.util.List;

public class ArrayHelper {

    /**
     * Joins the items' String.valueOf text with the separator between them; an empty list gives "".
     */
    public static String concatBy(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
