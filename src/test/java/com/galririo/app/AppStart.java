/*
 * Runs the app once outside the normal assertions. It starts the stub server on the port from the
 * stub.port system property (0 lets the server choose) and points RetrofitHelper at it. It then
 * resolves the package's launcher activity from the manifest and drives it through Robolectric.
 * The main looper is advanced in 20 ms steps for start.millis of wall-clock time (default 3000),
 * the decor view is laid out at 720 by 1280 px, and it is drawn into a PNG. The server is stopped
 * in finally even if launching or drawing throws.
 */
package com.galririo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, not a test (`mvn -B test -Pstart`): starts the stand-in server, launches the manifest's launcher
 * activity in Robolectric, lets it load, and writes a picture of its screen to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
        // The base URL has to be set before the activity is built, so the requests it makes during
        // setup already go to this server.
        RetrofitHelper.setBaseUrl(server.baseUrl());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // get(0) takes the first launcher activity the package manager returns; with none
            // declared it throws IndexOutOfBoundsException.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0).get(0);
            Class<? extends Activity> main = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
            long until = System.currentTimeMillis() + Long.getLong("start.millis", 3000);
            // Both clocks move in each step: the sleep gives background threads real time to
            // answer, and idleFor runs main-thread messages they posted plus anything due in the
            // next 20 ms of looper time.
            while (System.currentTimeMillis() < until) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/start/screen.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Started " + main.getName() + " against " + server.baseUrl() + "; screen: " + out.getAbsolutePath());
        } finally {
            // Runs whether or not launching and drawing succeeded, so the server's port is
            // released in every case.
            server.stop();
        }
    }
}
