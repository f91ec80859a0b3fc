/*
 * Serves signal strings for ad requests and keeps the stored signal data fresh. Each string method
 * (a, e, and h, which g also uses) runs t(), records view info under flag T2, calls p() to maybe
 * schedule a refresh, then asks signalChecker for an i83 and logs the elapsed time with an event
 * code. p() hands a kl built on this instance to the executor. n() downloads, checks and saves new
 * data, choosing the remote or local store by flag B2 just as u() reads. State shared across
 * threads is loading (guarded by lock), the hourly timestamp t, accepted and the latch.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import client.FlagRegistry;

/**
 * Process-wide singleton built once by s(). It serves signal strings and refreshes stored signal
 * data in the background at most once an hour. The latch is released either by o() when accepted
 * data is already stored, or after a download attempt in n.
 */
public final class ll implements ol {
    /**
     * Created once in s() under the class lock and never cleared, so every later j() call returns
     * this object.
     */
    private static ll instance;
    /**
     * Read in p() both before and after taking lock; in the shown code it is written only through
     * m(), and p() itself never sets it.
     */
    private volatile boolean loading;
    /**
     * Epoch seconds of the last download that was saved and read back; starting at 0 makes the
     * first hourly check in p() pass, since current seconds minus 0 is far above 3600.
     */
    volatile long t = 0;
    private final Object lock = new Object();
    /**
     * Set true by o() or n() when signalChecker.c accepts stored data; nothing shown sets it back
     * to false, and r() reads it.
     */
    private volatile boolean accepted = false;
    private final Context context;
    private final e83 eventLogger;
    private final t93 local;
    private final aa3 remote;
    private final ca3 signalChecker;
    private final qm viewTracker;
    private final Executor executor;
    private final int versionCode;
    private final hn cache;
    private final xm viewInfoCollector;
    private final om stackTraceCollector;
    /**
     * Count is one, so once o() has released it the countDown in n()'s finally has no further
     * effect.
     */
    private final CountDownLatch latch;
    /**
     * A jl built from this instance and the id loader, passed to both save paths in n().
     */
    private final z93 saveListener;

    /**
     * Builds h83 settings from config's f0 and i0 values and passes a new cached thread pool; only
     * the first call's arguments shape the instance, and later calls return it unchanged.
     */
    public static synchronized ll j(Context context, oh config, boolean async) {
        g83 builder = h83.c();
        builder.a(config.f0());
        builder.g(config.i0());
        h83 settings = builder.h();
        return s(context, Executors.newCachedThreadPool(), settings, async);
    }

    /**
     * Static accessors give same-package helpers the logger, the lock, and read and write access
     * to loading.
     */
    static e83 k(ll collector) {
        return collector.eventLogger;
    }

    static Object l(ll collector) {
        return collector.lock;
    }

    static void m(ll collector, boolean loading) {
        collector.loading = loading;
    }

    // Downloads new signal data and stores it; the latch is always released afterwards.
    static void n(ll collector) {
        long startMillis = System.currentTimeMillis();
        // Ids of the stored set go to the download; both stay null when nothing is stored or when
        // u() returns null because f93.a rejects the version code.
        s93 current = collector.u(1);
        String firstId;
        String secondId;
        if (current != null) {
            firstId = current.a().k0();
            secondId = current.a().j0();
        } else {
            firstId = null;
            secondId = null;
        }
        try {
            x93 result = p83.a(collector.context, 1, collector.versionCode, firstId, secondId, "1", collector.eventLogger);
            // The result carries the payload in i and a save mode in j that picks the remote save
            // call below.
            byte[] data = result.i;
            // A null or empty payload logs 5009; the finally block still releases the latch on
            // this and every other early return.
            if (data == null || data.length == 0) {
                collector.eventLogger.d(5009, System.currentTimeMillis() - startMillis);
                return;
            }
            ro parsed;
            try {
                // A NullPointerException while parsing logs 2030, while a ua4 thrown anywhere in
                // the try is caught below and logs 4002 with the exception.
                parsed = ro.c0(g94.u(data, 0, data.length), x94.a());
            } catch (NullPointerException e) {
                collector.eventLogger.d(2030, System.currentTimeMillis() - startMillis);
                return;
            }
            // Both ids must be non-empty and e0's bytes non-empty, otherwise 5010 is logged and
            // nothing is saved.
            if (parsed.d0().k0().isEmpty() || parsed.d0().j0().isEmpty() || parsed.e0().a().length == 0) {
                collector.eventLogger.d(5010, System.currentTimeMillis() - startMillis);
                return;
            }
            // Reads the store again; if the parsed ids match the stored ids, the download brings
            // nothing new and also logs 5010.
            s93 stored = collector.u(1);
            if (stored != null) {
                uo storedInfo = stored.a();
                if (parsed.d0().k0().equals(storedInfo.k0()) && parsed.d0().j0().equals(storedInfo.j0())) {
                    collector.eventLogger.d(5010, System.currentTimeMillis() - startMillis);
                    return;
                }
            }
            z93 listener = collector.saveListener;
            int mode = result.j;
            boolean saved;
            // With flag B2 the save goes to remote, matching u(), which reads from remote under the
            // same flag. Modes 3 and 4 use different save calls, and any other mode logs 4009
            // without saving.
            if (((Boolean) FlagRegistry.getInstance().get(uw.B2)).booleanValue()) {
                if (mode == 3) {
                    saved = collector.remote.a(parsed);
                } else if (mode == 4) {
                    saved = collector.remote.b(parsed, listener);
                } else {
                    collector.eventLogger.d(4009, System.currentTimeMillis() - startMillis);
                    return;
                }
            } else {
                saved = collector.local.a(parsed, listener);
            }
            // t is set only when the saved data reads back, so the hourly limit in p() counts from
            // the last stored download. accepted turns true only if signalChecker accepts the data.
            if (saved) {
                s93 updated = collector.u(1);
                if (updated != null) {
                    if (collector.signalChecker.c(updated)) {
                        collector.accepted = true;
                    }
                    collector.t = System.currentTimeMillis() / 1000L;
                }
                return;
            }
            // Reached only when the chosen save call returned false.
            collector.eventLogger.d(4009, System.currentTimeMillis() - startMillis);
        } catch (ua4 e) {
            collector.eventLogger.c(4002, System.currentTimeMillis() - startMillis, e);
        } finally {
            collector.latch.countDown();
        }
    }

    static boolean q(ll collector) {
        return collector.loading;
    }

    /**
     * Collectors whose flag is off stay null. cache and stackTraceCollector are null-checked where
     * used, and viewInfoCollector is used only under the same T2 flag that creates it.
     */
    private static synchronized ll s(Context context, Executor executor, h83 settings, boolean async) {
        // The synchronized method makes creation happen once even if several threads call j()
        // together.
        if (instance == null) {
            e83 eventLogger = e83.a(context, executor, async);
            zl appSetIdManager = null;
            if (((Boolean) FlagRegistry.getInstance().get(uw.E3)).booleanValue()) {
                appSetIdManager = zl.c(context);
            }
            hn cache = null;
            if (((Boolean) FlagRegistry.getInstance().get(uw.F3)).booleanValue()) {
                cache = hn.d(context, executor);
            }
            xm viewInfoCollector = null;
            if (((Boolean) FlagRegistry.getInstance().get(uw.T2)).booleanValue()) {
                viewInfoCollector = new xm();
            }
            om stackTraceCollector = null;
            if (((Boolean) FlagRegistry.getInstance().get(uw.b3)).booleanValue()) {
                stackTraceCollector = new om();
            }
            w83 captchaService = w83.c(context, executor, eventLogger, settings);
            pm deviceSignalCollector = new pm(context);
            en networkInfoService = new en(context, deviceSignalCollector);
            qm viewTracker = new qm(settings, captchaService, networkInfoService, deviceSignalCollector, appSetIdManager, cache, viewInfoCollector, stackTraceCollector);
            // u() and p() read or refresh only when f93.a accepts this version code.
            int versionCode = f93.b(context, eventLogger);
            z73 idLoader = new z73();
            t93 local = new t93(context, versionCode);
            aa3 remote = new aa3(context, versionCode, new il(eventLogger), ((Boolean) FlagRegistry.getInstance().get(uw.D2)).booleanValue());
            ca3 checker = new ca3(context, viewTracker, eventLogger, idLoader, false);
            instance = new ll(context, eventLogger, local, remote, checker, viewTracker, executor, idLoader, versionCode, cache, viewInfoCollector, stackTraceCollector);
            // o() runs before p(), so accepted stored data releases the latch first; p() then
            // passes the hourly check because t is still 0 and may start the first download.
            instance.o();
            instance.p();
        }
        return instance;
    }

    ll(Context context,
       e83 eventLogger,
       t93 local,
       aa3 remote,
       ca3 checker,
       qm viewTracker,
       Executor executor,
       z73 idLoader,
       int versionCode,
       hn cache,
       xm viewInfoCollector,
       om stackTraceCollector) {
        this.accepted = false;
        this.latch = new CountDownLatch(1);
        this.context = context;
        this.eventLogger = eventLogger;
        this.local = local;
        this.remote = remote;
        this.signalChecker = checker;
        this.viewTracker = viewTracker;
        this.executor = executor;
        this.versionCode = versionCode;
        this.cache = cache;
        this.viewInfoCollector = viewInfoCollector;
        this.stackTraceCollector = stackTraceCollector;
        this.saveListener = new jl(this, idLoader);
    }

    /**
     * Only stored data that signalChecker accepts sets accepted and releases the latch here;
     * otherwise the latch waits for a download. No stored data logs 4013.
     */
    final synchronized void o() {
        long startMillis = System.currentTimeMillis();
        // u(1) also returns null when the version code is rejected, which then logs 4013 too.
        s93 signalSet = u(1);
        if (signalSet != null) {
            if (signalChecker.c(signalSet)) {
                accepted = true;
                latch.countDown();
            }
            return;
        }

        eventLogger.d(4013, System.currentTimeMillis() - startMillis);
    }

    private s93 u(int type) {
        // Returns null when f93.a rejects the version code; otherwise flag B2 picks remote over
        // local, the same choice n() makes when saving.
        if (f93.a(versionCode)) {
            if (((Boolean) FlagRegistry.getInstance().get(uw.B2)).booleanValue()) {
                return remote.c(type);
            }
            return local.c(type);
        }
        return null;
    }

    /**
     * Each signal call runs t() and may schedule a refresh before signalChecker is asked. It
     * returns "" when signalChecker has no checker.
     */
    @Override
    public String a(Context context) {
        t();
        if (((Boolean) FlagRegistry.getInstance().get(uw.T2)).booleanValue()) {
            viewInfoCollector.j();
        }

        p();
        i83 checker = signalChecker.a();
        if (checker != null) {
            long startMillis = System.currentTimeMillis();
            String signal = checker.a(context, null);
            // Each entry point logs its own code with the signal: 5001 here, 5002 in e() and 5000
            // in h().
            eventLogger.f(5001, System.currentTimeMillis() - startMillis, signal, null);
            return signal;
        }

        return "";
    }

    @Override
    public String g(Context context, String title, View view) {
        // Passes a null activity, so a g() call logs under h()'s code 5000 and records view info
        // through i().
        return h(context, title, view, null);
    }

    @Override
    public String e(Context context, View view, Activity activity) {
        t();
        if (((Boolean) FlagRegistry.getInstance().get(uw.T2)).booleanValue()) {
            viewInfoCollector.k(context, view);
        }

        p();
        i83 checker = signalChecker.a();
        if (checker != null) {
            long startMillis = System.currentTimeMillis();
            String signal = checker.d(context, null, view, activity);
            eventLogger.f(5002, System.currentTimeMillis() - startMillis, signal, null);
            return signal;
        }
        return "";
    }

    @Override
    public String h(Context context, String title, View view, Activity activity) {
        t();
        if (((Boolean) FlagRegistry.getInstance().get(uw.T2)).booleanValue()) {
            viewInfoCollector.i();
        }

        p();
        i83 checker = signalChecker.a();
        if (checker != null) {
            long startMillis = System.currentTimeMillis();
            String signal = checker.c(context, null, title, view, activity);
            eventLogger.f(5000, System.currentTimeMillis() - startMillis, signal, null);
            return signal;
        }
        return "";
    }

    @Override
    public String f(Context context) {
        return "19";
    }

    @Override
    public void b(MotionEvent event) {
        // Touch events are forwarded only when signalChecker has an i83; a ba3 is logged with its
        // own code and a duration of -1.
        i83 checker = signalChecker.a();
        if (checker != null) {
            try {
                checker.b(null, event);
            } catch (ba3 ba) {
                eventLogger.c(ba.a(), -1L, ba);
            }
        }
    }

    public void p() {
        // The unlocked fast path skips the lock while loading is set; the second check under lock
        // catches a change made meanwhile.
        if (!loading) {
            synchronized (lock) {
                boolean shouldRefresh = true;
                if (!loading) {
                    // Refreshes at most once per hour.
                    if ((System.currentTimeMillis() / 1000) -
                            t < 3600L) {
                        return;
                    }

                    // Even after an hour, there is no refresh while signalChecker's current set reports
                    // d(3600L) false.
                    s93 signalSet = signalChecker.b();
                    if (signalSet != null && !signalSet.d(3600L)) {
                        shouldRefresh = false;
                    }

                    if (shouldRefresh && f93.a(versionCode)) {
                        executor.execute(new kl(this));
                    }
                }
            }
        }
    }

    @Override
    public void c(View view) {
        viewTracker.b(view);
    }

    public synchronized boolean r() {
        return accepted;
    }

    @Override
    public void i(int pointX, int pointY, int upTime) {
        // Replays a tap from coordinates only when flag kc is on.
        if (((Boolean) FlagRegistry.getInstance().get(uw.kc)).booleanValue()) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            if (metrics != null) {
                // Coordinates are scaled by display density, e.g. 100 and 40 at density 2.0 become
                // 200.0 and 80.0.
                float tapX = pointX * metrics.density;
                float tapY = pointY * metrics.density;
                // A tap is replayed as DOWN, MOVE, then UP at one point; only UP carries upTime
                // as its event time. Each event is recycled after b() returns.
                MotionEvent down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, tapX, tapY, 0.0F, 0.0F, 0, 0.0F, 0.0F, 0, 0);
                b(down);
                down.recycle();

                tapX = pointX * metrics.density;
                tapY = pointY * metrics.density;
                MotionEvent move = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_MOVE, tapX, tapY, 0.0F, 0.0F, 0, 0.0F, 0.0F, 0, 0);
                b(move);
                move.recycle();

                tapX = pointX * metrics.density;
                tapY = pointY * metrics.density;
                MotionEvent up = MotionEvent.obtain(0L, upTime, MotionEvent.ACTION_UP, tapX, tapY, 0.0F, 0.0F, 0, 0.0F, 0.0F, 0, 0);
                b(up);
                up.recycle();
            }
        }
    }

    @Override
    public void d(StackTraceElement[] stackTrace) {
        // Null unless flag b3 was on when s() built the instance; the array is passed as a list
        // view.
        if (stackTraceCollector != null) {
            stackTraceCollector.b(Arrays.asList(stackTrace));
        }
    }

    private void t() {
        // cache exists only when flag F3 was on at construction; t() runs first in each signal
        // call.
        if (cache != null) {
            cache.h();
        }
    }
}
