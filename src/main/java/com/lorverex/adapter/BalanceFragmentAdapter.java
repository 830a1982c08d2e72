/*
 * Provides the three pages of the balance screen. Each page is a new BalanceListFragment, whose
 * "balance_type" argument is the page index 0, 1 or 2, in the same order as the fixed titles.
 */
package com.lorverex.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorverex.fragment.BalanceListFragment;

public class BalanceFragmentAdapter extends FragmentPagerAdapter {

    private static final String[] titles = new String[]{"全部", "还款中","已还清"};
    private static final int PAGE_COUNT = titles.length;

    public BalanceFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it does not already hold a fragment for the
        // position, so the argument is set once per page.
        BalanceListFragment fragment = new BalanceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("balance_type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle(int position) {
        // The modulo keeps any index inside the array; for example, position 4 maps to titles[1].
        return titles[position % PAGE_COUNT];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
