/*
 * Feeds a ViewPager with image resource ids and drives a row of indicator dots from the same list.
 * setList has to run before any page shows: it rebuilds the dots, reports a near-endless count,
 * jumps the pager to a middle page that maps to image 0, and paints the dots for that page.
 * onPageSelected reads position modulo the list size, so it relies on the dots and the list having
 * the same length.
 */
package com.rennetor.passkeeper.Adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennetor.passkeeper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages shown in a loop: page position p shows image p % size, so swiping past the last
 * image comes back to the first. It also listens to the pager and marks the current image's dot
 * in the indicator group.
 */
public class LoopViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private ViewGroup indicator;
    private List<Integer> list = new ArrayList<>();

    public LoopViewPagerAdapter(ViewPager viewPager, ViewGroup indicator) {
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    public void setList(List<Integer> list) {
        this.list = list;
        indicator.removeAllViews();
        // Dot side is 8dp in pixels; at density 2 that is 16px, with 8px (size / 2) of margin on
        // each side.
        int size = (int) (8 * indicator.getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            ImageView dot = new ImageView(indicator.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, params);
        }
        // Runs before setCurrentItem so the pager already knows the new count when it jumps.
        notifyDataSetChanged();
        // Starts in the middle, so the loop runs both ways.
        int start = list.isEmpty() ? 0 : getCount() / 2 - getCount() / 2 % list.size();
        // The middle page rounded down to a multiple of the list size, so it shows image 0: with 4
        // images, 1073741823 minus 1073741823 % 4 (3) gives 1073741820. Passing false jumps there
        // without the scroll animation.
        viewPager.setCurrentItem(start, false);
        // Paints the dots for the start page directly. With an empty list there are no dots, so
        // the loop never computes % 0.
        onPageSelected(start);
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make the loop practically endless. An empty list reports 0, so
        // instantiateItem never divides by zero.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is the ImageView that instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        // Page 1073741821 with 4 images shows image 1, because 1073741821 % 4 is 1.
        page.setImageResource(list.get(position % list.size()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageSelected(int position) {
        // Only the dot whose index equals position % size gets round_lv; every other dot gets
        // round_whit.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(
                    i == position % list.size() ? R.drawable.round_lv : R.drawable.round_whit);
        }
    }

    /**
     * Only the page that settles changes the dots, so scrolling needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
