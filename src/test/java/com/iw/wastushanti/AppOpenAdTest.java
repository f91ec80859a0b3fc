/*
 * Runs one test that takes the app-open ad through load, show, suppression and expiry on a
 * TipsActivity. It reads the ad manager's private fields by reflection and counts the show lines
 * that the stubbed AppOpenAd logs. Every move to the background and back goes through
 * backAndForth. Each of its steps is followed by one simulated second of the main looper, so
 * lifecycle events and the stub's 500 ms load both finish before the next assertion.
 */
package com.iw.wastushanti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The app-open ad on return to the foreground. ProcessLifecycleOwner attaches once per JVM, so its
 * assertions stay in this one test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private ActivityController<TipsActivity> tips;

    /** Leaves the process stopped, as the next test's application expects to find it. */
    @After
    public void leaveTheForeground() {
        tips.pause().stop();
        // Lets the lifecycle events posted by pause and stop reach ProcessLifecycleOwner before
        // the next test starts.
        idle();
    }

    @Test
    public void returningToTheForegroundLoadsThenShowsAFreshUnsuppressedAd() throws Exception {
        // Runs the androidx.startup initializers the way the manifest's provider does on a device,
        // which attaches ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Object manager = field(RuntimeEnvironment.getApplication(), "appOpenAdManager");
        tips = Robolectric.buildActivity(TipsActivity.class).setup();
        // Apps of earlier tests observe the same ProcessLifecycleOwner: only this activity counts.
        String shownOnTips = "Shown on " + tips.get();
        // One second covers the stub's 500 ms load delay, so an ad is held by the time the field
        // is read.
        idle();
        Object first = field(manager, "appOpenAd");
        assertNotNull("no ad was ready, so one loads", first);
        // The first start only loads; nothing is shown.
        assertEquals(0, shows(shownOnTips));

        backAndForth(tips);
        // The stub reports shown and then dismissed in the same call, so the manager has already
        // moved on to the next load.
        assertEquals(1, shows(shownOnTips));
        Object second = field(manager, "appOpenAd");
        assertNotSame("the next loads after the shown one closes", first, second);

        // Read by the manager on return; it is reset at once so that later code and tests are not
        // suppressed.
        MyApplication.adSuppressed = true;
        backAndForth(tips);
        MyApplication.adSuppressed = false;
        assertEquals(1, shows(shownOnTips));

        Field loadTime = manager.getClass().getDeclaredField("loadTimeMillis");
        loadTime.setAccessible(true);
        // Backdates the load by 5 hours so the held ad counts as expired on the next return.
        loadTime.setLong(manager, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(5));
        backAndForth(tips);
        assertEquals("an ad older than 4 hours is not shown", 1, shows(shownOnTips));
        // The expired ad is replaced by a new load instead of being shown.
        assertNotSame(second, field(manager, "appOpenAd"));
    }

    private static void backAndForth(ActivityController<TipsActivity> activity) {
        // With this activity as the only one started, stopping it moves the process to the
        // background, and restart plus resume brings it back.
        activity.pause().stop();
        idle();
        activity.restart().resume();
        idle();
    }

    private static void idle() {
        // Runs every task due within one simulated second, including ones posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static long shows(String message) {
        // Counts exact messages, so only shows on the given activity are counted.
        return ShadowLog.getLogsForTag("AppOpenAd").stream().filter(log -> log.msg.equals(message)).count();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Looks only at the object's own class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
