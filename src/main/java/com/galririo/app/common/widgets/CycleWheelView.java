/*
 * Custom View that draws a vertical label picker and turns touch drags into selection changes. The
 * wheel position is the pair of selection and dragOffset: onTouchEvent moves the index one row at
 * a time and keeps the leftover fraction in dragOffset, and onDraw places every label from both.
 * The listener hears of the selection only from setLabels, setSelection, setting the listener and
 * the end of a touch; a drag in progress reports nothing. The styling setters only store a value
 * and redraw.
 */
package com.galririo.app.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text labels: five rows visible, the middle one is the selected label. Dragging turns
 * the wheel; on release it settles on the nearest label and reports it. With cycling enabled the
 * labels repeat endlessly, otherwise the wheel stops at the first and last label.
 */
public class CycleWheelView extends View {

    /**
     * Row height is the view height divided by this, and the middle row, position 2, is the
     * selected one.
     */
    private static final int VISIBLE_ROWS = 5;

    private List<String> labels = new ArrayList<>();
    /**
     * Index into labels of the middle row; it stays within 0..size-1 while labels is non-empty and
     * is 0 when labels is empty.
     */
    private int selection;
    /**
     * Drag distance in pixels not yet turned into a row change; positive = dragged down.
     */
    private float dragOffset;
    /**
     * Y of the previous touch event, so each MOVE adds only the change since the last one.
     */
    private float lastY;
    private boolean cycleEnable;
    private float alphaGradual = 0.7f;
    private int labelColor = Color.GRAY;
    private int labelSelectColor = Color.BLACK;
    private int solidColor = Color.WHITE;
    private int selectedSolidColor = Color.WHITE;
    private int dividerColor = Color.LTGRAY;
    private int dividerWidth = 1;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint();
    private WheelItemSelectedListener listener;

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 16 scaled pixels, so the label size follows the user's font scale setting.
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabels(List<String> labels) {
        // A copy is kept, so later changes to the caller's list do not reach the wheel; null gives
        // an empty wheel.
        this.labels = labels == null ? new ArrayList<>() : new ArrayList<>(labels);
        selection = 0;
        dragOffset = 0;
        invalidate();
        notifySelected();
    }

    /**
     * An index outside the labels selects the first one.
     */
    public void setSelection(int selection) {
        // With no labels the check always fails and the selection becomes 0.
        this.selection = selection >= 0 && selection < labels.size() ? selection : 0;
        dragOffset = 0;
        invalidate();
        notifySelected();
    }

    /**
     * Each row away from the middle multiplies the label's opacity by this factor.
     */
    public void setAlphaGradual(float alphaGradual) {
        this.alphaGradual = alphaGradual;
        invalidate();
    }

    public void setCycleEnable(boolean cycleEnable) {
        this.cycleEnable = cycleEnable;
        invalidate();
    }

    /**
     * Colour and width in pixels of the two lines around the selected row.
     */
    public void setDivider(int color, int width) {
        dividerColor = color;
        dividerWidth = width;
        invalidate();
    }

    /**
     * Background of the wheel and of the selected row.
     */
    public void setSolid(int unselectedColor, int selectedColor) {
        solidColor = unselectedColor;
        selectedSolidColor = selectedColor;
        invalidate();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        invalidate();
    }

    public void setLabelSelectColor(int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        invalidate();
    }

    /**
     * The listener hears at once of the current label, then of every label the wheel settles on.
     */
    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.listener = listener;
        notifySelected();
    }

    private void notifySelected() {
        // With no labels nothing is reported, since there is no label to pass.
        if (listener != null && !labels.isEmpty()) {
            listener.onItemSelected(selection, labels.get(selection));
        }
    }

    private float rowHeight() {
        // For example, a 550 px tall view gives 110 px rows.
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default is 5 rows of 44 dp, e.g. 220 dp = 660 px at density 3; resolveSize keeps it
        // under an AT_MOST limit, and an EXACTLY spec replaces it.
        int defaultHeight = (int) (VISIBLE_ROWS * 44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = rowHeight();
        // VISIBLE_ROWS / 2 is integer division giving 2, so the selected row starts two rows down,
        // at 220 px with 110 px rows.
        float middleTop = rowHeight * (VISIBLE_ROWS / 2);
        canvas.drawColor(solidColor);
        paint.setColor(selectedSolidColor);
        canvas.drawRect(0, middleTop, getWidth(), middleTop + rowHeight, paint);
        paint.setColor(dividerColor);
        // Each divider is centred on a row edge, half its width on either side.
        canvas.drawRect(0, middleTop - dividerWidth / 2f, getWidth(), middleTop + dividerWidth / 2f, paint);
        canvas.drawRect(0, middleTop + rowHeight - dividerWidth / 2f, getWidth(), middleTop + rowHeight + dividerWidth / 2f, paint);
        if (labels.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Half of ascent plus descent is the negative offset from baseline to the glyphs' centre;
        // subtracting it from centerY centres the text on the row.
        float textCenter = (fm.ascent + fm.descent) / 2;
        // Rows -3..3 are drawn, one more on each side than the five visible, so a label sliding in
        // during a drag is already there.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = selection + row;
            if (cycleEnable) {
                // The double modulo wraps negative indexes too: with 4 labels, index -1 gives ((-1
                // % 4) + 4) % 4 = 3, the last label.
                index = ((index % labels.size()) + labels.size()) % labels.size();
            } else if (index < 0 || index >= labels.size()) {
                continue;
            }
            // Row 0 is the selection, and the drag offset shifts all labels together.
            float centerY = middleTop + rowHeight / 2 + row * rowHeight + dragOffset;
            // Distance in rows from the middle row's centre; for example, dragOffset 55 px with
            // 110 px rows gives 0.5 for row 0.
            float distance = Math.abs(centerY - (middleTop + rowHeight / 2)) / rowHeight;
            // Only a label less than half a row from the centre takes the selected colour.
            textPaint.setColor(distance < 0.5f ? labelSelectColor : labelColor);
            // This must follow setColor, which also replaces the alpha. Opacity falls
            // geometrically: with 0.7, one row away gives 255*0.7 = 178 and two rows give 124.
            textPaint.setAlpha((int) (255 * Math.pow(alphaGradual, distance)));
            canvas.drawText(labels.get(index), getWidth() / 2f, centerY - textCenter, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no labels leaves the touch to other views.
        if (labels.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture while the wheel is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // turn whole rows of drag into selection changes
                float rowHeight = rowHeight();
                // Each drag past half a row moves the selection to the previous label and takes a
                // full row off the offset. For example, 160 px with 110 px rows becomes one step
                // with 50 px left. Without cycling the first label ends the loop and the offset
                // keeps growing.
                while (dragOffset > rowHeight / 2 && canMove(-1)) {
                    selection = move(-1);
                    dragOffset -= rowHeight;
                }
                // Dragging up brings the next label to the middle in the same way.
                while (dragOffset < -rowHeight / 2 && canMove(1)) {
                    selection = move(1);
                    dragOffset += rowHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover fraction snaps the wheel to the selected row without
                // animation. The selection is then reported even when it did not change, as after
                // a plain tap.
                dragOffset = 0;
                invalidate();
                notifySelected();
                return true;
            default:
                // Other actions, such as a second pointer going down, get the default View
                // handling.
                return super.onTouchEvent(event);
        }
    }

    private boolean canMove(int step) {
        int index = selection + step;
        // With cycling every step is allowed; otherwise only steps that stay inside the list are
        // allowed.
        return cycleEnable || (index >= 0 && index < labels.size());
    }

    private int move(int step) {
        // Same wrap as in onDraw; without cycling, canMove has already kept the index in range, so
        // the modulo leaves it unchanged.
        return ((selection + step) % labels.size() + labels.size()) % labels.size();
    }

    public interface WheelItemSelectedListener {
        /**
         * position is the index into the labels last passed to setLabels.
         */
        void onItemSelected(int position, String label);
    }
}
