package com.lorverex.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.activity.activity.GoodsActivity;
import com.lorverex.activity.activity.ScreenActivity;
import com.lorverex.activity.brand.BrandActivity;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.activity.five.WoodListActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.activity.im.ConsultActivity;
import com.lorverex.activity.pintuan.PinTuanActivity;
import com.lorverex.activity.product.ProductListActivity;
import com.lorverex.activity.product.ProductListDeatilActivity;
import com.lorverex.activity.taobao.TaoBaoActivity;
import com.lorverex.activity.video.VideoListActivity;
import com.lorverex.activity.video.VideoPlayerActivity;
import com.lorverex.adapter.CagegoryViewPagerAdapter;
import com.lorverex.adapter.banner.HomeBannerAdapter;
import com.lorverex.adapter.home.ActivityListAdapter;
import com.lorverex.adapter.home.CategoryListAdapter;
import com.lorverex.adapter.home.FiveAdapter;
import com.lorverex.adapter.home.Home_brand_Adapter;
import com.lorverex.adapter.home.PTTBAdapter;
import com.lorverex.adapter.home.ProductalbumAdapter;
import com.lorverex.adapter.home.ProductalbumTabListAdapter;
import com.lorverex.adapter.home.VideoListAdapter;
import com.lorverex.entity.BannerDataBean;
import com.lorverex.entity.HomeBeanNewNew;
import com.lorverex.entity.VideoList_Bean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.widget.IndicatorView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment {

    private PtrClassicFrameLayout ptr_home_recommend;
    private Banner banner_home; //首页轮播
    private RecyclerView rv_five;//产地
    private RecyclerView rv_pinlei_list;//品类
    private RecyclerView rv_shipin_list; //视频
    private RecyclerView rv_chengpin_tab; //成品
    private RecyclerView rv_chengpin_list; //成品
    private RecyclerView rv_pt_tb; //拼团、淘宝
    private RecyclerView rv_activity_list; //专题找货

    private MarqueeView marqueeView;
    private LinearLayout ll_pinlei;
    private LinearLayout ll_pinpai;
    private LinearLayout ll_shipin;
    private LinearLayout ll_chengpin;
    private LinearLayout ll_activity;
    private ImageView iv_bg;
    private TextView home_news; //资讯
    private ImageView iv_kf;
    private ImageView iv_msg;
    private TextView tv_point_kf;
    private TextView tv_point_msg;
    private TextView tv_pinpai_all;
    private TextView tv_chengpin_all;
    private TextView tv_video_all;
    private TextView tv_home_search;
    private ViewPager main_home_entrance_vp_brand;
    private IndicatorView main_home_entrance_indicator_brand;
    private ViewPager.OnPageChangeListener brandPageChangeListener;

    private FiveAdapter fiveAdapter;
    private CategoryListAdapter categoryListAdapter;
    private VideoListAdapter videoListAdapter;
    private ProductalbumTabListAdapter productalbumTabListAdapter;
    private ProductalbumAdapter productalbumAdapter;
    private ActivityListAdapter activityListAdapter;
    private PTTBAdapter pttbAdapter;

    private List<HomeBeanNewNew.ProducingareaListBean> producingareaListBeanList = new ArrayList<>();
    private List<HomeBeanNewNew.CategoryListBean> categoryListBeanList = new ArrayList<>();
    private List<HomeBeanNewNew.BrandListBean> brandListBeanList = new ArrayList<>();
    private List<HomeBeanNewNew.VideoListBean> videoListBeanList = new ArrayList<>();
    private List<HomeBeanNewNew.ProductalbumPurposeListBean> productalbumPurposeListBeanList = new ArrayList<>();
    private List<HomeBeanNewNew.ProductalbumPurposeListBean.ProductalbumListBean> productalbumListBeanList = new ArrayList<>();
    private List<HomeBeanNewNew.ActivityAreaListBean> activityAreaListBeanList = new ArrayList<>();
    private List<HomeBeanNewNew.NewActivityListBean> newActivityListBeanList = new ArrayList<>();

    private HomeBeanNewNew mHomeBean;
    List<View> viewList = new ArrayList<>();
    List<BannerDataBean> bannerDataBeanList = new ArrayList<>();

    /**
     * Brands per pager page: three columns by three rows. This matches the three-row cap in
     * setbrandHeight.
     */
    public static final int HOME_ENTRANCE_PAGE_SIZE = 9;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        ptr_home_recommend = ((PtrClassicFrameLayout) view.findViewById(R.id.ptr_home_recommend)); //下拉刷新容器
        banner_home = ((Banner) view.findViewById(R.id.banner_home));
        rv_five = ((RecyclerView) view.findViewById(R.id.rv_five));
        marqueeView = ((MarqueeView) view.findViewById(R.id.marqueeView));
        rv_pinlei_list = ((RecyclerView) view.findViewById(R.id.rv_pinlei_list));
        ll_pinlei = ((LinearLayout) view.findViewById(R.id.ll_pinlei));
        ll_pinpai = ((LinearLayout) view.findViewById(R.id.ll_pinpai));
        rv_shipin_list = ((RecyclerView) view.findViewById(R.id.rv_shipin_list));
        ll_shipin = ((LinearLayout) view.findViewById(R.id.ll_shipin));
        rv_chengpin_tab = ((RecyclerView) view.findViewById(R.id.rv_chengpin_tab));
        ll_chengpin = ((LinearLayout) view.findViewById(R.id.ll_chengpin));
        rv_chengpin_list = ((RecyclerView) view.findViewById(R.id.rv_chengpin_list));

        iv_bg = ((ImageView) view.findViewById(R.id.iv_bg));

        home_news = ((TextView) view.findViewById(R.id.home_news));
        iv_kf = ((ImageView) view.findViewById(R.id.iv_kf));
        iv_msg = ((ImageView) view.findViewById(R.id.iv_msg));
        tv_pinpai_all = ((TextView) view.findViewById(R.id.tv_pinpai_all));
        tv_chengpin_all = ((TextView) view.findViewById(R.id.tv_chengpin_all));
        tv_video_all = ((TextView) view.findViewById(R.id.tv_video_all));
        tv_home_search = ((TextView) view.findViewById(R.id.tv_home_search));

        main_home_entrance_vp_brand = ((ViewPager) view.findViewById(R.id.main_home_entrance_vp_brand));
        main_home_entrance_indicator_brand = ((IndicatorView) view.findViewById(R.id.main_home_entrance_indicator_brand));

        tv_point_kf = ((TextView) view.findViewById(R.id.tv_point_kf));
        tv_point_msg = ((TextView) view.findViewById(R.id.tv_point_msg));

        ll_activity = ((LinearLayout) view.findViewById(R.id.ll_activity));
        rv_activity_list = ((RecyclerView) view.findViewById(R.id.rv_activity_list));

        rv_pt_tb = ((RecyclerView) view.findViewById(R.id.rv_pt_tb));
        rv_pt_tb.setLayoutManager(new LinearLayoutManager(mContext));
        pttbAdapter = new PTTBAdapter(mContext, newActivityListBeanList);
        rv_pt_tb.setAdapter(pttbAdapter);


        ViewGroup.LayoutParams lp = banner_home.getLayoutParams();
        // The banner is 20dp narrower than the screen and 0.5352 of that width tall. At 1080px and
        // density 3 that is 1020px wide and (int) 545.904 = 545px high.
        lp.height = (int) (getImageWidth() * 0.5352);
        lp.width = getImageWidth();
        banner_home.setLayoutParams(lp);

        banner_home.setAdapter(new HomeBannerAdapter(bannerDataBeanList));
        banner_home.setIndicator(new CircleIndicator(mContext));

        banner_home.setIndicatorSelectedColor(Color.parseColor("#000000"));
        banner_home.setIndicatorNormalColor(Color.parseColor("#b6b6b6"));

        banner_home.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                List<HomeBeanNewNew.BannerListBean> bannerListBeanList = mHomeBean.getBanner_list();
                // A tap is ignored when the loaded bean carries no banners.
                if (bannerListBeanList == null || bannerListBeanList.size() <= 0) {
                    return;
                }

                // Only "goods" and "news" banners react to a tap; any other type matches no case
                // and does nothing. The position indexes the banner list of the last loaded bean.
                // That list lines up with bannerDataBeanList because the banner data is built from
                // it in the same order.
                String type = bannerListBeanList.get(position).getType();
                switch (type) {
                    case "goods":
                        if (!TextUtils.isEmpty(bannerListBeanList.get(position).getData())) {
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            intent.putExtra("goods_id", bannerListBeanList.get(position).getData());
                            intent.putExtra("optype", "bg");
                            startActivity(intent);
                        }
                        break;
                    case "news":
                        if (!TextUtils.isEmpty(bannerListBeanList.get(position).getData())) {
                            // Banner news data follows the same id rule as the news ticker: the
                            // part after the first "=", or an empty id when there is none.
                            String[] dataArray = bannerListBeanList.get(position).getData().split("=");
                            String data1 = "";
                            if (dataArray.length > 0 && dataArray.length > 1) {
                                data1 = dataArray[1];
                            }

                            ARouter.getInstance().build("/general/web")
                                    .withInt("web_type", 1000)
                                    .withString("web_title", "资讯详情")
                                    .withString("web_content", bannerListBeanList.get(position).getData())
                                    .withString("optype", "bn")
                                    .withString("news_id", data1)
                                    .navigation(mContext, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                        }
                                    });
                        }
                        break;
                }
            }
        });
        //背景图
        ViewGroup.LayoutParams lp_bg = iv_bg.getLayoutParams();
        // The background spans the full screen width and is 0.416 of it tall. A 1080px screen
        // gives a height of 449px.
        lp_bg.height = (int) (getImageWidth_all() * 0.416);
        lp_bg.width = getImageWidth_all();
        iv_bg.setLayoutParams(lp_bg);

        //首页刷新
        ptr_home_recommend.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadHomePage();
            }
        });
        // Posting defers the auto refresh until the view has been attached. It fires
        // onRefreshBegin, which makes this the trigger for the first home page load.
        ptr_home_recommend.post(() -> ptr_home_recommend.autoRefresh(true));
        // Keeps horizontal swipes on the banner and the brand pager from starting a
        // pull-to-refresh.
        ptr_home_recommend.disableWhenHorizontalMove(true);

        //产地
        rv_five.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv_five.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除滑动边界效果
        fiveAdapter = new FiveAdapter(mContext, producingareaListBeanList);
        rv_five.setAdapter(fiveAdapter);

        fiveAdapter.setOnItemClickListener(new FiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, WoodListActivity.class);
                intent.putExtra("new_gc_id", producingareaListBeanList.get(position).getNew_gc_id());
                intent.putExtra("treetype_name", producingareaListBeanList.get(position).getNew_gc_name());
                intent.putExtra("bg_color", producingareaListBeanList.get(position).getBg_color());
                startActivity(intent);
            }
        });

        //品类
        rv_pinlei_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        categoryListAdapter = new CategoryListAdapter(mContext, categoryListBeanList);
        rv_pinlei_list.setAdapter(categoryListAdapter);

        categoryListAdapter.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, TreeListActivity.class);
                intent.putExtra("treetype_id", categoryListBeanList.get(position).getNew_gc_id());
                intent.putExtra("new_gc_name", categoryListBeanList.get(position).getName());
                startActivity(intent);
            }
        });

        //视频
        rv_shipin_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoListAdapter = new VideoListAdapter(mContext, videoListBeanList);
        rv_shipin_list.setAdapter(videoListAdapter);

        videoListAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                List<VideoList_Bean.VideoListBean> beanList = new ArrayList<>();
                for (HomeBeanNewNew.VideoListBean namelistBean : mHomeBean.getVideo_list()) {
                    VideoList_Bean.VideoListBean bean = new VideoList_Bean.VideoListBean();
                    bean.setVideo_id(namelistBean.getVideo_id());
                    bean.setVideo_title(namelistBean.getVideo_title());
                    bean.setVideo_memo(namelistBean.getVideo_memo());
                    bean.setVideo_dur(namelistBean.getVideo_dur());
                    bean.setView_times(namelistBean.getView_times());
                    bean.setVideo_path(namelistBean.getVideo_path());
                    bean.setImg_path(namelistBean.getImg_path());
                    bean.setLink_info(namelistBean.getLink_info());
                    beanList.add(bean);
                }

                // The player gets the full video list, while the grid shows at most its first
                // three entries in the same order. So the tapped grid position is also the right
                // index into the full list.
                VideoPlayerActivity.start(mContext, position, beanList, 1, "", "m");
            }
        });

        //成品分类
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_chengpin_tab.setLayoutManager(linearLayoutManager);
        productalbumTabListAdapter = new ProductalbumTabListAdapter(mContext, productalbumPurposeListBeanList);
        rv_chengpin_tab.setAdapter(productalbumTabListAdapter);

        productalbumTabListAdapter.setOnItemClickListener(new ProductalbumTabListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Exactly one tab ends up marked: all are cleared first, then the tapped one is
                // set. The album grid is then refilled from that tab's own list.
                for (HomeBeanNewNew.ProductalbumPurposeListBean bean : productalbumPurposeListBeanList) {
                    bean.setClick(false);
                }
                productalbumPurposeListBeanList.get(position).setClick(true);
                productalbumTabListAdapter.notifyDataSetChanged();

                productalbumListBeanList.clear();
                productalbumListBeanList.addAll(productalbumPurposeListBeanList.get(position).getProductalbum_list());
                rv_chengpin_list.getAdapter().notifyDataSetChanged();
            }
        });

        //成品内容
        rv_chengpin_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        productalbumAdapter = new ProductalbumAdapter(mContext, productalbumListBeanList);
        rv_chengpin_list.setAdapter(productalbumAdapter);

        productalbumAdapter.setOnItemClickListener(new ProductalbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ProductListDeatilActivity.class);
                intent.putExtra("album_id", productalbumListBeanList.get(position).getAlbum_id());
                intent.putExtra("title", productalbumListBeanList.get(position).getAlbum_name());
                startActivity(intent);
            }
        });

        //资讯
        home_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/news").withString("title", "资讯").navigation();
            }
        });

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The news id passed on is the text after the first "=" and before any second one.
                // "a?id=12" gives "12" and "x=1=2" gives "1". A URL with no "=", or one ending in
                // "=", gives an empty id because String.split drops trailing empty parts.
                String[] dataArray = mHomeBean.getNews_list().get(position).getUrl().split("=");
                String data1 = "";
                if (dataArray.length > 0 && dataArray.length > 1) {
                    data1 = dataArray[1];
                }
                ARouter.getInstance().build("/general/web")
                        .withInt("web_type", 1000)
                        .withString("web_title", "资讯详情")
                        .withString("web_content", mHomeBean.getNews_list().get(position).getUrl())
                        .withString("optype", "n")
                        .withString("news_id", data1)
                        .navigation(mContext, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                            }
                        });
            }
        });

        //查看全部跳转
        tv_pinpai_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BrandActivity.class);
                startActivity(intent);
            }
        });

        tv_chengpin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductListActivity.class);
                startActivity(intent);
            }
        });

        tv_video_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoListActivity.class);
                startActivity(intent);
            }
        });

        rxViewClicks(tv_home_search).subscribe(o -> {
            ARouter.getInstance().build("/main/search").navigation(mContext, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        });

        rv_activity_list.setLayoutManager(new GridLayoutManager(mContext, 4));
        activityListAdapter = new ActivityListAdapter(mContext, activityAreaListBeanList);
        rv_activity_list.setAdapter(activityListAdapter);

        activityListAdapter.setOnItemClickListener(new ActivityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // "1".equals sends a null is_screen to the goods branch instead of throwing.
                if ("1".equals(activityAreaListBeanList.get(position).getIs_screen())) {
                    Intent intent = new Intent(mContext, ScreenActivity.class);
                    intent.putExtra("activity_name", activityAreaListBeanList.get(position).getActivity_name());
                    intent.putExtra("area_id", activityAreaListBeanList.get(position).getArea_id());
                    intent.putExtra("optype", "a3");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, GoodsActivity.class);
                    intent.putExtra("area_id", activityAreaListBeanList.get(position).getArea_id());
                    intent.putExtra("activity_name", activityAreaListBeanList.get(position).getActivity_name());
                    intent.putExtra("optype", "a3");
                    intent.putExtra("islog", true);
                    startActivity(intent);
                }
            }
        });

        return view;
    }

    private void loadHomePage() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("member_id", SPUtil.getString("userId"));
        // The request is bound to the fragment's destroy, so a response arriving after that never
        // reaches these views.
        ApiManager.getHomePage(parameter)
                .compose(bindUntilDestroy())
                .subscribe(homeBean -> {
                    // The refresh header is completed on both success and error so it does not
                    // stay spinning. The error path asks the user to pull again.
                    ptr_home_recommend.refreshComplete();
                    // The bean is kept because the banner, video and marquee click handlers read
                    // it later instead of the adapter lists.
                    mHomeBean = homeBean;
                    setHomePageData();
                }, e -> {
                    ptr_home_recommend.refreshComplete();
                    try {
                        e.printStackTrace();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    ShowToast.show("获取首页数据失败，下拉刷新重新获取");
                });
    }

    private void setHomePageData() {
        // This is stored before the tiles are bound because the group-buy tile's click handler
        // reads "is_limit" back from preferences at tap time, not from the bean.
        SPUtil.setString("is_limit", mHomeBean.getIs_limit());
        //banner
        bannerDataBeanList.clear();
        // The banner itself holds only image URLs. Type and data stay in mHomeBean for the click
        // handler.
        for (HomeBeanNewNew.BannerListBean bannerListBean : mHomeBean.getBanner_list()) {
            BannerDataBean bannerDataBean = new BannerDataBean();
            bannerDataBean.setImageUrl(bannerListBean.getImage());
            bannerDataBeanList.add(bannerDataBean);
        }

        banner_home.setDatas(bannerDataBeanList);

        producingareaListBeanList.clear();
        producingareaListBeanList.addAll(mHomeBean.getProducingarea_list());
        rv_five.getAdapter().notifyDataSetChanged();

        //背景图
        Glide.with(mContext)
                .load(mHomeBean.getHome_img().getHome_img_path())
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(iv_bg);

        // A home_icon_color of "1" puts both header icons into the selected state; anything else,
        // including null, clears it.
        if ("1".equals(mHomeBean.getHome_img().getHome_icon_color())) {
            iv_kf.setSelected(true);
            iv_msg.setSelected(true);
        } else {
            iv_kf.setSelected(false);
            iv_msg.setSelected(false);
        }
        iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/msg/main").navigation();
            }
        });
        iv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ConsultActivity.class);
                startActivity(intent);

            }
        });

        //资讯
        List<String> newsData = new ArrayList<>();
        newsData.clear();
        for (HomeBeanNewNew.NewsListBean newsListBean : mHomeBean.getNews_list()) {
            newsData.add(newsListBean.getNews_title());
        }
        marqueeView.startWithList(newsData);

        //品类
        categoryListBeanList.clear();
        categoryListBeanList.addAll(mHomeBean.getCategory_list());
        rv_pinlei_list.getAdapter().notifyDataSetChanged();

        // Each section is hidden when its list comes back empty, so an empty response leaves no
        // blank section headers.
        if (categoryListBeanList.size() == 0) {
            ll_pinlei.setVisibility(View.GONE);
        } else {
            ll_pinlei.setVisibility(View.VISIBLE);
        }

        //品牌
        brandListBeanList.clear();
        brandListBeanList.addAll(mHomeBean.getBrand_list());

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);//产生-一个LayoutInflater 实例
        // Pages needed to show all brands at nine per page, rounded up. 10 brands give ceil(10 /
        // 9.0) = 2 pages, 9 give 1, and an empty list gives 0, so the pager then has no pages.
        int pageCount = (int) Math.ceil(brandListBeanList.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
        viewList.clear();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.item_home_entrance_vp, main_home_entrance_vp_brand, false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Every page adapter gets the whole brand list plus its page index and the page size,
            // and picks its own slice from them. Page 1 with size 9 starts at brand 9.
            recyclerView.setAdapter(new Home_brand_Adapter(mContext, brandListBeanList, i, HOME_ENTRANCE_PAGE_SIZE));
            viewList.add(recyclerView);
        }

        setbrandHeight();


        CagegoryViewPagerAdapter cagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(viewList);
        main_home_entrance_vp_brand.setAdapter(cagegoryViewPagerAdapter);
        // The indicator gets one dot per brand page, and its highlight follows page changes
        // through the listener below.
        main_home_entrance_indicator_brand.setIndicatorCount(main_home_entrance_vp_brand.getAdapter().getCount());
        main_home_entrance_indicator_brand.setCurrentIndicator(main_home_entrance_vp_brand.getCurrentItem());
        if (brandPageChangeListener != null) {
            main_home_entrance_vp_brand.removeOnPageChangeListener(brandPageChangeListener);
        }
        brandPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                main_home_entrance_indicator_brand.setCurrentIndicator(position);
            }
        };
        main_home_entrance_vp_brand.addOnPageChangeListener(brandPageChangeListener);

        //品牌名称
        if (brandListBeanList.size() == 0) {
            ll_pinpai.setVisibility(View.GONE);
        } else {
            ll_pinpai.setVisibility(View.VISIBLE);
        }

        //视频
        videoListBeanList.clear();
        // Only the first three videos are copied, in order. Fewer videos fill fewer cells, and
        // none at all hides the section below.
        if (mHomeBean.getVideo_list().size() > 0) {
            videoListBeanList.add(mHomeBean.getVideo_list().get(0));
        }
        if (mHomeBean.getVideo_list().size() > 1) {
            videoListBeanList.add(mHomeBean.getVideo_list().get(1));
        }
        if (mHomeBean.getVideo_list().size() > 2) {
            videoListBeanList.add(mHomeBean.getVideo_list().get(2));
        }
        rv_shipin_list.getAdapter().notifyDataSetChanged();

        if (videoListBeanList.size() == 0) {
            ll_shipin.setVisibility(View.GONE);
        } else {
            ll_shipin.setVisibility(View.VISIBLE);
        }

        //标题
        productalbumPurposeListBeanList.clear();
        productalbumPurposeListBeanList.addAll(mHomeBean.getProductalbum_purpose_list());
        rv_chengpin_tab.getAdapter().notifyDataSetChanged();

        //内容
        if (productalbumPurposeListBeanList.size() > 0) {
            // A freshly loaded tab list starts with the first tab selected and its albums shown.
            // An empty tab list hides the whole finished-product section.
            productalbumPurposeListBeanList.get(0).setClick(true);
            productalbumListBeanList.clear();
            productalbumListBeanList.addAll(productalbumPurposeListBeanList.get(0).getProductalbum_list());
            rv_chengpin_list.getAdapter().notifyDataSetChanged();
            ll_chengpin.setVisibility(View.VISIBLE);
        } else {
            ll_chengpin.setVisibility(View.GONE);
        }

        //专题
        pttbAdapter.setOnItemClickListener(new PTTBAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type "t" opens TaoBaoActivity and "p" opens PinTuanActivity. Other activity
                // types ignore the tap.
                if ("t".equals(newActivityListBeanList.get(position).getActivity_type())) {
                    Intent intent = new Intent(mContext, TaoBaoActivity.class);
                    intent.putExtra("activity_id", newActivityListBeanList.get(position).getActivity_id());
                    startActivity(intent);
                }else if ("p".equals(newActivityListBeanList.get(position).getActivity_type())) {
                    // Only "0" opens PinTuanActivity; any other stored value shows the
                    // verification toast instead.
                    if ("0".equals(SPUtil.getString("is_limit"))) {
                        Intent intent = new Intent(mContext, PinTuanActivity.class);
                        intent.putExtra("activity_id", newActivityListBeanList.get(position).getActivity_id());
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "认证信息后查看详情", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //专题找货
        activityAreaListBeanList.clear();
        activityAreaListBeanList.addAll(mHomeBean.getActivity_area_list());
        if (activityAreaListBeanList.size() > 0) {
            ll_activity.setVisibility(View.VISIBLE);
        } else {
            ll_activity.setVisibility(View.GONE);
        }
        rv_activity_list.getAdapter().notifyDataSetChanged();

        newActivityListBeanList.clear();
        newActivityListBeanList.addAll(mHomeBean.getNew_activity_list());
        rv_pt_tb.getAdapter().notifyDataSetChanged();

    }

    public int getImageWidth() {

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);

        // Screen width in pixels less 20dp, truncated to int.
        return (int) (dm.widthPixels - (20 * dm.density));
    }

    public int getImageWidth_all() {

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badge counts are fetched again on every resume, not only on the first load.
        getMsgcount();
    }

    public void getMsgcount() {
        String user_id = SPUtil.getString("userId");
        Map<String, String> parameter = new HashMap<>();
        parameter.put("member_id", user_id);
        parameter.put("client", "android");
        ApiManager.get_customer_news_cnt(parameter)
                .compose(bindLifecycle())
                .subscribe(bean -> {
                    if (bean.isHas_news()) {
                        tv_point_kf.setVisibility(View.VISIBLE);
                        tv_point_kf.setText(bean.getNews_cntstr());
                    } else {
                        tv_point_kf.setVisibility(View.GONE);
                    }
                    // The message count is requested only after the service count succeeds. A
                    // failure in the first call leaves the message badge as it was.
                    getMsgcount2();
                }, e -> {
                    ShowToast.show(e);
                });
    }

    public void getMsgcount2() {

        String user_id = SPUtil.getString("userId");
        Map<String, String> parameter = new HashMap<>();
        parameter.put("member_id", user_id);
        parameter.put("client", "android");
        ApiManager.message_list_buyer(parameter)
                .compose(bindLifecycle())
                .subscribe(bean -> {
                    if (bean.isMessage_result()) {
                        tv_point_msg.setVisibility(View.VISIBLE);
                        tv_point_msg.setText(bean.getMessage_count());
                    } else {
                        tv_point_msg.setVisibility(View.GONE);
                    }
                }, e -> {
                    ShowToast.show(e);
                });
    }

    //设置品牌列表展示图片区域高度
    private void setbrandHeight() {

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        float density = dm.density;

        ViewGroup.LayoutParams lp = main_home_entrance_vp_brand.getLayoutParams();
        // The row count comes from the total brand count, not the current page. It never exceeds
        // three because a page holds at most nine brands in three columns. Each row is 0.8 of one
        // brand image width plus 15dp.
        if (brandListBeanList.size() <= 3) {
            lp.height = (int) (getbrandImageWidth() * 0.8 + 15 * density);//按行数计算高度
        } else if (brandListBeanList.size() > 3 && brandListBeanList.size() <= 6) {
            lp.height = (int) (getbrandImageWidth() * 0.8 * 2 + 30 * density);
        } else if (brandListBeanList.size() > 6) {
            // Example at 1080px wide and density 3, with an image width of 320: one row is 256 +
            // 45 = 301px, two rows 512 + 90 = 602px, three rows 768 + 135 = 903px.
            lp.height = (int) (getbrandImageWidth() * 0.8 * 3 + 45 * density);
        }
        main_home_entrance_vp_brand.setLayoutParams(lp);
    }

    public int getbrandImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The cast happens before the division, so this is integer division. At 1080px and density
        // 3, (int)(1080 - 120) / 3 = 320. The 40dp is taken off before the width is split into
        // three columns.
        return (int) (dm.widthPixels - (40 * dm.density)) / 3;  //每行3列，单个品牌图片的宽度
    }

    /**
     * Sends count to the launcher content provider named in the URI for this app's launcher class.
     * Returns false when there is no launcher class or the call throws, and true otherwise.
     */
    private static boolean setHuaweiBadge(int count, Context context) {
        try {
            String mLauncherClassName = getLauncherClassName(context);
            if (TextUtils.isEmpty(mLauncherClassName)) {
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            bundle.putString("class", mLauncherClassName);
            bundle.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/")
                    , "change_badge", null, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns an empty string, never null, when the package has no launch intent.
     */
    private static String getLauncherClassName(Context context) {
        ComponentName launcherComponentName = getLauncherComponentName(context);
        if (launcherComponentName == null) {
            return "";
        }
        return launcherComponentName.getClassName();
    }

    private static ComponentName getLauncherComponentName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package declares no launcher activity.
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            return intent.getComponent();
        }
        return null;
    }
}
