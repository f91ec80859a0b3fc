package com.iw.wastushanti;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

/**
 * Remembers the most recently started activity and tries to show an app open ad whenever the whole
 * process comes back to the foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    // When set, the app open ad is not shown on returning to the foreground
    public static boolean adSuppressed;
    private AppOpenAdManager appOpenAdManager;
    /**
     * Updated only while no app open ad is showing, so it keeps pointing at one of the app's own
     * activities.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers for process-level events. ON_START fires when the first activity starts after
        // all activities were stopped, not on every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Initialize the AppOpenAdManager
        appOpenAdManager  = new AppOpenAdManager();

    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
     @OnLifecycleEvent(Lifecycle.Event.ON_START)
     protected void onMoveToForeground() {
         appOpenAdManager.showAdIfAvailable(currentActivity);
     }

    /**
     * ActivityLifecycleCallback methods.
     */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {
            // Skipping the update while the ad is up keeps the ad's own activity out of
            // currentActivity, which is later passed to the show and load calls.
            if (!appOpenAdManager.isShowingAd) {
                currentActivity = activity;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}


    public interface AdFlowCallback {
        void onAdFlowComplete();
    }

    /** Inner class that loads and shows app open ads. */
    private static class AppOpenAdManager {

        /**
         * Null means no ad is ready. It is set on a successful load and cleared on dismissal or a
         * failed show.
         */
        private AppOpenAd appOpenAd = null;
        private boolean isLoading = false;
        private boolean isShowingAd = false;
        /**
         * Epoch milliseconds of the last successful load. Stays 0 until then.
         */
        private long loadTimeMillis = 0;

        public AppOpenAdManager() {
        }

        /** Request an ad. */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the asynchronous call so that a second call made during loading returns
            // early.
            isLoading = true;
            AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoading = false;
                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoading = false;
                    loadTimeMillis = new Date().getTime();
                    Log.d("AppOpenAdManager", "onAdLoaded.");
                }
            });
        }

        /** Shows the ad if one isn't already showing. */
        private void showAdIfAvailable(final Activity activity) {
            // Do not show the ad while app open ads are suppressed.
            if (adSuppressed) {
                return;
            }
            showAd(
                    activity,
                    new AdFlowCallback() {
                        @Override
                        public void onAdFlowComplete() {
                        }
                    });
        }

        /**
         * The callback runs once per call on both paths: right away when no ad is ready, or later
         * on dismissal or a failed show. It is skipped only when an ad is already showing.
         */
        private void showAd(final Activity activity, final AdFlowCallback callback) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                callback.onAdFlowComplete();
                loadAd(activity);
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");
            // The callbacks are registered before the show call so that no event is missed.
            appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                        callback.onAdFlowComplete();

                        // Starts loading the next ad immediately, so one may be ready at the next
                        // return to the foreground.
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                        callback.onAdFlowComplete();

                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }
                });
            // Set before the show call so that onActivityStarted for the ad's activity already
            // sees it and leaves currentActivity unchanged.
            isShowingAd = true;
            appOpenAd.show(activity);
            }

        /** Check if ad was loaded less than n hours ago. */
        private boolean isLoadedWithin(long numHours) {
            // Example: an ad loaded 3 h ago gives 10,800,000 ms, which is below 4 × 3,600,000 =
            // 14,400,000, so the result is true.
            long dateDifference = (new Date()).getTime() - this.loadTimeMillis;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
        private boolean isAdAvailable() {
            // An ad older than 4 hours counts as unavailable. The next show attempt then requests
            // a fresh one instead of using the old one.
            return appOpenAd != null && isLoadedWithin(4);
        }
    }
}
