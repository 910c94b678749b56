/*
 * Draws a rounded, optionally shadowed and stroked card behind its children, configured from sl_
 * XML attributes. onSizeChanged calls preDraw, which renders the filled rounded background and,
 * when a shadow radius is set, a separate shadow image into bitmaps sized to the view, and
 * computes the stroke rectangle. dispatchDraw then composites shadow, background, the children in
 * their own layer (optionally masked to the background shape) and finally the stroke outline.
 * Paint, path and canvas are reused across both methods, so each step sets the paint state it
 * needs.
 */
package com.galririo.app.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galririo.app.R;

public class ShadowLayout extends FrameLayout {
    private int backgroundColor;
    private int strokeColor;
    private float strokeWidth;

    private float shadowX;
    private float shadowY;
    private int shadowColor;
    private float shadowRadius;
    /**
     * Inset applied to the left and right of the shadow shape only, so the shadow is narrower than
     * the background.
     */
    private float shadowHorizontalPadding;
    private float roundCornerSize;
    /**
     * When true, children are masked to the rounded background shape.
     */
    private boolean useClipEffect;

    private Bitmap backgroundBitmap;
    private Bitmap shadowBitmap;
    private PorterDuffXfermode porterDuffXfermode;

    private Paint paint;
    /**
     * Null until preDraw runs with a positive strokeWidth.
     */
    private RectF strokeRectF;
    //用于预绘制
    private Canvas preDrawCanvas;
    private Path preDrawPath;

    public ShadowLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Without attributes every color stays 0, which is transparent, and every size stays 0,
        // unlike the white and black fallbacks used when attributes exist.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
            backgroundColor = ta.getColor(R.styleable.ShadowLayout_sl_backgroundColor, Color.WHITE);
            strokeColor = ta.getColor(R.styleable.ShadowLayout_sl_strokeColor, Color.BLACK);
            strokeWidth = ta.getDimension(R.styleable.ShadowLayout_sl_strokeWidth, 0);
            shadowX = ta.getDimension(R.styleable.ShadowLayout_sl_shadowX, 0);
            shadowY = ta.getDimension(R.styleable.ShadowLayout_sl_shadowY, 0);
            shadowColor = ta.getColor(R.styleable.ShadowLayout_sl_shadowColor, Color.BLACK);
            shadowRadius = ta.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, 0);
            shadowHorizontalPadding = ta.getDimension(R.styleable.ShadowLayout_sl_shadowHorizontalPadding, 0);
            roundCornerSize = ta.getDimension(R.styleable.ShadowLayout_sl_roundCornerSize, 0);
            useClipEffect = ta.getBoolean(R.styleable.ShadowLayout_sl_useClipEffect, false);
            ta.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        preDrawPath = new Path();
        preDrawCanvas = new Canvas();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        preDraw(w, h);
    }

    private void preDraw(int w, int h) {
        // A zero size cannot back a bitmap, so the earlier bitmaps stay in use.
        if (w == 0 || h == 0) {
            return;
        }
        // Shapes are inset by the view's padding, leaving room for the shadow to spread outside
        // the background; padding 10 on a 200x100 view gives the rect (10, 10, 190, 90).
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = w - getPaddingRight();
        float bottom = h - getPaddingBottom();

        // This fill state is set once and reused by the shadow pass, so the shadow shape is also
        // filled with backgroundColor.
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);

        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The single preDrawCanvas is retargeted to each bitmap in turn.
        preDrawCanvas.setBitmap(backgroundBitmap);
        preDrawPath.reset();
        preDrawPath.addRoundRect(new RectF(left, top, right, bottom),
                roundCornerSize, roundCornerSize, Path.Direction.CCW);
        preDrawCanvas.drawPath(preDrawPath, paint);

        // With shadowRadius 0 no shadow bitmap is created and dispatchDraw draws none.
        if (shadowRadius > 0) {
            if (shadowBitmap != null && !shadowBitmap.isRecycled()) {
                shadowBitmap.recycle();
            }
            shadowBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            preDrawCanvas.setBitmap(shadowBitmap);
            preDrawPath.reset();
            //阴影效果一定要关闭硬件加速
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
            // The shadow is offset by shadowX and shadowY and blurred by shadowRadius; it is
            // cleared right after so later drawing with this paint has no shadow.
            paint.setShadowLayer(shadowRadius, shadowX, shadowY, shadowColor);
            // With w 200, no padding and shadowHorizontalPadding 12, the shadow shape spans x 12
            // to 188 while the background spans 0 to 200.
            preDrawPath.addRoundRect(
                    new RectF(left + shadowHorizontalPadding, top, right - shadowHorizontalPadding, bottom),
                    roundCornerSize, roundCornerSize, Path.Direction.CCW);
            preDrawCanvas.drawPath(preDrawPath, paint);
            paint.clearShadowLayer();
            setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        if (strokeWidth > 0) {
            // The stroke is centered on its path, so insetting by half its width keeps it inside
            // the padded area: width 4 gives an inset of 2 and the line covers 0 to 4 from the
            // edge.
            float halfStrokeWidth = strokeWidth / 2;
            strokeRectF = new RectF(left + halfStrokeWidth, top + halfStrokeWidth, right - halfStrokeWidth, bottom - halfStrokeWidth);
        }

    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // setColor with a translucent stroke color also lowers the paint's alpha; resetting to 255
        // draws the bitmaps at full opacity.
        paint.setAlpha(0xff);
        // Shadow first, then the background over it, so only the part of the shadow outside the
        // background shape stays visible.
        if (shadowRadius > 0 && shadowBitmap != null) {
            canvas.drawBitmap(shadowBitmap, 0, 0, paint);
        }
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        }

        //画布 分离图层，保证绘制区域和子View的绘制内容不产生影响
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // DST_IN with the background bitmap keeps children only where the background is opaque,
        // trimming them to its rounded shape.
        if (backgroundBitmap != null && useClipEffect) {
            paint.setXfermode(porterDuffXfermode);
            canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
            paint.setXfermode(null);
        }
        canvas.restoreToCount(count);

        // Drawn after the layer is restored so neither children nor the mask cover it. The paint
        // is left in STROKE style with strokeColor; preDraw resets style and color before it fills
        // again.
        if (strokeWidth > 0 && strokeRectF != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(strokeRectF, roundCornerSize, roundCornerSize, paint);
        }

    }
}
