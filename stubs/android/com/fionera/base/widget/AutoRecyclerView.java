// Stand-in for the maker's com.fionera.base AutoRecyclerView (written from the app's callers): a
// RecyclerView that shows header views above its adapter's rows and asks for the next page when
// it is scrolled to its last row.
package com.fionera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AutoRecyclerView extends RecyclerView {
    private final List<View> headerViews = new ArrayList<>();
    private Adapter innerAdapter;
    private LoadDataListener loadDataListener;
    private boolean loading;
    private boolean noMore;

    public AutoRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isAtLastRow()) {
                    loadMore();
                }
            }
        });
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        Adapter wrapper = super.getAdapter();
        if (wrapper != null) {
            wrapper.notifyItemInserted(headerViews.size() - 1);
        }
    }

    /**
     * The adapter is shown below the header views; getAdapter still returns it, and its change
     * notifications are moved down past the headers.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        innerAdapter = adapter;
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    @Nullable
    @Override
    public Adapter getAdapter() {
        return innerAdapter;
    }

    /**
     * Setting a listener also allows loading again after an earlier last page.
     */
    public void setLoadDataListener(LoadDataListener listener) {
        loadDataListener = listener;
        loading = false;
        noMore = false;
    }

    /**
     * Ends the current load; with noMore true no further page is asked for.
     */
    public void loadMoreComplete(boolean noMore) {
        loading = false;
        this.noMore = noMore;
    }

    private boolean isAtLastRow() {
        LayoutManager layout = getLayoutManager();
        Adapter wrapper = super.getAdapter();
        if (!(layout instanceof LinearLayoutManager) || wrapper == null) {
            return false;
        }
        return ((LinearLayoutManager) layout).findLastVisibleItemPosition() >= wrapper.getItemCount() - 1;
    }

    private void loadMore() {
        if (loadDataListener == null || loading || noMore) {
            return;
        }
        loading = true;
        loadDataListener.onLoadMore();
    }

    public interface LoadDataListener {
        void onLoadMore();
    }

    private class HeaderAdapter extends Adapter<ViewHolder> {
        /**
         * View types of header rows count down from here, clear of the types adapters use.
         */
        private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
        private final Adapter<ViewHolder> rows;

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter adapter) {
            rows = adapter;
            rows.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + headerViews.size() + i, toPosition + headerViews.size() + i);
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return HEADER_TYPE_BASE + position;
            }
            return rows.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + headerViews.size()) {
                View header = headerViews.get(viewType - HEADER_TYPE_BASE);
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return new ViewHolder(header) {
                };
            }
            return rows.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= headerViews.size()) {
                rows.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= headerViews.size()) {
                rows.onBindViewHolder(holder, position - headerViews.size(), payloads);
            }
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + rows.getItemCount();
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() >= HEADER_TYPE_BASE + headerViews.size()
                    || holder.getItemViewType() < HEADER_TYPE_BASE) {
                rows.onViewRecycled(holder);
            }
        }
    }
}
