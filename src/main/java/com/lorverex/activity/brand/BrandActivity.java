/*
 * Lists brands for the stored user and opens a brand's detail page on tap. onCreate binds the
 * adapter to a list it keeps by reference, styles the title bar and then calls getData, whose
 * result replaces the list contents in place. A tap sends the brand's full name as "title" and its
 * id as "brand_id", which are the extras BrandDetailActivity reads.
 */
package com.lorverex.activity.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.adapter.brand.BrandListAdapter;
import com.lorverex.entity.BrandListEntity;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandActivity extends TitleBarActivity {
    private RecyclerView rv_list;
    private BrandListAdapter brandListAdapter;
    /**
     * Shared with the adapter; getData refills this same instance, so it must not be reassigned.
     */
    private List<BrandListEntity.BrandListBean> brandListBeanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);
        rv_list=(RecyclerView)findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        brandListAdapter=new BrandListAdapter(mContext,brandListBeanList);
        rv_list.setAdapter(brandListAdapter);
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarText("品牌街");
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        // Passing true lays content out behind the status bar and asks for dark status-bar icons
        // over a light bar.
        setAndroidNativeLightStatusBar(this,true);
        brandListAdapter.setOnItemClickListener(new BrandListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes brandListBeanList, the same list the adapter draws, so the
                // extras match the row that was tapped.
                Intent intent=new Intent(mContext,BrandDetailActivity.class);
                intent.putExtra("title",brandListBeanList.get(position).getBrand_fullname());
                intent.putExtra("brand_id",brandListBeanList.get(position).getBrand_id());
                startActivity(intent);
            }
        });
        // Runs after the adapter and click listener are set, so the first result has a list to
        // fill and rows that respond to taps.
        getData();
    }
    /**
     * Requests the brand list with the stored user id and the android client tag. On success the
     * list is cleared, refilled from getBrand_list() and the adapter is told that everything
     * changed.
     */
    private void getData(){
        Map<String,String> map=new HashMap<>();
        map.put("member_id",SPUtil.getString("userId"));
        map.put("client","android");
        ApiManager.get_brand_list(map).compose(this.<BrandListEntity>bindUntilDestroy()).subscribe(brandListEntity -> {
            brandListBeanList.clear();
            brandListBeanList.addAll(brandListEntity.getBrand_list());
            rv_list.getAdapter().notifyDataSetChanged();
        }, throwable -> {
            // Load failures show a toast and the list stays as it was.
            ShowToast.show(throwable);
            try {
                throwable.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
