/*
 * A FrameLayout that shows one of four views: the content, or an empty, error or loading state.
 * The state layouts named in XML attributes are inflated and added in the constructor, before the
 * XML's own child is added. onFinishInflate then takes that last child as the content view. Each
 * show method makes its target visible, hides every other child and fades the content in. A
 * try-again view inside the error layout forwards clicks to the listener.
 */
package com.galririo.app.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.galririo.app.R;

public class DataStateLayout extends FrameLayout {

    private View contentView;
    private View emptyStateView;
    private View errorStateView;
    private View loadingStateView;

    private OnTryAgainListener onTryAgainListener;

    private AlphaAnimation contentAnimation;

    public DataStateLayout(Context context) {
        this(context, null);
    }

    public DataStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Built without attributes, no state views exist and contentView stays null until
        // onFinishInflate.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DataStateLayout);
            // Resource id 0 means that state is not configured and no view is created.
            int emptyViewResId = a.getResourceId(R.styleable.DataStateLayout_dsl_emptyLayout, 0);
            if (emptyViewResId != 0) {
                emptyStateView = LayoutInflater.from(context).inflate(emptyViewResId, this, false);

                if (emptyStateView != null) {
                    addView(emptyStateView);
                }
            }

            int errorViewResId = a.getResourceId(R.styleable.DataStateLayout_dsl_errorLayout, 0);
            if (errorViewResId != 0) {
                errorStateView = LayoutInflater.from(context).inflate(errorViewResId, this, false);

                if (errorStateView != null) {
                    addView(errorStateView);

                    // If the error layout has no view with this id, nothing is clickable and the
                    // listener is never called.
                    View tryAgainView = errorStateView.findViewById(R.id.data_state_layout_try_again);
                    if (tryAgainView != null) {
                        tryAgainView.setOnClickListener(view -> {
                            if (onTryAgainListener != null) {
                                onTryAgainListener.onTryAgain();
                            }
                        });
                    }
                }
            }

            int loadingViewResId = a.getResourceId(R.styleable.DataStateLayout_dsl_loadingLayout, 0);
            if (loadingViewResId != 0) {
                loadingStateView = LayoutInflater.from(context).inflate(loadingViewResId, this, false);

                if (loadingStateView != null) {
                    addView(loadingStateView);
                }
            }

            a.recycle();

            // contentView is still null here, so this call hides all the state views that were
            // just added.
            showContentLayout();
        }
    }

    public void showLoadingLayout() {
        showStateView(loadingStateView);
    }

    public void showErrorLayout() {
        showStateView(errorStateView);
    }

    public void showEmptyLayout() {
        showStateView(emptyStateView);
    }

    public void showContentLayout() {
        showStateView(contentView);
    }

    /**
     * A target that was never configured, or is null, matches no child, so every child becomes
     * hidden.
     */
    private void showStateView(View stateView) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // INVISIBLE rather than GONE keeps hidden children measured within the frame.
            int visibility = child == stateView ? VISIBLE : INVISIBLE;

            // The fade runs only when content becomes the visible child, not for state views.
            if (child == contentView && visibility == VISIBLE) {
                child.setAnimation(getContentAnimation());
            }

            child.setVisibility(visibility);
        }
    }

    /**
     * Created once and reused: a 400 ms fade from fully transparent to opaque.
     */
    private Animation getContentAnimation() {
        if (contentAnimation == null) {
            contentAnimation = new AlphaAnimation(0.0F, 1.0F);
            contentAnimation.setDuration(400);
        }

        return contentAnimation;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With error and loading configured, the count is 2. Four children throws, three makes the
        // last one the content, and two leaves the content null.
        if (getChildCount() > (getStateLayoutCount() + 1)) {
            throw new IllegalStateException("布局文件中直接子布局数目不能大于1");
        }

        if (getChildCount() > getStateLayoutCount()) {
            contentView = getChildAt(getChildCount() - 1);
        }
    }

    private int getStateLayoutCount() {
        int count = 0;

        if (errorStateView != null) {
            count++;
        }

        if (emptyStateView != null) {
            count++;
        }

        if (loadingStateView != null) {
            count++;
        }

        return count;
    }

    public void setOnTryAgainListener(OnTryAgainListener onTryAgainListener) {
        this.onTryAgainListener = onTryAgainListener;
    }

    public interface OnTryAgainListener {

        /**
         * 重新加载
         */
        void onTryAgain();
    }
}
