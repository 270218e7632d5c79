/*
 * Keeps seven untyped fields whose meaning depends on which constructor ran, and each group of
 * methods casts them to what one constructor stores. With the resolver constructor, E, r0 and w0
 * record one entry per key in the values map, and B and h0 pass this instance on. The method a
 * then turns that map into a row appended to list, so entries must be recorded before a runs. b
 * and d set target and values and return this for chaining, and zzh then casts all seven fields to
 * build a Gl. zza_2 unwraps the providers from the seven-argument constructor into an h0_2.
 */
package app.core

import X2.b0_2
import X2.c0_2
import X2.e0_2
import X2.h0_2
import android.app.Application
import android.webkit.WebView
import com.google.android.gms.internal.ads.CD
import com.google.android.gms.internal.ads.CF
import com.google.android.gms.internal.ads.CU
import com.google.android.gms.internal.ads.Fo
import com.google.android.gms.internal.ads.Gl
import com.google.android.gms.internal.ads.Il
import com.google.android.gms.internal.ads.My
import com.google.android.gms.internal.ads.Oo
import com.google.android.gms.internal.ads.Ro
import com.google.android.gms.internal.ads.Yq
import com.google.android.gms.internal.ads.iC
import com.google.android.gms.internal.ads.`is`
import com.google.android.gms.internal.ads.jh
import com.google.android.gms.internal.ads.nv
import com.google.android.gms.internal.ads.po
import com.google.android.gms.internal.ads.sn
import com.google.android.gms.internal.ads.vC
import java.util.ArrayList
import java.util.HashMap
import w7.Z_2

class AdComponentFactory: N7.y_2,c0_2,
    Oo {

    @JvmField
    var target: Any? = null
    @JvmField
    var source: Any? = null
    @JvmField
    var type: Any? = null
    @JvmField
    var list: Any? = null
    @JvmField
    var config: Any? = null

    @JvmField
    val primary: Any?
    @JvmField
    var values: Any? = null

    constructor(parent: a3.c_2, webView: WebView, key: String, value: String, cf: CF) {
        target = ArrayList<Any?>()
        source = HashMap<Any, Any>()
        primary = parent
        values = webView
        config = cf
        list = key
        type = value

    }

    constructor(
            primary: B7.c_2,
            values: b0_2,
            target: b0_2,
            source: b0_2,
            type: i1.v_2,
            list: T2.f_2,
            config: b0_2,
            ) {
        this.primary = primary
        this.values = values
        this.target = target
        this.source = source
        this.type = type
        this.list = list
        this.config = config
    }

    /**
     * config comes from f2.g_2.a with 150 and a B7.c_2 built over this instance. The parameter
     * names do not match the fields they land in: for example, values goes to primary and primary
     * goes to type.
     */
    constructor(values: N1.h_2, target: N1.h_2, source: N1.h_2, type: N1.h_2, primary: w_2, list: w_2) {
        config = f2.g_2.a(150, B7.c_2(this, 12))
        this.primary = values
        this.values = target
        this.target = source
        this.source = type
        this.type = primary
        this.list = list
    }

    constructor(resolver: N7.h_2, source: w7.e_2, type: U7.d_2, list: List<Any>, config: Z_2) {
        target = resolver
        this.source = source
        this.type = type
        this.list = list
        this.config = config

        primary = resolver
        // Starts empty and keeps one entry per U7.h_2 key, so a later E, r0 or w0 call with the
        // same key replaces the earlier entry.
        values = HashMap<U7.h_2, Z7.g_2>()
    }

    constructor(adsComponent: Il) {
        primary = adsComponent
    }

    override fun B(key: U7.h_2): N7.z_2 {
        return jh(primary as N7.h_2, key, this)
    }

    override fun E(key: U7.h_2, value: Z7.f_2) {
        // Wraps the value in Z7.u_2 and then Z7.w_2, which is the same nesting that a unwraps with
        // safe casts when it checks the "value" entry.
        val extractedValue = Z7.u_2(value)
        val finalValue = Z7.w_2(extractedValue)
        (values as HashMap<U7.h_2, Z7.g_2>)[key] = finalValue
    }

    /** Adds the collected annotation to the list unless the resolver skips its class. */
    override fun a() {
        val valuesMap = values as HashMap<U7.h_2, Z7.g_2>
        val classDescriptor = target as N7.h_2
        val userType = type as U7.d_2

        // True only when the type equals s7.a_2.c and the "value" entry is a Z7.w_2 wrapping a
        // Z7.u_2 whose a.d() passes the descriptor's p. A missing or differently shaped entry
        // falls through the safe casts and the elvis to false.
        val isProto2WithValue = userType == s7.a_2.c && (((valuesMap[U7.h_2.e("value")] as? Z7.w_2)?.a as? Z7.u_2)?.let {
            classDescriptor.p(it.a.d())
        } ?: false)

        if (isProto2WithValue || classDescriptor.p(userType)) {
            return
        }

        val row = x7.c_2(
            (source as w7.e_2).h(),
            valuesMap,
            config as Z_2,
        )
        (list as MutableList<Any>).add(row)
    }

    override fun b(request: iC): Oo {
        // Stores the request and returns this, so it can be chained with d before zzh.
        target = request
        return this
    }

    override fun zzh(): Gl {
        CU.h(Yq::class.java, source as Yq)
        CU.h(Ro::class.java, type as Ro)
        CU.h(`is`::class.java, list as `is`)
        CU.h(sn::class.java, config as sn)
        po()
        CD()
        Fo()
        // Gl takes the fields in a different order than they were set: primary first, then config
        // and list, a fresh nv, then source and type, a fresh My, then values from d and target
        // from b.
        return Gl(
            primary as Il,
            config as sn,
            list as `is`,
            nv(),
            source as Yq,
            type as Ro,
            My(),
            values as vC,
            target as iC
        )
    }

    override fun r0(key: U7.h_2, descriptor: U7.d_2, alias: U7.h_2) {
        val descriptorResource = Z7.i_2(descriptor, alias)
        (values as HashMap<U7.h_2, Z7.g_2>)[key] = descriptorResource
    }

    override fun w0(key: U7.h_2, value: Any?) {
        val constantResource = N7.h_2.f(primary as N7.h_2, key, value)
        (values as HashMap<U7.h_2, Z7.g_2>)[key] = constantResource
    }

    override fun h0(descriptor: U7.d_2, key: U7.h_2): N7.y_2 {
        val childPrivacyValues = ArrayList<Any?>()
        val child = (primary as N7.h_2).q(
            descriptor,
            Z_2.a,
            childPrivacyValues
        )

        return N7.g_2(child, this, key, childPrivacyValues, )
    }

    override fun d(loader: vC): Oo {
        values = loader
        return this
    }

    override fun zza_2(): h0_2 {
        // Uses the seven-argument constructor's layout: primary's H is cast to Application, and
        // values, target, source and config are b0_2 providers whose zza_2 results are cast to the
        // types h0_2 takes.
        val context = (primary as B7.c_2).H as Application
        val signalCollector = (values as b0_2).zza_2() as X2.b_2
        val workManagerInfoCache = X2.L_2.a
        A3.b_2.D(workManagerInfoCache)
        val crashReporting = X2.L_2.b
        A3.b_2.D(crashReporting)
        val tfliteInterpreterPipeline = (target as b0_2).zza_2() as X2.g_2
        val loggingPipeline = (source as b0_2).zza_2() as X2.s_2
        val remoteUrlProvider = (type as i1.v_2).zza_2()
        val criteriaLoader = (list as T2.f_2).m()
        val finalizerPool = (config as b0_2).zza_2() as e0_2
        return h0_2(
            context, workManagerInfoCache,
            crashReporting, tfliteInterpreterPipeline, loggingPipeline, remoteUrlProvider, criteriaLoader, finalizerPool
        )
    }
}
