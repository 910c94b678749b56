/*
 * Tints a drawable with one colour and returns a fresh drawable built from the tinted state.
 */
package com.galririo.app.common.utils;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableHelper {
    /**
     * 返回由原来按颜色重绘的图片
     * @param drawable 要着色的图片
     * @param color    要着的颜色
     * @return 着色后的新图片
     */
    public static Drawable getTintedDrawable(Drawable drawable, int color) {
        // mutate keeps the tint from reaching other drawables that share the original's state.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapDrawable, color);
        return wrapDrawable.getConstantState().newDrawable();
    }
}
