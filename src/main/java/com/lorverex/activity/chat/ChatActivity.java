/*
 * Screen that only runs the base activity's creation step and sets no layout or views of its own.
 */
package com.lorverex.activity.chat;

import android.os.Bundle;

import com.lorverex.activity.BaseActivity;

public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
