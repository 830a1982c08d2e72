/*
 * Collects a search keyword and hands it to the order list. When the keyboard's search action
 * fires with non-empty text, it starts OrderListActivity with the text in the "key" extra and
 * finishes itself, so going back from the list skips this screen. The cancel text simply finishes.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorverex.R;

public class OrderSearchActivity extends BaseActivity {

    private EditText et_search_input;
    private TextView tv_search_confirm;//取消

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ordersearch);
        et_search_input = (EditText) findViewById(R.id.et_search_input);
        tv_search_confirm = (TextView) findViewById(R.id.tv_search_confirm);

        tv_search_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only an exactly empty string is rejected; whitespace-only text is sent as a
                    // keyword.
                    if ("".equals(et_search_input.getText().toString())) {
                        Toast.makeText(mContext, "请输入查询条件", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(mContext, OrderListActivity.class);
                        intent.putExtra("key", et_search_input.getText().toString());
                        startActivity(intent);
                        finish();
                    }
                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });

        setAndroidNativeLightStatusBar(this.mActivity, true);
    }

    //状态栏文字的颜色
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // Same flags as in the order list: content draws under the status bar and the status
            // bar icons are dark.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
