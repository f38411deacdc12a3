// Stand-in for the ad service's banner view (stubs/): an empty view that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No ad service is reached: the banner stays empty and takes no room. */
    public void loadAd(AdRequest request) {
    }
}
