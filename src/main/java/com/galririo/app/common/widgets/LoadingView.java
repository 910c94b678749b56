/*
 * Draws an endless circular progress indicator: a full ring in the background color, with a
 * colored arc that first grows from the top to a full circle and then shrinks as its start point
 * moves around. Colors, stroke width and duration come from resource defaults, which XML
 * attributes override in the constructor before the paint is set up. onSizeChanged fits the
 * drawing rectangle to the view. onDraw advances the shared progress value by elapsed time and
 * calls invalidate(), so the view redraws every frame.
 */
package com.galririo.app.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galririo.app.R;

public class LoadingView extends View {

    /**
     * Reused for both arcs; its color is switched before each draw.
     */
    private Paint paint;
    private RectF drawArea;

    private int animationDuration;
    /**
     * Wall-clock time of the previous onDraw; it starts at 0, so the first frame sees a very large
     * gap.
     */
    private long lastDrawTimeMillis;
    /**
     * Progress gained per millisecond, 1 / animationDuration; with a 1000 ms duration this is
     * 0.001.
     */
    private float animationStepSize;
    /**
     * Position in the cycle, from 0 to 1; values past 1 wrap back to 0.
     */
    private float animationProgress;

    /**
     * Side length used when both dimensions are measured AT_MOST.
     */
    private int viewDefaultSize;
    private int backgroundStrokeColor;
    private int strokeColor;
    private int strokeWidth;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        resolveAttributes(context, attrs);
        initializePaint();
    }

    private void resolveAttributes(Context context, AttributeSet attrs) {
        // Resource defaults are read first, so any attribute absent from the XML keeps them.
        strokeColor = ContextCompat.getColor(context, R.color.loadingViewDefaultStrokeColor);
        backgroundStrokeColor = ContextCompat.getColor(context, R.color.loadingViewDefaultBackgroundStrokeColor);
        strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.loadingViewDefaultStrokeWidth);
        viewDefaultSize = context.getResources().getDimensionPixelOffset(R.dimen.loadingViewDefaultSize);
        animationDuration = context.getResources().getInteger(R.integer.loadingViewDefaultDuration);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);

            strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.LoadingView_lv_strokeWidth, strokeWidth);
            strokeColor = typedArray.getColor(R.styleable.LoadingView_lv_strokeColor, strokeColor);
            backgroundStrokeColor = typedArray.getColor(R.styleable.LoadingView_lv_backgroundStrokeColor, backgroundStrokeColor);
            animationDuration = typedArray.getInt(R.styleable.LoadingView_lv_animDuration, animationDuration);

            // The TypedArray has to be recycled once its values are read.
            typedArray.recycle();
        }

        // Computed after the XML overrides so a custom lv_animDuration is used; onDraw multiplies
        // this by elapsed milliseconds, so the duration is in milliseconds.
        animationStepSize = 1.0f / animationDuration;
    }

    /**
     * Must run after resolveAttributes, because it reads strokeWidth.
     */
    private void initializePaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A stroke is centered on its path, so the oval is inset by half the width to keep the
        // ring inside the view: a 100 px view with an 8 px stroke gets the rectangle 4..96.
        float halfStrokeWidth = strokeWidth / 2f;
        drawArea = new RectF(halfStrokeWidth, halfStrokeWidth,
                getWidth() - halfStrokeWidth, getHeight() - halfStrokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        boolean wrapWidth = widthMode == MeasureSpec.AT_MOST;
        boolean wrapHeight = heightMode == MeasureSpec.AT_MOST;

        // Both sides AT_MOST: the view becomes an exact viewDefaultSize square.
        if (wrapWidth && wrapHeight) {
            widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewDefaultSize, MeasureSpec.EXACTLY);
        } else if (wrapWidth) {
            // Only the width is AT_MOST: it takes the height's spec, so both sides get the same
            // constraint.
            widthMeasureSpec = heightMeasureSpec;
        } else if (wrapHeight) {
            // Only the height is AT_MOST: it takes the width's spec.
            heightMeasureSpec = widthMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // start from the top
        canvas.rotate(270, getWidth() / 2f, getHeight() / 2f);

        final float arcStart;
        final float arcSweep;

        // First half: the start stays at 0 and the sweep grows, so progress 0.25 gives a 180
        // degree sweep. Second half: the start moves from 0 to 360 and the sweep shrinks to match,
        // so progress 0.75 gives start 180 and sweep 180, and the arc always ends at 360, the top.
        if (animationProgress < (1 / 2f)) {
            arcStart = 0f;
            arcSweep = (animationProgress) * 2 * 360f;
        } else {
            arcStart = ((animationProgress) - (1 / 2f)) * 2 * 360f;
            arcSweep = 360f - (arcStart);
        }

        // The full background ring is drawn first, so the colored arc paints over it.
        paint.setColor(backgroundStrokeColor);
        canvas.drawArc(drawArea, 0f, 360f, false, paint);

        paint.setColor(strokeColor);
        canvas.drawArc(drawArea, arcStart, arcSweep, false, paint);

        // determine the position in the animation based on how much time passed
        // since the last onDraw calculation
        long currentTimeMillis = System.currentTimeMillis();
        long timeSinceLastFrame = currentTimeMillis - lastDrawTimeMillis;
        // With a 1000 ms duration, a 16 ms frame adds 0.016.
        float frameStepProgress = timeSinceLastFrame * animationStepSize;

        // A step above 1, such as the first frame measured from time 0 or a long pause, would skip
        // past the whole cycle, so only one millisecond's worth of progress is added instead.
        animationProgress = frameStepProgress > 1f ? animationProgress + animationStepSize : animationProgress + frameStepProgress;
        // Past the end, progress restarts at 0 rather than carrying over the remainder.
        animationProgress = animationProgress > 1f ? 0f : animationProgress;

        lastDrawTimeMillis = currentTimeMillis;

        // Requesting another draw from inside onDraw keeps the animation running for as long as
        // the view is drawn.
        invalidate();
    }
}
