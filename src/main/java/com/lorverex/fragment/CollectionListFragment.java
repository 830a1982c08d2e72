/*
 * Keeps one list, favoritesList, which the adapter displays and this fragment changes in place.
 * Every full load goes through the pull-to-refresh handler. init starts it once, and deleting and
 * the update event start it again. The handler resets curPage and calls getCollectionList(true),
 * while scrolling to the end calls getCollectionList(false) to append. A generation counter lets
 * only the newest refresh, and the load-mores after it, touch the list. A row tap toggles a check
 * or opens the detail, depending on the adapter's edit mode, which the ChangeEditMode event sets.
 */
package com.lorverex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.adapter.CollectionsListAdapter;
import com.lorverex.entity.CollectionBean;
import com.lorverex.event.CollectionRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.AutoRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The member's favourite goods, paged, with pull-to-refresh. In edit mode (toggled by the menu of
 * CollectionActivity) a row tap checks it, and the bottom bar selects all or deletes the checked
 * goods. Outside edit mode a row opens the goods detail.
 */
public class CollectionListFragment extends BaseFragment {

    private PtrClassicFrameLayout srCollectionList;
    private AutoRecyclerView rvCollectionList;
    private LinearLayout llCollectionEdit;
    private TextView tvCollectionSelectAll;
    private TextView tvCollectionDelete;

    private CollectionsListAdapter adapter;
    /**
     * The adapter is given this same list object in init, so loads clear and refill it; a newly
     * assigned list would never reach the adapter.
     */
    private List<CollectionBean.FavoritesListEntity> favoritesList = new ArrayList<>();
    /**
     * This is the next page to request. A refresh resets it to 1, and it only advances after a
     * successful response.
     */
    private int curPage = 1;
    /**
     * Each refresh raises this counter. A request remembers the value it was sent under, and its
     * callbacks return early on a mismatch. So if a load-more goes out under 1 and a pull starts 2
     * before it answers, that older page is dropped instead of being appended to the fresh list.
     */
    private int loadGeneration = 0;
    /**
     * The page of CollectionActivity this fragment shows. Goods (0) is the only page.
     */
    private int collection_type;

    /**
     * Android re-creates a fragment through this no-argument constructor, which leaves
     * collection_type at 0.
     */
    public CollectionListFragment() {
    }

    public CollectionListFragment(int collection_type) {
        this.collection_type = collection_type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        srCollectionList = view.findViewById(R.id.sr_collection_list);
        rvCollectionList = view.findViewById(R.id.rv_collection_list);
        llCollectionEdit = view.findViewById(R.id.ll_collection_edit);
        tvCollectionSelectAll = view.findViewById(R.id.tv_collection_select_all);
        tvCollectionDelete = view.findViewById(R.id.tv_collection_delete);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        adapter = new CollectionsListAdapter(mContext, favoritesList);
        adapter.getViewClickSubject().subscribe(position -> {
            if (adapter.isEditMode()) {
                // The emitted position indexes favoritesList directly, which holds because the
                // adapter shows this list in the same order.
                CollectionBean.FavoritesListEntity entity = favoritesList.get(position);
                entity.setChecked(!entity.isChecked());
                adapter.notifyItemChanged(position);
                // This is recomputed after each toggle, so checking the last unchecked row by hand
                // also selects the select-all button.
                tvCollectionSelectAll.setSelected(adapter.isAllSelected());
            } else {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", favoritesList.get(position).getGoods_id());
                startActivity(intent);
            }
        });
        // A one-column grid lays the rows out as a plain vertical list.
        rvCollectionList.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false));
        rvCollectionList.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_grey3));
        rvCollectionList.addItemDecoration(itemDecoration);

        rxViewClicks(tvCollectionSelectAll).subscribe(o -> {
            // The toggle follows the current state. With 3 of 5 rows checked, isAllSelected is
            // false, so all 5 become checked; a second tap unchecks all of them.
            boolean selectAll = !adapter.isAllSelected();
            adapter.selectAll(selectAll);
            adapter.notifyDataSetChanged();
            tvCollectionSelectAll.setSelected(selectAll);
        });
        rxViewClicks(tvCollectionDelete).subscribe(o -> {
            List<Integer> positions = adapter.findSelectedPosition();
            if (positions.isEmpty()) {
                ShowToast.show("请选择要删除的商品");
                return;
            }
            // Nothing is deleted until the dialog's confirm action runs, and it uses the positions
            // captured at the tap.
            ShowDialog.showSelectDialog(mContext, "删除收藏", "确定要删除选中的商品吗？", "", v -> deleteCollection(positions));
        });

        srCollectionList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // curPage must be reset before the call, because getCollectionList sends it as the
                // page number.
                curPage = 1;
                getCollectionList(true);
            }
        });
        // The refresh is posted so it starts once the layout is attached. autoRefresh ends in
        // onRefreshBegin, so the first load takes the same path as a pull.
        srCollectionList.post(() -> srCollectionList.autoRefresh(true));
    }

    private void getCollectionList(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        if (isRefresh) {
            loadGeneration++;
        }
        int generation = loadGeneration;
        ApiManager.getCollectionList(curPage, 10, params)
                .compose(this.<CollectionBean>bindUntilDestroy())
                .subscribe(collectionBean -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    srCollectionList.refreshComplete();
                    if (isRefresh) {
                        favoritesList.clear();
                        favoritesList.addAll(collectionBean.getFavorites_list());
                        // Load-more is armed only after a first page has arrived, and each of its
                        // calls appends.
                        rvCollectionList.setLoadDataListener(() -> getCollectionList(false));
                        adapter.notifyDataSetChanged();
                    } else {
                        int itemCount = favoritesList.size();
                        favoritesList.addAll(collectionBean.getFavorites_list());
                        // New rows are announced from the old end: with 10 rows and a page of 10,
                        // items 10 to 19 are inserted.
                        adapter.notifyItemRangeInserted(itemCount, collectionBean.getFavorites_list().size());
                    }
                    // Rows from a new page can change whether every row is checked, so select-all
                    // is recomputed after every load.
                    tvCollectionSelectAll.setSelected(adapter.isAllSelected());
                    // Only a success advances the page, so a refresh sends 1 and leaves 2 for the
                    // next load-more.
                    curPage++;
                    // The argument is true when the server reports no further pages.
                    rvCollectionList.loadMoreComplete(!collectionBean.isHasmore());
                }, e -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    srCollectionList.refreshComplete();
                    // On failure curPage stays as it was and load-more is not marked finished, so
                    // the next scroll asks for the same page again.
                    rvCollectionList.loadMoreComplete(false);
                    ShowToast.show(e);
                });
    }

    /**
     * Removes the checked goods in one request, their ids joined with commas, then loads the list
     * again.
     */
    private void deleteCollection(List<Integer> positions) {
        List<String> goodsIds = new ArrayList<>();
        for (int position : positions) {
            goodsIds.add(favoritesList.get(position).getGoods_id());
        }
        showLoading("正在删除收藏");
        Map<String, String> params = new HashMap<>();
        // The ids go out as one comma-joined value; goods 12 and 15, for example, become "12,15".
        params.put("goods_id", TextUtils.join(",", goodsIds));
        ApiManager.collectionDel(params)
                .compose(bindUntilDestroy())
                .subscribe(o -> {
                    dismissLoading();
                    ShowToast.show("删除成功");
                    // This reloads from page 1 through the refresh handler, which also starts a
                    // new generation.
                    srCollectionList.autoRefresh(true);
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    /**
     * A goods was added to or removed from the favourites elsewhere, so the list is loaded again.
     */
    @Subscribe
    public void onEventUpdateCollection(CollectionRelationEvent.UpdateCollection updateCollection) {
        // There is nothing to reload while the layout is not yet bound.
        if (srCollectionList != null) {
            srCollectionList.autoRefresh(true);
        }
    }

    @Subscribe
    public void onEventChangeEditMode(CollectionRelationEvent.ChangeEditMode changeEditMode) {
        adapter.setEditMode(changeEditMode.isEdit);
        adapter.notifyDataSetChanged();
        // The bottom bar with select-all and delete shows only in edit mode.
        llCollectionEdit.setVisibility(changeEditMode.isEdit ? View.VISIBLE : View.GONE);
        tvCollectionSelectAll.setSelected(false);
    }
}
