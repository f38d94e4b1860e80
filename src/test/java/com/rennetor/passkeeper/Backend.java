package com.rennetor.passkeeper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rennetor.passkeeper.Bean.ListPW;
import com.rennetor.passkeeper.network.NetworkRequest;
import com.rennetor.passkeeper.network.RequestCallBack;
import com.rennetor.passkeeper.stubs.StandInServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the stand-in server once for the test run, with version 1 (the app's versionCode) and
 * the app's own unsigned resource apk as the update, and points the app's setting at it. Test
 * classes touch SERVER before the app's classes load.
 */
public final class Backend {
    public static final byte[] APK = read("target/resources.ap_");
    public static final StandInServer SERVER = start();

    private static byte[] read(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StandInServer start() {
        try {
            StandInServer server = new StandInServer(0, "1", APK);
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

    public static void awaitFinishing(final Activity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    public static void awaitToast(final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Opens the app as the launcher does: the activity of its MAIN/LAUNCHER entry, resumed. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup();
    }

    /** The ids that LoginActivity leaves in the "init" preferences. */
    public static void logIn(String wxopenId, String unionid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("init", Context.MODE_PRIVATE).edit()
                .putString("wxopen_id", wxopenId).putString("unionid", unionid).commit();
    }

    /** The entries of category fenlei that the server holds for unionid. */
    public static List<ListPW.ListBean> stored(String fenlei, String unionid) throws Exception {
        Answer answer = new Answer();
        NetworkRequest.getInstance(RuntimeEnvironment.getApplication()).getListPw(fenlei, "", unionid, answer);
        return new Gson().fromJson(answer.await().success, ListPW.class).getList();
    }

    /** Keeps what a request's callback was handed. */
    public static class Answer extends RequestCallBack<String> {
        public String success;
        public String failure;
        public String failureEntity;
        public VolleyError error;

        public Answer await() throws Exception {
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return success != null || failureEntity != null || error != null;
                }
            });
            return this;
        }

        @Override
        public void onSuccess(String json) {
            success = json;
        }

        @Override
        public void onFailure(String message) {
            failure = message;
        }

        @Override
        public void onFailure_entity(String json) {
            failureEntity = json;
        }

        @Override
        public void onError(VolleyError error) {
            this.error = error;
        }
    }
}
