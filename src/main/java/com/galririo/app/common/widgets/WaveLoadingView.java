/*
 * Draws a spinning ring, stroked with a sweep gradient, whose size pulses as a loading indicator.
 * A ValueAnimator moves mAnimProgress from 0 to 1 and invalidates the view. onDraw turns that
 * value into a rotation angle and a radius scale, using the size and gradient that onSizeChanged
 * stored.
 */
package com.galririo.app.common.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 波纹旋转加载动画
 */

public class WaveLoadingView extends View {

    private float mDensity;
    private Paint mPaint;
    private float mAnimProgress;
    private int mStrokeWidth;
    private SweepGradient mSweepGradient;
    private int mWidth, mHeight;
    private ValueAnimator mAnimator;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context);
        initPaint();
        startAnim();
    }

    /**
     * One full turn every 600 ms, repeated forever with no pause. It starts in the constructor, so
     * it runs as soon as the view exists; it stops when the view leaves its window and runs again
     * when the view is attached.
     */
    private void startAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(animation -> {
            mAnimProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator = animator;
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already started the animator, so the first attach does not restart it.
        // After a detach has cancelled it, the next attach starts it again from 0.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAnimator.cancel();
    }

    private void initParams(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        // The stroke is 3 dp in pixels, truncated to int; at density 2 that is 6 px.
        mStrokeWidth = (int) (3 * mDensity);
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        mWidth = w;
        mHeight = h;
        // The first and last stops share one color, so the gradient meets itself with no visible
        // seam where the sweep wraps around.
        int[] colors = new int[]{Color.parseColor("#05fafa"), Color.parseColor("#008cff"), Color.parseColor("#05fafa")};
        float[] pos = new float[]{0.0f, 0.5f, 1.0f};
        mSweepGradient = new SweepGradient(w / 2, h / 2, colors, pos);
        mPaint.setColor(Color.parseColor("#05fafa"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are measured from the width spec, so the height follows the width's
        // constraints.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAlpha(255);
        mPaint.setShader(mSweepGradient);
        // Progress 0.25 rotates the canvas 90 degrees about the center, which spins the gradient.
        canvas.rotate(mAnimProgress * 360, mWidth / 2, mHeight / 2);
        // Insetting by a full stroke width keeps the stroke inside the view. At a width of 100 px
        // with a 6 px stroke, the radius is 44.
        float radius = mWidth / 2 - mStrokeWidth;
        // The scale is 1.0 at progress 0 and 1 and drops to 0.9 at 0.5, so the ring shrinks and
        // grows back once per turn; a radius of 44 bottoms out at 39.6.
        float scale = 0.8f + 0.2f * (0.5f + Math.abs(mAnimProgress - 0.5f));
        canvas.drawCircle(mWidth / 2, mHeight / 2, radius * scale, mPaint);
        mPaint.setShader(null);
    }
}
