/*
 * Keeps the level menu's pages and their tab titles in two parallel lists, filled in call order by
 * addFragments; the pager then asks for a page, the page count and a title by the same position
 * index.
 */
package com.solritra.mario.retosmentales;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the level menu: each fragment added comes with the title shown on its tab.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titulos = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adding to both lists in one call keeps index i of titulos matched to index i of fragments,
     * which getPageTitle relies on; pages added after the pager is attached are not seen until
     * notifyDataSetChanged is called.
     */
    public void addFragments(Fragment fragment, String titulo) {
        fragments.add(fragment);
        titulos.add(titulo);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titulos.get(position);
    }
}
