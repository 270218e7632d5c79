/*
 * Holds an integer kind and an untyped payload, and each method casts that payload to the type it
 * needs: a content-provider configuration map, supertype descriptors, a Firestore value converted
 * to plain objects, a Lottie composition with its cache file, Play Core log lines, native UI specs
 * and menu-close handling. Each constructor fixes the kind and stores one object, so callers must
 * build the instance whose payload matches the methods they go on to call. Only loadConfiguration
 * and perform branch on kind. Every other method assumes its payload type and fails with a
 * ClassCastException on any other.
 */
package app.delegate

import accessibility.CommandArguments
import accessibility.ViewCommand

import android.app.Application
import android.app.Service
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.appcompat.app.H_2
import androidx.appcompat.app.I_2
import androidx.appcompat.view.menu.n_2
import androidx.appcompat.view.menu.y_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import backend.WindowBackend

import callbacks.TaskCallback

import collection.SmallMap

import com.airbnb.lottie.G_2
import com.airbnb.lottie.g_2
import com.airbnb.lottie.o_2
import com.google.android.gms.internal.ads.Un
import com.google.android.gms.internal.ads.aT
import com.google.android.gms.internal.ads.jh
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.play.core.appupdate.d_2
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.elnetra.base.config.remote.model.confignativeuidefault.ConfigNativeUiDefaultModel
import com.elnetra.base.config.remote.model.confignativeuidefault.NativeUiModel

import completion.ResultHolder

import contexts.NoContext

import coroutines.DispatcherSet
import coroutines.JobKeyHolder

import descriptor.ClassInfo

import dispatch.MainContextLoader

import docmodel.DatabaseRef
import docmodel.DocKey
import docmodel.PathParser
import docmodel.PendingTimestamps
import docmodel.ValueKinds

import enums.EnumOps

import events.EventRunnable

import flows.CallbackBackedFlow
import flows.FlowSource

import graph.NeighborLookup

import holders.ValueHolder

import items.ItemEntry

import layout.LayoutCallbackBlock
import layout.LayoutInfoSource
import layout.MetricsCalculator

import logging.CacheLog

import measurement.EventLogger
import measurement.MeasurementHost
import measurement.MeasurementLogger
import measurement.MeasurementService

import names.TypeNames

import nativeui.NativeUiConfig

import playcore.AppContextProvider
import playcore.BindingMarker
import playcore.CachedProvider
import playcore.ComponentFactory
import playcore.ComponentInstance
import playcore.LateProvider
import playcore.ScopeMarker
import playcore.UpdateComponentBuilder
import playcore.UpdateManager
import playcore.ValueProvider

import proto.FirestoreValue

import reflect.ClassMapper

import snapshots.TimestampSettings

import source.ItemSource

import strategy.ItemStrategy
import strategy.MarkedItemStrategy
import strategy.PlainItemStrategy

import types.TypeInfo

import util.Asserts
import util.LogWriter
import util.NullChecks

import values.BlobValue
import values.DocRef
import values.GeoLocation
import values.VectorOfDoubles

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.IllegalFormatException
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * One delegate type serves many unrelated interfaces. The pair of kind and payload chosen at
 * construction decides which of its methods can run without a cast failure.
 */
class MultiDelegate : LayoutInfoSource, ValueProvider, y_2, ViewCommand, w4_2, EventLogger, TaskCallback,
    ItemSource, NeighborLookup {

    /**
     * Read only by loadConfiguration (9 against any other value) and perform (16 against any other
     * value). The dedicated constructors set 8, 25, 23, 24, 0 and 7.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type depends on the constructor used, for example a String tag, a Context, a
     * WorkDatabase, a LateProvider or a CompositionCache. Methods cast it without checking.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Leaves payload null, so only methods that never read payload can be used on such an
     * instance.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Generic form used where the caller supplies both the payload object and the kind that
     * selects behaviour.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Wires the update component graph. The late provider is stored as payload and handed to the
     * first factory while still unbound, then bound to the manager provider at the end, which lets
     * getStateManager reach a provider built after the factory that depends on it.
     */
    constructor(builder: UpdateComponentBuilder, instance: ComponentInstance?) {
        kind = 8
        val contextModule = builder.contextModule
        // The kind-9 delegate takes loadConfiguration's first branch, so contextModule must be a
        // ValueHolder wrapping an Application.
        val contextProvider = CachedProvider.of(MultiDelegate(contextModule, 9))
        // Checked before any holder or provider is built from the instance, so a null instance
        // leaves nothing half-wired.
        if (instance == null) {
            throw NullPointerException("instance cannot be null")
        }
        val instanceHolder = ValueHolder(instance, 28)
        val lateProvider = LateProvider()
        payload = lateProvider
        val scopeMarker = ScopeMarker.value
        val bindingMarker = BindingMarker.value
        val factory = ComponentFactory(
            builder.contextModule,
            contextProvider,
            builder.listenerModule,
            builder.clientModule,
            lateProvider,
            builder.sharedModule
        )
        val adapter = Un(22, contextProvider, factory)
        // Second factory, wrapped in a CachedProvider; it becomes the target the late provider
        // resolves to.
        val managerProvider = CachedProvider.of(
            ComponentFactory(
                builder.contextModule,
                builder.storeModule,
                contextProvider,
                builder.sharedModule,
                instanceHolder,
                adapter
            )
        )
        // The late provider may only be bound once
        if (lateProvider.target != null) {
            throw IllegalStateException()
        }
        lateProvider.target = managerProvider
    }

    /**
     * Builds the tag prefix that formatLogMessage later receives. For example, uid 10123, pid 4567
     * and tag "AppUpdate" give "UID: [10123]  PID: [4567] AppUpdate".
     */
    constructor(tag: String) {
        kind = 25
        payload = ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").plus(tag)
    }

    /**
     * Payload for toNativeUiConfig, which casts it back to Context.
     */
    constructor(applicationContext: Context) {
        kind = 23
        payload = applicationContext
    }

    /**
     * Payload for insertWorkRequest.
     */
    constructor(workDatabase: WorkDatabase) {
        kind = 24
        payload = workDatabase
    }

    /**
     * Only the cache is kept, as parseLottieComposition's payload.
     */
    constructor(cache: CompositionCache, fetcher: CompositionFetcher) {
        kind = 0
        payload = cache
    }

    /**
     * Only the backend is kept as payload.
     */
    constructor(windowMetricsCalculator: MetricsCalculator, backend: WindowBackend) {
        kind = 7
        payload = backend
    }

    /**
     * With kind 9, wraps the held Application in an AppContextProvider. Any other kind reads the
     * configuration provider. Every failure path returns an empty map instead of throwing, so
     * callers always get a map.
     */
    override fun loadConfiguration(): Any {
        when (kind) {
            9 -> {
                val application = (payload as ValueHolder).value as Application
                return AppContextProvider(application)
            }

            else -> {
                // Reads key/value pairs from the configuration content provider, falling back to an empty map
                val loader = payload as X2_2
                // An unstable client is acquired, and the call may return null when no provider
                // matches.
                val client = loader.a.acquireUnstableContentProviderClient(loader.b)
                if (client == null) {
                    Log.w(
                        "ConfigurationContentLdr",
                        "Unable to acquire ContentProviderClient, using default values"
                    )
                    return Collections.emptyMap<Any, Any>()
                }
                try {
                    // Column 0 of each row is read as the key and column 1 as the value, so the
                    // projection must list them in that order.
                    val cursor = client.query(loader.b, X2_2.i, null, null, null)
                    if (cursor == null) {
                        Log.w(
                            "ConfigurationContentLdr",
                            "ContentProvider query returned null cursor, using default values"
                        )
                        return Collections.emptyMap<Any, Any>()
                    }
                    // use closes the cursor on every return inside the block, before the finally
                    // block releases the client.
                    cursor.use {
                        val count = it.count
                        // Returns early for an empty result, which avoids allocating a map.
                        if (count == 0) {
                            return Collections.emptyMap<Any, Any>()
                        }
                        // Up to 256 rows go into a SmallMap sized to the count. Larger results use
                        // a HashMap with load factor 1.0, so 300 rows get capacity 512 and never
                        // rehash. A repeated key keeps the last row's value.
                        val map: MutableMap<String?, String?> =
                            if (count <= 256) SmallMap(count) else HashMap(count, 1.0f)
                        while (it.moveToNext()) {
                            map.put(it.getString(0), it.getString(1))
                        }
                        // If moveToNext stopped before passing the last row, the cursor ended
                        // early. The partial map is dropped rather than returned as if it were
                        // complete.
                        if (!it.isAfterLast) {
                            Log.w(
                                "ConfigurationContentLdr",
                                "Cursor read incomplete (ContentProvider dead?), using default values"
                            )
                            return Collections.emptyMap<Any, Any>()
                        }
                        return map
                    }
                } catch (e: RemoteException) {
                    // A failed query is logged with its exception and treated like a missing
                    // provider.
                    Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e)
                    return Collections.emptyMap<Any, Any>()
                } finally {
                    client.release()
                }
            }
        }
    }


    /**
     * Lists the classes among the direct supertypes of the given [clazz], each mapped through
     * the owning mapper when it has a replacement.
     */
    override fun listSuperclassDescriptors(clazz: Any?): Iterable<*> {
        // Supertypes whose declaration is missing, or whose original is not a ClassInfo, are
        // skipped. The rest keep their supertype order.
        val mapper = payload as ClassMapper
        val supertypes = (clazz as ClassInfo).typeConstructor().supertypes()
        val result = ArrayList<ClassInfo>()
        for (supertype in supertypes as Iterable<TypeInfo>) {
            val classifier = supertype.constructorInfo().declaration()
            val original = classifier?.original()
            val candidate = original as? ClassInfo
            var superclass: ClassInfo? = null
            if (candidate != null) {
                // When the mapper returns null, the unmapped class is used, so each kept supertype
                // yields exactly one entry.
                superclass = mapper.mapClass(candidate)
                if (superclass == null) {
                    superclass = candidate
                }
            }
            if (superclass != null) {
                result.add(superclass)
            }
        }
        return result
    }


    /**
     * Returns true as soon as any element of the payload array accepts the class. An empty array
     * gives false.
     */
    override fun b(clientInterface: Class<*>): Boolean {
        for (supported in payload as Array<w4_2>) if (supported.b(clientInterface)) return true
        return false
    }

    /**
     * Schedules the event for logging. Without an app id only a warning is logged.
     */
    override fun logEvent(appId: String?, params: Bundle?, eventName: String?) {
        // TextUtils.isEmpty treats both null and "" as missing. In that case the warning goes out
        // only if the service has a host; otherwise the call returns without logging.
        val empty = TextUtils.isEmpty(appId)
        val service = payload as MeasurementService
        if (empty) {
            val host = service.host
            if (host != null) {
                val logger = host.logger
                MeasurementHost.checkInitialized(logger)
                logger.warnings.log(eventName, "AppId not known when logging event")
                return
            }
        } else {
            // The event is posted to the scheduler rather than logged on the calling thread, so it
            // is recorded after this method returns.
            service.scheduler()
                .post(EventRunnable(this, appId, eventName, params, 17))
        }
    }

    /**
     * Checks the elements in the same order as b, and the first one that accepts the class creates
     * the result. This keeps b and d consistent for any class b accepts.
     */
    override fun d(clientInterface: Class<*>): G4_2 {
        for (supported in payload as Array<w4_2>) {
            if (supported.b(clientInterface)) {
                return supported.d(clientInterface)
            }
        }
        throw UnsupportedOperationException("No factory is available for message type: ".plus(clientInterface.name))
    }

    /**
     * The strategy depends only on the first item's flag. An empty list throws
     * IndexOutOfBoundsException from get(0).
     */
    override fun createTaskStrategy(): ItemStrategy {
        val itemList = payload as ArrayList<ItemEntry>
        return if (itemList.get(0).isFlagged()) MarkedItemStrategy(1, (payload as ArrayList<ItemEntry>)) else PlainItemStrategy(
            (payload as ArrayList<ItemEntry>)
        )
    }

    override fun getItemList(): List<ItemEntry> {
        return payload as ArrayList<ItemEntry>
    }

    /**
     * True only for a list of exactly one flagged item. Because of short-circuit evaluation, an
     * empty list returns false without calling get(0).
     */
    override fun isSingleItem(): Boolean {
        val itemList = payload as ArrayList<ItemEntry>
        return itemList.size == 1 && itemList.get(0).isFlagged()
    }

    /**
     * Converts the fields of a proto map value into a map of converted values.
     */
    fun convertMap(mapValue: Map<*, *>): HashMap<String?, Any?> {
        val result = HashMap<String?, Any?>()
        for (entry in mapValue.entries) {
            result.put(entry.key as String?, convertValue(entry.value as FirestoreValue))
        }
        return result
    }

    /**
     * Converts a proto `Value` to a native object value. Converted values include `Map`,
     * `List`, and primitive values.
     */
    fun convertValue(value: FirestoreValue): Any? {
        // Branches on the value's type order, so values of the same order share one conversion
        // path.
        when (ValueKinds.typeOrder(value)) {
            0 -> return null
            1 -> return value.booleanValue()
            2 -> {
                // For numbers, a value kind equal to 3 returns integerValue(); any other kind
                // returns doubleValue().
                if (EnumOps.same(value.valueKind(), 3)) {
                    return value.integerValue()
                }
                return value.doubleValue()
            }

            3 -> {
                val ts = value.timestampValue()
                return Timestamp(
                    ts.F(),
                    ts.G()
                )
            }

            4 -> {
                // Pending server timestamps resolve according to the configured behaviour
                var result: Any? = null
                // With ordinal 1 the local write time becomes a Timestamp. With ordinal 2 the
                // previous value is converted recursively, or null if there is none. Any other
                // ordinal yields null.
                val behavior = EnumOps.ordinalOf(TimestampSettings.behavior)
                if (behavior == 1) {
                    val ts = PendingTimestamps.localWriteTime(value)
                    result = Timestamp(
                        ts.F(),
                        ts.G()
                    )
                } else if (behavior == 2) {
                    val previous = PendingTimestamps.previousValue(value)
                    if (previous != null) {
                        result = convertValue(previous)
                    }
                }
                return result
            }

            5 -> return value.stringValue()
            6 -> {
                val b = value.bytesValue()
                // A null byte string fails here with this message instead of producing an empty
                // blob.
                NullChecks.requireNonNull(b, "Provided ByteString must not be null.")
                return BlobValue(b)
            }

            7 -> {
                // The name needs more than three segments, with "projects" at 0 and "databases" at
                // 2. For example, "projects/p1/databases/(default)/documents/c/d" gives project p1
                // and database (default).
                val ref = PathParser.parseResourceName(value.referenceValue())
                Asserts.that(
                    ref.segments.size > 3 && ref.segment(0) == "projects" && ref.segment(2) == "databases",
                    "Tried to parse an invalid resource name: %s",
                    ref
                )
                val projectName = ref.segment(1)
                val databaseName = ref.segment(3)
                val databaseId = DatabaseRef(projectName, databaseName)
                // The document key is built from the full reference string, separately from the
                // database check.
                val path = DocKey.fromPath(value.referenceValue())
                val firestore = payload as FirebaseFirestore
                val currentId = firestore.c

                // References to a different database are only reported and then treated as
                // references in the current database.
                if (databaseId != currentId) {
                    LogWriter.write(
                        2, "DocumentSnapshot",
                        "Document %s contains a document " +
                                "reference within a different database (%s/%s) which is not " +
                                "supported. It will be treated as a reference in the current " +
                                "database (%s/%s) instead.",
                        path.path, projectName, databaseName, currentId.projectId,
                        currentId.databaseName
                    )
                }
                // The reference is always bound to the payload Firestore instance, including after
                // the mismatch warning.
                return DocRef(
                    path, firestore
                )
            }

            8 -> {
                val latitude = value.geoPointValue().latitude()
                val longitude = value.geoPointValue().longitude()
                return GeoLocation(latitude, longitude)
            }

            9 -> {
                // The list is presized to the element count and filled in order, converting each
                // element recursively.
                val array = value.arrayValue()
                val result = ArrayList<Any?>(array.valuesCount())
                for (v in array.valuesList() as List<FirestoreValue>) {
                    result.add(convertValue(v))
                }
                return result
            }

            10 -> {
                // Reads the array under the map's "value" field. Without that field, the cast of
                // the missing entry throws. Each element is read as a double, whatever its own
                // kind.
                val vector = (value.mapValue().fieldsMap().get("value") as FirestoreValue).arrayValue().valuesList()
                val arr = DoubleArray(vector.size)
                for (i in arr.indices) {
                    arr[i] = (vector[i] as FirestoreValue).doubleValue()
                }
                return VectorOfDoubles(arr)
            }

            // Nested maps recurse through convertMap, so deep structures are converted in full.
            11 -> return convertMap(value.mapValue().fieldsMap())

            else -> {
                Asserts.fail("Unknown value type: ".plus(TypeNames.valueKindName(value.valueKind())))
                throw NullPointerException()
            }
        }
    }

    /**
     * Kind 16 moves the payload's pager one page past the view's current item, so item 2 requests
     * item 3. It reports success even when a0 blocks the move. Any other kind treats the payload
     * as a DrawerLayout.
     */
    override fun perform(view: View, arguments: CommandArguments): Boolean {

        when (kind) {
            16 -> {
                val nextItem: Int = (view as ViewPager2).currentItem + 1
                val viewPager2 = (payload as jh).K as ViewPager2
                if (viewPager2.a0) {
                    viewPager2.d(nextItem, true)
                }
                return true
            }

            else -> {
                val drawerView = view
                val dl = payload as DrawerLayout
                // Both checks on the view must pass before b is called. Otherwise the command
                // reports false.
                if (DrawerLayout.k(drawerView) && dl.g(drawerView) != 2) {
                    dl.b(drawerView, true)
                    return true
                }
                return false
            }
        }
    }


    @Throws(IOException::class)
    fun parseLottieComposition(
        context: Context?,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): G_2 {
        // A missing content type is treated as JSON.
        val type = contentType ?: "application/json"
        val cache = payload as CompositionCache
        val cacheType: CacheFileType
        val composition: G_2
        // Zip is checked first: a content type containing any zip variant, or a URL path ending in
        // ".lottie". Only the part before the first '?' counts, so "anim.lottie?v=2" matches.
        if (type.contains("application/zip") || type.contains("application/x-zip") || type.contains(
                "application/x-zip-compressed"
            ) || url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(".lottie")
        ) {
            CacheLog.trace()
            cacheType = CacheFileType.ZIP
            // With a cache key, the stream is first written to a temporary file through the cache
            // and parsed from that file with the URL as key. Without one, the stream is parsed
            // directly with a null key and nothing is cached.
            composition = if (cacheKey != null) {
                val file = cache.writeTempFile(url, stream, cacheType)
                o_2.g(
                    context,
                    ZipInputStream(FileInputStream(file)),
                    url
                )
            } else {
                o_2.g(context, ZipInputStream(stream), null)
            }
        } else if (type.contains("application/gzip") || type.contains("application/x-gzip") || url.split("\\?".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(".tgs")
        ) {
            CacheLog.trace()
            cacheType = CacheFileType.GZIP
            composition = if (cacheKey != null) {
                val file = cache.writeTempFile(url, stream, cacheType)
                o_2.d(
                    GZIPInputStream(FileInputStream(file)),
                    url
                )
            } else {
                o_2.d(
                    GZIPInputStream(stream),
                    null
                )
            }
        } else {
            CacheLog.trace()
            cacheType = CacheFileType.JSON
            composition = if (cacheKey != null) {
                val file = cache.writeTempFile(url, stream, cacheType)
                o_2.d(
                    FileInputStream(file.absolutePath),
                    url
                )
            } else {
                o_2.d(stream, null)
            }
        }
        // A successfully parsed temporary file becomes the cache file
        if (cacheKey != null && composition.a != null) {
            // The name computed with the flag set to true is the temporary name. Removing ".temp"
            // from its absolute path gives the final cache path.
            val extension = CompositionCache.cacheFileName(url, cacheType, true)
            val temporaryFile = File(cache.cacheDir(), extension)
            val result = temporaryFile.absolutePath.replace(".temp", "")
            val cacheFile = File(result)
            // A failed rename is only logged. The composition is still returned, and the file
            // keeps its temporary name.
            val renamed = temporaryFile.renameTo(cacheFile)
            cacheFile.toString()
            CacheLog.trace()
            if (!renamed) {
                CacheLog.warn("Unable to rename cache file " + temporaryFile.absolutePath + " to " + cacheFile.absolutePath + ".")
            }
        }
        return composition
    }


    /**
     * Builds a callback flow for the activity and moves it onto the main context.
     */
    fun createAppUpdateFlow(activity: FragmentActivity): FlowSource {
        val block = LayoutCallbackBlock(this, activity, null)
        val flow = CallbackBackedFlow(block)
        val source: FlowSource = flow
        val background = DispatcherSet.background
        val mainContext = MainContextLoader.main
        // A main context that carries a job is rejected with IllegalArgumentException before any
        // flow is returned.
        if (mainContext.elementFor(JobKeyHolder.key) != null) {
            val message = "Flow context cannot contain job in it. Had $mainContext"
            throw IllegalArgumentException(message.toString())
        }
        // When the main context equals NoContext, the callback flow is returned unchanged.
        // Otherwise it is passed to d_2.o together with that context.
        return if (!mainContext.equals(NoContext.instance)) d_2.o(flow, mainContext, 0, 0, 6) else source
    }


    /**
     * The message is formatted only when the PlayCore tag is loggable at DEBUG. Payload must be
     * the tag string from the String constructor.
     */
    fun logDebug(logStatement: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d(
                "PlayCore",
                formatLogMessage(
                    payload as String,
                    logStatement,
                    *args
                )
            )
        }
    }

    /**
     * Same tag check at ERROR level. The RemoteException, which may be null, is attached to the
     * log entry.
     */
    fun logError(e: RemoteException?, logStatement: String?, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e(
                "PlayCore",
                formatLogMessage(
                    payload as String,
                    logStatement,
                    *args
                ), e
            )
        }
    }

    /**
     * Same as logDebug at INFO level.
     */
    fun logInfo(logStatement: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i(
                "PlayCore",
                formatLogMessage(
                    payload as String,
                    logStatement,
                    *args
                )
            )
        }
    }


    fun getServiceLogger(): MeasurementLogger {
        // The payload Service is passed to MeasurementHost.obtain, and the logger is checked for
        // initialization before being handed out.
        val logger = MeasurementHost.obtain(payload as Service, null, null).logger
        MeasurementHost.checkInitialized(logger)
        return logger
    }


    fun insertWorkRequest(i: Int): Int {
        // Wraps the argument in g_2 together with this delegate, runs it through the database's l,
        // and expects a Number back. Any other result type throws ClassCastException.
        val workRunnable = g_2(i, 1, this)
        val result = (payload as WorkDatabase).l(workRunnable)
        return (result as Number).toInt()
    }

    fun getStateManager(): UpdateManager {
        // Works only on instances from the component-builder constructor, whose payload is the
        // late provider bound there.
        val provider = payload as LateProvider
        return provider.loadConfiguration() as UpdateManager
    }

    /**
     * Payload must be a ResultHolder, and the result is stored in it as given.
     */
    fun setTaskResult(result: Any?) {
        (payload as ResultHolder).putResult(result)
    }

    /**
     * Payload must be a ResultHolder. The exception goes into its error slot.
     */
    fun setTaskException(exception: Exception?) {
        (payload as ResultHolder).putError(exception)
    }

    fun toNativeUiConfig(default: ConfigNativeUiDefaultModel): NativeUiConfig {
        val context = payload as Context
        val mapper = h3_2()
        // G is set before any call to a, so every spec below is mapped with this context through
        // one shared mapper.
        mapper.G = context

        // Each variant that is missing in the default model stays null, so one absent layout does
        // not block the others.
        val small: NativeUiModel? = default.small
        val smallSpec = if (small != null) mapper.a(default.small) else null
        val smallIconLeftSpec = if (default.smallIconLeft != null) mapper.a(default.smallIconLeft) else null
        val smallIconRightSpec = if (default.smallIconRight != null) mapper.a(default.smallIconRight) else null
        val smallCtaTopSpec = if (default.smallCtaTop != null) mapper.a(default.smallCtaTop) else null
        val smallCtaRightSpec = if (default.smallCtaRight != null) mapper.a(default.smallCtaRight) else null
        val mediumSpec = if (default.medium != null) mapper.a(default.medium) else null
        val mediumCtaTopSpec = if (default.mediumCtaTop != null) mapper.a(default.mediumCtaTop) else null
        val mediumCtaRightSpec = if (default.mediumCtaRight != null) mapper.a(default.mediumCtaRight) else null
        val mediumCtaRightTopSpec =
            if (default.mediumCtaRightTop != null) mapper.a(default.mediumCtaRightTop) else null
        val mediumMediaTopSpec = if (default.mediumMediaTop != null) mapper.a(default.mediumMediaTop) else null
        val mediumMediaBottomSpec =
            if (default.mediumMediaBottom != null) mapper.a(default.mediumMediaBottom) else null
        val mediumMediaRightSpec =
            if (default.mediumMediaRight != null) mapper.a(default.mediumMediaRight) else null
        val mediumMediaLeftSpec = if (default.mediumMediaLeft != null) mapper.a(default.mediumMediaLeft) else null
        val fullSpec = if (default.full != null) mapper.a(default.full) else null
        val fullCtaTopSpec = if (default.fullCtaTop != null) mapper.a(default.fullCtaTop) else null
        val fullCtaRightSpec = if (default.fullCtaRight != null) mapper.a(default.fullCtaRight) else null
        val fullCtaRightTopSpec = if (default.fullCtaRightTop != null) mapper.a(default.fullCtaRightTop) else null

        // The argument order differs from the order above: small CTA specs come before the icon
        // specs. Any change must follow NativeUiConfig's parameter order.
        return NativeUiConfig(
            smallSpec,
            smallCtaTopSpec,
            smallCtaRightSpec,
            smallIconLeftSpec,
            smallIconRightSpec,
            mediumSpec,
            mediumCtaTopSpec,
            mediumCtaRightSpec,
            mediumCtaRightTopSpec,
            mediumMediaTopSpec,
            mediumMediaBottomSpec,
            mediumMediaRightSpec,
            mediumMediaLeftSpec,
            fullSpec,
            fullCtaTopSpec,
            fullCtaRightSpec,
            fullCtaRightTopSpec
        )
    }

    override fun onCloseMenu(
        menu: n_2,
        allMenusAreClosing: Boolean
    ) {
        var menu = menu
        // A submenu is resolved to its root, because panels are matched against root menus.
        val parentMenu = menu.getRootMenu()
        val toggleMenuMode = parentMenu !== menu
        if (toggleMenuMode) {
            menu = parentMenu
        }
        var panel: H_2? = null
        val panels = (payload as I_2).s0
        // A null panel list counts as empty, so no panel is found and nothing closes.
        val N = if (panels != null) panels.size else 0

        var i = 0
        // Panels are compared by identity, and the first one whose h is the menu wins.
        while (i < N) {
            val currentPanel = panels?.get(i)
            if (currentPanel != null && currentPanel.h === menu) {
                panel = currentPanel
                break
            }
            i++
        }
        if (panel != null) {
            // For a submenu, y runs on the panel before A closes it with true. For a root menu,
            // the caller's allMenusAreClosing flag is passed through.
            if (toggleMenuMode) {
                (payload as I_2).y(panel.a, panel, parentMenu)
                (payload as I_2).A(panel, true)
            } else {
                (payload as I_2).A(panel, allMenusAreClosing)
            }
        }
    }

    override fun i(subMenu: n_2): Boolean {
        // Only the root menu can reach the callback. Opening a submenu returns true without
        // notifying anyone.
        if (subMenu === subMenu.rootMenu) {
            (payload as I_2).run {
                if (m0) {
                    // The callback is taken from R when needed and skipped if it is null or x0 is
                    // set.
                    val cb =
                        R.getCallback()
                    if (cb != null && !x0) {
                        cb.onMenuOpened(
                            108,
                            subMenu
                        )
                    }
                }
            }
        }
        // Always true, whether or not the callback ran.
        return true
    }

    companion object {
        /**
         * Formats with Locale.US only when arguments are present, so a bare message containing '%'
         * passes through unchanged. On a bad format the error is logged and the arguments are
         * appended instead. For example, "Got %d" with "x" becomes "Got %d [x]".
         */
        @JvmStatic
        fun formatLogMessage(
            tag: String?,
            logStatement: String?,
            vararg args: Any?
        ): String {
            var logStatement = logStatement
            if (args.isNotEmpty()) {
                try {
                    logStatement = java.lang.String.format(Locale.US, logStatement, *args)
                } catch (e: IllegalFormatException) {
                    Log.e(
                        "PlayCore",
                        "Unable to format ".plus(logStatement),
                        e
                    )
                    logStatement = logStatement + " [" + TextUtils.join(
                        ", ",
                        args
                    ) + "]"
                }
            }
            // The tag, the " : " separator and the message are passed to aT.h in that order.
            return aT.h(tag, " : ", logStatement)
        }
    }
}
