package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.GoodsFilterConditionBean2;

import java.util.List;

public class LevelListsAdapter2 extends RecyclerView.Adapter<LevelListsAdapter2.MyViewHolder> {
    private Context mContext;
    private final List<GoodsFilterConditionBean2.GradeListnewBean> dblist;
    private LevelListsChildAdapter2 levelListsChildAdapter2;

    public LevelListsAdapter2 ( Context mContext, List<GoodsFilterConditionBean2.GradeListnewBean> dblist ) {
        this.mContext = mContext;
        this.dblist = dblist;

    }

    public String getVal () {
        val= "";
        for (int i = 0; i<dblist.size (); i++) {
            for (int j = 0; j<dblist.get ( i ).getGrade_list ().size (); j++) {
                if (dblist.get ( i ).getGrade_list ().get ( j ).isSelected ()) {
                    val += "," + dblist.get ( i ).getGrade_list ().get ( j ).getGrade_name ();
                }

            }
        }
        return val;
    }


    public void setVal ( String val ) {
        this.val = val;
    }

    private String val = "";

    @Override
    public LevelListsAdapter2.MyViewHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from ( mContext ).inflate ( R.layout.item_level_list, parent, false );

        return new LevelListsAdapter2.MyViewHolder ( view );
    }

    @Override
    public void onBindViewHolder ( MyViewHolder holder, final int position ) {
        holder.tv_level.setText ( dblist.get ( position ).getGc_name () );
        holder.rv_goods_filter_chiled_level.setLayoutManager ( new GridLayoutManager ( mContext, 3 ) );
        levelListsChildAdapter2 = new LevelListsChildAdapter2 ( mContext, dblist.get ( position ).getGrade_list () );
        holder.rv_goods_filter_chiled_level.setFocusableInTouchMode ( false );

        holder.rv_goods_filter_chiled_level.setAdapter ( levelListsChildAdapter2 );
        levelListsChildAdapter2.setOnItemClickListener ( new LevelListsChildAdapter2.OnRecyclerViewItemClickListener () {
            @Override
            public void onItemClick ( View view, int position1 ) {
                dblist.get ( position ).getGrade_list ().get ( position1 ).setSelected ( view.isSelected () );

            }

            @Override
            public void onItemLongClick ( View view, int position1 ) {

            }
        } );

    }

    @Override
    public int getItemCount () {
        return dblist.size ();
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick ( View view, int position );

        void onItemLongClick ( View view, int position );
    }

    public void setOnItemClickListener ( OnRecyclerViewItemClickListener listener ) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_level;
        RecyclerView rv_goods_filter_chiled_level;

        public MyViewHolder ( View view ) {

            super ( view );
            tv_level = view.findViewById ( R.id.tv_level );
            rv_goods_filter_chiled_level = view.findViewById ( R.id.rv_goods_filter_chiled_level );

        }
    }
}
