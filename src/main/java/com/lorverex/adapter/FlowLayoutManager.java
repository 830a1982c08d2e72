/*
 * Lays out items in rows from left to right, wrapping to a new row when an item no longer fits the
 * width, and scrolls the whole block vertically. onMeasure does the work: it attaches and measures
 * every item, stores each frame in layoutPoints and each view in cachedViews, and computes content
 * and visible heights. onLayoutChildren places the cached views at those frames, and
 * scrollVerticallyBy shifts them within the bounds found in onMeasure.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final String TAG = getClass().getName();
    private int totalHeight;//可见区域高度
    private int totalWidth;
    /**
     * Kept between 0 and mContentHeight minus totalHeight by scrollVerticallyBy; reset to 0 at
     * each measure.
     */
    private int mOffset;//竖直滚动偏移量
    private int mContentHeight;//记录内容整体高度
    /**
     * When true, scrollVerticallyBy reports the full requested distance as consumed rather than
     * the clamped amount.
     */
    private boolean mIsFullyLayout = false;

    /**
     * Holds a view for every position, so all items stay attached at once and none are recycled
     * while scrolling.
     */
    private SparseArray<View> cachedViews = new SparseArray<>();//保存初始化时缓存的view
    private SparseArray<Rect> layoutPoints = new SparseArray<>();//保存所有子View的层叠边界

    public FlowLayoutManager(Context ctx, boolean isFullyLayout) {
        mIsFullyLayout = isFullyLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置了Adapter，若原本有数据，会先进行回收
     *
     * @param oldAdapter
     * @param newAdapter
     */
    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
    }


    @Override
    public void onMeasure(final RecyclerView.Recycler recycler, final RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        final int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        final int modeWidth = View.MeasureSpec.getMode(widthSpec);
        final int sizeHeight = View.MeasureSpec.getSize(heightSpec);
        final int modeHeight = View.MeasureSpec.getMode(heightSpec);
        // Every view is detached and fetched again, so each measure pass rebuilds the whole layout
        // from the adapter.
        removeAndRecycleAllViews(recycler);
        recycler.clear();
        cachedViews.clear();
        mContentHeight = 0;
        mOffset = 0;
        totalWidth = sizeWidth - getPaddingRight() - getPaddingLeft();

        int childLeft = getPaddingLeft(), childTop = getPaddingTop();

        for (int i = 0; i < getItemCount(); i++) {
            final View view = recycler.getViewForPosition(i);
            addView(view);
            //调用Measure完成之后，我们就能通过 view.getMeasureWidth() 的方式快速获取宽高了
            //如果使用 addView 和 measure 必须配对出现，不能单独使用，否则会出现边距异常
            measureChildWithMargins(view, 0, 0);
            cachedViews.put(i, view);
        }
        //当前行的顶部；childTop记录已排布内容的最大底部
        int rowTop = childTop;
        for (int i = 0; i < getItemCount(); i++) {
            final View view = cachedViews.get(i);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // Wraps when the item is wider than what is left of the row, e.g. width 300 with items
            // 120 wide: the third starts at 240 with 60 left, so it moves to a new row at the
            // deepest bottom so far.
            if ((width > totalWidth + getPaddingLeft() - childLeft)) {
                childLeft = getPaddingLeft();
                rowTop = childTop;
            }
            final Rect frame;
            frame = new Rect(childLeft, rowTop, childLeft + width, rowTop + height);
            layoutPoints.put(i, frame);
            childLeft = childLeft + width;
            childTop = childTop > rowTop + height ? childTop : rowTop + height;
        }
        mContentHeight = childTop - getPaddingTop();
        int height = mContentHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the parent's height as given, AT_MOST caps the content height at it, and
        // any other mode keeps the content height.
        if (modeHeight == View.MeasureSpec.EXACTLY) {
            height = sizeHeight;
        } else if (modeHeight == View.MeasureSpec.AT_MOST) {
            if (height > sizeHeight) {
                height = sizeHeight;
            }
        }
        totalHeight=height- getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(sizeWidth, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //每个item的位置已在onMeasure中计算好，这里直接布局
        for (int i = 0; i < getItemCount(); i++) {
            // Relies on onMeasure having cached a view and a frame for every position of the
            // current item count.
            final View view = cachedViews.get(i);
            final Rect frame = layoutPoints.get(i);
            layoutDecorated(view, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //实现滚动
        int travel = dy;
        int consumed = 0;
        //内容高度超出可见区域时才滚动
        if (mContentHeight - totalHeight > 0) {
            int realOffset = mOffset + dy;   //滚动后的偏移量
            if (realOffset < 0) {
                dy = -mOffset;
                mOffset = 0;
            } else if (realOffset > (mContentHeight - totalHeight)) {
                dy = mContentHeight - totalHeight - mOffset;
                mOffset = mContentHeight - totalHeight;
            } else {
                mOffset = realOffset;
            }
            offsetChildrenVertical(-dy);
            consumed = dy;
        }
        return !mIsFullyLayout ? consumed : travel;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The full dx is reported as consumed though no child is moved.
        return dx;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
