package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.GoodsFilterConditionBean2;

import java.util.List;

public class LevelListsChildAdapter2 extends RecyclerView.Adapter<LevelListsChildAdapter2.MyViewHolder> {

    public String getVal () {
        return val;
    }

    public void setVal ( String val ) {
        this.val = val;
    }

    private String val = "";
    private Context mContext;
    private final List<GoodsFilterConditionBean2.GradeListnewBean.GradeListBean> dblist;

    public LevelListsChildAdapter2 ( Context mContext, List<GoodsFilterConditionBean2.GradeListnewBean.GradeListBean> dblist ) {
        this.mContext = mContext;
        this.dblist = dblist;
    }

    @Override
    public LevelListsChildAdapter2.MyViewHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from ( mContext ).inflate ( R.layout.item_level_child_list, parent, false );

        final LevelListsChildAdapter2.MyViewHolder holder = new LevelListsChildAdapter2.MyViewHolder ( view );

        if (mOnItemClickListener != null) {
            holder.tv_level_child.setOnClickListener ( new View.OnClickListener () {
                @Override
                public void onClick ( View v ) {
                    int pos = holder.getPosition ();
                    holder.tv_level_child.setSelected ( !holder.tv_level_child.isSelected () );
                    mOnItemClickListener.onItemClick ( holder.tv_level_child, pos );
                }
            } );

        }

        return holder;
    }

    @Override
    public void onBindViewHolder ( MyViewHolder holder, final int i ) {
        holder.tv_level_child.setText ( dblist.get ( i ).getGrade_name () );
        holder.tv_level_child.setSelected ( dblist.get ( i ).isSelected () );


    }

    @Override
    public int getItemCount () {
        return dblist.size ();
    }

    private LevelListsChildAdapter2.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick ( View view, int position );

        void onItemLongClick ( View view, int position );
    }

    public void setOnItemClickListener ( LevelListsChildAdapter2.OnRecyclerViewItemClickListener listener ) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_level_child;

        public MyViewHolder ( View view ) {

            super ( view );
            tv_level_child = view.findViewById ( R.id.tv_level_child );
        }
    }
}
