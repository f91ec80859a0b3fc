/*
 * Presents the language-choice screen. Each of three language buttons stores a full set of
 * invitation strings under fixed keys in one private preferences file and then opens
 * Main2Activity, while a fourth button opens TipsActivity. onCreate first requests storage
 * permissions. Then, only when a network connection is present, it loads a banner and an
 * interstitial ad; otherwise it hides the banner. All four buttons share one tap counter, and each
 * compares it against its own threshold before showing the stored interstitial and resetting the
 * count to zero.
 */
package com.iw.wastushanti;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Both buttons are bound in onCreate after setContentView and are null before that.
     */
    Button marathiButton;
    Button englishButton;
    /**
     * Shown only when onCreate finds a network; otherwise its visibility is set to GONE and no ad
     * is requested.
     */
    private AdView bannerAdView;
    // Counts button taps; an interstitial ad is shown when a button's threshold is reached
    int clickCount = 0;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails;
     * showInterstitialAd checks it before use.
     */
    private InterstitialAd interstitialAd;

    /**
     * Returns true only when there is an active network that reports connected-or-connecting,
     * available and connected; the null check comes first so the later calls are never made on a
     * missing network.
     */
    private boolean isNetworkAvailable() {
      ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()
              && connectivityManager.getActiveNetworkInfo().isAvailable()
              && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Asks for read, media-image and write storage permissions in one dialog; 200 is the request
     * code the system returns with the user's answers.
     */
    protected void requestStoragePermissions() {
    requestPermissions(
            new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            } ,
            200);
}
    /**
     * Does nothing when no interstitial has loaded, so taps with no network or after a failed load
     * go straight on to the next screen.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(MainActivity.this);
        }
    }

/**
 * Hook that decides whether onCreate requests permissions; as written it returns true, so the
 * request is made every time this activity is created.
 */
protected boolean shouldRequestPermissions() {
    return true;
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_main);
        LaunchTracker.onLaunch(this);

          if (shouldRequestPermissions()) {
          requestStoragePermissions();
          }



        bannerAdView = findViewById(R.id.adView);
        marathiButton = findViewById(R.id.marathiButton);
        englishButton = findViewById(R.id.englishButton);

        // Ads are requested only if a connection exists when the activity is created; nothing here
        // loads them again if the network appears later.
        if (isNetworkAvailable()) {
            // Initialization completion is ignored, and the loads below are issued without waiting
            // for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // One request object is reused for both the banner load and the interstitial load.
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
            bannerAdView.setVisibility(View.VISIBLE);  // Show the banner ad


            InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("MyActivity", loadAdError.getMessage());
                            // Clearing the field makes showInterstitialAd skip the ad on later
                            // taps.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The callback parameter shadows the field, so the outer instance is
                            // named explicitly to store the loaded ad.
                            MainActivity.this.interstitialAd = interstitialAd;
                            Log.e("MyActivity", "onAdLoaded");
                        }
                    });
        } else {
            // Internet is not available, hide the banner ad
            bannerAdView.setVisibility(View.GONE);
        }



        marathiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marathi uses threshold 1. From a count of 0, the first tap raises it to 1, and
                // the next tap shows the ad and resets it to 0, so an ad appears every second tap
                // when only this button is used. Because the counter is shared, an earlier English
                // or tips tap can make the first Marathi tap show the ad.
                if (clickCount >= 1) {
                    showInterstitialAd();
                    clickCount = 0;

                } else {
                    clickCount++;
                }

                // All three language buttons write the same keys to this one private file, so each
                // tap overwrites the values from the previously chosen language.
                SharedPreferences prefs = getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                // Adding strings
                editor.putString("a1", "आग्रहाचे निमंत्रण");
                editor.putString("a2", "वास्तु-शांति");
                editor.putString("a3", "स. न. वि. वि आमच्या येथे श्री कृपेने आमच्या नूतन वास्तूच्या गृहप्रवेश निमित्त");
                editor.putString("a4", "रविवार ४ ऑक्टोबर २०२०, सायंकाळी ४ वा ");
                editor.putString("a5", "आनंद निवास , गणेश नगर, नाशिक ४२२००१");
                editor.putString("a6", "सुनीता कुलकर्णी");
                editor.putString("a7", "तरी कार्यक्रमाची शोभा वाढविण्यासाठी सहकुटुंब सहपरिवार उपस्थित राहावे ");

                editor.putString("p1", "तारीख आणि वेळ");
                editor.putString("p2", "ठिकाण");
                editor.putString("p3", "आमंत्रित");
                editor.putString("btnon", "ok");

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the activity started next reads the new values.
                editor.apply();

                // Move to Main2Activity
                Intent intent = new Intent(getBaseContext(), Main2Activity.class);
                startActivity(intent);
            }
        });


        //--------------------------ENGLISH--------------------------

        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // English waits for a count of 2. Taps at counts 0 and 1 only increment, and the
                // third tap shows the ad and resets the count.
                if (clickCount >= 2) {
                    showInterstitialAd();
                    clickCount = 0;

                } else {
                    clickCount++;
                }

                SharedPreferences prefs = getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("a1", "You are invited for");
                editor.putString("a2", "Housewarming");
                editor.putString("a3", "As we step into our new house, we would love to share this moment with everyone");
                editor.putString("a4", "22th Nov at 5 PM");
                editor.putString("a5", "Anand House, Nashik");
                editor.putString("a6", "Sunita Kulkarni");
                editor.putString("a7", "You are cordially invited to the housewarming party at our residence.");

                editor.putString("p1", "Date and Time");
                editor.putString("p2", "Venue");
                editor.putString("p3", "Invited By");
                editor.putString("btnon", "ok");

                editor.apply();

                // Move to Main2Activity
                Intent intent = new Intent(getBaseContext(), Main2Activity.class);
                startActivity(intent);
            }
        });



        //--------------------------HINDI--------------------------

        Button hindiButton = findViewById(R.id.hindiButton);
        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hindi uses threshold 3, so with only this button pressed the fourth tap shows
                // the ad.
                if (clickCount >= 3) {
                    showInterstitialAd();
                    clickCount = 0;

                } else {
                    clickCount++;
                }


                SharedPreferences prefs = getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("a1", "आप सादर आमंत्रित हैं");
                editor.putString("a2", "गृह प्रवेश");
                editor.putString("a3", "हमारे नए घर में आपके साथ इस शुभ क्षण को साझा करने का सौभाग्य चाहते हैं।");
                editor.putString("a4", "रविवार १५ अगस्त २०२५, सुबह १०:३० बजे");
                editor.putString("a5", "आनंद निवास, भोपाल");
                editor.putString("a6", "सुनीता कुलकर्णी");
                editor.putString("a7", "कृपया सपरिवार पधार कर कार्यक्रम की शोभा बढ़ाएं।");

                editor.putString("p1", "तारीख और समय");
                editor.putString("p2", "स्थान");
                editor.putString("p3", "आमंत्रक");
                editor.putString("btnon", "ठीक है");

                editor.apply();

                // Move to Main2Activity
                Intent intent = new Intent(getBaseContext(), Main2Activity.class);
                startActivity(intent);
            }
        });


        // The tips button counts toward the same shared counter with threshold 3 but writes no
        // preferences; it only opens TipsActivity.
        Button tipsButton = findViewById(R.id.tipsButton);
        tipsButton.setOnClickListener(v -> {
            if (clickCount >= 3) {
                showInterstitialAd();
                clickCount = 0;
            } else {
                clickCount++;
            }
            Intent intent = new Intent(MainActivity.this, TipsActivity.class);
            startActivity(intent);
        });


    }




}
