/*
 * Steps the splash screen's main looper in two slices of one simulated second each. After the
 * first, the progress bar sits near half and nothing has started. After the second, MainActivity
 * has been started and the splash is finishing.
 */
package com.iw.wastushanti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void progressFillsThenMainActivityOpensAndSplashFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ProgressBar progressBar = splash.findViewById(R.id.progressBar);

        // Runs only the tasks due within the first simulated second; real time does not pass.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Accepts any value from 40 to 60 instead of requiring exactly 50.
        assertTrue(progressBar.getProgress() >= 40 && progressBar.getProgress() <= 60);
        // Nothing may start before the second slice; reading here also consumes any intent that
        // had been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The MainActivity intent must be started within the second simulated second.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
