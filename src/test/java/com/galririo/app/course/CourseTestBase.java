package com.galririo.app.course;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galririo.app.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the course tests: what a view shows, a pull up, the server's records and replies. A tall screen shows whole lists. */
@Config(qualifiers = "w360dp-h1400dp")
abstract class CourseTestBase extends AppTest {

    /** The texts of the shown TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The shown view under root whose text is exactly text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** A pull up at the end of a list, which loads its next page. */
    static void pullUp(View v) {
        swipe(v, v.getWidth() / 2f, v.getHeight() - 10, v.getHeight() - 410);
    }

    /** The last stored item of a kind on the stand-in server. */
    JsonObject last(String kind) {
        JsonArray all = server.store.all(kind);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** A call of a stand-in server endpoint with parameters (key, value, ...) in a JSON body; its reply. */
    JsonObject call(String name, Object... kv) throws IOException {
        okio.Buffer json = new okio.Buffer();
        body(kv).writeTo(json);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + name).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.readByteArray());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
