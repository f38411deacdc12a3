// Stand-in for the ad service's request (stubs/): an empty request, built by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Error code that the stand-in reports for every request: the service has no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
