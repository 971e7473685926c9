/*
 * Builds a four-tab screen on a TabHost in which each tab hosts a separate activity started by an
 * Intent. addTabs inflates a custom indicator for each tab, records its icon and label in parallel
 * arrays, and gives it a click listener that calls setTab. setTab saves the index in a static
 * field, switches the tab and recolors every indicator, highlighting only the chosen one. onResume
 * reapplies the saved index, and onCreate asks once for any runtime permissions not yet granted.
 */
package sore.com.scoreshop;

import android.Manifest;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sore.com.scoreshop.ui.main.MainIndexActivity;
import sore.com.scoreshop.ui.main.MoneyActivity;
import sore.com.scoreshop.ui.main.PersonalActivity;
import sore.com.scoreshop.ui.main.ScoreActivity;

public class MainTabActivity extends TabActivity {

    /**
     * Static, so the last chosen tab is shared by every instance and survives the activity being
     * recreated in the same process.
     */
    private static int flag = 0;
    private TabHost tabHost;
    /**
     * The labels serve as tab tags; their order, like that of the drawable arrays, must match
     * indices 0 to 3 used in addTabs.
     */
    private String[] tabs = new String[]{"主页", "借贷", "积分商城", "个人中心"};
    private ImageView imgs[] = new ImageView[4];
    private TextView tvs[] = new TextView[4];
    private int[] imgsID = new int[]{R.drawable.home_icon, R.drawable.money_icon, R.drawable.bag_icon, R.drawable.people_icon};
    private int[] imgsSelID = new int[]{R.drawable.home_ico_sel, R.drawable.money_icon_sel, R.drawable.bag_icon_sel, R.drawable.people_icon_sel};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        // setContentView has to come first: this lookup only succeeds if the layout holds a
        // TabHost with the id android.R.id.tabhost.
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        addTabs();
        requestShare();
    }

    private void addTabs() {
        View v=getLayoutInflater().inflate(R.layout.tab_home, null);
        tabHost.addTab(tabHost.newTabSpec(tabs[0]).setIndicator(v).setContent(new Intent(this, MainIndexActivity.class)));
        imgs[0] = (ImageView) v.findViewById(R.id.img_main);
        tvs[0] = (TextView) v.findViewById(R.id.tv_main);
        // Set after addTab, this listener takes the place of the one TabWidget attaches to the
        // indicator, so every tap goes through setTab, which also updates the icons.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(0);
            }
        });

        View v1=getLayoutInflater().inflate(R.layout.tab_money,null);
        tabHost.addTab(tabHost.newTabSpec(tabs[1]).setIndicator(v1).setContent(new Intent(this, MoneyActivity.class)));
        imgs[1] = (ImageView) v1.findViewById(R.id.img_money);
        tvs[1] = (TextView) v1.findViewById(R.id.tv_money);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(1);
            }
        });


        View v2=getLayoutInflater().inflate(R.layout.tab_score,null);
        tabHost.addTab(tabHost.newTabSpec(tabs[2]).setIndicator(v2).setContent(new Intent(this, ScoreActivity.class)));
        imgs[2] = (ImageView) v2.findViewById(R.id.img_score);
        tvs[2] = (TextView) v2.findViewById(R.id.tv_score);
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(2);
            }
        });

        View v3=getLayoutInflater().inflate(R.layout.tab_person,null);
        tabHost.addTab(tabHost.newTabSpec(tabs[3]).setIndicator(v3).setContent(new Intent(this, PersonalActivity.class)));
        imgs[3] = (ImageView) v3.findViewById(R.id.img_own);
        tvs[3] = (TextView) v3.findViewById(R.id.tv_own);
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(3);
            }
        });
    }

    /**
     * For pos 1, the flag becomes 1, the money tab's activity is shown, its icon switches to
     * money_icon_sel and its label turns blue, while the other three revert to gray.
     */
    private void setTab(int pos) {
        flag = pos;

        tabHost.setCurrentTab(pos);

        for (int i = 0; i < imgs.length; i++) {
            // An entry is null when an indicator layout lacks the looked-up id; the reset loop
            // skips such entries.
            if(imgs[i]!=null){
                imgs[i].setImageResource(imgsID[i]);
            }
            if(tvs[i]!=null){
                tvs[i].setTextColor(getResources().getColor(R.color.gray));
            }
        }

        imgs[pos].setImageResource(imgsSelID[pos]);
        tvs[pos].setTextColor(getResources().getColor(R.color.standard_blue));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch the flag is 0, so the home tab is selected and its indicator
        // highlighted.
        setTab(flag);
    }

    /**
     * checkSelfPermission exists only from API 23, hence the version check. Every permission not
     * yet granted goes into one request with code 123: a request made while another is pending is
     * dropped.
     */
    protected void requestShare() {
        // 检查权限，这是android 6.0 运行时权限的检查
        if (Build.VERSION.SDK_INT >= 23) {// 表示6.0及以上
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // Only permissions not yet granted are collected, so once all are granted later calls
            // make no request.
            List<String> missing = new ArrayList<>();
            for (String mPermission : mPermissionList) {
                if (PackageManager.PERMISSION_GRANTED != this.checkSelfPermission(mPermission)) {
                    missing.add(mPermission);
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 123);
            }
        }
    }

}
