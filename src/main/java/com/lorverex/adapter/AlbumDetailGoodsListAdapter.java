/*
 * Shows an album's goods as cards with an image, name, grade, size and price per unit. Binding
 * hides the views this card does not use, such as price prefix, quantity, unit and divider. A
 * price of "0.00" replaces the price text with a fixed label and hides the currency view. Item
 * clicks go to a single listener that is attached when holders are created. getImageWidth computes
 * half the screen width after a fixed margin.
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
import com.lorverex.entity.AlbumDetailBean;
import com.lorverex.util.ImageUtil;
import com.lorverex.widget.NumberTextView;

import java.util.List;

public class AlbumDetailGoodsListAdapter extends RecyclerView.Adapter<AlbumDetailGoodsListAdapter.ViewHolder> {
    /**
     * Read in onCreateViewHolder only. Holders created before setOnItemClickListener is called
     * never get a click listener.
     */
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<AlbumDetailBean.GoodsInfoBean> data;


    public AlbumDetailGoodsListAdapter(Context context, List<AlbumDetailBean.GoodsInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_album_goods_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the layout position at click time, so the reported index matches where
                    // the card is now shown.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // These views are hidden on every bind, so a recycled holder never shows them.
        holder.tv_home_requirement_price_prefix.setVisibility(View.GONE);
        holder.tv_home_requirement_price.setVisibility(View.GONE);
        holder.tv_num.setVisibility(View.GONE);
        holder.iv_num.setVisibility(View.GONE);
        holder.tv_home_requirement_price_unit.setVisibility(View.GONE);
        holder.tv_line.setVisibility(View.GONE);

        ImageUtil.loadImage(data.get(position).getGoods_image(),holder.iv_home_requirement_preview);
        holder.tv_home_requirement_name.setText(data.get(position).getGoods_name());
        // Only an exact empty string hides the grade. A null grade leaves the view visible and
        // setText(null) then shows nothing.
        if ("".equals(data.get(position).getGrade_name())) {
            holder.tv_home_requirement_level.setVisibility(View.GONE);
        }else {
            holder.tv_home_requirement_level.setVisibility(View.VISIBLE);
        }
        holder.tv_home_requirement_level.setText(data.get(position).getGrade_name());

        // Joins the three dimensions with "*", for example 120, 60 and 75 give "120*60*75".
        holder.tv_home_requirement_size.setText(data.get(position).getSize_length()+"*"+data.get(position).getSize_width()+"*"+data.get(position).getSize_height());
        // Price and unit are joined with "/", for example "35.00/box". The next branch may
        // overwrite this text.
        holder.iv_pay_privce.setText(data.get(position).getGoods_price()+"/"+data.get(position).getUnits_name());
        holder.tv_bttext.setText("查看商品");

        // A plain string comparison, so only the exact text "0.00" counts as a zero price; "0" or
        // "0.0" is shown as a normal price.
        if ("0.00".equals(data.get(position).getGoods_price())) {
            holder.tv_rmb.setVisibility(View.GONE);
            holder.iv_pay_privce.setText("面议");
        } else {
            holder.tv_rmb.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_home_requirement_name;
        TextView tv_home_requirement_price_prefix;
        ImageView iv_home_requirement_preview;
        TextView tv_home_requirement_price;
        NumberTextView  iv_num;
        TextView tv_num;
        TextView tv_home_requirement_price_unit;
        TextView tv_home_requirement_level;
        NumberTextView tv_home_requirement_size;
        NumberTextView  iv_pay_privce;
        TextView tv_bttext;
        TextView tv_line,tv_rmb;
        /**
         * Each view is looked up once per holder, not on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            tv_home_requirement_name = (TextView) view.findViewById(R.id.tv_home_requirement_name);
            tv_home_requirement_price_prefix = (TextView) view.findViewById(R.id.tv_home_requirement_price_prefix);
            iv_home_requirement_preview = (ImageView) view.findViewById(R.id.iv_home_requirement_preview);
            tv_home_requirement_price = (TextView) view.findViewById(R.id.tv_home_requirement_price);
            iv_num = (NumberTextView) view.findViewById(R.id.iv_num);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_home_requirement_price_unit = (TextView) view.findViewById(R.id.tv_home_requirement_price_unit);
            tv_home_requirement_level = (TextView) view.findViewById(R.id.tv_home_requirement_level);
            tv_home_requirement_size = (NumberTextView) view.findViewById(R.id.tv_home_requirement_size);
            iv_pay_privce = (NumberTextView) view.findViewById(R.id.iv_pay_privce);
            tv_bttext = (TextView) view.findViewById(R.id.tv_bttext);
            tv_line = (TextView) view.findViewById(R.id.tv_line);
            tv_rmb = (TextView) view.findViewById(R.id.tv_rmb);
        }
    }
    public void setOnItemClickListener(AlbumDetailGoodsListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The cast applies before the division by 2. For example, 1080 pixels at density 2.75
        // gives 1080 − 192.5 = 887.5, which is cast to 887, then 887 / 2 = 443.
        return (int) (dm.widthPixels - 70 * dm.density) / 2;
    }
}
