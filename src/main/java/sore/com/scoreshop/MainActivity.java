/*
 * Shows one of four fragments in a shared container, chosen from a bottom bar of four rows, each
 * with an icon and a label. init copies the bound views into parallel arrays indexed 0 to 3 (home,
 * money, score, own) and adds every fragment at once. setBottom then switches by hiding all
 * fragments and showing one, and recolors the bar to match. A static index records the last
 * selection, and onResume reapplies it, also when the activity is created anew in the same
 * process.
 */
package sore.com.scoreshop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sore.com.scoreshop.base.BaseFragmentActivity;
import sore.com.scoreshop.fragments.MainFragment;
import sore.com.scoreshop.fragments.MoneyFragment;
import sore.com.scoreshop.fragments.PersonalFragment;
import sore.com.scoreshop.fragments.ScoreFragment;
import sore.com.scoreshop.util.ImageUtil;

public class MainActivity extends BaseFragmentActivity {

    private static final String TAG = "MainIndexActivity";
    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.tv_main)
    TextView tvMain;
    @Bind(R.id.lin_main)
    LinearLayout linMain;
    @Bind(R.id.img_money)
    ImageView imgMoney;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.lin_money)
    LinearLayout linMoney;
    @Bind(R.id.img_score)
    ImageView imgScore;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.lin_score)
    LinearLayout linScore;
    @Bind(R.id.img_own)
    ImageView imgOwn;
    @Bind(R.id.tv_own)
    TextView tvOwn;
    @Bind(R.id.lin_own)
    LinearLayout linOwn;
    @Bind(R.id.pre_load)
    ImageView preLoad;

    /**
     * imgs, tvs, imgsID, imgsSelID and fragments are parallel: index i ties a row's icon, label,
     * normal and selected drawables, and its fragment, so all five must keep the same order and
     * length.
     */
    private ImageView imgs[] = new ImageView[4];
    private TextView tvs[] = new TextView[4];
    private int[] imgsID = new int[]{R.drawable.home_icon, R.drawable.money_icon, R.drawable.bag_icon, R.drawable.people_icon};
    private int[] imgsSelID = new int[]{R.drawable.home_ico_sel, R.drawable.money_icon_sel, R.drawable.bag_icon_sel, R.drawable.people_icon_sel};
    private Fragment fragments[] = new Fragment[4];

    @Bind(R.id.lin_bottom)
    LinearLayout linBottom;
    @Bind(R.id.container)
    FrameLayout container;

    /**
     * Being static, the selected index is shared by every instance and outlives a single activity
     * while the process lives.
     */
    private static int flag = 0;

    @Override
    public int getView() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        // The bound fields must already be set here; otherwise the arrays hold nulls and setBottom
        // fails when it dereferences them.
        imgs[0] = imgMain;
        imgs[1] = imgMoney;
        imgs[2] = imgScore;
        imgs[3] = imgOwn;

        tvs[0] = tvMain;
        tvs[1] = tvMoney;
        tvs[2] = tvScore;
        tvs[3] = tvOwn;

        fragments[0] = new MainFragment();
        fragments[1] = new MoneyFragment();
        fragments[2] = new ScoreFragment();
        fragments[3] = new PersonalFragment();
        initFragments();

        ImageUtil.getInstance().loadGifImage(this, preLoad, R.drawable.sign_icon_gif);
    }

    /**
     * All four fragments stay attached at once, so switching uses hide and show rather than
     * replace and each fragment keeps its state; until setBottom runs, all four sit visible in the
     * container.
     */
    private void initFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            fragmentTransaction.add(R.id.container, fragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * 设置底部导航栏
     */
    public void setBottom(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Every row is first reset to gray and every fragment hidden, then only the chosen one is
        // restored; for position 2, fragments 0, 1 and 3 are hidden, 2 is shown, and imgScore gets
        // bag_icon_sel.
        for (int i = 0; i < imgs.length; i++) {
            imgs[i].setImageResource(imgsID[i]);
            tvs[i].setTextColor(getResources().getColor(R.color.gray));
            fragmentTransaction.hide(fragments[i]);
        }
        // A position outside 0 to 3 throws here, before commit, so the hides are never applied.
        fragmentTransaction.show(fragments[position]);
        // commit is applied asynchronously, while the icon and color changes below take effect at
        // once.
        fragmentTransaction.commit();
        imgs[position].setImageResource(imgsSelID[position]);
        tvs[position].setTextColor(getResources().getColor(R.color.standard_blue));
    }

    @OnClick({R.id.lin_main, R.id.lin_money, R.id.lin_score,
            R.id.lin_own})
    public void onClick(View view) {
        // The flag is updated before setBottom so onResume later restores this same row; ids not
        // listed here are ignored.
        switch (view.getId()) {
            case R.id.lin_main:
                flag = 0;
                setBottom(0);
                break;
            case R.id.lin_money:
                flag = 1;
                setBottom(1);
                break;
            case R.id.lin_score:
                flag = 2;
                setBottom(2);
                break;
            case R.id.lin_own:
                flag = 3;
                setBottom(3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch the flag is 0, so the home row and its fragment are selected.
        setBottom(flag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so the layout is in place before the views are looked up.
        ButterKnife.bind(this);
        requestShare();
    }


}
