/*
 * Shows a zero-based page index as a one-based number, followed by a " / count" label, and keeps
 * both values in fields that the getters return. PageViewBasePager calls setPageSize when an
 * adapter is set and setPageIndex on each page turn.
 */
package net.sydaria.mysecuritynote;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The page number under the note pager: the current page, counted from 1, beside the page count.
 */
public class PageNumverControl extends LinearLayout implements IPageViewControl {
	TextView mCurrentPage;
	TextView mPageSize;
	private int mPageIndex = 0;
	private int mSize = 0;

	public PageNumverControl(Context context) {
		super(context);
		mCurrentPage = new TextView(context);
		mPageSize = new TextView(context);
		addView(mCurrentPage);
		addView(mPageSize);
		setPageIndex(0);
		setPageSize(0);
	}

	public void setPageSize(int nPageSize) {
		mSize = nPageSize;
		mPageSize.setText(" / " + nPageSize);
	}

	public int getPageSize() {
		return mSize;
	}

	public int getCurrentPageIndex() {
		return mPageIndex;
	}

	public void setPageIndex(int nPageIndex) {
		mPageIndex = nPageIndex;
		// Index 0 shows "1", so after setPageSize(2) the row reads "1 / 2".
		mCurrentPage.setText(Integer.toString(nPageIndex + 1));
	}
}
