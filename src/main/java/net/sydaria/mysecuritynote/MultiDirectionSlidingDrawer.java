package net.sydaria.mysecuritynote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * The drawer that holds the master key field. The framework's SlidingDrawer does the work: its
 * handle and content are the android:handle and android:content views of the layout.
 */
public class MultiDirectionSlidingDrawer extends SlidingDrawer {

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
