/*
 * Bundles many unrelated roles into one adapter: each constructor stores an object of a particular
 * type in wrapped, and each method casts wrapped to the type its role needs and delegates to it.
 * Among these roles are a web message listener that starts or finishes ad sessions from JSON
 * messages, a field writer over a C_2 output, a reader over a GzipBuffer that keeps a CRC and byte
 * count, measurement session timing over a SessionComponent, stream header writing, and a union of
 * template dependency sets. The CopyBuilder methods return this and record nothing. A method must
 * only be called on an instance built with the matching wrapped type, or its cast throws.
 */
package app.bridge

import app.rpc.Headers

import app.transport.GzipBuffer
import app.transport.TransportHandler
import app.transport.TransportListener

import app.model.ArgumentArrayVisitor
import app.model.ArgumentVisitor
import app.model.SessionService

import app.params.ThreadMode

import app.tasks.ReadyState
import app.tasks.TaskListener

import app.template.NodeKey
import app.template.TemplateFragment
import app.template.TemplateNode
import app.template.TemplateOverride

import android.app.ActivityManager
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.viewpager2.widget.ViewPager2

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.internal.ads.BF
import com.google.android.gms.internal.ads.HF
import com.google.android.gms.internal.ads.Ii
import com.google.android.gms.internal.ads.aT
import com.google.android.gms.internal.ads.jh
import com.google.protobuf.C_2
import com.google.protobuf.G0_2
import com.google.protobuf.Z_2
import com.google.protobuf.u_2

import app.measurement.MeasurementHost
import app.measurement.SessionComponent

import app.accessibility.CommandArguments
import app.accessibility.ViewCommand
import app.annotations.Annotations
import app.callbacks.StateCallback
import app.callbacks.ValueSource
import app.collections.PersistentSet
import app.collections.SetIterator
import app.constants.ClassLiteral
import app.delegate.ContentInfoDelegate
import app.encoding.Base64Codec
import app.factories.PeerFactory
import app.impl.BuiltDescriptor
import app.lazy.InstanceSupplier
import app.mediation.NativeAdMapper
import app.messages.JsMessage
import app.names.ClassId
import app.names.Name
import app.okstream.ClientStream
import app.okstream.StreamState
import app.options.CopyOptions
import app.paths.PathUtils
import app.reflection.BoundaryCast
import app.sets.SetFactory
import app.storage.StorageUris
import app.trace.Tracer
import app.userdata.UserDataKey
import app.visitors.NestedVisitor
import app.webmessage.MessagePort

import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicReference

import app.typing.TypeRef

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import app.descriptors.CopyBuilder
import app.descriptors.DeclarationOwner
import app.descriptors.Descriptor
import app.descriptors.DescriptorFlags
import app.descriptors.Visibility

class WrapperAdapter : WebMessageListenerBoundaryInterface, TransportListener ,ArgumentVisitor, ValueSource,StateCallback,androidx.core.view.e_2, androidx.transition.y_2, ViewCommand,com.bumptech.glide.load.data.f_2, InstanceSupplier, MediaViewListener,CopyBuilder {
    /**
     * Only provide reads this, and only to tell kind 19 from every other value; the fixed-value
     * constructors set it to mark which wrapped type they stored.
     */
    @JvmField val kind: Int
    /**
     * Every role method casts this to its own expected type, so its type fixes which methods may
     * be called on this instance.
     */
    @JvmField var wrapped: Any? = null

    /**
     * wrapped stays null here, so only methods that never cast it, such as the CopyBuilder
     * methods, createHandler, resolveChild, getSupportedFeatures and n, can run without throwing.
     */
    constructor() { kind = 0 }
    constructor(wrapped: Any?,kind: Int) { this.kind = kind; this.wrapped = wrapped }
    /**
     * The output's a field is pointed back at this adapter, so writeGroup, which passes output.a
     * to the schema, routes nested fields through this same adapter.
     */
    constructor(output: com.google.protobuf.C_2) { kind = 21; Z_2.a(output, "output"); wrapped = output; output.a = this }
    /**
     * Builds BASE/b/<authority>/o/<path>: the authority is appended as already encoded, while the
     * normalized path goes through appendPath as one segment, so any slashes in it are
     * percent-encoded. When the normalized path is empty or exactly "/", the o segment is left out
     * and the result ends at the authority.
     */
    constructor(uri: Uri) { kind = 1; wrapped = StorageUris.BASE.buildUpon().appendPath("b").appendEncodedPath(uri.getAuthority()).let { builder -> PathUtils.normalize(uri.getPath()).let { path -> if (path.isNotEmpty() && "/" != path) builder.appendPath("o").appendPath(path) else builder }.build() } }
    constructor(match: com.google.android.play.core.appupdate.o_2) { kind = 28; wrapped = match }
    /**
     * The ContentInfo methods y, r, i and build cast wrapped to ContentInfo.Builder, so this
     * constructor's d_2.j result is expected to be that builder.
     */
    constructor(data: ClipData, flags: Int) { kind = 14; wrapped = androidx.core.view.d_2.j(data, flags) }
    /**
     * Only a weak reference is held, so this adapter does not keep the session alive.
     */
    constructor(session: android.support.v4.media.session.g_2) { kind = 12; wrapped = WeakReference(session) }

    override fun withCurrent(): CopyBuilder { return this }
    /**
     * Only an argument named exactly "b" gets a nested visitor with this adapter as its parent;
     * any other name returns null.
     */
    override fun createHandler(descriptor: Name): ArgumentArrayVisitor? { return if ("b" == descriptor.asString()) NestedVisitor(this, 2) else null }
    override fun withOptions(options: CopyOptions): CopyBuilder { return this }
    override fun withDefaults(): CopyBuilder { return this }
    /**
     * kind is passed to aT.q and then dropped; like the other with methods, nothing is stored on
     * this adapter.
     */
    override fun withKind(kind: Int): CopyBuilder { aT.q(kind, "kind"); return this }
    override fun withValueParameters(parameters: ThreadMode): CopyBuilder { return this }
    override fun resolveChild(classId: ClassId, name: Name): ArgumentVisitor? { return null }
    /**
     * With kind 19, wrapped is itself an adapter whose wrapped holds the g_2, and its Context
     * field a is used to build a new e_2 on each call. Any other kind returns field a of a g_2
     * stored directly in wrapped.
     */
    override fun provide(): Any? = if (kind == 19)  { val context: Context = ((this.wrapped as WrapperAdapter).wrapped as com.google.android.play.core.appupdate.g_2).a; com.google.android.play.core.appupdate.e_2(context) } else { (this.wrapped as com.google.android.play.core.appupdate.g_2).a }
    override fun withFlags(flags: DescriptorFlags): CopyBuilder { return this }
    override fun withParameters(parameters: List<*>): CopyBuilder { return this }
    override fun asSelf(): CopyBuilder { return this }
    override fun withAnnotations(additionalAnnotations: Annotations): CopyBuilder { return this }
    override fun y(flags: Int) { androidx.core.view.d_2.t(wrapped as ContentInfo.Builder, flags) }
    override fun withName(name: Name): CopyBuilder { return this }
    override fun withUserData(userDataKey: UserDataKey): CopyBuilder { return this }
    override fun withOwner(owner: DeclarationOwner): CopyBuilder { return this }
    override fun buildDescriptor(): Descriptor { return wrapped as BuiltDescriptor }
    override fun r(uri: Uri) { androidx.core.view.d_2.u(wrapped as ContentInfo.Builder, uri) }
    override fun onTransition(
        from: Name,
        transition: ClassId,
        to: Name
    ) {
    }

    /**
     * The flag is cleared while holding state.lock, the same monitor other users of ReadyState can
     * synchronize on.
     */
    override fun resetReady() { val state = wrapped as ReadyState; synchronized(state.lock) { state.ready = false } }
    override fun i(bundle: Bundle) { androidx.core.view.d_2.v(wrapped as ContentInfo.Builder, bundle) }
    override fun build(): androidx.core.view.h_2 { return androidx.core.view.h_2( ContentInfoDelegate((wrapped as android.view.ContentInfo.Builder).build())) }
    override fun onAttributeSet(descriptor: Name, value: Any?) { }
    /**
     * The target is one less than the current item of the view passed in, not of the wrapped
     * pager. For example, current item 3 makes the wrapped pager scroll smoothly to 2. The scroll
     * only happens when a0 is set, yet true is returned either way.
     */
    override fun perform(view: View, action: CommandArguments?): Boolean {
        val item = (view as ViewPager2).getCurrentItem() - 1
        val viewPager: ViewPager2 = (wrapped as jh).K as ViewPager2
        if (viewPager.a0) {
            viewPager.d(item, true)
        }
        return true
    }
    /**
     * Completion is forwarded only when the mapper already holds an ad callback; otherwise the
     * event is dropped.
     */
    override fun onComplete(mediaview: MediaView?) {
        val callback: MediationNativeAdCallback? = (wrapped as NativeAdMapper).adCallback
        if (callback != null) {
            callback.onVideoComplete()
        }
    }
    override fun onEnterFullscreen(mediaview: MediaView?) { }
    override fun onExitFullscreen(mediaview: MediaView?) { }
    override fun onVolumeChange(mediaview: MediaView?, volume: Float) {}
    override fun setVisibility(visibility: Int) { (wrapped as View).visibility = visibility }
    override fun onReset() { }
    override fun q(view : View,group : ViewGroup) { }
    override fun onPause(mediaview: MediaView?) { }
    override fun onPlay(mediaview: MediaView?) { }
    override fun onAttach(descriptor: Name, f: ClassLiteral) { }
    override fun getSupportedFeatures(): Array<String> { return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER") }
    override fun onPostMessage(view: WebView, message: InvocationHandler, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: InvocationHandler) {
        val messageBoundary = BoundaryCast.cast(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = messageBoundary.getPorts()
        val messagePorts = arrayOfNulls<MessagePort>(ports.size)
        for (index in ports.indices) {
            val port = PortImpl()
            port.boundary = BoundaryCast.cast(WebMessagePortBoundaryInterface::class.java, ports[index]) as WebMessagePortBoundaryInterface
            messagePorts[index] = port
        }
        // Payload type 0 is read as a string and type 1 as an array buffer, while any other type
        // leaves jsMessage null and the message is ignored. Without payload support, getData is
        // used as the string.
        val jsMessage: JsMessage?
        if (WebFeatures.PAYLOAD.isSupported()) {
            val payload = BoundaryCast.cast(WebMessagePayloadBoundaryInterface::class.java, messageBoundary.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            val type = payload.getType()
            if (type != 0) {
                if (type != 1) {
                    jsMessage = null
                } else {
                    jsMessage = JsMessage(payload.getAsArrayBuffer())
                }
            } else {
                jsMessage = JsMessage(payload.getAsString())
            }
        } else {
            jsMessage = JsMessage(messageBoundary.getData())
        }
        if (jsMessage != null) {
            val replyBoundary: IsomorphicObjectBoundaryInterface = BoundaryCast.cast(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = replyBoundary.getOrCreatePeer(PeerFactory(replyBoundary, 1)) as ReplyProxy
            val holder = wrapped as HF
            // Only string messages are handled; an ArrayBuffer message throws
            // IllegalStateException from this listener instead of being skipped.
            val type = jsMessage.type
            if (type != 0) {
                throw IllegalStateException("Wrong data accessor type detected. " + (if (type != 0) (if (type != 1) "Unknown" else "ArrayBuffer") else "String") + " expected, but got " + "String")
            }
            val json = jsMessage.data as String
            // The JSON must have the form {"method": ..., "data": {"adSessionId": ...}}; a missing
            // key or malformed text throws JSONException, which is caught and logged. For example,
            // method "finishSession" with adSessionId "s1" calls b on the stored session and
            // removes it, an unknown id does nothing, and any method other than the two handled
            // ones returns quietly.
            try {
                val jsonObject = JSONObject(json)
                val method = jsonObject.getString("method")
                val sessionId = jsonObject.getJSONObject("data").getString("adSessionId")
                val service = holder.H as SessionService
                if (method != "startSession") {
                    if (method != "finishSession") {
                        return
                    }
                    val session = (service.sessions as HashMap<Any?, Any?>).get(sessionId) as BF?
                    if (session != null) {
                        session.b()
                        (service.sessions as HashMap<Any?, Any?>).remove(sessionId)
                    }
                    return
                }
                SessionService.beginSession(service, sessionId)
            } catch (e: JSONException) {
                Ii.s("Error parsing JS message in JavaScriptSessionService.", e)
            }
        }
    }
    /**
     * The listener is published through the AtomicReference, so a reader of that reference on
     * another thread sees the latest value set.
     */
    override fun setListener(listener: TaskListener) { ((wrapped) as AtomicReference<Any?>).set(listener) }
    fun getAppUpdateManager() = wrapped as com.google.android.play.core.appupdate.o_2
    override fun onFullscreenForeground(videoView: MediaView?) { }
    /**
     * writeEnum and writeInt32 make the same call, so enums are written exactly like 32-bit
     * integers.
     */
    fun writeEnum(n: Int, v: Int) { (wrapped as C_2).I(n, v) }
    /**
     * The double is converted to its IEEE 754 bit pattern and written with the same call as
     * writeFixed64; writeFloat does the same through writeFixed32's call.
     */
    fun writeDouble(n: Int, v: Double) { (wrapped as C_2).G(n, v.toRawBits()) }
    fun writeInt32(n: Int, v: Int) { (wrapped as C_2).I(n, v) }
    fun writeInt64(n: Int, v: Long) { (wrapped as C_2).T(n, v) }
    fun writeFixed32(n: Int, v: Int) { (wrapped as C_2).E(n, v) }
    fun writeFixed64(n: Int, v: Long) { (wrapped as C_2).G(n, v) }
    /**
     * Unlike its siblings, this takes the value first and the field number second, so callers must
     * keep that order.
     */
    fun writeFloat(v: Float, n: Int) { (wrapped as C_2).E(n, v.toRawBits()) }
    fun writeSFixed32(n: Int, v: Int) { (wrapped as C_2).E(n, v) }
    fun writeBool(n: Int, b: Boolean) { (wrapped as C_2).A(n, b) }
    fun writeBytes(n: Int, v: u_2) { (wrapped as C_2).C(n, v) }
    fun writeMessage(n: Int, v: Any?, schema: G0_2) { (wrapped as C_2).K(n, v as com.google.protobuf.b_2,schema) }
    /**
     * The nested message is written between the two Q calls for field n; the schema writes through
     * output.a, which the C_2 constructor set to this adapter, so the order of the three steps
     * must not change.
     */
    fun writeGroup(n: Int, v: Any?, schema: G0_2) { (v as com.google.protobuf.b_2).let { message -> (wrapped as C_2).let { output -> output.Q(n, 3); (schema).d(message, output.a); output.Q(n, 4) } } }
    fun writeSFixed64(n: Int, v: Long) { (wrapped as C_2).G(n, v) }
    // Zigzag encoding keeps small negative values small on the wire.
    fun writeSInt32(n: Int, v: Int) { (wrapped as C_2).R(n, v shl 1 xor (v shr 31)) }
    /**
     * For example, -1 gives -2 xor -1 = 1, 1 gives 2 and -2 gives 3, so values near zero of either
     * sign map to small unsigned numbers.
     */
    fun writeSInt64(n: Int, v: Long) { (wrapped as C_2).T(n, v shl 1 xor (v shr 63)) }
    fun writeUInt32(n: Int, v: Int) { (wrapped as C_2).R(n, v) }
    fun writeUInt64(n: Int, v: Long) { (wrapped as C_2).T(n, v) }
    /**
     * With a payload, the request is switched to GET and the payload travels in the query. For
     * example, method "pkg.Svc/Call" with bytes 1, 2, 3 gives path "/pkg.Svc/Call?AQID". The
     * stream is started under its state lock, and use closes the trace scope even if start throws.
     */
    fun writeHeaders(headers: Headers, payload: ByteArray?) {
        Tracer.traceTask().use {
            var path = "/" + (wrapped as ClientStream).method.fullName
            if (payload != null) {
                (wrapped as ClientStream).useGet = true
                path = path + "?" + Base64Codec.BASE64.encode(payload)
            }
            synchronized((wrapped as ClientStream).state.lock) {
                StreamState.start((wrapped as ClientStream).state, headers, path)
            }
        }
    }
    override fun b() { }
    override fun n(): Any? { return  wrapped }
    override fun onFullscreenBackground(videoView: MediaView?) { }
    /**
     * The handler's own target is passed along with the flag, so the listener learns which target
     * changed.
     */
    fun setEnabled(enabled: Boolean) {  (wrapped as TransportHandler).listener.onEnabledChanged((wrapped as TransportHandler).target, enabled); }
    /**
     * Nothing happens unless the session has expired at the current time. Expiry always marks a
     * new session as needed, but one is started here only when the process importance equals 100;
     * otherwise newSession stays set, and the next handleSessionState call starts it.
     */
    fun checkAppForeground() {
        val component = wrapped as SessionComponent
        component.checkThread()
        val prefs = component.prefs()
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            component.prefs().newSession.set(true)
            val myMemoryState = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(myMemoryState)
            if (myMemoryState.importance == 100) {
                component.remoteRepository().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }
    /**
     * Counts bytes still buffered plus those readable from the source; for example, limit 10,
     * position 4 and 20 readable bytes give 26.
     */
    fun remaining(): Int = (wrapped as GzipBuffer).let { (it.limit - it.position) + it.source.readableBytes }
    /**
     * A buffered byte is masked with 255, so a stored -1 reads as 255. Either way the value is
     * added to the CRC and consumed grows by one.
     */
    fun readUnsignedByte(): Int = (wrapped as GzipBuffer).let { (if (it.limit - it.position > 0) {  it.bytes[it.position++].toInt() and 255 } else { it.source.readUnsignedByte() }).also { b -> it.crc.update(b); it.consumed++ } }
    /**
     * When the host is disabled, the call returns before recording anything, so newSession keeps
     * its previous value. The session id is the start time in whole seconds; for example, 12345678
     * ms gives 12345.
     */
    fun startSession(l: Long) {
        val component = wrapped as SessionComponent
        component.checkThread()
        val host = component.host as MeasurementHost
        if (!host.isEnabled()) {
            return
        }
        component.prefs().lastActivity.set(l)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        component.remoteRepository().verbose.log(elapsedRealtime, "Session started, time")
        val sessionSeconds = l / 1000L
        component.events().setUserProperty(l, sessionSeconds, "auto", "_sid")
        component.prefs().sessionId.set(sessionSeconds)
        component.prefs().newSession.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionSeconds)
        component.events().logEvent("auto", "_s", bundle, l)
        // The referrer event is logged only when a non-empty referrer is stored; it carries the
        // same timestamp as the session event.
        val referrer = component.prefs().referrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            component.events().logEvent("auto", "_ssr", referrerBundle, l)
        }
    }
    /**
     * The expiry check runs before lastActivity is overwritten with timestamp, and an expired
     * session also has its lifecycle session reset. A session starts whenever newSession is set,
     * whether by this check or earlier by checkAppForeground.
     */
    fun handleSessionState(flag: Boolean, timestamp: Long) { (wrapped as SessionComponent).run { checkThread(); checkInitialized(); if (prefs().isSessionExpired(timestamp)) { prefs().newSession.set(true); (host as MeasurementHost).lifecycle().resetSession() }; prefs().lastActivity.set(timestamp); if (prefs().newSession.get()) { this@WrapperAdapter.startSession(timestamp) } } }
    override fun withDefault(): CopyBuilder = this
    /**
     * The left call runs first, so the first byte is the low byte; bytes 0x34 then 0x12 give
     * 0x1234, and both pass through the CRC.
     */
    fun readUnsignedShort(): Int = readUnsignedByte() or (readUnsignedByte() shl 8)
    /**
     * Returns true only when appId is empty and the event logger reports isLoggable(3); the logger
     * is passed to ensureInitialized before that check.
     */
    fun hasPendingSession(): Boolean {
        val host = wrapped as MeasurementHost
        if (TextUtils.isEmpty(host.appId)) {
            val logger = host.eventLogger
            MeasurementHost.ensureInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }
    override fun withVisibility(visibility: Visibility): CopyBuilder = this
    override fun withNullType(): CopyBuilder = this
    /**
     * An exclusive override yields a set holding just its value. Otherwise the result is the union
     * of the member sets of every dependency key found in nodes; missing keys are skipped, and an
     * index with no dependencies gives the empty set.
     */
    fun resolveDependencies(index: Int): PersistentSet {
        val graph = (wrapped as TemplateFragment).graph()
        val override = graph.overrides.get(index) as TemplateOverride?
        var result: PersistentSet
        if (override != null && override.exclusive) {
            result = SetFactory.EMPTY.plus(override.value)
        } else {
            result = SetFactory.EMPTY
            val dependencies = graph.dependencies
            if (dependencies.containsKey(index)) {
                for (key in dependencies.get(index) as List<NodeKey>) {
                    val nodes = graph.nodes
                    if (nodes.containsKey(key)) {
                        var merged = (nodes.get(key) as TemplateNode).info.members
                        // Add the smaller set's elements into the larger one.
                        if (result.map.size >= merged.map.size) {
                            val swap = merged
                            merged = result
                            result = swap
                        }
                        // For example, with 5 elements accumulated so far and a node set of 2, the
                        // swap makes the loop add the 2 elements into the 5-element set, so only
                        // two plus calls are made.
                        val iterator = result.iterator() as SetIterator
                        while ((iterator.inner as Iterator<*>).hasNext()) {
                            merged = merged.plus(iterator.next())
                        }
                        result = merged
                    }
                }
            }
        }
        return result
    }

    override fun withType(type: TypeRef): CopyBuilder = this

    companion object {
        /**
         * The class is looked up once; the fetched flag records that the lookup ran even when it
         * failed.
         */
        @JvmField var ghostViewClass: Class<*>? = null
        @JvmField var ghostViewClassFetched: Boolean = false
        @JvmField var firstMethod: Method? = null
        @JvmField var firstMethodFetched: Boolean = false
        @JvmField var secondMethod: Method? = null
        @JvmField var secondMethodFetched: Boolean = false

        @JvmStatic
        fun fetchGhostViewClass() {
            // The flag is set after the attempt whether or not the class was found, so a missing
            // class is never looked up again and ghostViewClass stays null.
            if (!ghostViewClassFetched) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                ghostViewClassFetched = true
            }
        }

        @JvmStatic
        fun skipAndChecksum(source: WrapperAdapter, count: Int) {
            val buffer = source.wrapped as GzipBuffer
            var remaining = count
            val available = buffer.limit - buffer.position
            val checksum = buffer.crc
            if (available > 0) {
                val toCopy = Math.min(available, remaining)
                checksum.update(buffer.bytes, buffer.position, toCopy)
                buffer.position += toCopy
                remaining -= toCopy
            }
            if (remaining > 0) {
                val temp = ByteArray(512)
                var skipped = 0
                while (skipped < remaining) {
                    val step = Math.min(remaining - skipped, temp.size)
                    buffer.source.readBytes(temp, 0, step)
                    checksum.update(temp, 0, step)
                    skipped += step
                }
            }
            // consumed grows by the full count once, after both phases, which matches the sum of
            // the bytes taken from the buffer and from the source.
            buffer.consumed = buffer.consumed + count.toLong()
        }
    }
}
