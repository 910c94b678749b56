// Stand-in for Android-Image-Cropper's CropImageView: an ImageView that loads an image from a Uri
// off the main thread, marks the crop area (the largest centred rectangle of the set aspect ratio,
// or the whole image when none is set) and hands that area back as a Bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;
    private final Paint framePaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Fixes the crop area's width:height ratio. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        invalidate();
    }

    /** Decodes the image on a background thread, then shows it on the main thread. */
    public void setImageUriAsync(Uri uri) {
        final Context context = getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap decoded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap loaded = decoded;
            main.post(() -> {
                // Shown at its pixel size, so image-matrix coordinates are bitmap pixels.
                if (loaded != null) loaded.setDensity(Bitmap.DENSITY_NONE);
                bitmap = loaded;
                setImageBitmap(loaded);
            });
        }).start();
    }

    /**
     * The crop area of the loaded image, scaled down to fit inside reqWidth x reqHeight (keeping
     * its ratio); null while no image is loaded.
     */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null) return null;
        Rect area = cropArea(bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
        float scale = Math.min(1f, Math.min(reqWidth / (float) area.width(), reqHeight / (float) area.height()));
        if (scale >= 1f) return cropped;
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(area.width() * scale)),
                Math.max(1, Math.round(area.height() * scale)), true);
    }

    private Rect cropArea(int width, int height) {
        if (aspectX <= 0 || aspectY <= 0) return new Rect(0, 0, width, height);
        int w = width;
        int h = Math.round(width * (float) aspectY / aspectX);
        if (h > height) {
            h = height;
            w = Math.round(height * (float) aspectX / aspectY);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        // The crop area, in view coordinates, framed over the shown image.
        RectF frame = new RectF(cropArea(bitmap.getWidth(), bitmap.getHeight()));
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
    }
}
