/*
 * Hosts the app's four bottom-navigation tabs as fragments in one container and switches between
 * them by hiding and showing, not replacing, so each tab keeps its state. onCreate takes back any
 * fragments the manager restored, shows the privacy dialog until the user has agreed, and selects
 * tab 0 only on a fresh start. The navigation listener and setIndexSelected share selectedIndex,
 * which must always name the fragment that is currently shown.
 */
package com.kt.car.ui.main

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.ui.garage.GarageFragment
import com.kt.car.ui.home.HomeFragment
import com.kt.car.ui.mine.MineFragment
import com.kt.car.ui.use_car.UseCarFragment
import com.kt.car.utils.MMKVUtils

class MainActivity : AppCompatActivity() {

    /**
     * Index into mainFragments of the tab now shown; -1 means no fragment has been added yet,
     * which sends setIndexSelected down its first-add path.
     */
    private var selectedIndex = -1;

    companion object {
        /**
         * Key of the stored flag; PrivacyAgreementDialog saves it as true when the user agrees,
         * and until then the dialog appears again on each creation of this activity.
         */
        const val IS_SHOW_PRIVACY_AGREEMENT = "privacy";
    }

    /**
     * Looks the view up again on each call instead of caching it, so it only works after
     * setContentView has run.
     */
    private fun getBottomNavigationView(): BottomNavigationView {
        return findViewById(R.id.nav_view);
    }

    /**
     * Fragments are created once per activity instance, or taken back by their index tag from
     * those the fragment manager restores. List order must match the indices in the listener:
     * 0 home, 1 garage, 2 use car, 3 mine.
     */
    private var mainFragments: List<Fragment> = listOf(
        HomeFragment(),
        GarageFragment(),
        UseCarFragment(),
        MineFragment()
    );

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Swaps in any fragment the manager restored under the same index tag that
        // setIndexSelected uses; without this, a recreated activity would add new fragments while
        // the restored ones stay in the container.
        mainFragments = mainFragments.mapIndexed { i, f -> supportFragmentManager.findFragmentByTag("$i") ?: f }
        // After a recreation the restored tab that was shown stays selected.
        selectedIndex = mainFragments.indexOfFirst { it.isAdded && !it.isHidden }
        setContentView(R.layout.activity_main);
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true);
            init();
        }
        // 判断是否显示隐私协议
        val showPrivacyAgreement =
            MMKVUtils.getBoolean(IS_SHOW_PRIVACY_AGREEMENT);
        // The flag reads false until the agree button saves true, so the dialog keeps appearing on
        // each creation of this activity before agreement.
        if (!showPrivacyAgreement) {
            val privacyAgreementDialog = PrivacyAgreementDialog(this);
            privacyAgreementDialog.show();
        }

        // A tab is picked here only on a fresh start, and this runs before the listener is
        // attached, so no icons are changed.
        if (selectedIndex == -1) setIndexSelected(0);
        getBottomNavigationView().setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // A null tint list stops the view from tinting icons, so the normal and selected drawables
        // show in their own colors.
        getBottomNavigationView().itemIconTintList = null

    }

    /**
     * Each tap first resets all four icons and then sets the selected drawable on the tapped item
     * only; returning true lets the view mark that item as selected, while an unknown item id
     * returns false.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            refreshIcon();
            when (item.itemId) {
                R.id.navigation_home -> {
                    setIndexSelected(0);
                    item.setIcon(R.drawable.ic_home_selected);
                    return@OnNavigationItemSelectedListener true;
                }
                R.id.navigation_garage -> {
                    setIndexSelected(1);
                    item.setIcon(R.drawable.ic_garage_selected);
                    return@OnNavigationItemSelectedListener true;
                }
                R.id.navigation_use_car -> {
                    setIndexSelected(2);
                    item.setIcon(R.drawable.ic_use_car_selected);
                    return@OnNavigationItemSelectedListener true;
                }
                R.id.navigation_mine -> {
                    setIndexSelected(3);
                    item.setIcon(R.drawable.ic_mine_selected);
                    return@OnNavigationItemSelectedListener true;
                }
            }

            false;

        }

    /**
     * Puts the normal drawable back on all four menu items, so the previously selected item loses
     * its selected icon before the listener sets the new one.
     */
    private fun refreshIcon() {
        getBottomNavigationView().menu.findItem(R.id.navigation_home)
            .setIcon(R.drawable.ic_home_normal);
        getBottomNavigationView().menu.findItem(R.id.navigation_garage)
            .setIcon(R.drawable.ic_garage_normal);
        getBottomNavigationView().menu.findItem(R.id.navigation_use_car)
            .setIcon(R.drawable.ic_use_car_normal);
        getBottomNavigationView().menu.findItem(R.id.navigation_mine)
            .setIcon(R.drawable.ic_mine_normal);
    }

    /**
     * Hides the current fragment and shows the target, adding the target with its index as tag the
     * first time it is used. Example: going from 0 to 2 for the first time hides home and adds the
     * use-car fragment tagged "2"; a later return to 0 just hides 2 and shows 0.
     */
    private fun setIndexSelected(index: Int) {
        // Tapping the tab that is already shown does nothing, so no empty transaction is
        // committed.
        if (this.selectedIndex == index) {
            return;
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction();
        // On the first selection there is nothing to hide yet.
        if (selectedIndex == -1) {
            fragmentTransaction.add(R.id.nav_host_fragment, mainFragments[index], "$index")
                .show(mainFragments[index])
                .commit()
            selectedIndex = index;
            return;
        }
        fragmentTransaction.hide(mainFragments[selectedIndex]);
        if (!mainFragments[index].isAdded) {
            fragmentTransaction.add(R.id.nav_host_fragment, mainFragments[index], "$index")
                .show(mainFragments[index]);
        } else {
            fragmentTransaction.show(mainFragments[index]);
        }
        fragmentTransaction.commit();
        // Updated after the commit so the next switch hides this fragment.
        selectedIndex = index;

    }
}
