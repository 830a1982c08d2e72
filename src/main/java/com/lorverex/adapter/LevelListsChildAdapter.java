package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.GoodsFilterConditionBean;
import com.fionera.base.util.DisplayUtil;

import java.util.List;

public class LevelListsChildAdapter extends RecyclerView.Adapter<LevelListsChildAdapter.MyViewHolder> {


    private Context mContext;
    private final List<GoodsFilterConditionBean.ConditionListEntity.GradeListNew.GradeList> dblist;
    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    private String val;
    public LevelListsChildAdapter ( Context mContext, List<GoodsFilterConditionBean.ConditionListEntity.GradeListNew.GradeList> dblist ) {
        this.mContext = mContext;
        this.dblist = dblist;

    }

    @Override
    public LevelListsChildAdapter.MyViewHolder onCreateViewHolder ( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from ( mContext ).inflate ( R.layout.item_level_child_list, parent, false );

        return new LevelListsChildAdapter.MyViewHolder ( view );
    }

    @Override
    public void onBindViewHolder (MyViewHolder myViewHolder, final int i) {
        myViewHolder.tv_level_child.setText(dblist.get(i).getGrade_name());
        myViewHolder.tv_level_child.setTextSize ( 13.0F);
        myViewHolder.tv_level_child.setTextColor ( ContextCompat.getColorStateList(mContext, R.color.sl_filter_item_text) );
        myViewHolder.tv_level_child.setBackgroundResource(R.drawable.sl_filter_item);
        myViewHolder.tv_level_child.setHeight ( DisplayUtil.dp2px(32.0F) );
        if (dblist.get(i).isSelect()){
            myViewHolder.tv_level_child.setBackgroundResource( R.drawable.bg_brown_corner23);
            myViewHolder.tv_level_child.setTextColor(mContext.getResources().getColor(R.color.white));

        }
        if (mOnItemClickListener != null) {
            myViewHolder.tv_level_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = myViewHolder.getPosition();
                    mOnItemClickListener.onItemClick(myViewHolder.tv_level_child, pos);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return  dblist.size();
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_level_child;
        public MyViewHolder ( View view ) {

            super ( view );
            tv_level_child=view.findViewById ( R.id.tv_level_child );
        }
    }
}
