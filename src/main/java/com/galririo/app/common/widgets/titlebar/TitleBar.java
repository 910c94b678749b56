/*
 * Builds a reusable top bar from an inflated layout: a title, a left and a right icon, a
 * horizontal menu list of TitleMenuItem entries, and a bottom divider added in code. The
 * constructor order matters: views are inflated and looked up first, then the menu adapter is
 * created, and only then are XML attributes applied, because the setters they call touch those
 * views and the adapter. Icon tint, size and background live in fields that the adapter's bind
 * step reads, so each setter that changes them rebinds the menu rows already shown. Left and right
 * clicks go to an optional ButtonHandler, menu clicks go to each item's own callback, and status
 * bar padding is added once, on the first attach, when the fitStatusBar attribute was set.
 */
package com.galririo.app.common.widgets.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.utils.StatusBarHelper;
import com.galririo.app.common.utils.ViewHelper;

import java.util.ArrayList;

/**
 * 顶部通用标题栏
 */
public class TitleBar extends FrameLayout {

    /**
     * These values match the tb_titleStyle attribute and are passed straight to
     * TextView.setTypeface as its style argument, where 1 is bold and 2 is italic in Typeface's
     * constants.
     */
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;

    /**
     * setTitleMode accepts only these two values and throws on any other.
     */
    public static final int MODE_NORMAL = 0;//标题位于左右图标之间
    public static final int MODE_FLOAT = 1;//标题相对父布局定位
    // 属性
    private int iconSize;
    /**
     * This is a drawable resource id, applied to both side icons and to every menu row's root view
     * on bind.
     */
    private int iconBackground;// 用于Icon和MenuItem统一点击状态
    /**
     * The per-icon tints use 0 to mean unset, so the getters fall back to iconTintColor.
     */
    private int leftIconTintColor;
    private int rightIconTintColor;
    private int menuIconTintColor;
    /**
     * This is the shared tint for both side icons and the menu; a getter result of 0 skips tinting
     * altogether.
     */
    private int iconTintColor;
    /**
     * It is resolved from a color resource in resolveAttributes, and getMenuIconTintColor compares
     * against it to tell whether the menu tint was left at its default.
     */
    private int defaultMenuIconTintColor;
    /**
     * It is set only from XML and is acted on in onAttachedToWindow.
     */
    private boolean fitStatusBar;
    // View
    private View splitLine;
    private ConstraintLayout titleContainer;
    private TextView titleView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private RecyclerView menuView;
    private FastAdapter<TitleMenuItem> menuAdapter;
    // Data
    private ArrayList<TitleMenuItem> menuItems;
    private ButtonHandler buttonHandler;
    /**
     * This flag keeps the status bar padding from being added more than once.
     */
    private boolean hasFitStatusBar;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. initializeView must run first because initializeMenuList
     * uses menuView, and both must precede resolveAttributes, whose setters touch the views and
     * notify menuAdapter.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
        initializeMenuList(context);
        resolveAttributes(context, attrs);
    }

    /**
     * 初始化View
     * 动态填充并找到所有的View
     */
    private void initializeView(final Context context) {
        // With attachToRoot true the layout becomes children of this FrameLayout, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        titleContainer = findViewById(R.id.ctTitleContainer);
        // 左侧图标
        leftIcon = findViewById(R.id.ivTitleBarLeft);
        // 右侧图标
        rightIcon = findViewById(R.id.ivTitleBarRight);
        // The handler is read at click time, so setButtonHandler can be called before or after
        // this point, and with a null handler the click does nothing.
        leftIcon.setOnClickListener(v -> {
            if (buttonHandler != null) {
                buttonHandler.onLeftClick(v);
            }
        });
        rightIcon.setOnClickListener(v -> {
            if (buttonHandler != null) {
                buttonHandler.onRightClick(v);
            }
        });
        // 标题
        titleView = findViewById(R.id.tvTitleBarTitle);
        // 右侧菜单列表
        menuView = findViewById(R.id.rvTitleBarMenu);
        // The divider is added after the inflated content, so it is drawn above it, pinned to the
        // bottom edge; its height is set later through setSplitLineSize.
        splitLine = new View(context);
        // 动态添加分割线控件
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        addView(splitLine, lp);
    }

    /**
     * Example: with leftIconTintColor 0 and iconTintColor red, the result is red; any nonzero left
     * tint wins over the shared one.
     */
    private int getLeftIconTintColor() {
        return leftIconTintColor == 0 ? iconTintColor : leftIconTintColor;
    }

    private int getRightIconTintColor() {
        return rightIconTintColor == 0 ? iconTintColor : rightIconTintColor;
    }

    /**
     * The menu's unset value is the default color, not 0. If the menu tint still equals
     * defaultMenuIconTintColor and a shared tint exists, the shared tint is used; otherwise the
     * menu's own value is used. So a menu tint set explicitly to exactly the default color is
     * still overridden by iconTintColor.
     */
    private int getMenuIconTintColor() {
        return (menuIconTintColor == defaultMenuIconTintColor && iconTintColor != 0) ? iconTintColor : menuIconTintColor;
    }

    /**
     * 初始化右侧Menu列表
     */
    private void initializeMenuList(Context context) {
        // With reverseLayout true the items are laid out from the end, so the first item added
        // sits at the right edge of the list.
        menuView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        // addMenuItem appends to this list and then notifies the adapter.
        menuItems = new ArrayList<>();
        menuAdapter = new FastAdapter<TitleMenuItem>(context, menuItems, R.layout.item_title_menu) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                // One listener is set per holder when it is created. It looks up the item by the
                // holder's current position at click time instead of capturing it, so a reused
                // holder reports the item it now shows.
                holder.itemView.setOnClickListener(v -> {
                    // Between a data change and the next layout the holder has no position, and
                    // the click is dropped.
                    if (holder.getAdapterPosition() < 0) {
                        return;
                    }
                    TitleMenuItem item = getDataList().get(holder.getAdapterPosition());
                    // An item with a null callback ignores clicks.
                    TitleMenuItem.ClickCallback callback = item.getClickCallback();
                    if (callback != null) {
                        callback.onClick();
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder viewHolder, int position, TitleMenuItem data) {
                // Reading iconBackground on every bind is how setIconBackgroundResource's notify
                // call reaches rows already on screen.
                viewHolder.itemView.setBackgroundResource(iconBackground);
                // Tint and size too, so the tint and size setters reach items already shown. A
                // tint of 0 is unset and leaves the layout's text color.
                if (getMenuIconTintColor() != 0) {
                    viewHolder.textColor(R.id.tvTitle, getMenuIconTintColor());
                    ((ImageView) viewHolder.findViewById(R.id.ivIcon)).setImageTintList(ColorStateList.valueOf(getMenuIconTintColor()));
                }
                // 设置Icon大小
                ViewHelper.setSize(viewHolder.findViewById(R.id.ivIcon), iconSize, iconSize);
                // The text view gets the icon's height, so text rows and icon rows end up the same
                // height.
                ViewHelper.setHeight(viewHolder.findViewById(R.id.tvTitle), iconSize);
                // 填充TitleMenuItem数据
                TextView tvTitle = viewHolder.findViewById(R.id.tvTitle);
                // Holders are reused, so visibility and the compound drawable are reset first;
                // otherwise a row would keep the icon or state of the item bound before it.
                tvTitle.setVisibility(GONE);
                tvTitle.setCompoundDrawables(null, null, null, null);
                viewHolder.setVisibility(R.id.ivIcon, GONE);
                // There are three cases. Title plus icon draws the icon as a left compound
                // drawable inside the text view; title alone shows only text; icon alone shows the
                // ImageView and leaves the text view hidden. With neither, both views stay hidden.
                if (data.hasTitle()) {
                    tvTitle.setVisibility(VISIBLE);
                    if (data.hasIcon()) {
                        Drawable iconDrawable = ContextCompat.getDrawable(context, data.getIcon());
                        if (iconDrawable != null) {//填充ICON
                            if (getMenuIconTintColor() != 0) {
                                // The drawable is tinted directly because setImageTintList on
                                // ivIcon does not reach a compound drawable of the text view.
                                iconDrawable.setTintList(ColorStateList.valueOf(getMenuIconTintColor()));
                            }
                            // Compound drawables need explicit bounds; they use the drawable's
                            // minimum size here, not iconSize.
                            iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                            tvTitle.setCompoundDrawables(iconDrawable, null, null, null);
                        }
                    }
                } else {
                    if (data.hasIcon()) {
                        viewHolder.setVisibility(R.id.ivIcon, VISIBLE);
                        viewHolder.image(R.id.ivIcon, data.getIcon());
                    }
                }
                // This runs in every case, including icon-only rows, where the text view stays
                // hidden.
                viewHolder.text(R.id.tvTitle, data.getTitle());
            }
        };
        menuView.setAdapter(menuAdapter);
    }

    private void resolveAttributes(Context context, AttributeSet attrs) {
        // With no attrs, as from the one-argument constructor, none of this runs: the fields keep
        // their Java defaults of 0 or false, and the views keep what the layout gives them.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            // 状态栏处理
            fitStatusBar = a.getBoolean(R.styleable.TitleBar_tb_fitStatusBar, false);
            // 内边距
            setContainerPaddingSize(a.getDimensionPixelSize(
                    R.styleable.TitleBar_tb_paddingLeft, getResources().getDimensionPixelSize(R.dimen.titleDefaultPaddingSize)), 0,
                    a.getDimensionPixelSize(R.styleable.TitleBar_tb_paddingRight, getResources().getDimensionPixelSize(R.dimen.titleDefaultPaddingSize)), 0);
            // Only left and right padding come from XML; top and bottom are forced to 0 for both
            // the container and the title.
            setTitlePaddingSize(a.getDimensionPixelSize(
                    R.styleable.TitleBar_tb_titlePaddingLeft, getResources().getDimensionPixelSize(R.dimen.titleTextDefaultPaddingSize)), 0,
                    a.getDimensionPixelSize(R.styleable.TitleBar_tb_titlePaddingRight, getResources().getDimensionPixelSize(R.dimen.titleTextDefaultPaddingSize)), 0);
            // 标题
            setTitleText(a.getString(
                    R.styleable.TitleBar_tb_title));
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX, so the size is not
            // scaled a second time.
            setTitleSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(
                    R.styleable.TitleBar_tb_titleSize, getResources().getDimensionPixelSize(R.dimen.titleTextDefaultSize)));
            setTitleColor(a.getColor(
                    R.styleable.TitleBar_tb_titleColor, ContextCompat.getColor(context, R.color.titleTextDefaultColor)));

            // The index maps 0 to start, 1 to middle, 2 to end and 3 to marquee. 2 is the default,
            // and any other value lands on the default label, which falls into the END case.
            int ellipsizeIndex = a.getInt(R.styleable.TitleBar_tb_ellipsize, 2);
            TextUtils.TruncateAt truncateAt;
            switch (ellipsizeIndex) {
                case 0:
                    truncateAt = TextUtils.TruncateAt.START;
                    break;
                case 1:
                    truncateAt = TextUtils.TruncateAt.MIDDLE;
                    break;
                default:
                case 2:
                    truncateAt = TextUtils.TruncateAt.END;
                    break;
                case 3:
                    truncateAt = TextUtils.TruncateAt.MARQUEE;
            }
            titleView.setEllipsize(truncateAt);
            // The title was set above, before the ellipsize; a marquee scrolls only when selected.
            titleView.setSelected(truncateAt == TextUtils.TruncateAt.MARQUEE);

            // setTitleTextStyle and setTitleMode throw IllegalArgumentException for values outside
            // their constants, so a bad XML value fails during inflation.
            setTitleTextStyle(a.getInt(R.styleable.TitleBar_tb_titleStyle, STYLE_NORMAL));

            // The attribute goes to TextView.setGravity as a raw int, with Gravity.START as the
            // fallback.
            setTitleTextGravity(a.getInt(R.styleable.TitleBar_tb_titleGravity, Gravity.START));

            setTitleMode(a.getInt(R.styleable.TitleBar_tb_titleMode, TitleBar.MODE_NORMAL));
            // 标题栏底部分割线
            setSplitLineVisible(a.getBoolean(R.styleable.TitleBar_tb_splitLineVisible, false));
            setSplitLineColor(a.getColor(R.styleable.TitleBar_tb_splitLineColor, ContextCompat.getColor(context, R.color.titleSplitLineDefaultColor)));
            // getDimensionPixelOffset truncates to whole pixels, while the default resource is
            // read with getDimensionPixelSize, which rounds and keeps a nonzero size at least one
            // pixel.
            setSplitLineSize(a.getDimensionPixelOffset(R.styleable.TitleBar_tb_splitLineSize,
                    getResources().getDimensionPixelSize(R.dimen.titleSplitLineDefaultSize)));
            // 左右按钮
            boolean leftIconVisible = a.getBoolean(R.styleable.TitleBar_tb_leftIconVisible, true);
            // The left icon is shown by default and the right icon is hidden by default.
            boolean rightIconVisible = a.getBoolean(R.styleable.TitleBar_tb_rightIconVisible, false);
            setLeftIconVisible(leftIconVisible);
            setRightIconVisible(rightIconVisible);
            int leftIconRes = a.getResourceId(R.styleable.TitleBar_tb_leftIcon, 0);
            int rightIconRes = a.getResourceId(R.styleable.TitleBar_tb_rightIcon, 0);
            setLeftIconResource(leftIconRes);
            setRightIconResource(rightIconRes);
            // The field is assigned here and again inside setIconBackgroundResource, which also
            // applies it to both icons and rebinds the menu.
            iconBackground = a.getResourceId(R.styleable.TitleBar_tb_iconBackground, 0);
            setIconBackgroundResource(iconBackground);
            // Tint色优先级：LeftTint、RightTint、MenuTint > Tint > 默认
            iconTintColor = a.getColor(R.styleable.TitleBar_tb_iconTintColor, 0);
            leftIconTintColor = a.getColor(R.styleable.TitleBar_tb_leftIconTintColor, 0);
            updateLeftIconTint();

            rightIconTintColor = a.getColor(R.styleable.TitleBar_tb_rightIconTintColor, 0);
            updateRightIconTint();

            // The default is resolved before the menu tint is read, since it serves both as the
            // attribute's fallback and as the marker that getMenuIconTintColor compares against.
            defaultMenuIconTintColor = ContextCompat.getColor(context, R.color.titleMenuIconDefaultColor);
            menuIconTintColor = a.getColor(R.styleable.TitleBar_tb_menuIconTintColor, defaultMenuIconTintColor);
            refreshMenuList();
            // 大小
            iconSize = a.getDimensionPixelOffset(R.styleable.TitleBar_tb_iconSize, getResources().getDimensionPixelSize(R.dimen.titleIconDefaultSize));
            // setIconSize stores the value again, sizes both side icons and rebinds the menu.
            setIconSize(iconSize);
            // 自动填充默认的ButtonHandler
            if (a.getBoolean(R.styleable.TitleBar_tb_leftAutoFinish, false) && context instanceof Activity) {
                setButtonHandler(DefaultButtonHandler.create((Activity) context));
            }
            // Recycling returns the TypedArray for reuse, so no attribute may be read after this
            // point.
            a.recycle();
        }

    }

    /**
     * 设置左侧按钮是否可见
     */
    public void setLeftIconVisible(boolean visible) {
        leftIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置右侧按钮是否可见
     */
    public void setRightIconVisible(boolean visible) {
        rightIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 动态设置Icon大小
     */
    public void setIconSize(int iconSize) {
        // The size is kept in a field so that menu rows bound later use it too.
        this.iconSize = iconSize;
        ViewHelper.setSize(leftIcon, iconSize, iconSize);
        ViewHelper.setSize(rightIcon, this.iconSize, this.iconSize);
        // Rebinds the menu so its items pick up the size.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 左导航着色
     */
    public void setLeftIconTintColor(int leftIconTintColor) {
        this.leftIconTintColor = leftIconTintColor;
        updateLeftIconTint();
    }

    /**
     * 右导航着色
     */
    public void setRightIconTintColor(int rightIconTintColor) {
        this.rightIconTintColor = rightIconTintColor;
        updateRightIconTint();
    }

    /**
     * 菜单着色
     */
    public void setMenuIconTintColor(int menuIconTintColor) {
        // The side icons are untouched; only the menu rows rebind.
        this.menuIconTintColor = menuIconTintColor;
        refreshMenuList();
    }

    /**
     * icon着色
     * 说明：影响左导航、右导航和菜单，单独设置的着色优先于此设置
     */
    public void setIconTintColor(int iconTintColor) {
        // All three targets are updated, but a side with its own nonzero tint keeps it, and the
        // menu keeps an explicit tint that differs from the default.
        this.iconTintColor = iconTintColor;
        updateLeftIconTint();
        updateRightIconTint();
        refreshMenuList();
    }

    private void updateLeftIconTint() {
        // When the resolved color is 0 nothing is changed, so the icon keeps whatever tint it
        // already had.
        if (getLeftIconTintColor() != 0) {
            leftIcon.setImageTintList(ColorStateList.valueOf(getLeftIconTintColor()));
        }
    }

    private void updateRightIconTint() {
        if (getRightIconTintColor() != 0) {
            rightIcon.setImageTintList(ColorStateList.valueOf(getRightIconTintColor()));
        }
    }

    /**
     * This rebinds every menu row, so onBindHolderData reapplies the current tint.
     */
    private void refreshMenuList() {
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 设置图标背景
     */
    public void setIconBackgroundResource(int iconBackground) {
        this.iconBackground = iconBackground;
        leftIcon.setBackgroundResource(this.iconBackground);
        rightIcon.setBackgroundResource(this.iconBackground);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 设置左侧按钮资源
     */
    public void setLeftIconResource(int resId) {
        leftIcon.setImageResource(resId);
    }

    /**
     * 设置右侧按钮资源
     */
    public void setRightIconResource(int resId) {
        rightIcon.setImageResource(resId);
    }

    /**
     * 设置标题栏底部分割线颜色
     */
    public void setSplitLineColor(int color) {
        splitLine.setBackgroundColor(color);
    }

    /**
     * 设置标题栏底部分割线高度
     */
    public void setSplitLineSize(int size) {
        // The size is a height in pixels; the divider already spans the full width through the
        // layout params from initializeView.
        ViewHelper.setHeight(splitLine, size);
    }

    /**
     * 设置标题栏底部分割线是否可见
     */
    public void setSplitLineVisible(boolean visible) {
        splitLine.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleMode(int mode) {
        // Validation comes first, so an invalid mode leaves the current constraints unchanged.
        if (mode != MODE_NORMAL && mode != MODE_FLOAT) {
            throw new IllegalArgumentException("值必须是 MODE_NORMAL 或 MODE_FLOAT其中之一");
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        // In float mode both title edges are constrained to the parent, so the title spans the
        // whole container whether or not the icons are visible. In normal mode it sits between the
        // left and right icons. Each branch resets the other pair to UNSET, so only one pair is
        // ever active.
        if (mode != MODE_NORMAL) {
            layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            layoutParams.leftToRight = R.id.ivTitleBarLeft;
            layoutParams.rightToLeft = R.id.ivTitleBarRight;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
        }
        // Setting the changed params back requests a new layout; changing the object alone would
        // not.
        titleView.setLayoutParams(layoutParams);
    }

    /**
     * 设置标题的字体样式
     */
    public void setTitleTextStyle(int style) {
        // The check limits style to the three constants; other ints, such as 3 for bold plus
        // italic, are rejected.
        if (style != STYLE_NORMAL && style != STYLE_BOLD && style != STYLE_ITALIC) {
            throw new IllegalArgumentException("值必须是 STYLE_NORMAL、STYLE_BOLD 或 STYLE_ITALIC其中之一");
        }
        // From the family's normal face, so STYLE_NORMAL also undoes an earlier bold or italic.
        titleView.setTypeface(Typeface.create(titleView.getTypeface(), Typeface.NORMAL), style);
    }

    /**
     * 设置标题的Gravity
     */
    public void setTitleTextGravity(int gravity) {
        titleView.setGravity(gravity);
    }

    /**
     * 标题Size设置，参照TextView的setTextSize方法
     */
    public void setTitleSize(int unit, float size) {
        // Example: setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18) gives 18sp, scaled by the user's
        // font size setting.
        titleView.setTextSize(unit, size);
    }

    /**
     * 标题Color设置
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * 设置标题Text的Padding
     */
    public void setTitlePaddingSize(int left, int top, int right, int bottom) {
        titleView.setPadding(left, top, right, bottom);
    }

    /**
     * 设置栏内容区域的Padding
     */
    public void setContainerPaddingSize(int left, int top, int right, int bottom) {
        // This padding applies to the inflated container, not to this FrameLayout, so the divider,
        // a direct child of this view, is not inset by it.
        titleContainer.setPadding(left, top, right, bottom);
    }

    /**
     * 设置左右按钮的点击事件处理
     */
    public void setButtonHandler(ButtonHandler handler) {
        // Any earlier handler is replaced, including one set through tb_leftAutoFinish; null makes
        // both side buttons do nothing.
        buttonHandler = handler;
    }

    /**
     * 设置标题
     */
    public void setTitleText(CharSequence title) {
        titleView.setText(title);
        // Marquee需要选中状态才能滚动
        if (titleView.getEllipsize() == TextUtils.TruncateAt.MARQUEE) {
            // Here selection is only ever turned on, never off.
            titleView.setSelected(true);
        }
    }

    /**
     * 动态添加菜单
     */
    public void addMenuItem(TitleMenuItem item) {
        // There is no duplicate check, so an item added twice shows twice; each add rebinds the
        // whole list.
        menuItems.add(item);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs once the view is attached, and the flag keeps the top padding from being added
        // again on later attaches.
        if (!hasFitStatusBar && fitStatusBar) {
            hasFitStatusBar = true;
            StatusBarHelper.setPaddingTop(this);
        }
    }

}
