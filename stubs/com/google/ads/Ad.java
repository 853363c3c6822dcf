// Stand-in for the old Google ad SDK, which no registry serves: only what this app calls.
package com.google.ads;

/** Stand-in: what an ad callback is about. */
public interface Ad {
}
