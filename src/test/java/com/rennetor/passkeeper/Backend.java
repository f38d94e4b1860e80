package com.rennetor.passkeeper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.rennetor.passkeeper.stubs.StandInServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in server once for the test run, with version 1 (the app's versionCode) and
 * the app's own unsigned resource apk as the update, and points the app's setting at it. Test
 * classes touch SERVER before the app's classes load.
 */
public final class Backend {
    public static final StandInServer SERVER = start();

    private static StandInServer start() {
        try {
            StandInServer server = new StandInServer(0, "1", Files.readAllBytes(Paths.get("target/resources.ap_")));
            System.setProperty("passkeeper.server", server.base());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done holds, for answers that come back from other threads. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The ids that LoginActivity leaves in the "init" preferences. */
    public static void logIn(String wxopenId, String unionid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("init", Context.MODE_PRIVATE).edit()
                .putString("wxopen_id", wxopenId).putString("unionid", unionid).commit();
    }
}
