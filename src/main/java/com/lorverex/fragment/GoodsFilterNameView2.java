/*
 * Same grouped filter grid as the single-pick version, but in 3 columns and with multi-pick. Each
 * tap flips the tapped bean's selected flag, so any number of beans can be selected at once.
 * findSelectedId joins the ids of all selected beans. findSelectedName and findclassunit report
 * only the first selected bean in list order. The caller still calls setFilter_info first and then
 * parseFilterMap to fill orderListEntities, which the adapter, the span lookup and the find
 * methods all share.
 */
package com.lorverex.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.adapter.GoodsFilterNameAdapter2;
import com.lorverex.entity.GoodsFilterConditionBean2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsFilterNameView2 extends LinearLayout {
    private RecyclerView recyclerView;
    private List<GoodsFilterConditionBean2.GcListBean> orderListEntities = new ArrayList<>();
    private Context context;
    private String filter_type;
    private Map<String,List<GoodsFilterConditionBean2.GcListBean>> filter_info;
    public GoodsFilterNameView2(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public GoodsFilterNameView2(Context context) {
        this(context, null);
    }

    public GoodsFilterNameView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_single_recyler_view, this, true).findViewById(R.id.rv_common_recycler_view);


        GoodsFilterNameAdapter2 adapter = new GoodsFilterNameAdapter2(context,orderListEntities);
        adapter.getViewClickSubject().subscribe(integer -> {
             // Tapping a bean inverts its own flag and leaves the others as they are, so a second
             // tap on the same bean deselects it.
             orderListEntities.get(integer).setSelected(!orderListEntities.get(integer).isSelected());
            recyclerView.getAdapter().notifyDataSetChanged();

        });

        // With 3 spans a title fills the row and items sit three per row; a title with 4 items
        // gives a title row, a row of 3 and a row of 1.
        GridLayoutManager manager = new GridLayoutManager(context, 3,RecyclerView.VERTICAL,false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // section titles take the whole row
                return orderListEntities.get(position).isIndexTitle()?3:1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * New entries are added after the existing ones, so a repeated call lists each group again; a
     * null map returns without changes.
     */
    public void parseFilterMap(){
        if (filter_info==null){
            return;
        }
        Iterator iterator = filter_info.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,List<GoodsFilterConditionBean2.GcListBean>> m = (Map.Entry<String, List<GoodsFilterConditionBean2.GcListBean>>) iterator.next();
            GoodsFilterConditionBean2.GcListBean titletitle = new GoodsFilterConditionBean2.GcListBean();
            titletitle.setIndexTitle(true);
            titletitle.setGc_name(m.getKey());
            orderListEntities.add(titletitle);

            for (GoodsFilterConditionBean2.GcListBean value : m.getValue()) {
                // The flag is cleared so these items each take one grid cell and are not laid out
                // as titles.
                value.setIndexTitle(false);
                orderListEntities.add(value);
            }

        }

        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Deselects every bean and redraws, so findSelectedId then returns an empty string.
     */
    public void clearSelected(){
        for (GoodsFilterConditionBean2.GcListBean bean : orderListEntities) {
            bean.setSelected(false);
        }

        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public String findSelectedId(){
        // The string starts empty so that no comma goes before the first id.
        String result = "";
        for (GoodsFilterConditionBean2.GcListBean bean : orderListEntities) {
            if (bean.isSelected()){
                if ("".equals(result)){
                    result=bean.getGc_id();
                }else {
                    // Later ids are added after a comma; with ids a, b and c selected in that list
                    // order the result is "a,b,c".
                    result=result+","+bean.getGc_id();
                }

            }
        }

        // When nothing is selected this returns an empty string, not null.
        return result;
    }
    /**
     * With several beans selected, only the name of the first in list order is returned.
     */
    public String findSelectedName(){
        for (GoodsFilterConditionBean2.GcListBean bean : orderListEntities) {
            if (bean.isSelected()){
                return bean.getGc_name();
            }
        }
        return null;
    }

    /**
     * As with the name, only the first selected bean's classunit is returned, or null when none is
     * selected.
     */
    public String findclassunit(){
        for (GoodsFilterConditionBean2.GcListBean bean : orderListEntities) {
            if (bean.isSelected()){
                return bean.getClassunit();
            }
        }
        return null;
    }
}
