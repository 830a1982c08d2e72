package com.lorverex.adapter.banner;

import com.bumptech.glide.Glide;
import com.lorverex.R;
import com.lorverex.entity.BannerDataBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Home page banner. It shows only the pictures; the banner type and data stay in the home bean
 * for the click handler.
 */
public class HomeBannerAdapter extends BannerImageAdapter<BannerDataBean> {

    public HomeBannerAdapter(List<BannerDataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerDataBean data, int position, int size) {
        Glide.with(holder.itemView)
                .load(data.getImageUrl())
                .placeholder(R.drawable.home_activity_default)
                .error(R.drawable.home_activity_default)
                .into(holder.imageView);
    }
}
