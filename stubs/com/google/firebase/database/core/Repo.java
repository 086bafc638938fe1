package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): the repo of one database. It reads a path once as
 * JSON over the database's REST form (root URL + path + ".json") on a background thread and hands
 * the snapshot, or the failure, to the listener on the main looper. There is no live connection,
 * so later changes are not delivered.
 */
public class Repo {
    private final String rootUrl;

    public Repo(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public void read(final Path path, final ValueEventListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String url = rootUrl + path + ".json";
                try {
                    final Object value = toValue(new JSONTokener(fetch(url)).nextValue());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The key is null for every path, while Firebase gives the path's last
                            // segment and null only at the root.
                            listener.onDataChange(new DataSnapshot(null, value));
                        }
                    });
                } catch (IOException | JSONException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cause in e, such as the HTTP status, is dropped, since this
                            // DatabaseError has no code or message, unlike Firebase's.
                            listener.onCancelled(new DatabaseError());
                        }
                    });
                }
            }
        }, "firebase-database-read");
        thread.setDaemon(true);
        thread.start();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** JSON to the values Firebase hands out: Map, List, String, Long, Double, Boolean or null. */
    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // TreeMap sorts keys as strings, so "10" comes before "2"; Firebase puts keys that
            // parse as integers first, in numeric order.
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json;
    }
}
