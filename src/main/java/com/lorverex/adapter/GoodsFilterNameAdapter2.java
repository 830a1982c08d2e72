/*
 * Shows category filter names in a RecyclerView, with title rows that only display text and
 * selectable filter rows. Every click on a filter row is mapped to the position captured at bind
 * and pushed into one shared PublishSubject, which callers get from getViewClickSubject. Clicks
 * are not throttled, so rapid taps each emit. The subject completes when the adapter is detached
 * from its RecyclerView.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.GoodsFilterConditionBean2;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class GoodsFilterNameAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private LayoutInflater layoutInflater;
  private List<GoodsFilterConditionBean2.GcListBean> data;
  /**
   * Items flagged by isIndexTitle use type 1000, and all others use 1001.
   */
  private static int TYPE_TITLE = 1000, TYPE_FILTER = 1001;
  private PublishSubject<Integer> viewClickSubject = PublishSubject.create();

  public GoodsFilterNameAdapter2(Context context,
                                List<GoodsFilterConditionBean2.GcListBean> data) {
    this.context = context;
    this.layoutInflater = LayoutInflater.from(context);
    this.data = data;
  }

  public PublishSubject<Integer> getViewClickSubject() {
    return viewClickSubject;
  }

  @Override
  public int getItemViewType(int position) {
    return data.get(position).isIndexTitle() ? TYPE_TITLE : TYPE_FILTER;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than TYPE_TITLE gets a filter holder.
    return viewType == TYPE_TITLE ? new TitleHolder(
        layoutInflater.inflate(R.layout.rv_goods_filter_name_title_item, parent, false))
        : new FilterHolder(layoutInflater.inflate(R.layout.rv_goods_filter_name_item, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (TYPE_FILTER == getItemViewType(position)) {
      FilterHolder holder1 = (FilterHolder) holder;
      holder1.tvGoodsFilterNameItemName.setText(data.get(position).getGc_name());
      // The selected state follows the item's flag on each bind.
      holder1.tvGoodsFilterNameItemName.setSelected(data.get(position).isSelected());
      // Disposing the previous bind's subscription keeps a recycled row from emitting both its old
      // and its new position.
      if (holder1.clickDisposable != null) {
        holder1.clickDisposable.dispose();
      }
      // Each click emits the position captured here; for example, a row bound at position 5 emits
      // 5 on every tap until it is bound again.
      holder1.clickDisposable = RxView.clicks(holder.itemView).map(click -> position)
          .subscribe(viewClickSubject::onNext);
    } else {
      TitleHolder holder1 = (TitleHolder) holder;
      holder1.tvGoodsFilterNameTitleName.setText(data.get(position).getGc_name());
      // Clears any click listener on title rows, so they send nothing.
      holder.itemView.setOnClickListener(null);
    }
  }

  @Override
  public int getItemCount() {
    // Requires a non-null list.
    return data.size();
  }

  class TitleHolder extends RecyclerView.ViewHolder {
    private TextView tvGoodsFilterNameTitleName;

    TitleHolder(View itemView) {
      super(itemView);
      tvGoodsFilterNameTitleName = itemView.findViewById(R.id.tv_goods_filter_name_title_name);
    }
  }

  class FilterHolder extends RecyclerView.ViewHolder {
    private TextView tvGoodsFilterNameItemName;
    private Disposable clickDisposable;

    FilterHolder(View itemView) {
      super(itemView);
      tvGoodsFilterNameItemName = itemView.findViewById(R.id.tv_goods_filter_name_item_name);
    }
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Completing ends the stream for every subscriber, and a completed PublishSubject ignores any
    // later clicks.
    viewClickSubject.onComplete();
  }
}
