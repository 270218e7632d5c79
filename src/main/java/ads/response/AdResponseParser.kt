/*
 * Parses an ad server JSON response into a list of ad configs, a list of named actions and one
 * common object. The same class also serves several unrelated roles, and each role reuses the four
 * untyped fields under different casts. The roles are: collecting annotations per member, tracking
 * cleared resource references, inserting a record in a transaction, and holding back duplicate
 * requests by cache key. Each method works only on an instance whose fields hold the types it
 * casts to. Any other content, including a null left by the no-arg constructor, makes the cast
 * throw.
 */
package ads.response

import adplace.AdId
import adplace.AdIdV2
import adplace.AdIdV3
import adplace.AdPlace
import adplace.AdType
import adplace.AlphaTemplate
import adplace.AppOpenAdPlace
import adplace.AppOpenAdType
import adplace.BannerAdPlace
import adplace.BannerAdType
import adplace.BannerType
import adplace.BetaTemplate
import adplace.DeltaTemplate
import adplace.EmptyAdPlace
import adplace.EpsilonTemplate
import adplace.EtaTemplate
import adplace.FullScreenAdPlace
import adplace.GammaTemplate
import adplace.IotaTemplate
import adplace.KappaTemplate
import adplace.LambdaTemplate
import adplace.MediaAspectRatio
import adplace.MuTemplate
import adplace.NativeAdPlace
import adplace.NativeAdType
import adplace.NativeTemplateType
import adplace.NoAdType
import adplace.NuTemplate
import adplace.OmicronTemplate
import adplace.PiTemplate
import adplace.InterstitialAdType
import adplace.RhoTemplate
import adplace.RewardedAdType
import adplace.RewardedInterstitialAdType
import adplace.ThetaTemplate
import adplace.XiTemplate
import adplace.ZetaTemplate

import adids.FormatAdIdConfig

import app.core.CachedResource
import app.core.ResourceHandle
import app.core.ResourceKey
import app.core.VisitorHandle

import common.TimeSource

import ids.TypeId

import metadata.AnnotationLoader
import metadata.AnnotationVisitor
import metadata.ArgumentVisitor
import metadata.MemberKey

import nativeui.NativeUiDefaults

import sources.SourceRef

import tier.CountryTier
import tier.TierOne
import tier.TierThree
import tier.TierTwo

import timing.BundleTiming

import util.Analytics

import visitors.MemberCollector

import com.google.android.gms.internal.ads.A4_2
import com.google.android.gms.internal.ads.J9
import com.google.android.gms.internal.ads.K9
import com.google.android.gms.internal.ads.P8_2
import com.google.android.gms.internal.ads.T9
import com.google.android.gms.internal.ads.U9
import com.google.android.gms.internal.ads.aT
import com.google.android.gms.internal.ads.c8_2
import com.google.android.gms.internal.ads.j8_2
import com.google.android.gms.internal.ads.k8_2
import com.google.android.gms.internal.ads.l8_2
import com.google.android.gms.internal.ads.m4_2
import com.google.android.gms.internal.ads.u4_2
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.PriorityBlockingQueue

import kotlin.reflect.full.memberProperties

import org.json.JSONException

/**
 * The AnnotationVisitor contract is met by storePending and createRequest, and the c8_2 contract
 * by c.
 */
class AdResponseParser : AnnotationVisitor, c8_2 {
    /**
     * The reader constructor sets this to the response, and the collector constructor to the
     * collector. The other methods cast it to a String (c), a ResourceReleaseListener
     * (onReferenceCleared) or a MemberCollector (getOrCreateRequest).
     */
    @JvmField
    var requestInfo: Any? = null
    /**
     * The reader constructor sets this to the parsed ad_configs list, and the collector
     * constructor to the member key. The other methods cast it to j8_2, to a WorkDatabase_Impl, or
     * to the cache-key wait map used by holdInFlight and resendRequest.
     */
    @JvmField
    var configList: Any? = null
    /**
     * The reader constructor sets this to the parsed actions, and the collector constructor to the
     * collector. The other methods cast it to P8_2, to the ReferenceQueue given to new references,
     * or to the PriorityBlockingQueue that resendRequest feeds.
     */
    @JvmField
    var pendingList: Any? = null
    /**
     * The reader constructor sets this to the common object, and the collector constructor to an
     * empty list. The other methods cast it to a String, the reference map, a RecordInserter or
     * m4_2.
     */
    @JvmField
    var adDetails: Any? = null

    /**
     * Reads the top-level object once. The responses array is expected to hold exactly one object,
     * because endArray is called right after the first object ends.
     */
    @Throws(IOException::class, JSONException::class)
    constructor(reader: android.util.JsonReader, response: com.google.android.gms.internal.ads.zzbuo?) {
        this.requestInfo = response
        // Only when this flag is on and a response was given is the parse start recorded in the
        // response's bundle S.
        val startFlag = com.google.android.gms.internal.ads.ka.o2
        if ((com.google.android.gms.ads.internal.client.zzbd.zzc().a(startFlag) as Boolean) && response != null) {
            val bundle = response.S
            if (bundle != null) {
                val clock = com.google.android.gms.ads.internal.zzv.zzC()
                BundleTiming.recordTime(clock as TimeSource, bundle, "server-response-parse-start")
            }
        }
        // This stays an empty list unless ad_configs appears; a second ad_configs key would
        // replace the first list.
        var list = java.util.Collections.emptyList<Any?>()
        // Collects the actions from every action object in the order they are read.
        val list2 = java.util.ArrayList<Any?>()
        reader.beginObject()
        // Stays null unless a common key is met; the end of the constructor substitutes a default.
        var adDetail: com.google.android.gms.internal.ads.aD? = null
        while (reader.hasNext()) {
            val nextName = reader.nextName()
            if ("responses" == nextName) {
                reader.beginArray()
                reader.beginObject()
                while (reader.hasNext()) {
                    val nextName2 = reader.nextName()
                    if ("ad_configs" == nextName2 as String?) {
                        val list3 = java.util.ArrayList<Any?>()
                        list = list3
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Each element is read by the YC constructor, which consumes one array
                            // value from the reader.
                            list3.add(com.google.android.gms.internal.ads.YC(reader))
                        }
                        reader.endArray()
                    } else if (nextName2 == "common") {
                        adDetail = com.google.android.gms.internal.ads.aD(reader)
                        // With this flag on, the s and t values of the parsed common object are
                        // copied into the response bundle under the two keys.
                        val normalizeFlag = com.google.android.gms.internal.ads.ka.p2
                        if ((com.google.android.gms.ads.internal.client.zzbd.zzc().a(normalizeFlag) as Boolean) && response != null) {
                            val bundle3 = response.S
                            if (bundle3 != null) {
                                bundle3.putLong("normalize-ad-response-start", adDetail.s)
                                bundle3.putLong("normalize-ad-response-end", adDetail.t)
                            }
                        }
                    } else {
                        // Unknown keys inside the response object are skipped so that the reader
                        // stays positioned on the next name.
                        reader.skipValue()
                    }
                }
                reader.endObject()
                reader.endArray()
            } else if (nextName == "actions") {
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginObject()
                    // Both values are reset for each action object, so one action's info never
                    // carries over to the next action.
                    var actionName: String? = null
                    var actionInfo: org.json.JSONObject? = null
                    while (reader.hasNext()) {
                        val nextName3 = reader.nextName()
                        if ("name" == nextName3) {
                            actionName = reader.nextString()
                        } else if ("info" == nextName3) {
                            actionInfo = com.google.android.gms.ads.internal.util.zzbs.zzi(reader)
                        } else {
                            reader.skipValue()
                        }
                    }
                    // An action without a name is dropped, while one without info is kept with a
                    // null info.
                    if (actionName != null) {
                        list2.add(com.google.android.gms.internal.ads.dD(actionInfo, actionName))
                    }
                    reader.endObject()
                }
                reader.endArray()
            }
        }
        this.pendingList = list2
        this.configList = list
        // Falling back to an object built from an empty JSON object means adDetails is never null
        // once this constructor returns.
        this.adDetails = adDetail ?: com.google.android.gms.internal.ads.aD(android.util.JsonReader(java.io.StringReader("{}")))
    }

    /**
     * Stores the list only if it is non-empty. It goes into the collector's map under this member
     * key and replaces any earlier list kept for that key.
     */
    override fun storePending() {
        val allPending = this.adDetails as java.util.ArrayList<*>
        if (!allPending.isEmpty()) {
            val buildConfig = (this.pendingList as MemberCollector).annotationsByMember
            (buildConfig as java.util.HashMap<Any?, Any?>).put(this.configList as MemberKey, allPending)
        }
    }

    /**
     * Hands the loader this instance's own list, the same list that storePending later stores.
     */
    override fun createRequest(typeId: TypeId, source: SourceRef): ArgumentVisitor {
        val buildConfig = this.pendingList as MemberCollector
        val config = buildConfig.loader
        return (config as AnnotationLoader).loadAnnotation(typeId, source, adDetails as java.util.ArrayList<*>)
    }

    /**
     * Fills two builders taken from builder.H: the first with configList, the second with
     * adDetails and pendingList. Each is written back through a static U9 setter, with builder.g()
     * called before each of the three writes. This needs the fields to hold j8_2, String, P8_2 and
     * String.
     */
    override fun c(builder: T9) {
        val requestBuilder = (((builder.H as U9).K()).r()) as k8_2
        requestBuilder.h(this.configList as j8_2)
        builder.g()
        U9.D(builder.H as U9, requestBuilder.e() as l8_2)

        val infoBuilder = ((builder.H as U9).L().r()) as J9
        infoBuilder.h(this.adDetails as String)
        infoBuilder.i(this.pendingList as P8_2)
        builder.g()
        U9.F(builder.H as U9, infoBuilder.e() as K9)
        builder.g()
        U9.I(builder.H as U9, requestInfo as String)
    }

    /**
     * Each new reference is tied to the queue held in pendingList. If the key already had an
     * entry, that older entry is reset, so only one live reference per key stays in the map.
     */
    @Synchronized
    fun register(valueReferenceWeak: ResourceKey, resource: CachedResource) {
        val entry =
            app.core.ResourceReference(valueReferenceWeak, resource, (this.pendingList as java.lang.ref.ReferenceQueue<Any?>))
        val map = adDetails as HashMap<ResourceKey, app.core.ResourceReference>
        val put: app.core.ResourceReference? = map.put(valueReferenceWeak, entry)
        put?.reset()
    }

    /**
     * The map entry is removed under this instance's lock. A non-cacheable reference, or one whose
     * resource is already null, ends here without a callback.
     */
    fun onReferenceCleared(reference: app.core.ResourceReference) {
        val resource: ResourceHandle
        synchronized(this) {
            val map = adDetails as HashMap<Any?, Any?>
            map.remove(reference.key)
            resource = if (!reference.isCacheable) {
                return
            } else {
                reference.resource ?: return
            }
        }

        // The listener is called after the synchronized block ends, so it runs without this
        // instance's lock held.
        val cachedResource = CachedResource(resource, true, false, reference.key, requestInfo as app.core.ResourceReleaseListener)
        val listener = requestInfo as app.core.ResourceReleaseListener
        val key = reference.key
        listener.onResourceReleased(key, cachedResource)
    }

    /**
     * The insert runs inside a transaction. endTransaction in the finally block commits only when
     * setTransactionSuccessful was reached, so an exception from insert rolls the transaction
     * back.
     */
    fun insertEntity(record: DbRecord) {
        val db = this.configList as androidx.work.impl.WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val dao = this.adDetails as RecordInserter
            dao.insert(record)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Looks up the list for the parameter at index, creating and storing it on first use. Later
     * calls with the same index get the same list; for example, two calls with index 0 both pass
     * one shared list to the loader.
     */
    fun getOrCreateRequest(index: Int, typeId: TypeId, source: SourceRef): VisitorHandle {
        val placeId = MemberKey.forParameter((this.configList as MemberKey), index)
        val buildConfig = this.requestInfo as MemberCollector
        val buildConfigH = buildConfig.annotationsByMember
        var pendingArray = (buildConfigH as HashMap<MemberKey, MutableList<Any?>?>)[placeId]
        if (pendingArray == null) {
            pendingArray = ArrayList()
            (buildConfig.annotationsByMember as HashMap<MemberKey, MutableList<Any?>?>)[placeId] = pendingArray
        }
        return (buildConfig.loader as AnnotationLoader).loadAnnotation(typeId, source, pendingArray)
    }

    /**
     * Called when the in-flight request for a key is done. With waiters [B, C], B is put on the
     * queue and the key keeps [C], so new arrivals are still held. With no list or an empty list,
     * the key is removed, and the next holdInFlight for it goes to the network.
     */
    @Synchronized
    fun resendRequest(request: u4_2) {
        val waitMap = this.configList as HashMap<String, MutableList<u4_2>?>
        val cacheKey = request.zzj()
        val waitingRequests = waitMap.remove(cacheKey)
        if (waitingRequests != null && !waitingRequests.isEmpty()) {
            // Logging happens only when A4_2.a is true.
            if (A4_2.a) {
                A4_2.c("%d waiting requests for cacheKey=%s; resend to network", waitingRequests.size, cacheKey)
            }
            val nextInLine = waitingRequests.removeAt(0)
            (this.configList as HashMap<String, MutableList<u4_2>?>)[cacheKey] = waitingRequests
            // Q is set under the request's K lock, the same way holdInFlight sets it.
            synchronized(nextInLine.K) {
                nextInLine.Q = this
            }
            try {
                (this.pendingList as PriorityBlockingQueue<u4_2>).put(nextInLine)
            } catch (e2: InterruptedException) {
                // Don't lose the interrupt status.
                A4_2.b("Couldn't add request to queue. %s", e2.toString())
                // Besides restoring the interrupt flag, it sets J on the object in adDetails and
                // interrupts that object.
                Thread.currentThread().interrupt()
                val cache = this.adDetails as m4_2
                cache.J = true
                cache.interrupt()
            }
        }
    }

    /**
     * Returns true when the request was held back and false when the caller should send it. For
     * example, A and then B on key k: A returns false and leaves k mapped to null; B returns true
     * and leaves k mapped to [B].
     */
    @Synchronized
    fun holdInFlight(request: u4_2): Boolean {
        val waitMap = this.configList as HashMap<String, MutableList<u4_2>?>
        val cacheKey = request.zzj()

        // Is there an existing request in flight for this cache key?
        if (waitMap.containsKey(cacheKey)) {
            // There is. Put the request on the list of waiting requests and return.
            var stagedRequests = waitMap[cacheKey]
            // A key mapped to null means a request is in flight that has no waiters yet.
            if (stagedRequests == null) {
                stagedRequests = ArrayList()
            }
            request.zzm("waiting-for-response")
            stagedRequests.add(request)
            waitMap[cacheKey] = stagedRequests
            if (A4_2.a) {
                A4_2.a("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        } else {
            // There is no request in flight, but other requests might try and hold up on this key.
            waitMap[cacheKey] = null
            // Before returning false, the key is mapped to null, which marks it in flight so later
            // requests on it are held.
            synchronized(request.K) {
                request.Q = this
            }
            if (A4_2.a) {
                A4_2.a("new request, sending to network %s", cacheKey)
            }
            return false
        }
    }


    /**
     * Both requestInfo and pendingList point to the same collector, and adDetails starts as the
     * empty list that createRequest and storePending share.
     */
    constructor(collector: MemberCollector, memberKey: MemberKey) {
        this.requestInfo = collector
        this.pendingList = collector
        this.configList = memberKey
        this.adDetails = ArrayList<Any?>()
    }

    /**
     * All four fields stay null, so any method that casts one of them to a non-null type throws
     * until the field is set.
     */
    constructor()

    companion object {
        @JvmStatic
        @Throws(com.google.android.gms.internal.ads.zzfaj::class)
        fun fromReader(reader: java.io.Reader, response: com.google.android.gms.internal.ads.zzbuo?): AdResponseParser {
            try {
                return AdResponseParser(android.util.JsonReader(reader), response)
            } catch (e: java.io.IOException) {
                throw com.google.android.gms.internal.ads.zzfaj(e)
            } catch (e2: IllegalStateException) {
                throw com.google.android.gms.internal.ads.zzfaj(e2)
            } catch (e3: org.json.JSONException) {
                throw com.google.android.gms.internal.ads.zzfaj(e3)
            } catch (e4: NumberFormatException) {
                throw com.google.android.gms.internal.ads.zzfaj(e4)
            } catch (e5: AssertionError) {
                throw com.google.android.gms.internal.ads.zzfaj(e5)
            } finally {
                // The reader is closed on success and on every failure.
                common.StreamUtils.closeQuietly(reader)
            }
        }
    }
}
