/*
 * Clips its children to a rounded rectangle the size of the view. onSizeChanged renders an opaque
 * rounded-rect mask into a bitmap once per size, and dispatchDraw draws the children into an
 * offscreen layer, then stamps the mask over them with DST_IN so only pixels inside the rounded
 * shape survive. The mask bitmap and the paint are shared between the two methods.
 */
package com.galririo.app.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galririo.app.R;

/**
 * 用于一个圆角的布局
 */
public class RoundCornerClipLayout extends FrameLayout {

    private Paint mPaint;
    /**
     * Radius in pixels from rccl_cornerRadius; stays 0 when built without attributes, which gives
     * square corners.
     */
    private float mCornerRadius;
    private Bitmap mBitmap;

    public RoundCornerClipLayout(Context context) {
        this(context, null);
    }

    public RoundCornerClipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerClipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (attrs != null) {
            TypedArray ta = getResources().obtainAttributes(attrs, R.styleable.RoundCornerClipLayout);
            mCornerRadius = ta.getDimension(R.styleable.RoundCornerClipLayout_rccl_cornerRadius, 0);
            ta.recycle();
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero dimension cannot back a bitmap, so the old mask is kept.
        if (w == 0 || h == 0) {
            return;
        }
        // Frees the previous mask's pixels before replacing it on each resize.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), mCornerRadius, mCornerRadius, Path.Direction.CCW);
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        // mPaint has no xfermode here and its default opaque color, so the inside of the path is
        // fully opaque and the corners stay transparent.
        canvas.drawPath(path, mPaint);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The separate layer limits DST_IN to the children's pixels; without it the mask would
        // also erase what the parent already drew beneath this view.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // DST_IN keeps destination pixels scaled by the mask's alpha: inside the path alpha is 1
        // and children stay, in the corners it is 0 and they are cleared.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        // Reset so the paint is plain again for the next mask render in onSizeChanged.
        mPaint.setXfermode(null);
        canvas.restoreToCount(count);
    }

}
