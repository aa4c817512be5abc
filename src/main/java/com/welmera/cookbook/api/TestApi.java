/*
 * Sends a fixed follow-list request with user_id 38, page 1 and size 10 through
 * OkHttpClientManager.postAsyn, and the result arrives in a ResultCallback rather than as a return
 * value. testApi1 only writes the raw response text to the log. testApi2 runs the response through
 * parseUser and hands the resulting UserBean to the caller's FanCallBack. parseUser takes the
 * "data" object out of the JSON and maps it onto UserBean with Gson.
 */
package com.welmera.cookbook.api;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.welmera.cookbook.bean.UserBean;
import com.welmera.cookbook.util.ContentUtil;
import com.welmera.cookbook.util.OkHttpClientManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TestApi {
    public UserBean testApi1() {
        UserBean user = null;
        // Each call builds a fresh map, and every parameter is sent as a string form field.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", "38");
        params.put("page", "1");
        params.put("size", "10");
        OkHttpClientManager.postAsyn("http://api.cookbook.example/a1/user/follow?", params, new OkHttpClientManager.ResultCallback<String>() {
            // The error handler is empty, so a failed request produces no log line at all.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                ContentUtil.makeLog("zy", response +"aaaaaaaaaaaaaaaaa");
            }
        });
        return user;
    }
    public void testApi2(FanCallBack fanCallBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", "38");
        params.put("page", "1");
        params.put("size", "10");
        OkHttpClientManager.postAsyn("http://api.cookbook.example/a1/user/follow?", params, new OkHttpClientManager.ResultCallback<String>() {
            // Nothing reaches fanCallBack on error, so a getFan implementation is not called at
            // all when the request fails.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                UserBean user = null;
                // parseUser can return null, and getFan is still called with that null, so
                // implementations must allow for it.
                user =  parseUser(response);
                // fanCallBack is captured by the anonymous callback, so it must stay effectively
                // final.
                fanCallBack.getFan(user);
            }
        });
    }

    private UserBean parseUser (String response) {
        UserBean user = null;
        try {
            // Any failure in these steps, such as unparseable text or a missing "data" key, jumps
            // to the empty catch and leaves user null.
            JSONObject jsonObject = new JSONObject(response);
            String data = jsonObject.getJSONObject("data").toString();
            Gson gson = new Gson();
            user = gson.fromJson(data, UserBean.class);
            } catch (Exception e) {
        }
        // parsing may have failed and left user null, and the user list may be empty or absent
        if (user != null && user.user != null && !user.user.isEmpty()) {
            ContentUtil.makeLog("zy", user.user.get(0).snap);
        }
        return user;
    }
    public interface FanCallBack {
        public void getFan(UserBean user);
    }
}
