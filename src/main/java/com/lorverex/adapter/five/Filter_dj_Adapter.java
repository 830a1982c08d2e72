/*
 * Builds the grade filter from a two-level list. The outer adapter gives each category a row, and
 * each row hosts its own GradeAdapter over that category's grades. A tap on a grade flips the
 * click flag stored on the grade bean itself. Selections therefore live in the shared data, not in
 * views, and survive scrolling and rebinding. No listener is involved: whoever holds the same list
 * reads the flags.
 */
package com.lorverex.adapter.five;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.TreelistBean;

import java.util.List;

/**
 * Grade filter: one row per grade category, its name above a four-column grid of grades. Tapping a
 * grade toggles its click flag in the shared data, which the screen reads on confirm.
 */
public class Filter_dj_Adapter extends RecyclerView.Adapter<Filter_dj_Adapter.ViewHolder> {
    private Context context;
    private List<TreelistBean.PurposeListBean.GradeListBeanX> data;

    public Filter_dj_Adapter(Context context, List<TreelistBean.PurposeListBean.GradeListBeanX> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_tree_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The grid layout manager is set once per created row, and onBindViewHolder only swaps
        // adapters, so recycled rows keep their four-column grid.
        holder.rv_goods_filter_chiled_level.setLayoutManager(new GridLayoutManager(context, 4));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_level.setText(data.get(position).getCategory_name());
        // A fresh GradeAdapter over the category's own grade list is built on every bind, so a
        // recycled row shows its new category's grades. Selection is not lost, because it sits on
        // the beans.
        holder.rv_goods_filter_chiled_level.setAdapter(new GradeAdapter(data.get(position).getGrade_list()));
    }

    @Override
    public int getItemCount() {
        // A null outer list gives no category rows.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_level;
        RecyclerView rv_goods_filter_chiled_level;

        public ViewHolder(View view) {
            super(view);
            tv_level = view.findViewById(R.id.tv_level);
            rv_goods_filter_chiled_level = view.findViewById(R.id.rv_goods_filter_chiled_level);
        }
    }

    /**
     * The grades of one category; multi-select.
     */
    static class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.ViewHolder> {
        /**
         * These are the same bean objects as in the outer data, so toggles are visible to the
         * owner of that data.
         */
        private List<TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean> grades;

        GradeAdapter(List<TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean> grades) {
            this.grades = grades;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_tree_child_list, parent, false);
            final ViewHolder holder = new ViewHolder(view);
            holder.tv_level_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the bean toggled is the one the holder
                    // shows now.
                    TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean grade = grades.get(holder.getLayoutPosition());
                    grade.setClick(!grade.isClick());
                    // Rebinds just this cell so setSelected picks up the new flag. Without it, the
                    // chip's look would not change until it was rebound for another reason.
                    notifyItemChanged(holder.getLayoutPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tv_level_child.setText(grades.get(position).getGrade_name());
            // Text and selected state are both set on every bind, so a recycled chip never keeps
            // an old selection.
            holder.tv_level_child.setSelected(grades.get(position).isClick());
        }

        @Override
        public int getItemCount() {
            // A null grade list gives an empty grid.
            return grades == null ? 0 : grades.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_level_child;

            public ViewHolder(View view) {
                super(view);
                tv_level_child = view.findViewById(R.id.tv_level_child);
            }
        }
    }
}
