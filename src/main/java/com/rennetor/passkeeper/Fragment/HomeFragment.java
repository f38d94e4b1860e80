/*
 * Home screen that combines a looping image pager, six category tabs and a vertical list of
 * password groups loaded from the server. The category code in myfenlei is sent with each request;
 * onResume refetches it, and selecting a tab changes it and fetches again. The server's JSON is
 * parsed into ListPW and handed to ListPSAdapter. Tapping a group opens GuanLiMiMaActivity with
 * that group's fields as extras. lastTabView keeps the previously selected tab's view so its text
 * can be greyed when another tab is chosen.
 */
package com.rennetor.passkeeper.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rennetor.passkeeper.Activity.GuanLiMiMaActivity;
import com.rennetor.passkeeper.Adapter.ListPSAdapter;
import com.rennetor.passkeeper.Adapter.LoopViewPagerAdapter;
import com.rennetor.passkeeper.Base.BaseFragment;
import com.rennetor.passkeeper.Base.BaseRecyclerAdapter;
import com.rennetor.passkeeper.Bean.ListPW;
import com.rennetor.passkeeper.R;
import com.rennetor.passkeeper.network.NetworkRequest;
import com.rennetor.passkeeper.network.RequestCallBack;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {

    View lastTabView;
    /**
     * Images for the pager, shown in this order.
     */
    int[] pages = new int[]{
            R.drawable.pagev01,
            R.drawable.pagev02,
            R.drawable.pagev03,
    };
    /**
     * Tab labels in tab order. onTabSelected matches the label text against these exact strings,
     * including the two spaces in "qq  密码", so a label edited in only one place maps to no
     * category.
     */
    String[] mimas = new String[]{
            "默认密码",
            "银行密码",
            "游戏密码",
            "邮箱密码",
            "qq  密码",
            "其他密码",
    };
    ListPSAdapter listPSAdapter;
    RecyclerView list_all;
    TabLayout tabLayout;
    /**
     * The current category code, from "0" to "5"; it starts at "0" to match the first tab, and
     * onResume reloads whatever code was last chosen.
     */
    String myfenlei = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen refetches the list for the current category.
        getdata(myfenlei);
    }


    private void initView(View view) {
        list_all = view.findViewById(R.id.list_all);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_all.setLayoutManager(linearLayoutManager);
        listPSAdapter = new ListPSAdapter(getActivity());
        list_all.setAdapter(listPSAdapter);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        ViewGroup indicator = view.findViewById(R.id.indicators);
        // The same object is both the pager's adapter and its page-change listener.
        LoopViewPagerAdapter mPagerAdapter = new LoopViewPagerAdapter(viewPager, indicator);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(mPagerAdapter);
        ArrayList<Integer> base = new ArrayList<>();
        for (int i = 0; i < pages.length; i++) {
            base.add(pages[i]);
        }
        mPagerAdapter.setList(base);


        listPSAdapter.setOnItemClickListener(new BaseRecyclerAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                // ListPSAdapter reports only ListBean objects, whether a row, its inner list or a
                // cell is tapped, so this cast holds.
                ListPW.ListBean listBean = (ListPW.ListBean) object;
                Intent intent = new Intent(getActivity(), GuanLiMiMaActivity.class);
                intent.putExtra("title", listBean.getPasstitle());
                intent.putExtra("changdu", listBean.getChangdu());
                intent.putExtra("ps_id", listBean.getId());
                intent.putExtra("fenlei", listBean.getFenlei());
                intent.putExtra("ps_text", listBean.getPasstext());
                startActivity(intent);
            }
        });

        tabLayout = view.findViewById(R.id.tl_tab);
        // The custom tab views set their own text colors below and in the listener; these calls
        // style the indicator and the default tab text.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#36B19C"));
        tabLayout.setSelectedTabIndicatorHeight(6);
        tabLayout.setTabTextColors(Color.parseColor("#777777"), Color.parseColor("#36B19C"));
        for (int i = 0; i < mimas.length; i++) {
            View tabV = View.inflate(getActivity(), R.layout.tab_item, null);
            TextView name = tabV.findViewById(R.id.name);
            name.setText(mimas[i]);
            // The first tab starts with the selected color, and its view is kept in lastTabView so
            // it can be greyed when another tab is chosen.
            if (i == 0) {
                name.setTextColor(Color.parseColor("#36B19C"));
                lastTabView = tabV;
            } else {
                name.setTextColor(Color.parseColor("#888888"));
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabV));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView name = customView.findViewById(R.id.name);
                String tabText = name.getText().toString();
                // The label becomes a category code and is fetched; for example, choosing "邮箱密码"
                // sets myfenlei to "3" and requests category 3.
                if ("默认密码".equals(tabText)) {
                    myfenlei = "0";
                    getdata(myfenlei);
                } else if ("银行密码".equals(tabText)) {
                    myfenlei = "1";
                    getdata(myfenlei);
                } else if ("游戏密码".equals(tabText)) {
                    myfenlei = "2";
                    getdata(myfenlei);
                } else if ("邮箱密码".equals(tabText)) {
                    myfenlei = "3";
                    getdata(myfenlei);
                } else if ("qq  密码".equals(tabText)) {
                    myfenlei = "4";
                    getdata(myfenlei);
                } else if ("其他密码".equals(tabText)) {
                    myfenlei = "5";
                    getdata(myfenlei);
                }
                // lastTabView is first the tab's root view and later its name TextView. The lookup
                // returns the view itself when its own id matches, so it works for both.
                if (lastTabView != null) {
                    // The previous tab is greyed before the new one is highlighted. Stored views
                    // are name TextViews, and findViewById returns the view itself when its own id
                    // matches.
                    TextView name2 = lastTabView.findViewById(R.id.name);
                    name2.setTextColor(Color.parseColor("#888888"));
                }
                name.setTextColor(Color.parseColor("#36B19C"));
                lastTabView = name;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    public void getdata(final String type) {

        // Both IDs default to "" when nothing is stored under "init", and they are sent with the
        // category code.
        SharedPreferences sp = getActivity().getSharedPreferences("init", Context.MODE_PRIVATE);
        String wxopen_id= sp.getString("wxopen_id", "");
        String unionid = sp.getString("unionid", "");
        NetworkRequest.getInstance(getActivity()).getListPw(type,wxopen_id,unionid,new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // If parsing or setList throws, the error is only logged. Failure and error
                    // callbacks do nothing, so the rows already shown stay in place.
                    ListPW listPW = new Gson().fromJson(s, ListPW.class);
                    listPSAdapter.setList(listPW.getList());
                } catch (Exception e) {
                    Log.d("json异常", "json异常" + e.toString());
                }
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

}
