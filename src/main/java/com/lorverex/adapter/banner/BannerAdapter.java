/*
 * Binds each BannerDataBean's image URL into the holder's image view with Glide. The default
 * picture is used both while loading and when loading fails.
 */
package com.lorverex.adapter.banner;

import com.bumptech.glide.Glide;
import com.lorverex.R;
import com.lorverex.entity.BannerDataBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Picture banner of the goods and album detail screens, one image per BannerDataBean.
 */
public class BannerAdapter extends BannerImageAdapter<BannerDataBean> {

    public BannerAdapter(List<BannerDataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerDataBean data, int position, int size) {
        // Glide is bound to the item view rather than a stored context, so the adapter keeps no
        // context of its own.
        Glide.with(holder.itemView)
                .load(data.getImageUrl())
                .placeholder(R.drawable.iv_default)
                .error(R.drawable.iv_default)
                .into(holder.imageView);
    }
}
