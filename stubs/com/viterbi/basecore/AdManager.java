// Stand-in for the maker's ad library, not served here: no ads; it keeps the personalised-ads setting.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, AdPosition position) {
    }

    public void showNativeAd(Activity activity, ViewGroup container) {
    }

    public void loadNativeAd(Activity activity, ViewGroup container) {
    }

    public void showBannerAd(Activity activity, ViewGroup container) {
    }

    public void loadBannerAd(Activity activity, ViewGroup container) {
    }

    public void showInterstitialAd(Activity activity) {
    }

    public void showRewardAd(Activity activity, AdCallback callback) {
        callback.onAdFinished();
    }

    public boolean isPersonalizedEnabled(Context context) {
        return prefs(context).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("personalized", enabled).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public interface AdCallback {
        void onAdFinished();
    }
}
