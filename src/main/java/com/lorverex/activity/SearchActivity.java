/*
 * Search entry screen: an input prefilled with keyword, hot keywords fetched from the server into
 * a three-column grid, and a recent-search history kept in SPUtil under HISTORY_SEARCH as one
 * string joined with "®". Every search path (IME search action, confirm button, hot keyword tap,
 * history tap) goes through searchGoods. It rejects blank input, adds new terms to the history
 * capped at ten, then opens GoodsSearchResultActivity with the keyword and finishes this screen.
 * The history is re-read and redrawn in onResume, on "see all" and after each deletion.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lorverex.R;
import com.lorverex.adapter.SearchHotAdapter;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.fionera.base.util.KeyboardUtil;
import com.fionera.base.widget.FixedFlowLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {

  private EditText etSearch;
  private ImageView ivSearchInputClear;
  private TextView tvSearch;
  private TextView tvSeeAll;
  private LinearLayout llHistory;
  private FixedFlowLayout fflSearchHot;
  private RecyclerView recyclerView;
  private SearchHotAdapter searchHotAdapter;

  /**
   * Given to SearchHotAdapter and indexed by the click handler, so fetchHotKeywords clears and
   * refills this same list instead of assigning a new one.
   */
  private List<String> tempHot = new ArrayList<>();
  /**
   * In-memory copy of the stored history, oldest first and newest last, which searchGoods extends
   * and the delete buttons shrink.
   */
  private ArrayList<String> historyList = new ArrayList<>();
  @Autowired String keyword;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    setAndroidNativeLightStatusBar(mActivity, true);
    initView();
  }

  private void initView() {
    rxViewClicks(findViewById(R.id.iv_search_back)).subscribe(o -> closeActivity());
    etSearch = findViewById(R.id.et_search_input);
    ivSearchInputClear = findViewById(R.id.iv_search_input_clear);
    tvSearch = findViewById(R.id.tv_search_confirm);
    tvSeeAll = findViewById(R.id.tv_search_see_all);
    llHistory = findViewById(R.id.ll_item_history);
    fflSearchHot = findViewById(R.id.ffl_search_hot);
    recyclerView = findViewById(R.id.recycler);
    etSearch.setText(keyword);
    RxTextView.editorActions(etSearch)
        .compose(bindLifecycle())
        .subscribe(integer -> {
          // Other editor actions are ignored; only the search key starts a search.
          if (integer == EditorInfo.IME_ACTION_SEARCH) {
            if (SearchActivity.this.getCurrentFocus() != null) {
              KeyboardUtil.hideKeyboard(SearchActivity.this.getWindow().getDecorView().getWindowToken());
            }
            searchGoods(etSearch.getText().toString());
          }
        });

    RxTextView.textChanges(etSearch).compose(bindLifecycle()).subscribe(charSequence -> {
      if (TextUtils.isEmpty(charSequence)) {
        ivSearchInputClear.setVisibility(View.GONE);
      } else {
        ivSearchInputClear.setVisibility(View.VISIBLE);
      }
    });
    // The clear button starts matching the input; the textChanges subscriber toggles it from then on.
    ivSearchInputClear.setVisibility(TextUtils.isEmpty(etSearch.getText()) ? View.GONE : View.VISIBLE);
    rxViewClicks(ivSearchInputClear).subscribe(o -> etSearch.setText(""));
    rxViewClicks(tvSearch).subscribe(o -> searchGoods(etSearch.getText().toString()));
    rxViewClicks(tvSeeAll).subscribe(o -> updateHistoryList(true));

    searchHotAdapter = new SearchHotAdapter(this, tempHot);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerView.setAdapter(searchHotAdapter);
    // The adapter emits the clicked position, which is looked up in tempHot to get the keyword.
    searchHotAdapter.getViewClickSubject().subscribe(integer -> searchGoods(tempHot.get(integer)));

    fetchHotKeywords();
  }

  private void fetchHotKeywords() {
    Map<String, String> params = new HashMap<>();
    params.put("member_id", SPUtil.getString("userId"));
    ApiManager.fetchHotSearchKeyword(params)
        .compose(bindUntilDestroy())
        .subscribe(searchHotKeyword -> {
          tempHot.clear();
          tempHot.addAll(searchHotKeyword.getHot_search());
          recyclerView.getAdapter().notifyDataSetChanged();
        }, ShowToast::show);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Redrawn on each resume in collapsed form, so changes made elsewhere appear when the user
    // returns.
    updateHistoryList(false);
  }

  private void updateHistoryList(boolean isShowAll) {
    String history = SPUtil.getString("HISTORY_SEARCH");
    historyList.clear();
    // An empty stored string splits into one empty element, which becomes a blank entry hidden
    // further down.
    String[] split = history.split("®");
    Collections.addAll(historyList, split);
    llHistory.removeAllViews();

    // show only the latest three entries unless all are requested
    int i = isShowAll || historyList.size() <= 3 ? 0 : historyList.size() - 3;
    for (int count = historyList.size() - 1; count >= i; count--) {
      View view = View.inflate(mContext, R.layout.ll_search_history_item, null);
      TextView viewById = view.findViewById(R.id.tv_search_item_name);
      viewById.setText(historyList.get(count));
      ImageView ivSearchItemDelete = view.findViewById(R.id.iv_search_item_delete);
      // Copied into an effectively final local so the lambda keeps this row's index.
      int temp = count;
      ivSearchItemDelete.setOnClickListener(v -> {
        // Removes by index, rewrites the stored string from what remains, then redraws in the same
        // collapsed or expanded mode.
        historyList.remove(temp);
        StringBuilder s = new StringBuilder();
        for (String s1 : historyList) {
          // The separator goes only before the second and later entries, so no leading "®" is
          // stored.
          if (!TextUtils.isEmpty(s)) {
            s.append("®");
          }
          s.append(s1);
        }
        SPUtil.setString("HISTORY_SEARCH", s.toString());
        updateHistoryList(isShowAll);
      });
      int finalCount = count;
      view.setOnClickListener(v -> searchGoods(historyList.get(finalCount)));
      if (TextUtils.isEmpty(historyList.get(count))) {
        view.setVisibility(View.GONE);
      }
      llHistory.addView(view);
    }

    // "See all" appears only when entries are hidden, meaning more than three and not already
    // expanded.
    if (historyList.size() > 3 && !isShowAll) {
      tvSeeAll.setVisibility(View.VISIBLE);
    } else {
      tvSeeAll.setVisibility(View.GONE);
    }
  }

  private void searchGoods(String trim) {
    // The blank check trims, but the untrimmed text is what gets stored and sent.
    if (TextUtils.isEmpty(trim.trim())) {
      ShowToast.show("请输入搜索关键字");
      return;
    }
    // A repeated term is neither added again nor moved to newest. At ten entries the oldest (index
    // 0) is dropped before appending, so the list stays at ten.
    if (!historyList.contains(trim)) {
      if (historyList.size() >= 10) {
        historyList.remove(0);
      }
      historyList.add(trim);
      StringBuilder s = new StringBuilder();
      for (String s1 : historyList) {
        if (!TextUtils.isEmpty(s)) {
          s.append("®");
        }
        s.append(s1);
      }
      SPUtil.setString("HISTORY_SEARCH", s.toString());
    }
    Intent intent = new Intent(mContext, GoodsSearchResultActivity.class);
    intent.putExtra("keyword", trim);
    startActivity(intent);
    // Finishing here means going back from the results screen skips this search page.
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * setSystemUiVisibility replaces all flags, so dark=true asks for a light status bar (dark
   * icons) with fullscreen layout, while false drops that flag and sets a stable layout.
   */
  private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
    View decor = activity.getWindow().getDecorView();
    if (dark) {
      decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }
}
