/*
 * Builds banner pages from BannerDataBean items. Each bean's view type decides whether
 * onCreateHolder builds a video player or an image view, and onBindView then tells the two holders
 * apart by their class. Positions from the banner go through getRealPosition before a bean is
 * read, because a looping banner reports positions that do not match list indexes.
 */
package com.lorverex.adapter.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorverex.R;
import com.lorverex.entity.BannerDataBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Goods detail banner when the goods has a video: items of view type 2 are played in a
 * VideoHolder, all others are pictures.
 */
public class MultipleTypesAdapter extends com.youth.banner.adapter.BannerAdapter<BannerDataBean, RecyclerView.ViewHolder> {
    private Context context;

    public MultipleTypesAdapter(Context context, List<BannerDataBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own view type is returned, so any value other than 2 falls through to a
        // picture page.
        return getData(getRealPosition(position)).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(parent.getContext());
            // Both kinds of page are built in code, filling the whole banner page instead of being
            // inflated from a layout.
            player.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new VideoHolder(player);
        }
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerDataBean data, int position, int size) {
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).player.setUp(data.getVideoUrl(), true, "");
        } else {
            // Every holder that is not a video holder was built as a BannerImageHolder, so this
            // cast holds.
            Glide.with(context)
                    .load(data.getImageUrl())
                    .placeholder(R.drawable.iv_default)
                    .error(R.drawable.iv_default)
                    .into(((BannerImageHolder) holder).imageView);
        }
    }
}
