/*
 * Ties the bottom RadioGroup to showFragment: the checked button's position among the group's
 * children picks the slot in fragments. currentFragment is shared between calls, so each switch
 * hides the fragment last shown before showing or adding the new one. onCreate shows slot 0 before
 * any button is touched.
 */
package com.priromex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.priromex.fragment.HomeFragment;
import com.priromex.fragment.NewsFragment;
import com.priromex.fragment.ScoreFragment;
import com.priromex.fragment.StartlottoFragment;

/**
 * 主界面: the bottom bar shows one of the four fragments at a time, each added on its first use.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The order here must match the order of the buttons in rg_bottom, because onCheckedChanged
     * passes a child position straight in as the index.
     */
    private Fragment[] fragments = {new HomeFragment(), new StartlottoFragment(), new ScoreFragment(), new NewsFragment()};
    /**
     * Null until the first showFragment call, so that call hides nothing.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup rgBottom = (RadioGroup) findViewById(R.id.rg_bottom);
        rgBottom.setOnCheckedChangeListener(this);
        showFragment(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: a check on the group's third child gives index 2, which is the ScoreFragment.
        showFragment(group.indexOfChild(group.findViewById(checkedId)));
    }

    private void showFragment(int index) {
        Fragment fragment = fragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow applies the transaction at once, so isAdded is already true on the next switch
        // and the fragment is shown rather than added a second time.
        transaction.commitNow();
        currentFragment = fragment;
    }
}
