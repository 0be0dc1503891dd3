/*
 * Builds a JSON request from a bot profile, the earlier messages and the new text, sends it
 * synchronously with the client's OkHttp instance, and hands the parsed answer or the failure text
 * to a ResultHandler. run blocks on network I/O, so it belongs on a worker thread such as the
 * client's executor. Either onBotReply or onBotError is called, but an exception thrown inside
 * onBotReply is also caught and then reported through onBotError.
 */
package api;

import app.ui.listeners.ResultHandler;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvilor.randomvideocall.model.BotProfile;
import com.torvilor.randomvideocall.model.ChatMessage;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the bot chat API for a reply: POST {base}chat with the bot's name and system prompt, the
 * history (role user/assistant) and the user's message; the "reply" of the answer, or the error,
 * goes to the callback. Runs on the client's executor.
 */
public final class BotReplyTask implements Runnable {
    public final BotRequestClient client;
    public final BotProfile bot;
    public final ArrayList<ChatMessage> history;
    public final String message;
    public final ResultHandler callback;

    public BotReplyTask(BotRequestClient client, BotProfile bot, ArrayList<ChatMessage> history, String message, ResultHandler callback) {
        this.client = client;
        this.bot = bot;
        this.history = history;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        JsonObject body = new JsonObject();
        body.addProperty("bot", bot.getName());
        body.addProperty("system", bot.getSystemPrompt());
        JsonArray turns = new JsonArray();
        // Turns keep the list's order, so the server sees them oldest-first only if history is
        // stored that way.
        for (ChatMessage item : history) {
            JsonObject turn = new JsonObject();
            // A message is the assistant's only when its sender id equals the bot's id, so a null
            // sender becomes user. bot.getId() must not be null, or this throws.
            turn.addProperty("role", bot.getId().equals(item.getSenderId()) ? "assistant" : "user");
            turn.addProperty("content", item.getContent());
            turns.add(turn);
        }
        body.add("history", turns);
        body.addProperty("message", message);
        // The base URL is joined directly to "chat", so it must end with a slash. For example, a
        // base ending in "/api/" gives "/api/chat".
        Request request = new Request.Builder()
                .url(client.baseUrl + "chat")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        // execute blocks the thread, and try-with-resources closes the response on every path,
        // including the throw below.
        try (Response response = client.httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status is turned into an IOException so that it reaches the same
                // catch. A 500, for example, reports "HTTP 500".
                throw new IOException("HTTP " + response.code());
            }
            // A missing or JSON-null "reply" gives an empty string, not an error. An empty body or
            // a non-object body throws and is reported as an error.
            JsonElement reply = new Gson().fromJson(response.body().string(), JsonObject.class).get("reply");
            callback.onBotReply(reply == null || reply.isJsonNull() ? "" : reply.getAsString());
        } catch (Exception e) {
            // getMessage can be null, for example for a NullPointerException, so the handler must
            // accept null.
            callback.onBotError(e.getMessage());
        }
    }
}
