/*
 * Binds a list of goods entries into RecyclerView rows from item_taobaolist, filling image, name,
 * grade and size for every row. When an entry carries activity entries, it also fills stock, price
 * and rule text, all taken from the first activity entry only. Row clicks go to an optional
 * listener. That listener has to be registered before rows are created, because onCreateViewHolder
 * attaches a click handler only when one is present. getImageWidth derives a width from the
 * current display metrics.
 */
package com.lorverex.adapter.taobao;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.TaoBaoGoodsListBean;

import java.util.List;

public class TaoBaoListAdapter extends RecyclerView.Adapter<TaoBaoListAdapter.ViewHolder> {
    /**
     * Context is used for Glide loads and for the window service. The list is held by reference,
     * so changes the caller makes to it show here after a notify call.
     */
    private Context context;
    private List<TaoBaoGoodsListBean.TaobaoGoodslistBean> data;

    public TaoBaoListAdapter(Context context, List<TaoBaoGoodsListBean.TaobaoGoodslistBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taobaolist, parent, false);
        final ViewHolder holder = new ViewHolder(inflate);
        // Only holders created while a listener is set get a click handler; holders created
        // earlier keep having none.
        if (mOnItemClickListener != null) {
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at creation, so it
                    // follows moves and inserts made since the holder was bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // SIZE_ORIGINAL on both axes makes Glide decode at the source image's size instead of the
        // view's size. The placeholder shows while loading.
        Glide.with(context)
                .load(data.get(position).getGoods_image())
                .dontAnimate()
                .placeholder(R.drawable.iv_default)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.iv_image);
        holder.tv_goodsname.setText(data.get(position).getGoods_name());
        holder.tv_gooods_grade.setText(data.get(position).getGrade_name());
        // A null or empty grade hides the grade view with GONE, so it takes no space. Otherwise
        // the view is set VISIBLE again, which matters because recycled holders may still be
        // hidden from an earlier row.
        if (TextUtils.isEmpty(data.get(position).getGrade_name())) {
            holder.tv_gooods_grade.setVisibility(View.GONE);
        } else {
            holder.tv_gooods_grade.setVisibility(View.VISIBLE);
        }
        // The stock text is the first activity entry's storage count followed by the units name,
        // after a fixed label.
        if (data.get(position).getIs_activity().getActivity_info().size() > 0) {
            holder.tv_kc.setText("活动数量:" + data.get(position).getIs_activity().getActivity_info().get(0).getActivity_storage() + data.get(position).getUnits_name());
        }
        // Shown as length*width*height, for example 30*20*10.
        holder.tv_goods_spc.setText(data.get(position).getSize_length() + "*" + data.get(position).getSize_width() + "*" + data.get(position).getSize_height());
        // The button replaces the stock text only when the first activity's storage_percent is
        // exactly the string "100". No activity entries, or any other value, takes the else
        // branch.
        if (data.get(position).getIs_activity().getActivity_info().size() > 0
                && "100".equals(data.get(position).getIs_activity().getActivity_info().get(0).getStorage_percent())) {
            holder.tv_button.setVisibility(View.VISIBLE);
            holder.tv_kc.setVisibility(View.GONE);
        } else {
            holder.tv_button.setVisibility(View.GONE);
            holder.tv_kc.setVisibility(View.VISIBLE);
        }
        if (data.get(position).getIs_activity().getActivity_info().size() > 0) {
            // A discount price equal to the string "0" shows fixed text instead of a price. Any
            // other value is prefixed with ¥, so "12.5" becomes ¥12.5. The rule text comes from
            // the same first entry.
            if ("0".equals(data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42())) {
                holder.tv_goods_price.setText("面议");
            } else {
                holder.tv_goods_price.setText("¥" + data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42());
            }
            holder.tv_memo.setText(data.get(position).getIs_activity().getActivity_info().get(0).getActivity_detail_rule());

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * Checked once when each holder is created, then read again on every click.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up each child view once per inflated row, so binding never searches the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_goodsname, tv_gooods_grade, tv_goods_spc,
                tv_goods_price, tv_goods_price_old, tv_memo,tv_button;
        ProgressBar pb_line;
        TextView tv_kc;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_goodsname = (TextView) itemView.findViewById(R.id.tv_goodsname);
            tv_gooods_grade = (TextView) itemView.findViewById(R.id.tv_gooods_grade);
            tv_goods_spc = (TextView) itemView.findViewById(R.id.tv_goods_spc);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_goods_price_old = (TextView) itemView.findViewById(R.id.tv_goods_price_old);
            tv_memo = (TextView) itemView.findViewById(R.id.tv_memo);
            pb_line = (ProgressBar) itemView.findViewById(R.id.pb_line);
            tv_kc = (TextView) itemView.findViewById(R.id.tv_kc);
            tv_button=itemView.findViewById(R.id.tv_button);
        }
    }

    public int getImageWidth() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Screen width minus 12*2+6 = 30 dp, then halved. The int cast applies before the
        // division: 1080 px at density 2.75 gives (int)997.5 = 997, then 997/2 = 498.
        return (int) (dm.widthPixels - dm.density * (12 * 2 + 6)) / 2;
    }
}
