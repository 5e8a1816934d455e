/*
 * Turns seven strings into a JSON object and posts it, on a thread of its own, to an endpoint
 * taken from preferences. The endpoint is read once, when a notifier is built, and get builds a
 * new notifier on every call, so a changed preference is seen from the next get on. Callers can
 * ask config.canNotify() before calling send.
 */
package app.wordpad.core.cloud;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a notification as JSON to the push endpoint named by the string "endpoint" in the
 * SharedPreferences "push". With no endpoint set, config.canNotify() is false.
 */
public class PushNotifier {
    public final Config config;

    public PushNotifier(Context context) {
        // A missing key yields null, which canNotify treats the same as an empty string.
        config = new Config(context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("endpoint", null));
    }

    public static PushNotifier get(Context context) {
        return new PushNotifier(context);
    }

    public static class Config {
        public final String endpoint;

        public Config(String endpoint) {
            this.endpoint = endpoint;
        }

        public boolean canNotify() {
            return endpoint != null && !endpoint.isEmpty();
        }
    }

    /**
     * Sends on a background thread; a failed post is dropped.
     */
    public void send(String title, String body, String id, String topic, String id2, String id3, String kind) {
        final byte[] json;
        try {
            // The bytes are built on the calling thread, so the worker only writes them; org.json
            // leaves out any key whose value is null.
            json = new JSONObject().put("title", title).put("body", body).put("id", id).put("topic", topic)
                    .put("id2", id2).put("id3", id3).put("kind", kind).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(config.endpoint).openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = con.getOutputStream()) {
                    out.write(json);
                }
                // Reading the response code makes the connection complete the request; the code
                // itself is not looked at.
                con.getResponseCode();
                con.disconnect();
            } catch (IOException ignored) {
            }
        }).start();
    }
}
