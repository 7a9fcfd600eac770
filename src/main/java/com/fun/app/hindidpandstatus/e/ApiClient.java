package com.fun.app.hindidpandstatus.e;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * The system property api.baseUrl, when set, points every service at another server (the
     * stand-in on this machine); otherwise baseUrl stands. Callbacks arrive on the main thread.
     */
    public static <T> T createService(Class<T> service, String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.baseUrl", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(service);
    }
}
