/*
 * Wraps Base64 image text in a JPEG data URI, adds a fixed "from" field, and returns the server's
 * string response from ApiManager.changeUserAvatar unchanged.
 */
package com.lorverex.mvp.model;

import com.lorverex.http.ApiManager;
import com.lorverex.mvp.contract.AvatarDetailContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AvatarDetailModelImpl implements AvatarDetailContract.Model {

    @Override
    public Observable<String> updateAvatar(String text) {
        Map<String, String> data = new HashMap<>();
        data.put("base64_string", "data:image/jpeg;base64," + text);
        data.put("from", "buyer");
        return ApiManager.changeUserAvatar(data);
    }
}
