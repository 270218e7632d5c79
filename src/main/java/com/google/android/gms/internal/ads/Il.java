/*
 * Wires a large graph of providers once, in its constructor, from a context object pl and a flow
 * factory, and then serves the objects they produce. Most providers are wrapped with yW.b and
 * stored in final fields, and later providers take earlier ones as inputs, so the constructor has
 * to build them in dependency order. Some accessors read a provider through zzb() and cast the
 * result. Others build a new helper object on each call, always around c, so every helper shares
 * this same graph. Several modules, such as h (tl) and k (xl), are built from the context and are
 * passed into most providers.
 */
package com.google.android.gms.internal.ads;

import builders.ComponentBuilder;
import clients.HttpClient;
import configs.ComponentConfig;
import factories.ComponentFactory;
import scopes.ComponentScope;
import com.google.android.gms.ads.internal.util.zzcc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzav;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;
import com.google.android.gms.ads.nonagon.signalgeneration.zze;
import com.google.android.gms.ads.nonagon.signalgeneration.zzg;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.ads.nonagon.signalgeneration.zzy;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiParamDefaults_Factory;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class Il extends nl {
    /**
     * Assigned during field initialization, before the constructor body runs, so AW.a(this.c) at
     * the point where C is built and every helper built by the accessors get this same instance.
     */
    public final Il c = this;
    public final pl b;
    public final yW d;
    public final yW e;
    public final yW f;
    public final yW g;
    public final tl h;
    public final yW i;
    public final yW j;
    public final xl k;
    public final yW l;
    public final yW m;
    public final yW n;
    public final DW o;
    public final yW p;
    public final yW q;
    public final yW r;
    public final yW s;
    public final yW t;
    public final yW u;
    public final yW v;
    public final sl w;
    public final yW x;
    public final yW y;
    public final yW z;
    public final yW A;
    public final yW B;
    public final AW C;
    public final yW D;
    public final yW E;
    public final Zl F;
    public final yW G;
    public final yW H;
    public final yW I;
    public final yW J;
    public final yW K;
    public final yW L;
    public final yW M;
    public final yW N;
    public final yW O;
    public final yW P;
    public final yW Q;
    public final ql R;
    public final yW S;
    public final ql T;
    public final yW U;
    public final yW V;
    public final yW W;
    public final yW X;
    public final Ka Y;
    public final yW Z;
    public final yW a0;
    public final sl b0;
    public final yW c0;
    public final Oi d0;
    public final yW e0;
    public final sl f0;
    public final yW g0;
    public final yW h0;
    public final yW i0;
    public final yW j0;
    public final Du k0;
    public final yW l0;
    public final sl m0;
    public final yW n0;
    public final us o0;
    public final yW p0;
    public final yW q0;
    public final vl r0;
    public final yW s0;
    public final yW t0;
    public final yW u0;
    public final yW v0;
    public final sl w0;
    public final yW x0;
    public final yW y0;
    public final yW z0;
    public final wl A0;
    public final vl B0;
    public final yW C0;
    public final rl D0;
    public final yW E0;
    public final en F0;
    public final yW G0;
    public final yW H0;
    public final yW I0;
    public final yW J0;
    public final yW K0;
    public final yW L0;
    public final yW M0;

    /**
     * The fields are blank finals, so reading one (by simple name or this.x) before it is assigned
     * does not compile. Moving a line above the providers it takes will therefore not build, and
     * each field is set exactly once.
     */
    public Il(
        pl context,
        V1_2 flowFactory
    ) {
        this.b = context;
        d = yW.b(aE.a);
        // Only feeds e, so b() and g() read the executor that the NA wrapper derives from this
        // provider, not this provider directly.
        yW scheduledExecutorProvider = yW.b(pE.a);
        // Later code takes e under local aliases (scheduledExecutor, scheduledExecutorValue), and
        // those aliases point to this same object.
        this.e = yW.b(new NA(scheduledExecutorProvider, 7));
        f = yW.b(cE.a);
        this.g = yW.b(new rl(20));
        this.h = new tl(context);
        // providerModule is not stored in a field; it reaches the graph through j and again
        // through A.
        sl providerModule = new sl(this.h, 5);
        i = yW.b(yu.a);
        j = yW.b(new Mi(providerModule, i, 12));
        this.k = new xl(context);
        l = yW.b(new ql(j, 4));
        hE appInfo = gE.a;
        m = yW.b(new rl(16));
        ul contextModule2 = new ul(context, 0);
        n = yW.b(new rl(2));
        yW contextProvider = yW.b(new ul(context, 3));
        this.o = FW.a(new ql(contextProvider, 7));
        CsiParamDefaults_Factory csiDefaultsFactory = CsiParamDefaults_Factory.create(this.h, this.k);
        CsiUrlBuilder_Factory csiUrlBuilderFactory = CsiUrlBuilder_Factory.create();
        this.p = yW.b(new pn(this.o, csiDefaultsFactory, csiUrlBuilderFactory, this.h, 7));
        yW loggerProvider = yW.b(new en(n, this.p, 15));
        q = yW.b(Dv.a);
        yW fixedProvider2 = yW.b(new ql(q, 2));
        int setFactoryTag = EW.c;
        // providerSet is made from an empty list and a one-element list that holds fixedProvider2,
        // so the set currently draws only on q; the capacity of 1 matches that single element.
        List emptyList = Collections.emptyList();
        List providerList = new ArrayList<>(1);
        providerList.add(fixedProvider2);
        EW providerSet = new EW(emptyList, providerList);
        Zo modifiersFunc = new Zo(providerSet, 15);
        int loaderTag = Bl.a;
        int handlerTag = Dl.a;
        // r must exist before s, y, A and I, all of which take it, and it is exposed through p().
        this.r = yW.b(new Bo(this.h, this.k, i, 2));
        // s takes nine inputs: the executor providers d and e, the h and k modules,
        // contextModule2, j, the logger built from n and p, modifiersFunc and r.
        s = yW.b(new yo(d, this.h, contextModule2, j, this.e, loggerProvider, this.k, modifiersFunc, this.r, 2));
        t = yW.b(new rl(6));
        u = yW.b(new rl(15));
        yW scheduledExecutor = this.e;
        yW clockProvider = yW.b(new Mi(this.h, this.k, 14));
        yW inputProvider2 = yW.b(new sl(this.h, 8));
        yW clockProvider2 = yW.b(new sl(this.h, 7));
        yW firebaseAppProvider = yW.b(new en(s, i, 16));
        int requestTag = cw.a;
        // v must come before x, and x is the provider that k() reads.
        v = yW.b(new Oi(this.h, contextModule2, clockProvider, 8));
        this.w = new sl(this.h, 1);
        int signalTag = Sv.a;
        x = yW.b(new Ts(clockProvider, inputProvider2, clockProvider2, this.h, this.k, firebaseAppProvider, v, this.w, 3));
        ul versionProvider2 = new ul(context, 1);
        y = yW.b(new Bo(this.h, this.r, this.k));
        z = yW.b(new Du(this.p, 9));
        // A joins fourteen inputs, so y and z have to be built first, along with every earlier
        // provider it lists.
        A = yW.b(new fm(this.h, this.k, j, l, m, s, t, u, x, versionProvider2, this.r, providerModule, y, z));
        yW httpClientProvider = this.g;
        yW actionPoolProvider = yW.b(new pn(this.h, this.k, scheduledExecutor, httpClientProvider, 18));
        vl actionDelegate = new vl(z, this.h, 8);
        // Joins the action pool, which is built from h, k, e and g, with actionDelegate, which is
        // built from z; B then wraps the result.
        yW mapProvider = yW.b(new pn(actionPoolProvider, actionDelegate, this.h, httpClientProvider));
        B = yW.b(new NA(mapProvider, 10));
        // C wraps this component itself. M and A0 receive the whole graph through it rather than
        // through separate providers.
        C = AW.a(this.c);
        D = yW.b(new ul(context, 2));
        E = yW.b(new ql(D, 1));
        // F is the only place flowFactory enters the graph, and it reaches it only through
        // sdkDataProvider.
        F = new Zl(flowFactory, 0);
        tl contextModuleRef = this.h;
        sl bundleModule = new sl(contextModuleRef, 12);
        G = yW.b(bundleModule);
        yW providerValue = yW.b(iE.a);
        H = yW.b(new NA(G, 9));
        DW delegateProvider = this.o;
        I = yW.b(new dn(contextModuleRef, providerValue, delegateProvider, H, this.r, 12));
        J = yW.b(new pn(contextModuleRef, G, delegateProvider, z));
        K = yW.b(new NA(E, 5));
        xl cacheModule = this.k;
        int dataTag = hm.a;
        // Takes ten inputs, including F, G, I, J and K, so all of those are assigned above it; L
        // then wraps the result.
        yW sdkDataProvider = yW.b(new yo(contextModuleRef, d, E, cacheModule, F, G, I, z, J, K));
        L = yW.b(new ql(sdkDataProvider, 5));
        yW paramsProvider = this.p;
        yW bundleProvider = yW.b(new com.google.android.gms.ads.nonagon.signalgeneration.zzr(contextModuleRef, paramsProvider, appInfo));
        km signalDefaults = jm.a;
        LA signalOptions = KA.a;
        yW geProviderValue = this.r;
        yW geProviderValue2 = yW.b(new zzg(contextModuleRef, signalDefaults, signalOptions, cacheModule));
        yW scheduledExecutorValue = this.e;
        // cacheWrapp is built from e, bundleProvider, geProviderValue2 and p, is not stored, and
        // is passed only into M.
        Ia cacheWrapp = new Ia(scheduledExecutorValue, bundleProvider, geProviderValue2, paramsProvider);
        // M takes thirteen inputs, including C (this component), L, cacheWrapp and bundleProvider.
        M = yW.b(new zzav(C, contextModuleRef, E, L, appInfo, scheduledExecutorValue, paramsProvider, I, cacheModule, cacheWrapp, K, bundleProvider, geProviderValue2));
        N = yW.b(new zzy(paramsProvider));
        O = yW.b(tD.a);
        P = yW.b(new zzcc(contextModuleRef));
        Q = yW.b(new rl(0));
        // R and T both wrap Q, with tags 6 and 0, and they are kept unwrapped, unlike the yW.b
        // fields around them.
        R = new ql(Q, 6);
        yW httpClientValue = this.g;
        S = yW.b(new Du(httpClientValue, 10));
        T = new ql(Q, 0);
        U = yW.b(new sl(contextModuleRef, 0));
        V = yW.b(new vl(contextModuleRef, U, 0));
        sl actionModule = new sl(contextModuleRef, 24);
        // From here through v0, most providers follow the same pattern: a module, the HTTP client
        // provider g (as httpClientValue) and z, plus a tag.
        W = yW.b(new Oi(actionModule, httpClientValue, z, 13));
        X = yW.b(iA.a);
        Y = new Ka(U, V, contextModuleRef);
        Z = yW.b(new MA(Y, httpClientValue, z, 0));
        a0 = yW.b(IA.a);
        b0 = new sl(contextModuleRef, 17);
        c0 = yW.b(new Oi(b0, httpClientValue, z, 16));
        d0 = new Oi(contextModuleRef, cacheModule, this.w, 23);
        e0 = yW.b(new Oi(d0, httpClientValue, z, 18));
        f0 = new sl(contextModuleRef, 25);
        g0 = yW.b(new Oi(f0, httpClientValue, z, 19));
        sl retryModule = new sl(contextModuleRef, 18);
        h0 = yW.b(new Oi(retryModule, httpClientValue, z, 11));
        i0 = yW.b(new en(httpClientValue, z, 20));
        j0 = yW.b(new en(httpClientValue, z, 21));
        // k0 wraps Q rather than h, so l0 shares Q with R and T.
        k0 = new Du(Q, 29);
        l0 = yW.b(new Oi(k0, httpClientValue, z, 14));
        m0 = new sl(contextModuleRef, 15);
        n0 = yW.b(new HA(m0, httpClientValue, z, 0));
        o0 = new us(cacheModule, 1);
        p0 = yW.b(new Oi(o0, httpClientValue, z, 15));
        q0 = yW.b(new rl(1));
        r0 = new vl(contextModuleRef, q0, 5);
        s0 = yW.b(new Oi(r0, httpClientValue, z, 17));
        t0 = yW.b(wo.a);
        u0 = yW.b(new ul(context, 4));
        sl retryHandler2 = new sl(contextModuleRef, 23);
        v0 = yW.b(new Oi(retryHandler2, httpClientValue, z, 12));
        w0 = new sl(contextModuleRef, 2);
        x0 = yW.b(wD.a);
        y0 = yW.b(lE.a);
        z0 = yW.b(new ql(j, 3));
        A0 = new wl(C, 0);
        B0 = new vl(contextModuleRef, geProviderValue, 1);
        C0 = yW.b(zl.a);
        D0 = new rl(4);
        E0 = yW.b(new Bo(contextModuleRef, cacheModule, geProviderValue, 1));
        F0 = new en(scheduledExecutorValue, httpClientValue, 4);
        G0 = yW.b(FD.a);
        H0 = yW.b(TD.a);
        I0 = yW.b(new sl(contextModuleRef, 3));
        J0 = yW.b(new ro(z, 28));
        K0 = yW.b(k7_2.a);
        yW zzeProviderValue = yW.b(new zze(contextModuleRef));
        // zzeProviderValue is local and feeds only L0, together with u0, V and e.
        L0 = yW.b(new zzc(contextModuleRef, u0, V, zzeProviderValue, scheduledExecutorValue));
        M0 = yW.b(new sl(contextModuleRef, 26));
    }

    @Override
    public final Executor a() {
        // The cast throws ClassCastException if d's provider yields anything other than an
        // Executor.
        return (Executor) this.d.zzb();
    }

    @Override
    public final ScheduledExecutorService b() {
        return (ScheduledExecutorService) this.e.zzb();
    }

    @Override
    public final jj c() {
        // Does not use any field; it delegates to wm.a() on every call.
        return wm.a();
    }

    @Override
    public final ComponentBuilder e() {
        // e(), f(), h(), i(), j(), m(), n(), q() and r() each return a new object on every call,
        // built around c.
        return new ComponentBuilder(this.c);
    }

    @Override
    public final Ml f() {
        return new Ml(this.c);
    }

    @Override
    public final Wp g() {
        // g() reads e and g again on each call and builds a new Wp from them, so it is not cached
        // here.
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) this.e.zzb();
        HttpClient httpClient = (HttpClient) this.g.zzb();
        return new Wp(scheduledExecutor, httpClient);
    }

    @Override
    public final Pl h() {
        return new Pl(this.c);
    }

    @Override
    public final ComponentFactory i() {
        return new ComponentFactory(this.c);
    }

    @Override
    public final ComponentScope j() {
        return new ComponentScope(this.c);
    }

    @Override
    public final Qv k() {
        // k() reads provider x, while l() reads N, o() reads O and p() reads r.
        return (Qv) this.x.zzb();
    }

    @Override
    public final zzv l() {
        return (zzv) this.N.zzb();
    }

    @Override
    public final jg m() {
        // m() and r() build the same type and differ only in the tag: 4 here and 3 in r().
        return new jg(this.c, 4);
    }

    @Override
    public final Hl n(ComponentConfig client) {
        // The caller's config is passed through alongside c.
        return new Hl(this.c, client);
    }

    @Override
    public final sD o() {
        return (sD) this.O.zzb();
    }

    @Override
    public final GE p() {
        return (GE) this.r.zzb();
    }

    public final Ol q() {
        // q() and r() carry no @Override, unlike the accessors above them.
        return new Ol(this.c, 1);
    }

    public final jg r() {
        return new jg(this.c, 3);
    }
}
