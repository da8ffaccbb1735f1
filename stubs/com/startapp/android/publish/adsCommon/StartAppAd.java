// Stand-in for the StartApp ad SDK, which is not served here: it takes the calls the app makes and shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd() {
    }

    public void onBackPressed() {
    }
}
