// Stand-in for the ironSource ad SDK's listener type, which is not served here; the app only declares a field of it.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
}
