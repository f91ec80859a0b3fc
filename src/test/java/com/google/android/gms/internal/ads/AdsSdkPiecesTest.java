/*
 * Tests the object that ll.j builds and the call n5 of o00 under Robolectric at density 2. Before
 * each test, the static field instance of ll is cleared by reflection and p83.b is given an empty
 * array. Each test therefore builds a fresh object over no data unless it gives p83.b a payload
 * first. The first two tests poll r() or the log with await, because both change only some time
 * after the build. The third test answers n5 with a local Binder that records what it was sent.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.dynamic.ObjectWrapper;

/** The signal collector ll and the binder proxy o00. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi") // density 2
public class AdsSdkPiecesTest {
    /**
     * Three newline-separated lines; the first two come back as "first/second" at the head of
     * every signal string below.
     */
    private static final byte[] PAYLOAD = "first\nsecond\ndata".getBytes(StandardCharsets.UTF_8);

    private final Context context = RuntimeEnvironment.getApplication();
    private final oh config = new oh("app", true);

    @Before
    public void forgetTheBuiltCollector() throws ReflectiveOperationException {
        // Without this, ll.j would hand back the object built by an earlier test and ignore this
        // test's payload.
        field("instance").set(null, null);
        // Resets the payload, so a test that never calls p83.b sees no data.
        p83.b(new byte[0], 0);
    }

    @Test
    public void collectorDownloadsStoresAndServesSignals() throws Exception {
        p83.b(PAYLOAD, 0);
        ll collector = ll.j(context, config, false);
        // Once one is built, later calls return the same object whatever context, config or flag
        // they pass.
        assertSame(collector, ll.j(context, new oh("other", false), true));
        // Signals are asserted only after r() turns true; before that the payload may not have
        // been read yet.
        await(collector::r);

        View view = new View(context);
        assertEquals("first/second/null/title/" + view + "/null/touches=[]", collector.g(context, "title", view));
        assertEquals("first/second/null/" + view + "/null/touches=[]", collector.e(context, view, null));
        // At density 2, the coordinates 100 and 150 appear as 200.0 and 300.0 in each of the three
        // touch entries below, which are tagged 0, 2 and 1 in that order.
        collector.i(100, 150, 5);
        assertEquals("first/second/null/touches=[0@200.0,300.0, 2@200.0,300.0, 1@200.0,300.0]", collector.a(context));

        StackTraceElement[] trace = new Throwable().getStackTrace();
        collector.c(view);
        collector.d(trace);
        // c and d only record their argument, in the private fields viewTracker and
        // stackTraceCollector; they are read back by reflection.
        assertEquals(List.of(view), ((qm) field("viewTracker").get(collector)).views);
        assertEquals(List.of(Arrays.asList(trace)), ((om) field("stackTraceCollector").get(collector)).traces);

        // Built again over the stored, accepted data, a collector is usable at once.
        forgetTheBuiltCollector();
        ll rebuilt = ll.j(context, config, false);
        assertNotSame(collector, rebuilt);
        // No await is used here: r() must already be true because the earlier payload was stored.
        assertTrue(rebuilt.r());
    }

    @Test
    public void refreshLogsMissingMalformedAndUnchangedPayloads() throws Exception {
        ll collector = ll.j(context, config, false);
        // With an empty payload, 4013 is logged during the build itself, and 5009 is logged only
        // later.
        assertTrue(logged(4013));
        await(() -> logged(5009));

        p83.b("one line".getBytes(StandardCharsets.UTF_8), 0);
        ll.n(collector);
        // A single line without a newline is not enough for a payload and is logged as 4002.
        assertTrue(logged(4002));

        p83.b(PAYLOAD, 0);
        ll.n(collector);
        assertTrue(collector.r());
        // Handing over the same bytes a second time is what logs 5010, so it must not appear after
        // the first refresh.
        assertFalse(logged(5010));
        ll.n(collector);
        assertTrue(logged(5010));
    }

    @Test
    public void n5SendsTokenWrappersAndVersionAsTransactionOne() {
        IBinder answer = new Binder();
        List<Object> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
                // The interface token must come first; after it, the transaction carries three
                // binders then an int. List.of throws on a null element, so a null binder would
                // fail the call.
                received.addAll(List.of(code, data.readStrongBinder(), data.readStrongBinder(),
                        data.readStrongBinder(), data.readInt()));
                reply.writeNoException();
                reply.writeStrongBinder(answer);
                return true;
            }
        };
        ObjectWrapper clickHandler = new ObjectWrapper("click");
        ObjectWrapper wrappedContext = new ObjectWrapper(context);
        ObjectWrapper wrappedView = new ObjectWrapper(new View(context));

        assertSame(answer, new o00(remote).n5(clickHandler, wrappedContext, wrappedView, 7));
        // The int sent is 252130000, not the 7 given to n5.
        assertEquals(List.of(1, clickHandler, wrappedContext, wrappedView, 252130000), received);
    }

    private static boolean logged(int code) {
        // Matches the code followed by a space, so 5009 cannot match a message that begins with
        // 50090.
        return ShadowLog.getLogsForTag(e83.TAG).stream().anyMatch(log -> log.msg.startsWith(code + " "));
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s in all, then asserts once more so that a
        // timeout fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Field field(String name) throws NoSuchFieldException {
        // getDeclaredField also reaches private and static fields of ll; the static field is read
        // and written with a null owner.
        Field field = ll.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
