package com.lorverex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorverex.fragment.CollectionListFragment;

/**
 * Favourites pager. Each page is a CollectionListFragment built with its position as the
 * collection type, so collection_type 0 opens the goods page.
 */
public class CollectionFragmentAdapter extends FragmentPagerAdapter {

    private static final String[] titles = new String[]{"商品"};

    public CollectionFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new CollectionListFragment(position);
    }

    @Override
    public String getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
