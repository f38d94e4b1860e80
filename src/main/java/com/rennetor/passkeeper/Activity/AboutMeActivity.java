/*
 * Shows the about screen, where the title bar's left icon closes the activity and the view with id
 * zhuoji opens the phone dialer with a fixed number filled in.
 */
package com.rennetor.passkeeper.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.rennetor.passkeeper.Base.BaseActivity;
import com.rennetor.passkeeper.R;

public class AboutMeActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutme_activity);
        initView();
    }

    private void initView() {
        findViewById(R.id.title_bar_left_iv).setOnClickListener(this);
        findViewById(R.id.zhuoji).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_iv:
                finish();
                break;

            case R.id.zhuoji:
                // ACTION_DIAL only opens the dialer with the number filled in and leaves the user
                // to place the call, so no call permission is needed.
                Intent phoneintent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "01000000000");
                phoneintent.setData(data);
                // 检查系统中是否有与这个意图匹配的Action
                if (phoneintent.resolveActivity(getPackageManager()) != null) {
                    startActivity(phoneintent);
                }
                break;
        }
    }
}
