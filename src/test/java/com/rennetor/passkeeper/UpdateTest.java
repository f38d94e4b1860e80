/*
 * Checks MainActivity's start-up update check by setting the version and apk that Backend's server
 * offers. A version other than 1 brings up a dialog; confirming downloads the apk to
 * Download/pass.apk with a progress message, cancelling closes the app. The served apk is
 * unsigned, so after a good download the install is refused and the failure toast shows; with no
 * apk the download itself fails.
 */
package com.rennetor.passkeeper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.rennetor.passkeeper.Activity.MainActivity;
import com.rennetor.passkeeper.network.NetworkRequest;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity's update check against the stand-in server's update file; the app's versionCode
 * is 1.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    static {
        Backend.SERVER.base();
    }

    @After
    public void sameVersionAgain() {
        // The server is shared by every test class, so version 1 is restored to keep later
        // MainActivity starts free of the dialog.
        Backend.SERVER.setUpdate("1", Backend.APK);
    }

    /** Starts MainActivity and waits for the update dialog. */
    private MainActivity prompted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version answer comes back from another thread, so the looper runs until a dialog is
        // showing.
        Backend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing();
            }
        });
        Button confirm = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_ensure);
        assertEquals("立即更新", confirm.getText().toString());
        return main;
    }

    @Test
    public void newVersionDownloadsAndIsRefusedUnsigned() throws Exception {
        Backend.SERVER.setUpdate("2", Backend.APK);
        MainActivity main = prompted();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_ensure).performClick();
        Backend.awaitToast("下载失败");

        // The success toast came first and the file holds the served bytes, so only the install
        // step failed, and no install activity was started.
        assertTrue(ShadowToast.showedToast("安装包下载成功"));
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/pass.apk");
        assertArrayEquals(Backend.APK, Files.readAllBytes(apk.toPath()));
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_message);
        assertEquals("正在下载 100%", progress.getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cancelClosesTheApp() throws Exception {
        Backend.SERVER.setUpdate("2", Backend.APK);
        MainActivity main = prompted();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void failingDownloadReportsFailure() throws Exception {
        // With no apk served the download itself fails and the success toast never shows.
        Backend.SERVER.setUpdate("2", null);
        prompted();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_ensure).performClick();
        Backend.awaitToast("下载失败");
        assertFalse(ShadowToast.showedToast("安装包下载成功"));
    }

    @Test
    public void sameVersionOrNoVersionDoesNotPrompt() throws Exception {
        // "1" equals the app's versionCode and null serves a file without a version; neither may
        // prompt.
        for (String version : new String[]{"1", null}) {
            Backend.SERVER.setUpdate(version, Backend.APK);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A second fetch of the same file, through the same queue, marks when the first is back.
            Backend.Answer answer = new Backend.Answer();
            NetworkRequest.getInstance(main).getVersion(answer);
            answer.await();
            // Runs what the first answer posted, so any dialog it opens exists before the check;
            // the failure message is the version under test.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(version, ShadowDialog.getLatestDialog());
        }
    }
}
