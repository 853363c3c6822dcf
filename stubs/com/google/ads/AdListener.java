// Stand-in for the old Google ad SDK, which no registry serves: only what this app calls.
package com.google.ads;

/** Stand-in: the callbacks of an ad view. */
public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
