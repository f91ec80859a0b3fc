/*
 * Drives MainActivity through permission request, launch count, banner and interstitial ads, the
 * three language buttons, the shared tap counter and the tips screen. Network state is switched
 * with the shadow ConnectivityManager, and ads are observed only through their log lines. open()
 * follows the started intents to build the next activity, and it passes over the permission
 * request that has no component. Counter and ad assertions rely on ShadowLooper advancing
 * simulated time, never on real waiting.
 */
package com.iw.wastushanti;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start screen: permissions, ads, language presets, the tap counter and tips. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void onlineAsksForStorageRecordsLaunchAndLoadsBothAds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 200 asks for all three storage and media permissions at once, in this
        // order.
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // Preferences are fresh in each test, so one launch reads as exactly 1.
        assertEquals(1, context.getSharedPreferences(LaunchTracker.PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(LaunchTracker.LAUNCH_COUNT, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());
        // The interstitial answers only after simulated time passes; without this idle, onAdLoaded
        // would not be logged yet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(logged("MyActivity", "onAdLoaded"));
    }

    @Test
    public void offlineHidesTheBannerAndLoadsNoInterstitial() {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idled as in the online test, so the missing onAdLoaded means no load was made, not that
        // the load is still pending.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("AdView").isEmpty());
        assertFalse(logged("MyActivity", "onAdLoaded"));
    }

    @Test
    public void languageButtonsWriteTheirTextsAndOpenTheEditorWithThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each button writes its own a1, p3 and btnon, and the editor then opens with them; the
        // button with English texts still sets btnon to "ok".
        checkLanguage(activity, R.id.marathiButton, "आग्रहाचे निमंत्रण", "आमंत्रित", "ok");
        checkLanguage(activity, R.id.englishButton, "You are invited for", "Invited By", "ok");
        checkLanguage(activity, R.id.hindiButton, "आप सादर आमंत्रित हैं", "आमंत्रक", "ठीक है");
    }

    private void checkLanguage(MainActivity activity, int button, String a1, String p3, String btnon) {
        activity.findViewById(button).performClick();
        // The same preferences file that Main2Activity reads.
        SharedPreferences prefs = context.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
        assertEquals(a1, prefs.getString("a1", null));
        assertEquals(p3, prefs.getString("p3", null));
        assertEquals(btnon, prefs.getString("btnon", null));

        // Builds the editor from the intent the click started, so it reads the preferences just
        // written.
        Activity editor = open(activity, Main2Activity.class);
        assertEquals(a1, ((TextView) editor.findViewById(R.id.inputField1)).getText().toString());
        assertEquals(p3, ((TextView) editor.findViewById(R.id.previewText3)).getText().toString());
    }

    @Test
    public void sharedTapCounterShowsTheLoadedInterstitialAtEachThresholdAndResets() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Marathi's threshold reached before the load finished: nothing shown, the counter reset.
        tap(activity, R.id.marathiButton, 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, shows());

        int[] buttons = {R.id.marathiButton, R.id.englishButton, R.id.hindiButton, R.id.tipsButton};
        // An ad shows on the tap that makes the shared count exceed the tapped button's number.
        // For example, Hindi shows on its fourth tap, since 4 > 3.
        int[] thresholds = {1, 2, 3, 3};
        for (int i = 0; i < buttons.length; i++) {
            tap(activity, buttons[i], thresholds[i]);
            assertEquals(i, shows());
            tap(activity, buttons[i], 1);
            assertEquals(i + 1, shows());
        }
        // Mixed taps that pass a threshold without meeting it still show the ad and reset.
        int[] mixed = {R.id.marathiButton, R.id.hindiButton, R.id.hindiButton, R.id.englishButton};
        for (int button : mixed) tap(activity, button, 1);
        assertEquals(5, shows());
        // After that reset, two Marathi taps make 2 > 1 and show once more.
        tap(activity, R.id.marathiButton, 2);
        assertEquals(6, shows());
    }

    @Test
    public void tipsButtonOpensTipsInEnglishFirstThenThePickedLanguage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tipsButton).performClick();
        Activity tips = open(activity, TipsActivity.class);
        TextView text = tips.findViewById(R.id.tipsTextView);
        Spinner spinner = tips.findViewById(R.id.languageSpinner);

        assertTrue(text.getText().toString().startsWith("Housewarming Function Tips:"));
        spinner.setSelection(1);
        // Spinner selection reaches its listener through the main looper, so the text changes only
        // after idling.
        shadowOf(getMainLooper()).idle();
        assertTrue(text.getText().toString().startsWith("गृहप्रवेश कार्यक्रम टिप्स:"));
        spinner.setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertTrue(text.getText().toString().startsWith("गृह प्रवेश सुझाव:"));
    }

    /** Builds the app's activity that the given one started last, past the permission request. */
    private static Activity open(Activity from, Class<? extends Activity> expected) {
        Intent next;
        // Intents without a component, such as the permission request, are skipped. At least one
        // with a component must be queued, or next becomes null.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(expected, next).setup().get();
        // Runs work posted during setup, such as the tips spinner's first selection, before the
        // caller reads views.
        shadowOf(getMainLooper()).idle();
        return opened;
    }

    private static void tap(Activity activity, int button, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(button).performClick();
        }
    }

    private static int shows() {
        // Counts every line under the tag, so each show must log exactly one line.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }
}
