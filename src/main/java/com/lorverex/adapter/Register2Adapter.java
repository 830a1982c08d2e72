/*
 * Shows one image tile per Boolean, each with an ok or not-ok marker. The tile image is chosen by
 * position: the first three positions have their own drawables and every later position shares the
 * fourth. Tile size is fixed when a holder is created, from the screen width through
 * getImageWidth. Clicks are reported through an optional listener with the holder's current
 * position.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;

import java.util.List;

public class Register2Adapter extends RecyclerView.Adapter<Register2Adapter.ViewHolder> {

    private List<Boolean> data;
    private Context context;

    public Register2Adapter(Context context, List<Boolean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_register2, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        ViewGroup.LayoutParams layoutParams = holder.iv_1.getLayoutParams();
        // For example, on a 1080 px screen at density 3 the width is (1080 - 210) / 2 = 435 px and
        // the height is (int) (435 * 0.58) = 252 px.
        layoutParams.height = (int) (getImageWidth() * 0.58);
        layoutParams.width = (int) getImageWidth();
        holder.iv_1.setLayoutParams(layoutParams);
        // The listener is checked only when a holder is created, so holders made before
        // setOnItemClickListener get no click handler.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects where the holder is now
                    // rather than where it was created.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == 0) {
            holder.iv_1.setImageResource(R.drawable.register2_1);
        } else if (position == 1) {
            holder.iv_1.setImageResource(R.drawable.register2_2);
        } else if (position == 2) {
            holder.iv_1.setImageResource(R.drawable.register2_3);
        } else {
            holder.iv_1.setImageResource(R.drawable.register2_4);
        }

        // The element is unboxed, so every entry must be non-null.
        if (data.get(position)) {
            holder.iv_s1.setImageResource(R.drawable.register_ok);
        } else {
            holder.iv_s1.setImageResource(R.drawable.register_no);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_1;
        ImageView iv_s1;

        public ViewHolder(View view) {
            super(view);
            iv_1 = (ImageView) view.findViewById(R.id.iv_1);
            iv_s1 = (ImageView) view.findViewById(R.id.iv_s1);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    //提供设置点击监听的方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Converts 70 dp to pixels with the display density, subtracts that from the screen width and
     * halves the result, truncating to int.
     */
    public int getImageWidth() {
        int w = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int dw = dm.widthPixels;
        float scale = dm.density;
        w = (int) ((dw - 70 * scale) / 2);
        return w;
    }
}
