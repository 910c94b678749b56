/*
 * Builds a new ArrayList by mapping each list element in order, either to a string through
 * StringConverter or to any type through ContentConverter; the input list is left unchanged.
 */
package com.galririo.app.common.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtil {
    public interface StringConverter<T> {
        String convertToString(T item);
    }

    public static <T> List<String> listConvertToStringList(List<T> list, StringConverter<T> converter) {
        List<String> result = new ArrayList<>();
        for (T item : list) {
            result.add(converter.convertToString(item));
        }
        return result;
    }

    public static <Src, Dest> List<Dest> listToList(List<Src> list, ContentConverter<Dest, Src> converter){
        List<Dest> result = new ArrayList<>();
        for (Src item : list) {
            result.add(converter.convert(item));
        }
        return result;
    }
}
