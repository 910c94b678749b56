package com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom edge under the current tab title that slides to the next one while the
 * pager scrolls. Its left end moves by the start interpolator, its right end by the end
 * interpolator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * The line spans the whole title view.
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The line spans the title's text.
     */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mode = MODE_MATCH_EDGE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float lineHeight;
    private float xOffset;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        this.titleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titleViews.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(position, titleViews.size() - 1));
        int next = Math.min(current + 1, titleViews.size() - 1);
        float[] from = edges(titleViews.get(current));
        float[] to = edges(titleViews.get(next));
        float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        lineRect.set(left + xOffset, getHeight() - lineHeight, right - xOffset, getHeight());
        if (!colors.isEmpty()) {
            int fromColor = colors.get(current % colors.size());
            int toColor = colors.get(next % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, fromColor, toColor));
        }
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    /**
     * Left and right end of the line under one title.
     */
    private float[] edges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView textView = (TextView) title;
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        return new float[]{left, right};
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /**
     * How far each end of the line is pulled in from the title's edges, in pixels.
     */
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /**
     * One colour per page, repeated when there are fewer colours than pages; the colour blends
     * while the pager scrolls.
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }
}
