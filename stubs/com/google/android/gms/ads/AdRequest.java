// Stand-in for Google Mobile Ads (needs Google's servers and an account): an ad request.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
