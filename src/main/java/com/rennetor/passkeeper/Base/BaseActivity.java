/*
 * Base for the app's activities: it reports each resume and pause to the MobclickAgent analytics
 * library and offers one reusable message dialog. Subclasses call showdialog with the text,
 * whether OK should close the activity and, optionally, whether the OK button is shown.
 */
package com.rennetor.passkeeper.Base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennetor.passkeeper.MyView.MyDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    protected boolean action = true;
    // 自定义toolbar
    public Toolbar mToolbar;
    private LinearLayout rootLayout;
    protected MyDialog myDialog;
    private TextView toolbarTitle;
    public TextView mTitle;
    public ImageView mLeftIv;
    public TextView toolbar_rightV;


    public boolean is_banck_red = false;

    protected void setAction(boolean action) {
        this.action = action;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 对话框
     * @param dtext text文本内容，
     * @param is_close_Activity 点击确定后是否finish()activity
     */
    public  void showdialog(String dtext,final Boolean is_close_Activity,boolean is_show_OkButton){
        // The two-argument call builds and shows the dialog first, then the OK button's visibility
        // is changed on that same dialog.
        showdialog(dtext,is_close_Activity);
        myDialog.setOkButtonShown(is_show_OkButton);

    }


    /**
     * 对话框
     * @param dtext text文本内容，
     * @param is_close_Activity 点击确定后是否finish()activity
     */
    public  void showdialog(String dtext,final Boolean is_close_Activity){
        // The dialog is created once and reused, so each call only replaces its text and its OK
        // listener.
        if (myDialog == null) {
            myDialog = new MyDialog(BaseActivity.this, MyDialog.TYPE_MESSAGE);
        }
        myDialog.setContentText(dtext);
        // OK always dismisses, and it also finishes the activity when is_close_Activity is true; a
        // null Boolean would throw when it is unboxed here. The cancel button is hidden.
        myDialog.setOkOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                if (is_close_Activity){
                    finish();
                }
            }
        }).setCancelButtonShown(false).show();
    }


    protected void onResume() {
        super.onResume();
        // This is paired with MobclickAgent.onPause in onPause, so the analytics library sees each
        // period in which the activity is in the foreground.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
