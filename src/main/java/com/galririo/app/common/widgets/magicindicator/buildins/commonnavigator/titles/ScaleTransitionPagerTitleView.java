package com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.galririo.app.common.widgets.magicindicator.buildins.UIUtil;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title whose colour blends from the normal to the selected colour and whose size grows from
 * the minimum scale to full size as its page becomes the selected one.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;
    private float minScale = 0.75f;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onSelectionChanged(float fraction) {
        setTextColor((Integer) argbEvaluator.evaluate(fraction, normalColor, selectedColor));
        float scale = minScale + (1f - minScale) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
