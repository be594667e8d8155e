/*
 * Supplies a ViewPager's pages. The tab list fixes the page count and titles, and each page is a
 * CakeListFragment built from its position alone.
 */
package adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.cakes.CakeListFragment;
import model.TabItem;

/** The cake picker's pages: one cake grid per tab, the tab's position choosing its list. */
public class ImagePagerAdapter extends FragmentPagerAdapter {
    private final List<TabItem> tabs;

    public ImagePagerAdapter(Context context, FragmentManager fragmentManager, List<TabItem> tabs) {
        // With this behaviour only the visible page reaches the resumed state; neighbouring pages
        // stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return CakeListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
