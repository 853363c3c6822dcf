// Stand-in for the old Google ad SDK, which no registry serves: only what this app calls.
package com.google.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in: an ad view that serves no ad. Every loadAd is answered with onFailedToReceiveAd
 * (NO_FILL), posted to the main thread, so a listener set right after loadAd hears it.
 */
public class AdView extends View implements Ad {
	private AdListener mListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mListener != null) mListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
			}
		});
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void destroy() {
		mListener = null;
	}
}
