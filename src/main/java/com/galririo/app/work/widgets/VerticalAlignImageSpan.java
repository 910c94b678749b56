package com.galririo.app.work.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan that draws its picture centred on the line's text instead of on the baseline.
 */
public class VerticalAlignImageSpan extends ImageSpan {

    public VerticalAlignImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            // grow the line if the picture is taller than the text, keeping both centred
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int textHeight = textFm.descent - textFm.ascent;
            int extra = Math.max(0, bounds.height() - textHeight);
            fm.ascent = textFm.ascent - extra / 2;
            fm.descent = textFm.descent + (extra - extra / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // centre of the text relative to the baseline y
        int textCenter = y + (fm.descent + fm.ascent) / 2;
        canvas.save();
        canvas.translate(x, textCenter - drawable.getBounds().height() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
