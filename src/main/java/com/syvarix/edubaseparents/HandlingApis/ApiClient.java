package com.syvarix.edubaseparents.HandlingApis;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the school's server. Answers are handed to the main thread, as
 * the callers change views and show toasts in them.
 */
public class ApiClient {

    /**
     * A new client is built on each call. Retrofit rejects a baseUrl that does not end in "/".
     */
    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
