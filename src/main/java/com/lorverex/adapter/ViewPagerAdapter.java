/*
 * Pages through a list of image URLs, building a fresh PhotoView for each page as the ViewPager
 * asks for it and removing it when the page is destroyed. The view itself serves as the page key,
 * which isViewFromObject checks by identity.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorverex.R;
import com.lorverex.util.ImageUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> urlList;

    public ViewPagerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        // urlList must be non-null here.
        return urlList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PhotoView photoView = new PhotoView(context);
        ImageUtil.loadAvatarImage(urlList.get(position), photoView, R.drawable.iv_default);
        // The listener is read when the page is instantiated, and a click reports the position
        // captured then; pages created before setOnItemClickListener get no handler.
        if (mOnItemClickListener != null) {
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(photoView, position);
                }
            });
        }
        // The page must be added to the container before it is returned, as PagerAdapter requires
        // for view-based pages.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener  = onItemClickListener;
    }

    public interface  OnItemClickListener{
        void onItemClick(View view , int position);
    }
}
