/*
 * Owns one ApiServer for the whole test process and the main-looper polling that tests use to wait
 * for results from background requests. start must run before any request, and signIn drives the
 * real sign-in screen by filling its fields and clicking its button.
 */
package com.sydalia.cpzzd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sydalia.cpzzd.Views.Activity.LoginActivity;

import apiserver.ApiServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Runs the API stand-in from stubs/ on this machine for the app, which reaches it through the
 * cpzzd.baseUrl setting.
 */
public class StandIn {

    private static ApiServer server;
    /**
     * Zero until the first start; afterwards it holds the first server's port, so every later
     * server binds the same one and the baseUrl never changes.
     */
    private static int port;

    // A fresh server with the data file's state, on the port that ApiManager was first pointed at.
    public static void start() throws IOException {
        // Stopping first frees the port before the new server takes it.
        stop();
        server = ApiServer.start(port, "stubs/apiserver/data.txt");
        port = server.getPort();
        System.setProperty("cpzzd.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    public static void stop() {
        if (server != null) {
            server.stop();
        }
    }

    // Idles the main looper, where the app's subscribers get the io thread's results, until done.
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms sleep plus 20 ms of looper time, about 5 seconds of real
        // waiting before giving up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // One more idle lets whatever the last result posted run before the final check, which
        // fails the test on timeout.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(done.getAsBoolean());
    }

    public static LoginActivity signIn(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    // Signs in as admin; the main screen that it opens is left to the test to build.
    public static void signIn() throws InterruptedException {
        LoginActivity activity = signIn("admin", "123456");
        waitFor(activity::isFinishing);
        // Taking the main screen's Intent off the started-activity record keeps it out of a later
        // getNextStartedActivity check in the test.
        shadowOf(activity).getNextStartedActivity();
    }
}
