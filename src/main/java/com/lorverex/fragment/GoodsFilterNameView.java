/*
 * Shows filter conditions as a 4-column grid in which the user can pick one item, and reports that
 * item's id, name and classunit. The caller hands over a map of groups through setFilter_info and
 * then calls parseFilterMap, which flattens each group into a title row followed by its items in
 * orderListEntities. That same list is given to the adapter and read by the span lookup and by the
 * find methods. A click from the adapter clears every selected flag and then sets one, so at most
 * one bean is left selected.
 */
package com.lorverex.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.adapter.GoodsFilterNameAdapter;
import com.lorverex.entity.GoodsFilterConditionBean2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsFilterNameView extends LinearLayout {
    private RecyclerView recyclerView;
    /**
     * Titles and items in display order, so a RecyclerView position is also an index into this
     * list.
     */
    private List<GoodsFilterConditionBean2.GcListBean> orderListEntities = new ArrayList<>();
    private Context context;
    private String filter_type;
    private Map<String,List<GoodsFilterConditionBean2.GcListBean>> filter_info;
    public GoodsFilterNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setFilter_type(String filter_type) {
        this.filter_type = filter_type;
    }

    public void setFilter_info(Map<String, List<GoodsFilterConditionBean2.GcListBean>> filter_info) {
        this.filter_info = filter_info;
    }

    public GoodsFilterNameView(Context context) {
        this(context, null);
    }

    public GoodsFilterNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout as a child of this view before the
        // recycler is looked up inside it.
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_single_recyler_view, this, true).findViewById(R.id.rv_common_recycler_view);


        GoodsFilterNameAdapter adapter = new GoodsFilterNameAdapter(context,orderListEntities);
        // The adapter sends the clicked position, which is used as an index into
        // orderListEntities.
        adapter.getViewClickSubject().subscribe(integer -> {
            for (GoodsFilterConditionBean2.GcListBean bean : orderListEntities) {
                bean.setSelected(false);
            }
            orderListEntities.get(integer).setSelected(true);
            recyclerView.getAdapter().notifyDataSetChanged();

        });

        // In a 4-span grid a title spans the full row and each item takes one cell, so a title
        // with 6 items gives a title row, a row of 4 items and a row of 2.
        GridLayoutManager manager = new GridLayoutManager(context, 4,RecyclerView.VERTICAL,false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // section titles take the whole row
                return orderListEntities.get(position).isIndexTitle()?4:1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * New entries are added after the existing ones, so calling this twice adds every group a
     * second time; a null map leaves the list unchanged.
     */
    public void parseFilterMap(){
        if (filter_info==null){
            return;
        }
        Iterator iterator = filter_info.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,List<GoodsFilterConditionBean2.GcListBean>> m = (Map.Entry<String, List<GoodsFilterConditionBean2.GcListBean>>) iterator.next();
            // Each group gets a title bean of its own, named after the map key and with the title
            // flag set.
            GoodsFilterConditionBean2.GcListBean titletitle = new GoodsFilterConditionBean2.GcListBean();
            titletitle.setIndexTitle(true);
            titletitle.setGc_name(m.getKey());
            orderListEntities.add(titletitle);

            for (GoodsFilterConditionBean2.GcListBean value : m.getValue()) {
                // The flag is cleared so the span lookup gives these items one cell each.
                value.setIndexTitle(false);
                orderListEntities.add(value);
            }

        }

        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void clearSelected(){
        for (GoodsFilterConditionBean2.GcListBean bean : orderListEntities) {
            bean.setSelected(false);
        }

        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns the first selected bean's id, or null when no bean is selected.
     */
    public String findSelectedId(){
        for (GoodsFilterConditionBean2.GcListBean bean : orderListEntities) {
            if (bean.isSelected()){
                return bean.getGc_id();
            }
        }
        return null;
    }
    public String findSelectedName(){
        for (GoodsFilterConditionBean2.GcListBean bean : orderListEntities) {
            if (bean.isSelected()){
                return bean.getGc_name();
            }
        }
        return null;
    }

    public String findclassunit(){
        for (GoodsFilterConditionBean2.GcListBean bean : orderListEntities) {
            if (bean.isSelected()){
                return bean.getClassunit();
            }
        }
        return null;
    }
}
