package com.galririo.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.work.ui.UserManager;
import com.galririo.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the tests: a fresh stand-in server on 127.0.0.1 for each test, the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        RetrofitHelper.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from RxJava's io threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in through the server's login endpoint and the app's UserManager, as LoginPresenter does. */
    protected void login(String account, String pwd) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("pwd", pwd);
        StringRespond respond = StringRespond.parseFromJsonString(RetrofitHelper.service()
                .login(RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(params)))
                .blockingFirst());
        String uid = new org.json.JSONObject(respond.data).getString("uid");
        UserManager.instance().login(uid, respond.data);
    }
}
