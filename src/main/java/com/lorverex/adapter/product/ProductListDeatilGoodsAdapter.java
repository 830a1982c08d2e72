/*
 * Shows the goods of a product detail as rows with a name, an optional grade, a
 * length*width*height size, a Glide-loaded image and a price line. The price text depends on the
 * is_limit value read through SPUtil and on each item's activity data: unrestricted users see an
 * activity discount or the regular price, while restricted users see a verify-to-see-price prompt
 * unless the item's first activity has type t. Row taps are reported through an
 * OnItemClickListener, which is attached only to holders created after it is set.
 */
package com.lorverex.adapter.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.entity.ProductListDetailBean;
import com.lorverex.util.SPUtil;

import java.util.List;

//产品详情-集采产品列表商品信息Adapter
public class ProductListDeatilGoodsAdapter extends RecyclerView.Adapter<ProductListDeatilGoodsAdapter.ViewHolder> {

    private Context context;
    private List<ProductListDetailBean.GoodsInfoBean> data;

    public ProductListDeatilGoodsAdapter(Context context, List<ProductListDetailBean.GoodsInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ProductListDeatilGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productdetailgoodslist, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        //处理item点击事件
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductListDeatilGoodsAdapter.ViewHolder holder, final int position) {
        //设置商品名
        holder.tv_goodsname.setText(data.get(position).getGoods_name());
        //设置规格名
        holder.tv_goodsgrade.setText(data.get(position).getGrade_name());
        // Only an exact empty string hides the grade row; any other value, including one made of
        // spaces, keeps it visible.
        if ("".equals(data.get(position).getGrade_name())){
            holder.tv_goodsgrade.setVisibility(View.GONE);
        } else {
            holder.tv_goodsgrade.setVisibility(View.VISIBLE);
        }
        //设置商品规格-尺寸
        holder.tv_goodssize.setText(data.get(position).getSize_length() + "*" + data.get(position).getSize_width() + "*" + data.get(position).getSize_height());

        // SIZE_ORIGINAL asks Glide to decode at the source resolution instead of the view size.
        Glide.with(context).load(data.get(position).getGoods_image())
                .dontAnimate()
                .placeholder(R.drawable.iv_default)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(holder.iv_img);

        // A stored is_limit of exactly 0 means prices are shown; any other value takes the
        // restricted branch.
        if ("0".equals(SPUtil.getString("is_limit"))) {
           //不限制
            if ("1".equals(data.get(position).getIs_activity().getIs_activity()) && data.get(position).getIs_activity().getActivity_info().size() > 0) {
                    if ("0".equals(data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price())) {
                        // A price string of 0 is shown as 面议 (price negotiable) instead of a zero
                        // amount.
                        holder.tv_goods_price.setText("面议");
                    } else {
                        // Formats as currency sign, price, slash and unit, e.g. a discount of 15
                        // with unit 株 gives ¥15/株.
                        holder.tv_goods_price.setText("¥" + data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price() + "/" + data.get(position).getUnits_name());
                    }
            } else {
                if ("0".equals(data.get(position).getGoods_price())) {
                    holder.tv_goods_price.setText("面议");
                } else {
                    // Same rule as the discount branch, applied to the regular goods price.
                    holder.tv_goods_price.setText("¥" + data.get(position).getGoods_price() + "/" + data.get(position).getUnits_name());
                }
            }
        } else {
            //限制
            holder.tv_goods_price.setText("认证信息后获取价格");
            // The prompt set just before stays unless the first activity has type t, which then
            // shows its discount price the same way as in the unrestricted branch.
            if ("1".equals(data.get(position).getIs_activity().getIs_activity()) && data.get(position).getIs_activity().getActivity_info().size() > 0 && "t".equals(data.get(position).getIs_activity().getActivity_info().get(0).getActivity_type())) {
                if ("0".equals(data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price())) {
                    holder.tv_goods_price.setText("面议");
                } else {
                    holder.tv_goods_price.setText("¥" + data.get(position).getIs_activity().getActivity_info().get(0).getDiscount_price() + "/" + data.get(position).getUnits_name());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    //    获取图片宽度
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Gives a third of the screen after 40 dp of margins: 1080 px at density 3 yields (1080 -
        // 120) / 3 = 320.
        @SuppressLint("NewApi") int width = (int) (metrics.widthPixels - 40 * metrics.density) / 3;
        return width;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;//产品图片
        TextView tv_goodsname;//商品名称
        TextView tv_goodsgrade;//商品级别
        TextView tv_goodssize;//商品规格（长*宽*高）
        TextView tv_goods_price;//商品价格

        public ViewHolder(final View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img); //产品图片
            tv_goodsname = (TextView) view.findViewById(R.id.tv_goodsname);//商品名称
            tv_goodsgrade = (TextView) view.findViewById(R.id.tv_goodsgrade);//商品级别
            tv_goodssize = (TextView) view.findViewById(R.id.tv_goodssize);//商品规格（长*宽*高）
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);//商品价格
        }
    }

    //添加点击事件
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
