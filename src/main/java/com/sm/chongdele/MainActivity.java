/*
 * Hosts four tab fragments in one container and switches between them from a bottom navigation
 * bar, keeping the shown index in currentTab. onCreate places the first fragment, and each later
 * selection goes through onNavigationItemSelected, which calls switchTab to hide the previous
 * fragment and add or show the chosen one, so a fragment shown once stays attached and keeps its
 * state. Leaving takes two back presses within five seconds, and the second press sends the user
 * to the home screen rather than finishing the activity.
 */
package com.sm.chongdele;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.device.PhoneSafeFragment;
import app.device.LifeFragment;
import app.device.RunFragment;
import app.device.MineFragment;

import kotlin.collections.CollectionsKt;

import java.util.List;

@Route(path = "/hw_run/main_activity")
public final class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The list order fixes the tab indices 0 to 3 that the navigation ids map to and that
     * currentTab stores. The fragments are created once per activity instance.
     */
    public final List<Fragment> fragments = CollectionsKt.listOf(new Fragment[]{new RunFragment(), new PhoneSafeFragment(), new LifeFragment(), new MineFragment()});

    /**
     * Index into fragments of the fragment now shown. It starts at 0, matching the fragment
     * onCreate places.
     */
    public int currentTab;
    /**
     * Time in milliseconds of the last press that showed the toast. It starts at 0, so the first
     * press always shows it.
     */
    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        BackPressHook.onBackPressed();
        boolean showToast = true;
        // Example: a press at 10000 ms after one at 7000 ms gives 3000, which is below 5000, so no
        // toast is shown and the code falls through to the home intent.
        if (System.currentTimeMillis() - this.lastBackPressTime < 5000L) {
            showToast = false;
        }

        if (showToast) {
            // Only a press that shows the toast restarts the five-second window.
            lastBackPressTime = System.currentTimeMillis();
            Toast toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
            // Offset 300 pixels up.
            toast.setGravity(Gravity.BOTTOM, 0, 300);
            toast.show();
            return;
        }

        BackPressHook.onBackPressed();
        // Launching the home screen moves the task to the background instead of calling
        // super.onBackPressed, and finish is not called here.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hwmain_fragment);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any fragment already in the container before adding the first tab.
        transaction.replace(R.id.hw_main_pager, fragments.get(0));
        transaction.show(fragments.get(0));
        transaction.commit();
        ((BottomNavigationView) findViewById(R.id.hw_bottom_navigation)).setOnNavigationItemSelectedListener(this);
        ((BottomNavigationView) findViewById(R.id.hw_bottom_navigation)).setItemIconTintList(null);
    }

    /**
     * Hides the fragment at lastIndex and shows the one at index, adding it to the container only
     * the first time. Both values are indices into fragments.
     */
    public final void switchTab(int lastIndex, int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment lastFragment = fragments.get(lastIndex);
        // Hiding needs the fragment to belong to this activity's manager, so a fragment added
        // through another manager throws instead.
        if (lastFragment.isAdded() && lastFragment.getParentFragmentManager() != fm) {
            throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                    + lastFragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.hide(lastFragment);
        // Once a fragment has been added it stays attached, and later switches only change its
        // visibility.
        boolean added=fragments.get(index).isAdded();
        if(!added)
        {
            transaction.add(R.id.hw_main_pager, fragments.get(index));
        }
        transaction.show(fragments.get(index));
        // Commits even after the state has been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean handled;
        int lastIndex=0;
        // Each case updates currentTab only after switchTab. Selecting the tab already shown does
        // nothing but still reports the item as handled, while an unknown id returns false.
        switch (item.getItemId()) {
            case R.id.hw_navigation_0: {
                lastIndex=currentTab;
                if (lastIndex !=0) {
                    switchTab(lastIndex, 0);
                    this.currentTab = 0;
                }
                handled = true;
                break;
            }
            case R.id.hw_navigation_1: {
                lastIndex=currentTab;
                if (lastIndex !=1) {
                    switchTab(lastIndex, 1);
                    this.currentTab = 1;
                }
                handled = true;
                break;
            }
            case R.id.hw_navigation_2: {
                lastIndex=currentTab;
                if (lastIndex !=2) {
                    switchTab(lastIndex, 2);
                    this.currentTab = 2;
                }
                handled = true;
                break;
            }
            case R.id.hw_navigation_3: {
                lastIndex=currentTab;
                if (lastIndex != 3) {
                    switchTab(lastIndex, 3);
                    this.currentTab = 3;
                }
                handled = true;
                break;
            }
            default: {
                handled = false;
                break;
            }
        }
        return handled;
    }
}
