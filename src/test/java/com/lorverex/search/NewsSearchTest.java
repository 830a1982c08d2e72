/*
 * Drives the news list, in-app web page, search entry and search result screens against the stub
 * server, with the certified member signed in before each test. Expected values come from stub
 * state — news rows, search counts, seeded hot words and stored search history — so the tests
 * follow whatever the stub seeds. Route tests open screens through ARouter and follow the started
 * activity. Other tests launch a screen directly with the extras it reads, such as keyword.
 */
package com.lorverex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.AppTest;
import com.lorverex.HostApp;
import com.lorverex.R;
import com.lorverex.activity.GoodsSearchResultActivity;
import com.lorverex.activity.SearchActivity;
import com.lorverex.activity.WebViewActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.http.HttpConstants;
import com.lorverex.util.SPUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import shopstub.ShopState;

/** News list, web pages, search entry and search results. */
public class NewsSearchTest extends AppTest {

    @Before
    public void signIn() {
        login(CERTIFIED, PASSWORD);
    }

    @Test
    public void newsListPagesAndCountsTheReadOfTheOpenedItem() {
        ARouter.getInstance().build("/main/news").withString("title", "资讯").navigation();
        Activity news = follow();
        RecyclerView list = view(news, R.id.rv_news_list);
        // The first page holds 10 items.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolls by 2000 px to load more pages, stopping once the count leaves 10 or after five
        // tries.
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() == 10; i++) {
            list.scrollBy(0, 2000);
            idle();
        }
        assertEquals(server().news.size(), list.getAdapter().getItemCount());
        // A pull-to-refresh starts again from the first page.
        ((PtrClassicFrameLayout) view(news, R.id.sr_news_list)).autoRefresh(true);
        idle();
        assertEquals(10, list.getAdapter().getItemCount());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String newsId = web.getStringExtra("news_id");
        ShopState.Row item = server().find(server().news, "news_id", newsId);
        // The read count is taken before the page opens; opening it must raise the stub's count by
        // exactly one, compared with a delta of 0.
        double before = item.d("read_count");
        Activity page = launch(WebViewActivity.class, web);
        assertEquals(before + 1, item.d("read_count"), 0);
        WebView webView = view(page, R.id.web_view);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(HostApp.server.webUrl()));
    }

    @Test
    public void webPageLoadsUrlDocumentOrFragmentAndToastsEmptyContent() {
        // Content starting with the web address constant is loaded as a URL, ending up as the
        // stub's web URL plus the same path.
        WebView web = view(openWeb(HttpConstants.WEBVIEW_IP + "/wap/tmpl/member/document.html"), R.id.web_view);
        assertEquals(HostApp.server.webUrl() + "/wap/tmpl/member/document.html", shadowOf(web).getLastLoadedUrl());

        // A whole HTML document is passed through unchanged with loadDataWithBaseURL.
        web = view(openWeb("<html><body>全文</body></html>"), R.id.web_view);
        assertEquals("<html><body>全文</body></html>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // A fragment is wrapped in html and body tags before it is loaded.
        web = view(openWeb("<p>片段</p>"), R.id.web_view);
        String data = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(data.startsWith("<html>") && data.contains("<body><p>片段</p></body>"));

        // Empty content loads nothing and only toasts.
        openWeb("");
        assertEquals("数据为空", toast());
    }

    private Activity openWeb(String content) {
        ARouter.getInstance().build("/general/web").withString("web_title", "页面").withString("web_content", content).navigation();
        return follow();
    }

    @Test
    public void searchEntryShowsHotWordsAndKeepsTheLatestHistory() {
        ARouter.getInstance().build("/main/search").navigation();
        SearchActivity search = (SearchActivity) follow();
        RecyclerView hot = view(search, R.id.recycler);
        // Expected hot words are the stub's counted search words plus the seeded hot_search list,
        // duplicates dropped, capped at 10; for example 7 counted and 5 seeded with 2 shared give
        // 10.
        Set<Object> words = new LinkedHashSet<>(server().searchCounts.keySet());
        words.addAll((List<?>) server().seed.get("hot_search"));
        assertEquals(Math.min(10, words.size()), hot.getAdapter().getItemCount());

        EditText input = view(search, R.id.et_search_input);
        // Input made only of spaces counts as empty.
        type(input, "  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("请输入搜索关键字", toast());

        type(input, "橡木");
        click(view(search, R.id.tv_search_confirm));
        Intent result = nextStarted();
        assertEquals(GoodsSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("橡木", result.getStringExtra("keyword"));
        assertTrue(search.isFinishing());

        // Eleven searches, 词1 to 词11, each on a fresh search screen.
        for (int i = 1; i <= 11; i++) {
            search = launch(SearchActivity.class);
            type(view(search, R.id.et_search_input), "词" + i);
            click(view(search, R.id.tv_search_confirm));
        }
        // History is stored as one string joined by ®, oldest first, and keeps the 10 newest, so
        // 词1 is dropped: kept[0] is 词2 and kept[9] is 词11.
        String[] kept = SPUtil.getString("HISTORY_SEARCH").split("®");
        assertEquals(10, kept.length);
        assertEquals("词2", kept[0]);
        assertEquals("词11", kept[9]);

        search = launch(SearchActivity.class);
        ViewGroup history = view(search, R.id.ll_item_history);
        // The entry screen shows the 3 newest entries, newest first, and offers see-all because
        // more are stored.
        assertEquals(3, history.getChildCount());
        assertEquals("词11", ((TextView) history.getChildAt(0).findViewById(R.id.tv_search_item_name)).getText().toString());
        assertEquals(View.VISIBLE, view(search, R.id.tv_search_see_all).getVisibility());
        click(history.getChildAt(0).findViewById(R.id.iv_search_item_delete));
        assertFalse(SPUtil.getString("HISTORY_SEARCH").contains("词11"));
        // Deleting 词11 removes it from the stored string, and 词10 moves to the top.
        assertEquals("词10", ((TextView) history.getChildAt(0).findViewById(R.id.tv_search_item_name)).getText().toString());
        click(view(search, R.id.tv_search_see_all));
        // See-all lists the 9 entries left after the deletion.
        assertEquals(9, history.getChildCount());

        View word = hot.findViewHolderForAdapterPosition(0).itemView;
        click(word);
        // A hot word tap starts a search with the word's own text as the keyword.
        assertEquals(((TextView) word.findViewById(R.id.tv_content)).getText().toString(), nextStarted().getStringExtra("keyword"));
    }

    @Test
    public void searchResultsMatchTheKeywordAndFilters() {
        // The first purpose tab (家具) is chosen at start; the third one (装修) holds another red oak.
        GoodsSearchResultActivity result = results("红橡");
        RecyclerView goods = view(result, R.id.rv_goodslist);
        assertEquals("[红橡板材 FAS级 2400×150×25]", names(goods).toString());
        // The no-result view stays hidden while there are matches.
        assertEquals(View.GONE, view(result, R.id.ll_boby).getVisibility());
        RecyclerView tabs = view(result, R.id.iv_tab_list);
        click(tabs.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("[红橡原木 B级 4000×300×300]", names(goods).toString());
        click(goods.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(GoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A partial keyword gets a tip naming every species it matched.
        result = results("橡");
        assertEquals(View.VISIBLE, view(result, R.id.ll_tip).getVisibility());
        assertEquals("已为您匹配树种：红橡、白橡、橡胶木", text(result, R.id.tv_tip));

        result = results("不存在的木材");
        assertEquals(0, ((RecyclerView) view(result, R.id.rv_goodslist)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(result, R.id.ll_boby).getVisibility());
        // No match shows the empty list together with the no-result message.
        assertEquals("暂无符合条件的商品，换个条件试试", text(result, R.id.tv_body));

        click(view(result, R.id.tv_home_search));
        Intent again = nextStarted();
        assertEquals(SearchActivity.class.getName(), again.getComponent().getClassName());
        // The search box on the results screen reopens search carrying the current keyword.
        assertEquals("不存在的木材", again.getStringExtra("keyword"));
    }

    private GoodsSearchResultActivity results(String keyword) {
        return launch(GoodsSearchResultActivity.class,
                new Intent(app(), GoodsSearchResultActivity.class).putExtra("keyword", keyword));
    }

    private static List<String> names(RecyclerView goods) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a position not laid out, so this
            // only works while every result fits on screen.
            out.add(((TextView) goods.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_goodsname)).getText().toString());
        }
        return out;
    }
}
