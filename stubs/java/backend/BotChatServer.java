// Stand-in for the bot chat API (a language-model chat service, not available here).
// POST /chat {"bot", "system", "history": [{"role", "content"}], "message"} -> {"reply"}.
// The reply is made from the bot's name and the user's last message; lines become separate chat chunks.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class BotChatServer {
    private HttpServer server;

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/chat", this::chat);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void chat(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = new Gson().fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            // Only bot and message are read; the system prompt and history in the request are
            // ignored, whereas the chat service this imitates answers with them in context.
            answer.addProperty("reply", reply(request.get("bot").getAsString(), request.get("message").getAsString().trim()));
        } catch (RuntimeException e) {
            code = 400;
            answer.addProperty("error", String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String reply(String name, String message) {
        String[] words = message.split("\\s+");
        String last = words[words.length - 1].replaceAll("\\W", "");
        return "Hey, " + name + " here! You said \"" + message + "\" in " + words.length
                + (words.length == 1 ? " word." : " words.") + "\n"
                + (message.endsWith("?") ? "Let me answer that one" : "Tell me more about " + (last.isEmpty() ? "it" : last)) + ".";
    }

    public static void main(String[] args) throws IOException {
        BotChatServer chatServer = new BotChatServer();
        chatServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Bot chat API at " + chatServer.url());
    }
}
