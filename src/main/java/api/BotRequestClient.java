/*
 * Holds what every BotReplyTask shares: one OkHttp client, a single worker thread and the base URL
 * that requests are joined to.
 */
package api;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Client of the bot chat API. Requests run one at a time on executor; the API's base URL is the
 * setting rvc.bot.url.
 */
public final class BotRequestClient {
    /**
     * With a single thread, submitted tasks run one after another in the order they were
     * submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final OkHttpClient httpClient = new OkHttpClient();
    public final String baseUrl;

    public BotRequestClient(Context context) {
        // The JVM system property is read once, at construction, with a built-in local default
        // when it is unset.
        baseUrl = System.getProperty("rvc.bot.url", "http://127.0.0.1:8081/");
    }
}
