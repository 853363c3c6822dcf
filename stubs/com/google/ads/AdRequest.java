// Stand-in for the old Google ad SDK, which no registry serves: only what this app calls.
package com.google.ads;

/** Stand-in: a request for an ad. */
public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
