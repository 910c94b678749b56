// Stand-in for the contrarywind WheelView (used by Android-PickerView): the platform NumberPicker
// showing an ArrayWheelAdapter's items, one of them selected. The platform wheel has fixed rows,
// dividers and spacing, so the setters for those only apply what it offers (text size and colour).
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends NumberPicker {

    public enum DividerType { FILL }

    private boolean cyclic = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        String[] shown = new String[Math.max(count, 1)];
        shown[0] = "";
        for (int i = 0; i < count; i++) shown[i] = String.valueOf(adapter.getItem(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /** Size in sp. */
    @Override
    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= 29) {
            super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        }
    }

    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= 29) setTextColor(color);
    }

    public void setTextColorOut(int color) {
        // The platform wheel draws every row in the centre colour.
    }

    public void setItemsVisibleCount(int count) {
        // The platform wheel always shows three rows.
    }

    public void setAlphaGradient(boolean alphaGradient) {
        // The platform wheel always fades the outer rows.
    }

    public void setDividerColor(int color) {
        // The platform wheel keeps its theme's divider.
    }

    public void setDividerType(DividerType type) {
        // The platform wheel's dividers always span its width.
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // The platform wheel has fixed row spacing.
    }

    public void isCenterLabel(boolean centerLabel) {
        // No labels are shown beside the items.
    }
}
