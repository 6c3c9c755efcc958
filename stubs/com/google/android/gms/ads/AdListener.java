// Stand-in for Play Services' AdListener: no ad network.
package com.google.android.gms.ads;

public class AdListener {

    /**
     * The real class has more callbacks, such as load failures.
     */
    public void onAdLoaded() {
    }
}
