/*
 * Shows a list of strings as tags, one text view per entry, each set from the string at its
 * position.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;

import java.util.List;

/**
 * Type tags of one album card, laid out by a FlowLayoutManager inside HomeCpzsAdapter.
 */
public class CpzzTypeAdapter extends RecyclerView.Adapter<CpzzTypeAdapter.ViewHolder> {
    private Context context;
    private List<String> data;

    public CpzzTypeAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cpzztypeadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text is set on every bind, because holders are reused for other positions.
        holder.tv_type.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tags.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;

        public ViewHolder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
