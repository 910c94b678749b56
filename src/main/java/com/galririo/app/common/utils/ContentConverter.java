/*
 * One-method converter from SOURCE to TARGET; ArrayUtil.listToList applies it to each element.
 */
package com.galririo.app.common.utils;

public interface ContentConverter<TARGET, SOURCE> {
    TARGET convert(SOURCE item);
}
