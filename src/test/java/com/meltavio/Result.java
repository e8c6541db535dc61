/*
 * Test callback that records the answer the SDK gives and drives Robolectric's paused main looper
 * until that answer arrives. It implements both callback interfaces, so one object can go to the
 * multi-channel layer and to the SDK's pay pages. startServer starts the local HTTP server and
 * points SdkUrls.BASE_URL at its port.
 */
package com.meltavio;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.meltavio.server.SdkServer;
import com.meltavio.mutisdk.library.game.SdkUrls;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

/** A game's callback: what the SDK answered, after the main looper has run until it answers. */
public class Result implements com.meltavio.mutisdk.library.game.SdkResultCallBack, com.meltavio.sdk.library.app.SdkResultCallBack {

    public Bundle bundle;
    public String failure;

    /** Starts the server stand-in on a free port of 127.0.0.1 and points the SDK at it. */
    public static HttpServer startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back from the server
        // address.
        HttpServer server = SdkServer.start(0);
        SdkUrls.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
        return server;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void onFailture(int code, String message) {
        failure = code + " " + message;
    }

    public Result await() throws InterruptedException {
        // Stops on the first answer of either kind; a Result that already holds an answer returns
        // at once.
        await(() -> bundle != null || failure != null);
        return this;
    }

    /** Runs the main looper until done, for five seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idling plus a 10 ms sleep make the five seconds; the sleep gives
        // background threads, such as HTTP or Alipay, time to post their result.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
