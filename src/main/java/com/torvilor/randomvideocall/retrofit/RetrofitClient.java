/*
 * Hands out ApiService instances backed by one shared Retrofit, which is rebuilt only when the
 * rvc.base.url property changes; synchronized keeps two threads from building it at once.
 */
package com.torvilor.randomvideocall.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit;
    private static String baseUrl;

    // The backend address is a setting (system property rvc.base.url) pointing at this machine.
    public static synchronized ApiService getService() {
        String url = System.getProperty("rvc.base.url", "http://127.0.0.1:8080/");
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            // Retrofit requires the base URL to end in a slash; callbacks are posted to the main
            // thread, so they may touch views.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit.create(ApiService.class);
    }
}
