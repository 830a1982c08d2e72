/*
 * Shows group-buy goods as RecyclerView rows, each with a Glide-loaded image, name, grade, size
 * and a price area. What the price area shows depends on a stored "is_limit" string and on the
 * first entry of the item's activity list. The pintuan_state and is_remind values of that entry
 * decide whether the row shows a progress bar and sold-out or buy button, or a stock count and
 * reminder button. Row clicks and button clicks go to two separate optional listeners, and both
 * must be set before rows are created.
 */
package com.lorverex.adapter.pintuan;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.graphics.Paint;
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
import com.lorverex.R;
import com.lorverex.entity.PinTuanGoodsListBean;
import com.lorverex.util.SPUtil;

import java.util.List;

public class PintuanListAdapter extends RecyclerView.Adapter<PintuanListAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<PinTuanGoodsListBean.PintuanGoodslistBean> data;
    private Context context;
    /**
     * Gets clicks on the row's button only, apart from the row click listener, and is handed the
     * button view.
     */
    private OnButtonClickListener onButtonClickListener;

    public PintuanListAdapter(Context context, List<PinTuanGoodsListBean.PintuanGoodslistBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pintuanlist, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // Like the row listener, this is attached only to holders created after
        // setOnButtonClickListener was called.
        if (onButtonClickListener != null) {
            holder.tv_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    onButtonClickListener.onItemClick(holder.tv_button, position);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(PintuanListAdapter.ViewHolder holder, int position) {
        // Passing SIZE_ORIGINAL asks Glide for the image at its source size, not at the size of
        // the view. The placeholder shows while the image loads.
        Glide.with(context).load(data.get(position).getGoods_image()).dontAnimate().placeholder(R.drawable.iv_default).override(SIZE_ORIGINAL,SIZE_ORIGINAL)
                .into(holder.iv_image);


       holder.tv_goodsname.setText(data.get(position).getGoods_name());
        holder.tv_gooods_grade.setText(data.get(position).getGrade_name());
        // An empty or null grade hides the view. Both branches set visibility so a reused holder
        // is reset.
        if(TextUtils.isEmpty(data.get(position).getGrade_name())){
            holder.tv_gooods_grade.setVisibility(View.GONE);
        }else{
            holder.tv_gooods_grade.setVisibility(View.VISIBLE);
        }
        // Length, width and height are joined with "*", for example 10, 5 and 2 give "10*5*2".
        holder.tv_goods_spc.setText(data.get(position).getSize_length()+"*"+data.get(position).getSize_width()+"*"+data.get(position).getSize_height());
        // Any value of the stored flag other than "0", null included, takes the else branch
        // further down. That branch shows a fixed prompt in place of any price.
        if("0".equals(SPUtil.getString("is_limit"))){

            // Only the first activity entry is read. With no entries, the price, memo, button and
            // stock views are cleared.
            if(data.get(position).getIs_activity().getActivity_info().size()>0){
                // A discount price of "0" shows the negotiable-price label in place of an amount.
                if("0".equals(data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42())){
                    holder.tv_goods_price.setText("面议");
                }else{
                    holder.tv_goods_price.setText("¥"+data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42());
                }
                holder.tv_memo.setText(data.get(position).getIs_activity().getActivity_info().get(0).getActivity_detail_rule());
                // The old price is left blank when it is string-equal to the discount price. The
                // check compares text, so "10" and "10.00" count as different and both prices are
                // shown.
                if(data.get(position).getGoods_price().equals(data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price42())){
                    holder.tv_goods_price_old.setText("");
                }else{
                    holder.tv_goods_price_old.setText("¥"+data.get(position).getGoods_price());
                }
                holder.tv_button.setVisibility(View.VISIBLE);
                // State "2" shows the progress bar, percent text and remaining stock. Any other
                // state shows the activity quantity and a reminder button.
                if("2".equals(data.get(position).getIs_activity().getActivity_info().get(0).getPintuan_state())){

                    holder.pb_line.setVisibility(View.VISIBLE);
                    holder.tv_ptcontent.setVisibility(View.VISIBLE);
                    // The percent string is trimmed and parsed as a float, then cut to an int, so
                    // "45.8" sets progress 45. A value that does not parse throws
                    // NumberFormatException.
                    holder.pb_line.setProgress((int) Float.parseFloat(data.get(position).getIs_activity().getActivity_info().get(0).getStorage_percent().trim()));
                    holder.tv_ptcontent.setText("已拼"+data.get(position).getIs_activity().getActivity_info().get(0).getStorage_percent()+"%");
                    holder.tv_storage.setText("还剩"+data.get(position).getIs_activity().getActivity_info().get(0).getLeft_storage()+data.get(position).getUnits_name());
                    // This is an exact string match on the untrimmed value, so only "100" marks
                    // the item sold out. The stock line is hidden then, and any other value gives
                    // the buy label with the red background.
                    if("100".equals(data.get(position).getIs_activity().getActivity_info().get(0).getStorage_percent())){
                        holder.tv_button.setText( "已售罄");
                        holder.tv_button.setBackgroundResource(R.drawable.bg_brown_corner969696);
                        holder.tv_storage.setVisibility(View.INVISIBLE);
                    }
                    else{
                        holder.tv_button.setText( "马上抢");
                        holder.tv_button.setBackgroundResource(R.drawable.bg_red_corner23);
                        holder.tv_storage.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.tv_storage.setVisibility(View.VISIBLE);
                    holder.pb_line.setVisibility(View.INVISIBLE);
                    holder.tv_ptcontent.setVisibility(View.INVISIBLE);
                    holder.tv_storage.setText("活动数量："+data.get(position).getIs_activity().getActivity_info().get(0).getLeft_storage()+data.get(position).getUnits_name());
                    // is_remind "0" shows the set-reminder label on green. Any other value shows
                    // the already-set label on red.
                    if("0".equals(data.get(position).getIs_activity().getActivity_info().get(0).getIs_remind())) {
                        holder.tv_button.setText("提醒我");
                        holder.tv_button.setBackgroundResource(R.drawable.bg_green_corner23);
                    }else{
                        holder.tv_button.setText("已设置提醒");
                        holder.tv_button.setBackgroundResource(R.drawable.bg_red_corner23);

                    }

                }
            }else{
                holder.tv_goods_price.setText("");
                holder.tv_memo.setText("");
                holder.tv_goods_price_old.setText("");
                holder.tv_button.setVisibility(View.INVISIBLE);
                holder.pb_line.setVisibility(View.INVISIBLE);
                holder.tv_ptcontent.setVisibility(View.INVISIBLE);
                holder.tv_storage.setVisibility(View.INVISIBLE);
            }
        }else{
            // Only the three text fields are set in this branch. The button, progress bar and
            // stock views keep the visibility they already had.
            holder.tv_goods_price.setText("认证信息后获取价格");
            holder.tv_memo.setText("");
            holder.tv_goods_price_old.setText("");
        }

        // This runs after every branch so each reused row gets the strike-through. It adds this
        // flag to the view's existing paint flags.
        holder.tv_goods_price_old.setPaintFlags(holder.tv_goods_price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnButtonClickListener {
        void onItemClick(TextView view, int position);
    }

    public int getImageWidth() {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // This one removes 30 dp. At 1080 px wide and density 3 it gives (1080 - 90) / 2 = 495 px.
        float width = (outMetrics.widthPixels - 30 * outMetrics.density) / 2;
        return (int) width;
    }

    /**
     * Looks up each child view once per holder, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_goodsname,tv_gooods_grade,tv_goods_spc,tv_goods_price,tv_goods_price_old,tv_memo,tv_ptcontent,tv_storage;
        ProgressBar pb_line;
        TextView tv_button;

        public ViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_goodsname = (TextView) view.findViewById(R.id.tv_goodsname);
            tv_gooods_grade = (TextView) view.findViewById(R.id.tv_gooods_grade);
            tv_goods_spc = (TextView) view.findViewById(R.id.tv_goods_spc);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            tv_goods_price_old = (TextView) view.findViewById(R.id.tv_goods_price_old);

            tv_memo = (TextView) view.findViewById(R.id.tv_memo);
            pb_line = (ProgressBar) view.findViewById(R.id.pb_line);
            tv_ptcontent = (TextView) view.findViewById(R.id.tv_ptcontent);
            tv_storage = (TextView) view.findViewById(R.id.tv_storage);
            tv_button = (TextView) view.findViewById(R.id.tv_button);
        }
    }
}
