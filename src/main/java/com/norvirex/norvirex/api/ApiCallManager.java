package com.norvirex.norvirex.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs API calls under a tag, so that a screen can cancel its own calls (cancelCall) when it
 * stops. A call leaves its tag's list when it completes.
 */
public class ApiCallManager {

    private static final Map<String, List<Call>> calls = new HashMap<>();

    public static void enqueue(String tag, Call call, final CallbackAdapter callback) {
        synchronized (calls) {
            List<Call> list = calls.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                calls.put(tag, list);
            }
            list.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                remove(tag, c);
                callback.onResponse(c, response);
            }

            @Override
            public void onFailure(Call c, Throwable t) {
                remove(tag, c);
                // A cancelled call reports nothing, as CallbackAdapter does for responses.
                if (!c.isCanceled()) {
                    callback.onFailure(c, t);
                }
            }
        });
    }

    public static void cancelCall(String tag) {
        List<Call> list;
        synchronized (calls) {
            list = calls.remove(tag);
        }
        if (list != null) {
            for (Call call : list) {
                call.cancel();
            }
        }
    }

    private static void remove(String tag, Call call) {
        synchronized (calls) {
            List<Call> list = calls.get(tag);
            if (list != null) {
                list.remove(call);
                if (list.isEmpty()) {
                    calls.remove(tag);
                }
            }
        }
    }
}
