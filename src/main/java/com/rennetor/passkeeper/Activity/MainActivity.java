/*
 * Hosts the main screen, whose three tab buttons switch the Home, Add and Me fragments inside one
 * container and recolour the tabs. Switching hides the fragment in mLastFragment, then shows the
 * tapped tab's fragment found by tag or adds a new one, so each tab keeps one instance. On
 * creation it also asks the server for a version record; a mismatch opens an update dialog.
 * Confirming downloads an APK, checks that its package name and signatures match this app, and
 * starts the installer. A second back press within two seconds closes the activity.
 */
package com.rennetor.passkeeper.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rennetor.passkeeper.Base.BaseActivity;
import com.rennetor.passkeeper.Fragment.AddFragment;
import com.rennetor.passkeeper.Fragment.HomeFragment;
import com.rennetor.passkeeper.Fragment.MeFragment;
import com.rennetor.passkeeper.R;
import com.rennetor.passkeeper.core.AsyncDownload;
import com.rennetor.passkeeper.core.DownloadConfiguration;
import com.rennetor.passkeeper.core.DownloadListener;
import com.rennetor.passkeeper.core.DownloadParams;
import com.rennetor.passkeeper.network.NetworkRequest;
import com.rennetor.passkeeper.network.RequestCallBack;
import com.rennetor.passkeeper.utils.DialogUtil;
import com.rennetor.passkeeper.utils.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    RadioButton tab_addV;
    RadioButton tab_meV;

    FragmentManager mFragmentManager;
    /**
     * Holds the transaction begun for the current click. Each onClick starts a fresh one, since a
     * committed transaction cannot be committed again.
     */
    FragmentTransaction fragmentTransaction;
    Fragment homeFragment;
    Fragment addfragment;
    Fragment mefragment;
    /**
     * The fragment on screen; onClick hides it before showing the next one, then points this field
     * at that one.
     */
    Fragment mLastFragment;
    LinearLayout layout_fragmentV;
    RadioButton tab_homeV;
    /**
     * A drawable without the 2 suffix is the icon set on the selected tab, and one with the suffix
     * is the icon set on the other tabs.
     */
    Drawable drawable_hom;
    Drawable drawable_add;
    Drawable drawable_me;
    Drawable drawable_hom2;
    Drawable drawable_add2;
    Drawable drawable_me2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        initView();
        getVersion();
    }

    private void initView() {
        layout_fragmentV = findViewById(R.id.layout_fragment);
        tab_homeV = findViewById(R.id.tab_home);
        tab_homeV.setOnClickListener(this);
        tab_addV = findViewById(R.id.tab_add);
        tab_addV.setOnClickListener(this);
        tab_meV = findViewById(R.id.tab_me);
        tab_meV.setOnClickListener(this);
        drawable_hom = getResources().getDrawable(R.drawable.tab88);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is sized
        // to its intrinsic width and height.
        drawable_hom.setBounds(0, 0, drawable_hom.getIntrinsicWidth(), drawable_hom.getIntrinsicHeight());
        drawable_hom2 = getResources().getDrawable(R.drawable.tab881);
        drawable_hom2.setBounds(0, 0, drawable_hom2.getIntrinsicWidth(), drawable_hom2.getIntrinsicHeight());
        drawable_add = getResources().getDrawable(R.drawable.tab_add80);
        drawable_add.setBounds(0, 0, drawable_add.getIntrinsicWidth(), drawable_add.getIntrinsicHeight());
        drawable_add2 = getResources().getDrawable(R.drawable.tab_add80);
        drawable_add2.setBounds(0, 0, drawable_add2.getIntrinsicWidth(), drawable_add2.getIntrinsicHeight());
        drawable_me = getResources().getDrawable(R.drawable.tab_me802);
        drawable_me.setBounds(0, 0, drawable_me.getIntrinsicWidth(), drawable_me.getIntrinsicHeight());
        drawable_me2 = getResources().getDrawable(R.drawable.tab_me80);
        drawable_me2.setBounds(0, 0, drawable_me2.getIntrinsicWidth(), drawable_me2.getIntrinsicHeight());
        mFragmentManager = getSupportFragmentManager();
        // 初始化fragment
        homeFragment = new HomeFragment();
        // Home starts as the shown fragment, so the first tab tap hides it. Its tag "home" lets
        // onClick find this instance instead of adding another.
        mLastFragment = homeFragment;
        mFragmentManager.beginTransaction()
                .add(R.id.layout_fragment, homeFragment, "home")
                .commit();
    }

    //hide()和show()不会执行Fragment的生命周期  onPause 、onResume
    @Override
    public void onClick(View v) {
        // The hide goes in its own transaction, committed before the new one. Tapping the tab
        // already shown hides and then shows the same fragment, so it stays visible.
        if (mLastFragment != null) {
            mFragmentManager.beginTransaction()
                    .hide(mLastFragment)
                    .commit();
        }
        fragmentTransaction = mFragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.tab_home:
                tab_homeV.setCompoundDrawables(null
                        , drawable_hom
                        , null, null);
                tab_addV.setCompoundDrawables(null
                        , drawable_add2
                        , null, null);
                tab_meV.setCompoundDrawables(null
                        , drawable_me2
                        , null, null);
                // The tapped tab gets #36B19C text and the other two get #888888; the same pattern
                // repeats in each case.
                tab_homeV.setTextColor(Color.parseColor("#36B19C"));
                tab_addV.setTextColor(Color.parseColor("#888888"));
                tab_meV.setTextColor(Color.parseColor("#888888"));
                homeFragment = mFragmentManager.findFragmentByTag("home");
                // 如果Fragment 为空, 则创建一个并添加到界面上
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.layout_fragment, homeFragment, "home");
                } else {
                    // 如果Fragment 不为空, 则直接将它显示出来
                    fragmentTransaction.show(homeFragment);
                }
                fragmentTransaction.commit();
                // 将当前显示的Fragment赋值给mLastFragment
                mLastFragment = homeFragment;
                break;
            case R.id.tab_add:
                tab_homeV.setCompoundDrawables(null
                        , drawable_hom2
                        , null, null);
                tab_addV.setCompoundDrawables(null
                        , drawable_add
                        , null, null);
                tab_meV.setCompoundDrawables(null
                        , drawable_me2
                        , null, null);
                tab_homeV.setTextColor(Color.parseColor("#888888"));
                tab_addV.setTextColor(Color.parseColor("#36B19C"));
                tab_meV.setTextColor(Color.parseColor("#888888"));
                addfragment = mFragmentManager.findFragmentByTag("add");
                // 如果Fragment 为空, 则创建一个并添加到界面上
                if (addfragment == null) {
                    addfragment = new AddFragment();
                    fragmentTransaction.add(R.id.layout_fragment, addfragment, "add");
                } else {
                    // 如果Fragment 不为空, 则直接将它显示出来
                    fragmentTransaction.show(addfragment);
                }
                fragmentTransaction.commit();
                // 将当前显示的Fragment赋值给mLastFragment
                mLastFragment = addfragment;
                break;
            case R.id.tab_me:
                tab_homeV.setCompoundDrawables(null
                        , drawable_hom2
                        , null, null);
                tab_addV.setCompoundDrawables(null
                        , drawable_add2
                        , null, null);
                tab_meV.setCompoundDrawables(null
                        , drawable_me
                        , null, null);
                tab_homeV.setTextColor(Color.parseColor("#888888"));
                tab_addV.setTextColor(Color.parseColor("#888888"));
                tab_meV.setTextColor(Color.parseColor("#36B19C"));
                mefragment = mFragmentManager.findFragmentByTag("me");
                // 如果Fragment 为空, 则创建一个并添加到界面上
                if (mefragment == null) {
                    mefragment = new MeFragment();
                    fragmentTransaction.add(R.id.layout_fragment, mefragment, "me");
                } else {
                    // 如果Fragment 不为空, 则直接将它显示出来
                    fragmentTransaction.show(mefragment);
                }
                fragmentTransaction.commit();
                // 将当前显示的Fragment赋值给mLastFragment
                mLastFragment = mefragment;
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show it.
     */
    long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // For example, a press at 10000 ms shows the hint and stores 10000. A press at 11500
            // ms gives 1500, which is not over 2000, so it finishes. A press at 12500 ms instead
            // gives 2500 and shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not also
            // close the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches JSON with "v" and "url" and compares "v" as a string with this app's versionCode.
     * Any difference prompts, whether the number is higher or lower. For example, "12" against
     * versionCode 12 gives no prompt, while "13" or "11" does. A reply without both keys prompts
     * nothing.
     */
    public void getVersion(){
        //软件更新

        NetworkRequest.getInstance(this).getVersion(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                String versionCode = null;
                String vstring="";
                String urlString="";
                try {
                    // getString throws when "v" or "url" is missing, and it coerces a numeric
                    // value, so {"v":12} yields "12" for the comparison below.
                    JSONObject jsonObject=new JSONObject(json);
                    vstring=jsonObject.getString("v");
                    urlString=jsonObject.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    PackageManager pm=getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
                    // versionCode stays null if the lookup throws. A null never equals vstring, so
                    // the dialog is shown.
                    versionCode=packageInfo.versionCode+"";
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // This is plain string equality, so "012" against versionCode 12 also counts as
                // different.
                if (!vstring.equals(versionCode)){
                    handleSuccess(urlString);
                }
            }

            // Failures and errors do nothing, so the update check is dropped without any message.
            @Override
            public void onFailure(String json) {

            }

            @Override
            public void onError(VolleyError errorInfo) {

            }
        });

    }
    /**
     * Shows the update prompt for the given download URL. Cancelling dismisses the dialog and
     * finishes this activity, so declining the update leaves the main screen; confirming starts
     * the download.
     */
    private void handleSuccess(final String dialogUrl) {
        String texts = "<b>亲，有新版本，安装包已为您准备好，请更新使用</b><br/>";
        // Html.fromHtml renders the bold tag and the line break in the prompt text.
        Spanned span = Html.fromHtml(texts);
        Dialog dialog = DialogUtil.showConfirmDialog(this, span, new DialogUtil.MessageDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                initDownLoad(dialogUrl);
                Toast.makeText(MainActivity.this,"去下载",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }, false);
        dialog.show();

    }

    /**
     * Initialises the AsyncDownload singleton from two fresh builders in a row. The first has
     * thread settings and timeouts of 10000 and 60000, and the second only a single-thread
     * executor. It then makes sure the Download folder under the sdcard path exists before
     * downloading.
     */
    private void initDownLoad(String url) {
        DownloadConfiguration configuration1 = new DownloadConfiguration.Builder()
                .setFixedThreadPool(5)
                .setSingleThreadExecutor()
                .setCachedThreadPool()
                .setConnectionTimeout(10000)
                .setSocketTimeout(60000)
                .build();

        AsyncDownload.getInstance().init(configuration1);
        DownloadConfiguration configuration2 = new DownloadConfiguration.Builder()
                .setSingleThreadExecutor()
                .build();
        AsyncDownload.getInstance().init(configuration2);
        String filePath = FileUtil.getSdcardPath() + "/Download";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
            Log.d("创建保存文件夹", "dddd");
        }
        downloadApk(filePath, url);

    }

    /**
     * Shows a progress dialog and downloads the URL to pass.apk in the given folder. On success it
     * installs the file only if its signatures match this app.
     */
    private void downloadApk(String filePath, String url) {
        showdialog("正在下载", false);

        // The file name is fixed, so every download targets the same path in that folder.
        final String savePath = filePath + "/pass.apk";
        final DownloadParams downloadParams = new DownloadParams(url, savePath);
        AsyncDownload.getInstance().download(downloadParams, new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                Toast.makeText(MainActivity.this, "安装包下载成功", Toast.LENGTH_SHORT).show();

                File mFile = new File(savePath);
                if (mFile.getName().endsWith(".apk")) {
                    // A file whose package name or signatures differ from this app's is not
                    // installed, and the download is reported as failed.
                    if (!isSignedLikeThisApp(mFile)) {
                        Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //通过Intent安装APK文件
                    Intent install = installIntent(mFile);
                    startActivity(install);
                }
            }

            @Override
            public void onProgressUpdate(int progress) {
                // Refreshes the dialog text with the reported value; for example, 42 gives "正在下载
                // 42%".
                showdialog("正在下载 " + progress + "%", false, false);

                //下载进行中
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                //下载被取消
            }

            @Override
            public void onFinish() {
                //下载被结束
            }
        });

    }
    /**
     * Returns true only when the archive parses, names this app's package and has a non-empty
     * signature set equal to the installed one. The sets ignore order and duplicates: installed
     * [A, B] against archive [B, A] matches, while [A] against [A, B] does not. Any exception,
     * such as a failed package lookup, gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a view intent for the APK with the package-archive MIME type, choosing the URI form
     * by platform level.
     */
    private Intent installIntent(File mFile) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 授权名需与清单文件中的provider一致
            Uri apkUri = FileProvider.getUriForFile(this,  "com.rennetor.passkeeper.fileprovider", mFile);
            // 给目标应用一个临时授权
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Below 7.0, a plain file URI is used directly.
            install.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
        }
        return install;
    }

}
