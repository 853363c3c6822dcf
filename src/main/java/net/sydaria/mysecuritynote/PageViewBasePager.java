package net.sydaria.mysecuritynote;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The note pages in a ViewPager, with the page number control under them kept in step: the page
 * count when an adapter is set, the page number as the pages turn.
 */
public class PageViewBasePager extends LinearLayout {
	ViewPager mPager;
	IPageViewControl mControl;

	public PageViewBasePager(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mPager = new ViewPager(context);
		addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (mControl != null) mControl.setPageIndex(position);
			}
		});
	}

	public void setPageControl(PageNumverControl control) {
		mControl = control;
		control.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(control, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setAdapter(PagerAdapter adapter) {
		mPager.setAdapter(adapter);
		if (mControl != null) mControl.setPageSize(adapter.getCount());
	}
}
