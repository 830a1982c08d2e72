/*
 * Shows a swipeable pager of images from one comma-separated url string, opening at index pos,
 * with a counter reading current/total. url must be non-null by the time onCreate splits it, and
 * pos should fall within the resulting list. Tapping any image closes the screen, and each page
 * selection updates the current number.
 */
package com.lorverex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorverex.R;
import com.lorverex.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BigPhotoActivity extends BaseActivity {

    int pos;
    String url;
    private List<String> list = new ArrayList<>();

    private ViewPagerAdapter viewPagerAdapter;
    private ViewPager viewPager;
    private TextView tv_pos, tv_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigphoto);
        viewPager = (ViewPager) findViewById(R.id.vp_big);
        tv_pos = (TextView) findViewById(R.id.tv_pos);
        tv_num = (TextView) findViewById(R.id.tv_num);
        list.clear();
        // Example: "a.jpg,b.jpg,c.jpg" gives three pages and tv_num shows "/3"; a trailing comma
        // adds no empty page because split drops trailing empty strings.
        list.addAll(Arrays.asList(url.split(",")));
        tv_num.setText("/" + list.size());
        // The counter is one-based, so pos 0 shows "1" and the screen reads 1/3.
        tv_pos.setText((pos + 1) + "");
        viewPagerAdapter = new ViewPagerAdapter(mContext, list);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(pos);
        viewPagerAdapter.setOnItemClickListener(new ViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                closeActivity();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_pos.setText((position + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
