/*
 * Lists payment options, each with a check icon, a label and a logo. onBindViewHolder takes the
 * checked state and label from the SelectBean at that position, while the logo is chosen purely by
 * row index, so the option order in data must match the fixed logo order for indices 0 to 3. Taps
 * on a row are reported by layout position through the optional OnItemClickListener; updating the
 * checked flags is left to the caller.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.entity.SelectBean;

import java.util.List;

public class SelectPayTypeAdapter extends RecyclerView.Adapter<SelectPayTypeAdapter.ViewHolder> {
    private List<SelectBean> data;
    private Context context;

    public SelectPayTypeAdapter(Context context, List<SelectBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectpaytype, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The whole row is clickable, but only for holders created after setOnItemClickListener,
        // so it must be called before the list first lays out.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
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
        // A true getaBoolean shows the selected icon and false the unselected one, so exactly what
        // the caller marked in data is shown.
        if (data.get(position).getaBoolean()) {
            holder.iv_selsect.setImageResource(R.drawable.ic_onselect);
        } else {
            holder.iv_selsect.setImageResource(R.drawable.ic_noselect);
        }
        holder.tv_content.setText(data.get(position).getString());
        // Rows beyond index 3 get no logo set here and keep whatever the layout or a previous bind
        // left in the view.
        if (position == 0) {
            holder.iv_logo.setImageResource(R.drawable.ic_zfb);
        }
        if (1 == position) {
            holder.iv_logo.setImageResource(R.drawable.ic_wx);
        }
        if (2 == position) {
            holder.iv_logo.setImageResource(R.drawable.ic_xxzf);
        }
        if (3 == position) {
            holder.iv_logo.setImageResource(R.drawable.ic_xxyh);

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and yields 0 items.
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;
        int width = outMetrics.widthPixels;
        // Screen width minus 70dp converted to pixels, halved with integer division; for example
        // 1080 px at density 3 gives (1080 - 210) / 2 = 435.
        int width1 = (int)(width - 70*density) /2;
        return width1;
    }
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_selsect,iv_logo;
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_selsect = itemView.findViewById(R.id.iv_selsect);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

}
