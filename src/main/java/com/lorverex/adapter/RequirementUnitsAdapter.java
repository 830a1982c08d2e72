/*
 * Lists the selectable units for a requirement as tappable labels whose selected state mirrors
 * each entity's isSelect flag. onBindViewHolder copies the name and flag into the label, and a tap
 * on the label reports the holder's current layout position through the optional
 * OnItemClickListener; the adapter itself never changes a selection.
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

import java.util.List;

/**
 * 需求单位adapter
 */
public class RequirementUnitsAdapter extends RecyclerView.Adapter<RequirementUnitsAdapter.ViewHolder> {
    private List<GoodsFilterConditionBean2.UnitsListEntity> unitsListEntities;
    private Context context;

    public RequirementUnitsAdapter(Context context, List<GoodsFilterConditionBean2.UnitsListEntity> unitsListEntities) {
        this.context = context;
        this.unitsListEntities = unitsListEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_requirement_units, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Only holders created after setOnItemClickListener get a click handler, so the listener
        // must be set before the list first lays out.
        if (mOnItemClickListener != null) {
            holder.tv_units.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_units.setText((unitsListEntities.get(position)).getUnits_name());
        // setSelected lets a state-based background or text color on the label show the choice; to
        // change it, update isSelect on the entities and notify the adapter.
        holder.tv_units.setSelected((unitsListEntities.get(position)).isSelect());
    }

    @Override
    public int getItemCount() {
        return unitsListEntities.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_units;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_units = itemView.findViewById(R.id.tv_units);
        }
    }
}
