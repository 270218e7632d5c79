/*
 * Holds two classes. O00 orders lists by comparing their first V00 elements. o00 is a media source
 * for the single URI in its timeline: b() creates an l00 stream wired to fresh event dispatchers
 * and a fresh data source, a() tears such a stream down, and s() stores the start time, live flag
 * and placeholder flag. When any of those three change, t() publishes a new x00 timeline through
 * k().
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.Looper;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class O00 implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        List leftList = (List) lhs;
        List rightList = (List) rhs;
        V00 leftFirst = (V00) leftList.get(0);
        V00 leftSecond = (V00) rightList.get(0);
        return leftFirst.c(leftSecond);
    }
}

/** Shares its name with O00 but for the case, so it stands in O00's file. */
final class o00 extends zZ {
    public boolean m;
    public boolean n;
    public n10 o;
    public t4_2 p;
    public final mJ h;
    public final tH q;
    public final TY i;
    public final int j;
    public boolean k;
    public long l;

    /**
     * l starts at -9223372036854775807L, the same value that s() treats as "no start given", and k
     * starts true until the first real update in s().
     */
    public o00(t4_2 timeline, mJ allocatorProvider, tH loadErrorHandler, TY extractorFactory, p10 drmSessionProvider, int bufferSize) {
        this.p = timeline;
        this.h = allocatorProvider;
        this.q = loadErrorHandler;
        this.i = extractorFactory;
        this.j = bufferSize;
        this.k = true;
        this.l = -9223372036854775807L;
    }

    @Override
    public final void a(TZ callback) {
        l00 sampleStream = (l00) callback;
        // Queues are released only when the stream's Z flag is set, and A and f are cleared only
        // on queues where A is non-null.
        if (sampleStream.Z) {
            for (t00 queue : sampleStream.W) {
                queue.l();
                if (queue.A != null) {
                    queue.A = null;
                    queue.f = null;
                }
            }
        }
        yD loader = sampleStream.O;
        s10 loadOperation = (s10) loader.H;
        if (loadOperation != null) {
            // Any pending load operation is signalled with true before the release task is queued.
            loadOperation.a(true);
        }
        bG releaseRunnable = new bG(sampleStream, 8);
        o4_2 loadRunner = (o4_2) loader.G;
        // The release runnable is handed to loadRunner before the executor held in loadRunner.H is
        // shut down.
        loadRunner.execute(releaseRunnable);
        ExecutorService executorService = (ExecutorService) loadRunner.H;
        executorService.shutdown();
        // Clears every pending callback and message on handler T, then drops U and sets r0 to mark
        // the stream as released.
        sampleStream.T.removeCallbacksAndMessages(null);
        sampleStream.U = null;
        sampleStream.r0 = true;
    }

    @Override
    public final TZ b(UZ source, uT allocator, long offset) {
        // A new data source is taken from h for each stream, and the listener o is attached only
        // if j() has already stored one.
        IJ dataSource = h.zza_3();
        n10 currentListener = this.o;
        if (currentListener != null) {
            dataSource.b(currentListener);
        }
        t4_2 timeline = c();
        H2_2 playbackProperties = timeline.b;
        playbackProperties.getClass();
        Object sampleStreamDefaults = l00.t0;
        xp.E(g);
        X_2 callback = (X_2) q.H;
        yD errorHandlerProxy = new yD(callback);
        CopyOnWriteArrayList fields = this.d.b;
        RY eventDispatcher = new RY(fields, source);
        CopyOnWriteArrayList fields2 = this.c.b;
        ZZ drmEventDispatcher = new ZZ(fields2, source);
        // The stream's duration is derived from the same sentinel through CA.t.
        long durationUs = CA.t(-9223372036854775807L);
        TY localExtractorFactory = this.i;
        int bufferSize = this.j;
        Uri localUri = playbackProperties.a;
        return new l00(localUri, dataSource, errorHandlerProxy, localExtractorFactory, eventDispatcher, drmEventDispatcher, this, allocator, bufferSize, durationUs);
    }

    @Override
    public final synchronized t4_2 c() {
        return p;
    }

    @Override
    public final void j(n10 listener) {
        this.o = listener;
        Looper looperReference = Looper.myLooper();
        // getClass() on the result throws NullPointerException when j() is called on a thread
        // without a Looper.
        looperReference.getClass();
        xp.E(g);
        t();
    }

    @Override
    public final void m() {
    }

    @Override
    public final synchronized void p(t4_2 timeline) {
        this.p = timeline;
    }

    @Override
    public final void r() {
    }

    public final void s(long startUs, k0_2 seekParameters, boolean placeholder) {
        if (startUs == -9223372036854775807L) {
            startUs = this.l;
        }
        boolean live = seekParameters.zzh();
        // Example: with l = 5000, m = false, n = false and k already false, a call to
        // s(-9223372036854775807L, params whose zzh() is false, false) resolves startUs to 5000,
        // matches all three stored values and returns without republishing.
        if (!this.k && this.l == startUs && this.m == live && this.n == placeholder) {
            return;
        }
        this.l = startUs;
        this.m = live;
        this.n = placeholder;
        // After the first update k stays false, so later timelines are no longer wrapped in m00.
        this.k = false;
        t();
    }

    public final void t() {
        Object timelineDefaults = x00.g;
        long localTimeUs = this.l;
        boolean localIsLive = this.m;
        boolean localIsPlaceholder = this.n;
        t4_2 timeline = c();
        // The timeline's window c is passed only when the placeholder flag is set; otherwise null
        // is passed.
        m2_2 window = localIsPlaceholder ? timeline.c : null;
        Ge source = new x00(localTimeUs, localTimeUs, localIsLive, timeline, window);
        // Until s() has run once, k is true and the x00 timeline is wrapped in m00 before being
        // published.
        k(this.k ? new m00(source) : source);
    }
}
