/*
 * A single-layout RecyclerView adapter that tracks either one selected row or a set of selected
 * rows, depending on the selectionType given at construction. Clicks change that state and rebind
 * the affected rows through preBindData, which works out isSelected and passes it to the
 * onBindData hook that subclasses override to draw the selection. Single mode keeps an index plus
 * the last holder drawn as selected, so a click can redraw the old row without a full refresh.
 * Multi mode keeps a map from position to data. Methods tagged for one mode throw
 * IllegalStateException in the other.
 */
package com.galririo.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.common.adapter.annotation.MultiSelectionOnly;
import com.galririo.app.common.adapter.annotation.SingleSelectionOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 适配器，数据改变，无论单选还是多选需要调用adapter.notifyDataSetChanged()，
 * 如果数据改变时需要强制显示单选或多选的结果，请调用adapter.setDisplayMode(true)
 *
 * 切记此类中所有position均为holder.getAdapterPosition()，即当前view在RecyclerView中的位置
 *
 */
@SuppressWarnings({"unchecked"})
public class SelectionAdapter<DATA> extends RecyclerView.Adapter<ViewHolder> {
    public static final int TYPE_SINGLE_SELECTION_MODE = 100;
    // The two mode values are 100 and 101. Any other selectionType makes every click throw.
    public static final int TYPE_MULTI_SELECTION_MODE = TYPE_SINGLE_SELECTION_MODE + 1;
    private Context context;
    private List<DATA> dataList;
    // Used only in single mode, where -1 means nothing is selected.
    private int selectionPosition;
    // Used only in multi mode and null in single mode. Keys are adapter positions, not item
    // identities.
    private HashMap<Integer, DATA> selectionPositionMap;
    private int layoutRes;
    private int selectionType;
    private boolean isDisplayMode;
    // The holder most recently bound while selected. Single-mode clicks use it to redraw the
    // previous row.
    private ViewHolder lastHolder;
    private OnSelectionChangedListener<DATA> onSelectionChangedListener;

    public SelectionAdapter(Context context, @LayoutRes int layoutRes, List<DATA> dataList, int selectionType) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.dataList = dataList;
        this.selectionType = selectionType;
        if (selectionType == TYPE_MULTI_SELECTION_MODE) {
            selectionPositionMap = new HashMap<>();
        } else {
            selectionPosition = -1;
        }
    }

    /**
     * 显示最终结果，比如单选时，显示提交的那一个position。
     */
    public void setDisplayMode(boolean displayMode) {
        isDisplayMode = displayMode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        holder.itemView.setOnClickListener(view -> {
            if (isDisplayMode) {
                return;
            }
            int position;
            // RecyclerView reports NO_POSITION (-1) while the holder's row is removed or waiting
            // for layout, so such clicks are dropped.
            if ((position = holder.getAdapterPosition()) < 0) {
                return;
            }
            switch (selectionType) {
                case TYPE_SINGLE_SELECTION_MODE:
                    // Clicking the row that is already selected does nothing, so in single mode a
                    // click never clears the selection.
                    if (selectionPosition == position) {
                        return;
                    }
                    final int oldPosition = selectionPosition;
                    selectionPosition = position;
                    // Rebinding lastHolder at the old position redraws it as unselected, while it
                    // still shows that row (a recycled holder shows another one and is left alone;
                    // the old row rebinds when it comes back). This must run before the new row
                    // binds, because that bind overwrites lastHolder.
                    if (lastHolder != null && lastHolder.getAdapterPosition() == oldPosition) {
                        preBindData(lastHolder, oldPosition, true);
                    }
                    preBindData(holder, position, true);
                    if (onSelectionChangedListener != null) {
                        onSelectionChangedListener.onSingleSelectionChanged(dataList.get(holder.getAdapterPosition()), holder.getAdapterPosition(), true);
                    }
                    break;
                case TYPE_MULTI_SELECTION_MODE:
                    // Each click toggles the row: a missing key adds the row with its current
                    // data, and an existing key removes it. Example: clicks on rows 3, 5, 3 leave
                    // only key 5.
                    if (selectionPositionMap.get(position) == null) {
                        selectionPositionMap.put(position, dataList.get(position));
                    } else {
                        selectionPositionMap.remove(position);
                    }
                    // In multi mode only the clicked row changes, so no other row is redrawn and
                    // the listener is not called.
                    preBindData(holder, position, true);
                    break;
                default:
                    throw new IllegalStateException("列表模式有误");
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        preBindData(holder, position, false);
    }

    private void preBindData(ViewHolder holder, int position, boolean isAfterClick) {
        // In single mode a row counts as selected when it equals the stored index. In multi mode
        // it counts when its position is a key of the map.
        boolean isSelected = selectionType == TYPE_SINGLE_SELECTION_MODE ? //判断是否在上一个选中的position内
                position == selectionPosition : selectionPositionMap.containsKey(position);
        // Only selected binds update lastHolder, so in single mode it follows the latest holder of
        // the selected row.
        if (isSelected) {
            lastHolder = holder;
        }
        onBindData(holder, position, dataList.get(position), isSelected, isAfterClick);
    }

    public boolean hasSelected() {
        // Multi mode counts keys, so clicking the only selected row again makes this false once
        // more.
        return selectionType == TYPE_SINGLE_SELECTION_MODE ?
                selectionPosition >= 0 : selectionPositionMap.size() > 0;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @SingleSelectionOnly
    public void setSingleSelection(int position) {
        checkSelectionType(TYPE_SINGLE_SELECTION_MODE);
        // Sets the index and calls the listener with isAfterClick false. It redraws nothing and
        // leaves lastHolder unchanged, so a notify call is needed before the rows show the new
        // selection.
        if (selectionPosition == position) {
            return;
        }
        selectionPosition = position;
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSingleSelectionChanged(dataList.get(position), position, false);
        }
    }

    @MultiSelectionOnly
    public void addSelection(int... positions) {
        checkSelectionType(TYPE_MULTI_SELECTION_MODE);
        // An empty list returns before any position is read. Otherwise each position must be in
        // range for dataList.get, and a repeated position just writes the same key again.
        if (getItemCount() == 0) {
            return;
        }
        for (int position : positions) {
            selectionPositionMap.put(position, this.dataList.get(position));
        }
        // Redraws every row, because any number of rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * 只在单选模式下可用
     */
    @SingleSelectionOnly
    public int getSelectionPosition() {
        checkSelectionType(TYPE_SINGLE_SELECTION_MODE);
        return selectionPosition;
    }

    /**
     * 只在多选模式下可用
     */
    @MultiSelectionOnly
    public List<DATA> getSelectedDataList() {
        checkSelectionType(TYPE_MULTI_SELECTION_MODE);
        List<DATA> list = new ArrayList<>();
        // The order follows HashMap key iteration, not row order. Each item is read from dataList
        // now, not taken from the value stored at click time.
        for (Integer position : getSelectionPositionMap().keySet()) {
            list.add(dataList.get(position));
        }
        return list;
    }

    /**
     * 只在多选模式下可用
     */
    @MultiSelectionOnly
    public HashMap<Integer, DATA> getSelectionPositionMap() {
        checkSelectionType(TYPE_MULTI_SELECTION_MODE);
        return selectionPositionMap;
    }

    private void checkSelectionType(int typeToCheck) {
        String message;
        // The message is chosen from the mode being requested. The exception is thrown only when
        // that mode differs from the adapter's own mode.
        if (typeToCheck == TYPE_SINGLE_SELECTION_MODE) {
            message = "当前方法仅在单选模式下使用！";
        } else if (typeToCheck == TYPE_MULTI_SELECTION_MODE) {
            message = "当前方法仅在多选模式下使用！";
        } else {
            message = "当前列表模式有误！";
        }
        if (typeToCheck != selectionType) {
            throw new IllegalStateException(message);
        }
    }

    public SelectionAdapter<DATA> setOnSelectionChangedListener(OnSelectionChangedListener<DATA> onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
        return this;
    }

    /**
     * @param holder       ViewHolder
     * @param position     绑定的holder对应的position
     * @param data         当前的data model
     * @param isSelected   该position是否被选中
     * @param isAfterClick 绑定数据有两种情况，列表初始化时数据强制绑定，或点击holder后绑定数据，
     *                     列表初始化时此处为false, 点击holder绑定数据时为true
     */
    @CallSuper
    protected void onBindData(ViewHolder holder, int position, DATA data, boolean isSelected, boolean isAfterClick) {
    }

    // Receives single-mode changes only. isAfterClick is true for clicks and false for
    // setSingleSelection.
    public abstract static class OnSelectionChangedListener<T> {
        public abstract void onSingleSelectionChanged(T data, int position, boolean isAfterClick);
    }
}
