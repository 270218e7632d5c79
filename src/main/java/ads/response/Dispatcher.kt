/*
 * Serves several unrelated roles through one class: each constructor sets a role number in `kind`
 * and fills the untyped slots `first` and `second` with that role's collaborators. Every method
 * then casts those slots to the types its role expects. A method called on an instance built for
 * another role therefore fails at the cast. The roles are: loading annotations and constants from
 * serialized metadata protos, writing a message's extension fields in order, building Remote
 * Config rollout state from two config caches, string resource lookup, a WorkManager tag query,
 * collecting request metadata, and a continuation that loads a TFLite dynamite module.
 */
package ads.response

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import annotations.AnnotationDescriptor
import application.AppModule
import checks.Preconditions
import com.google.android.gms.common.api.a_2
import com.google.android.gms.common.api.g_2
import com.google.android.gms.internal.ads.Pt
import com.google.android.gms.internal.ads.RZ
import com.google.android.gms.internal.ads.UX
import com.google.android.gms.internal.ads.WX
import com.google.android.gms.internal.ads.Wq
import com.google.android.gms.internal.ads.YC
import com.google.android.gms.internal.ads.f6_2
import com.google.android.gms.internal.ads.fr
import com.google.android.gms.internal.ads.fv
import com.google.android.gms.internal.ads.tE
import com.google.android.gms.internal.ads.ua
import com.google.android.gms.internal.ads.vE
import com.google.android.gms.internal.ads.yE
import com.google.android.gms.internal.measurement.w2_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tflite.dynamite.internal.CustomerInfo
import com.google.android.gms.tflite.dynamite.internal.zzb
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.elnetra.android.App
import config.ConfigCache
import config.ConfigContainer
import database.Container
import database.Database
import database.SqlQuery
import decoding.BufferedStream
import decoding.DecodeCallbacks
import descriptors.ModuleDescriptor
import deserialization.AnnotationLoader
import deserialization.ClassContainer
import deserialization.ConstantLoader
import dynamite.ModuleContext
import enums.EnumOrdinals
import inject.ConfigProvider
import inject.LoaderConfig
import inject.Provider
import ipc.BaseProxy
import java.util.concurrent.ConcurrentHashMap
import loader.DynamiteLoader
import loader.DynamiteLoaderProxy
import loader.LoaderResult
import loader.LoggerCreatorProxy
import loader.LoggerCreatorStub
import metadata.AnnotationProto
import metadata.AnnotationValueProto
import metadata.ConstructorProto
import metadata.EnumEntryProto
import metadata.FunctionProto
import metadata.PropertyProto
import metadata.TypeParameterProto
import metadata.TypeProto
import app.mqtt.ValueParameterProto
import metadata.flags.NameResolver
import objectwrapper.ObjectWrapper
import objectwrapper.WrapperStub
import options.LoaderOptions
import org.json.JSONException
import pool.BitmapPool
import protobuf.AbstractMessage
import protobuf.CodedOutput
import protobuf.ExtendableMessage
import protobuf.ExtensionDescriptor
import protobuf.FieldSet
import protobuf.FieldType
import resources.StringIds
import rollouts.RolloutAssignment
import rollouts.RolloutsState
import serialization.SerializerProtocol
import streams.ExceptionCatchingStream
import support.AnnotationDeserializer
import support.ParcelWriter
import tflite.LegacyLoaderHandle
import tflite.LoaderRequest
import tflite.ModuleLoader
import types.KotlinType

class Dispatcher : DecodeCallbacks,
    Provider,
    Wq,
    Pt,
    AnnotationLoader,
    ConstantLoader,
    SuccessContinuation<Void, LoaderResult> {

  // Selects which role this instance plays in zza.
  val kind: Int
  /**
   * Untyped slots whose meaning depends on the constructor used. Only the extension-writing role
   * changes `second` after construction, to advance its cursor.
   */
  var first: Any?
  var second: Any?

  constructor() {
    // Kind 14 leaves both slots null, so any method that casts a slot to a non-null type throws on
    // this instance.
    this.kind = 14
    this.first = null
    this.second = null
  }

  /**
   * Lets callers choose the kind and both slots directly, as zza needs for kinds 8 and 10, which
   * have no dedicated constructor.
   */
  constructor(kind: Int, first: Any?, second: Any?) {
    this.kind = kind
    this.first = first
    this.second = second
  }

  constructor(ua: ua) {
    this.kind = 7
    this.first = HashMap<Any?, Any?>()
    this.second = ua
  }

  /**
   * Kind 9: the concurrent map in `first` receives putIfNotEmpty's entries, and `second` supplies
   * the executor used by runOnExecutor.
   */
  constructor(fv: fv) {
    this.kind = 9
    this.first = ConcurrentHashMap<String, String>()
    this.second = fv
  }

  /**
   * Kind 0: `first` is the database that getDistinctTags queries.
   */
  constructor(impl: WorkDatabase_Impl) {
    this.kind = 0
    this.first = impl
    this.second = DatabaseAdapter(impl, 2)
    DatabaseStatement(impl)
  }

  constructor(name: String, builder: a_2, key: g_2) {
    this.kind = 6
    this.first = builder
    this.second = name
  }

  /**
   * Kind 12 is the annotation-loading role: `first` supplies the extension descriptors to read,
   * and `second` turns each AnnotationProto into a descriptor through loadAnnotation.
   */
  constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses, protocol: SerializerProtocol) {
    this.kind = 12
    this.first = protocol
    this.second = AnnotationDeserializer(module, notFoundClasses)
  }

  /**
   * Kind 1: stores the resources and the package that owns a known string id, so getStringResource
   * resolves names inside that same package.
   */
  constructor(context: Context) {
    this.kind = 1
    Preconditions.checkNotNull(context)
    val resources = context.resources
    first = resources
    second = resources.getResourcePackageName(StringIds.common_google_play_services_unknown_issue)
  }

  /**
   * Kind 4: `first` holds an iterator over the message's extension entries and `second` holds the
   * first entry not yet written, or null when there are none; writeFieldsUntil advances both.
   */
  constructor(message: ExtendableMessage) {
    this.kind = 4
    this.first = null
    this.second = null
    val fieldSet = message.extensions
    val iterator = fieldSet.fields.entries.iterator()
    this.first = iterator
    if (iterator.hasNext()) {
      this.second = iterator.next()
    }
  }

  /**
   * Dispatches on kind. Kind 8 passes both slots as strings, kind 10 unpacks a holder from `first`
   * and a throwable from `second`, and every other kind, including 0, casts the argument to WX and
   * passes both slots.
   */
  override fun zza(o: Any?) {
    when (kind) {
      8 -> (o as fr).c(first as String?, second as String?)
      10 -> {
        val listener = o as yE
        val holder = first as tE
        // Cast as nullable, so a missing G reaches the listener as null instead of failing here.
        val target = holder.G as vE?
        val extra = holder.H
        val throwable = second as Throwable?
        listener.e(target, extra, throwable)
      }
      else -> (o as WX).k(first as UX?, second as RZ?)
    }
  }

  override fun loadPropertyConstant(
    container: Container,
    proto: PropertyProto,
    expectedType: KotlinType
  ): Any? {
    // A property without the compile-time value extension yields null without touching the
    // deserializer. Otherwise the value is resolved against expectedType using the container's
    // name resolver.
    val value = ProtoExtensions.getExtensionOrNull(proto, (first as SerializerProtocol).compileTimeValue) as AnnotationValueProto?
    return if (value == null) {
      null
    } else (second as AnnotationDeserializer).resolveValue(expectedType, value, container.nameResolver as NameResolver)
  }

  /**
   * A missing extension is treated as an empty list. The result is presized and keeps the proto's
   * annotation order.
   */
  override fun loadParameterNames(proto: TypeProto, nameResolver: NameResolver): ArrayList<AnnotationDescriptor> {
    val annotationList = proto.getExtension((first as SerializerProtocol).typeAnnotation) as List<AnnotationProto>?
    val annotations = annotationList ?: emptyList()
    return ArrayList<AnnotationDescriptor>(annotations.size).run {
      for (annotation in annotations) {
        add(loadAnnotation(annotation, nameResolver))
      }
      this
    }
  }

  override fun loadReceiverAnnotations(
    container: Container,
    callableProto: ExtendableMessage,
    kind: Int
  ): List<AnnotationDescriptor> {
    // Both accepted branches produce an empty list without reading any extension, so this returns
    // an empty list whenever it does not throw. Property kinds outside ordinals 1 to 3 throw, and
    // other message types throw through error.
    val annotations: List<AnnotationProto> = when (callableProto) {
      is FunctionProto -> {
        (first as SerializerProtocol).run {
          emptyList()
        }
      }
      is PropertyProto -> {
        val b = EnumOrdinals.ordinal(kind)
        if (b == 1 || b == 2 || b == 3) {
          (first as SerializerProtocol).run {
            emptyList()
          }
        } else {
          throw IllegalStateException(
            "Unsupported callable kind with property proto for receiver annotations: " + w2_2.j(kind)
          )
        }
      }
      else -> error("Unknown message: $callableProto")
    }
    return ArrayList<AnnotationDescriptor>(annotations.size).run {
          for (annotation in annotations) {
            add(loadAnnotation(annotation, container.nameResolver as NameResolver))
          }
          this
        }
  }

  /**
   * Reads the class-annotation extension from the container's class proto; an absent extension
   * gives an empty result.
   */
  override fun loadClassAnnotations(container: ClassContainer): ArrayList<AnnotationDescriptor> {
    val annotationList = container.classProto.getExtension((first as SerializerProtocol).run {
      classAnnotation
    }) as List<AnnotationProto>?
    val annotations = annotationList ?: emptyList()
    return ArrayList<AnnotationDescriptor>(annotations.size).run {
          for (annotation in annotations) {
            add(loadAnnotation(annotation, container.nameResolver as NameResolver))
          }
          this
        }
  }

  /**
   * Reads the enum-entry annotation extension from the EnumEntryProto passed in, resolving names
   * through the container.
   */
  override fun loadPropertyAnnotations(
    container: ClassContainer,
    propertyProto: EnumEntryProto
  ): List<AnnotationDescriptor> {
    val annotationList = propertyProto.getExtension((first as SerializerProtocol).run { enumEntryAnnotation }) as List<AnnotationProto>?
    val annotations = annotationList ?: emptyList()
    return ArrayList<AnnotationDescriptor>(annotations.size).run {
          for (annotation in annotations) {
            add(loadAnnotation(annotation, container.nameResolver as NameResolver))
          }
          this
        }
  }

  override fun loadEnumEntryAnnotations(
    container: Container,
    proto: PropertyProto
  ): List<AnnotationDescriptor> {
    // The list is always empty, so the loop never runs and an empty list is returned regardless of
    // proto.
    val annotations = (first as SerializerProtocol).run {
      emptyList<AnnotationProto>()
    }
    return ArrayList<AnnotationDescriptor>(annotations.size).run {
          for (annotation in annotations) {
            add(loadAnnotation(annotation, container.nameResolver as NameResolver))
          }
          this
        }
  }

  /**
   * With no recorded exception this does nothing and the caller keeps the bitmap. If the stream in
   * `second` recorded one, the bitmap goes back to the pool before the exception is rethrown,
   * because the caller will not get to use it.
   */
  override fun deliverBitmap(pool: BitmapPool, bitmap: Bitmap?) {
    (second as ExceptionCatchingStream).exception?.let {
      if (bitmap != null) pool.put(bitmap)
      throw it
    }
  }

  override fun loadNullConstant(
    container: Container,
    proto: PropertyProto,
    expectedType: KotlinType
  ): Any? {
    // Always null, whatever the container, proto or expected type.
    return null
  }

  override fun loadCallableAnnotations(
    container: Container,
    callableProto: ExtendableMessage,
    kind: Int
  ): List<AnnotationDescriptor> {
    // The extension is chosen by message type. For properties, kind ordinals 1, 2 and 3 select the
    // property, getter and setter annotations; any other ordinal or message type throws
    // IllegalStateException.
    val annotationList = when (callableProto) {
      is ConstructorProto -> callableProto.getExtension((first as SerializerProtocol).run { constructorAnnotation })
      is FunctionProto -> callableProto.getExtension((first as SerializerProtocol).run { functionAnnotation })
      is PropertyProto -> when (EnumOrdinals.ordinal(kind)) {
        1 -> callableProto.getExtension((first as SerializerProtocol).run { propertyAnnotation })
        2 -> callableProto.getExtension((first as SerializerProtocol).run { propertyGetterAnnotation })
        3 -> callableProto.getExtension((first as SerializerProtocol).run { propertySetterAnnotation })
        else -> error("Unsupported callable kind with property proto")
      }
      else -> error("Unknown message: $callableProto")
    } as List<AnnotationProto>?
    val annotations = annotationList ?: emptyList()
    return ArrayList<AnnotationDescriptor>(annotations.size).run {
          for (annotation in annotations) {
            add(loadAnnotation(annotation, container.nameResolver as NameResolver))
          }
          this
        }
  }

  override fun loadValueParameterAnnotations(
    container: Container,
    callableProto: ExtendableMessage,
    kind: Int,
    index: Int,
    proto: ValueParameterProto
  ): List<AnnotationDescriptor> {
    // Only the value-parameter proto is read, so callableProto, kind and index do not affect the
    // result.
    val annotationList = proto.getExtension((first as SerializerProtocol).run { parameterAnnotation }) as List<AnnotationProto>?
    val annotations = annotationList ?: emptyList()
    return ArrayList<AnnotationDescriptor>(annotations.size).run {
          for (annotation in annotations) {
            add(loadAnnotation(annotation, container.nameResolver as NameResolver))
          }
          this
        }
  }

  override fun loadEnumEntryAnnotationsOrDelegate(
    container: Container,
    proto: PropertyProto
  ): List<AnnotationDescriptor> {
    // As in the plain enum-entry variant, the source list is always empty and the result is an
    // empty list.
    val annotations = (first as SerializerProtocol).run {
      emptyList<AnnotationProto>()
    }
    return ArrayList<AnnotationDescriptor>(annotations.size).run {
          for (annotation in annotations) {
            add(loadAnnotation(annotation, container.nameResolver as NameResolver))
          }
          this
        }
  }

  /**
   * Reads the type-parameter annotation extension and resolves it with the caller's name resolver
   * instead of a container's.
   */
  override fun loadTypeAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<AnnotationDescriptor> {
    val annotationList = proto.getExtension((first as SerializerProtocol).run { typeParameterAnnotation }) as List<AnnotationProto>?
    val annotations = annotationList ?: emptyList()
    return ArrayList<AnnotationDescriptor>(annotations.size).run {
          for (annotation in annotations) {
            add(loadAnnotation(annotation, nameResolver))
          }
          this
        }
  }

  /**
   * Locks the stream object itself, so the update excludes any other code synchronizing on the
   * same stream. It sets markLimit to the buffer's current length.
   */
  override fun updateCount() {
    val stream = first as BufferedStream
    synchronized(stream) {
      stream.markLimit = stream.buffer.size
    }
  }

  /**
   * Builds one RolloutAssignment per metadata entry. The parameter value comes from the cache in
   * `first`, then from the one in `second`, then defaults to the empty string. A JSON failure
   * outside the local lookups aborts the whole parse as a client exception. The HashSet drops
   * equal assignments.
   */
  @Throws(FirebaseRemoteConfigClientException::class)
  fun parseRolloutsState(configContainer: ConfigContainer): RolloutsState {
    val rolloutsList = configContainer.rolloutMetadata
    val rolloutsVersion = configContainer.templateVersion
    val activeRollouts = HashSet<RolloutAssignment>()
    var i = 0
    while (i < rolloutsList.length()) {
      try {
        val currentRollout = rolloutsList.getJSONObject(i)
        val rolloutId = currentRollout.getString("rolloutId")
        val afectedParams = currentRollout.getJSONArray("affectedParameterKeys")

        // With keys ["a","b"] a warning is logged and only "a" is used.
        if (afectedParams.length() > 1) {
          Log.w(
            "FirebaseRemoteConfig",
            String.format(
              "Rollout has multiple affected parameter keys." +
                "Only the first key will be included in RolloutsState. rolloutId: %s, " +
                "affectedParameterKeys: %s",
              rolloutId,
              afectedParams
            )
          )
        }
        // An empty key array gives an empty key here instead of throwing.
        val affectedParamId = afectedParams.optString(0, /* fallback= */ "")

        val container = (first as ConfigCache).getContainer()
        // getString throws when the key is absent. It is caught locally as "not in this cache" so
        // it does not reach the outer handler, which would abort the whole parse.
        var rolloutValue: String? = if (container != null) {
          try {
            container.configs.getString(affectedParamId)
          } catch (e: JSONException) {
            null
          }
        } else {
          null
        }

        if (rolloutValue == null) {
          // Example: if "a" is missing from the first cache and the second cache has "a":"x", the
          // assignment's value becomes "x".
          val fallbackContainer = (second as ConfigCache).getContainer()
          var fallbackValue: String? = null
          if (fallbackContainer != null) {
            try {
              fallbackValue = fallbackContainer.configs.getString(affectedParamId)
            } catch (e: JSONException) {
            }
          }
          // Rollout must have value
          rolloutValue = fallbackValue ?: ""
        }
        val rolloutMetadata = RolloutAssignment.builder()
        rolloutMetadata.setRolloutId(rolloutId)
        // variantId is required: a missing one throws JSONException, which is converted below into
        // FirebaseRemoteConfigClientException.
        rolloutMetadata.setVariantId(currentRollout.getString("variantId"))
        rolloutMetadata.setParameterKey(affectedParamId)
        rolloutMetadata.setParameterValue(rolloutValue)
        rolloutMetadata.setTemplateVersion(rolloutsVersion)
        activeRollouts.add(rolloutMetadata.build())
        // The counter advances only after a successful add; any failure leaves the loop by
        // throwing.
        i++
      } catch (exception: JSONException) {
        throw FirebaseRemoteConfigClientException(
          "Exception parsing rollouts metadata to create RolloutsState.", exception)
      }
    }
    return RolloutsState(activeRollouts)
  }

  /**
   * getIdentifier returns 0 when the package in `second` has no string resource with that name.
   * That case returns null instead of letting getString throw Resources.NotFoundException.
   */
  fun getStringResource(name: String?): String? {
    val packageName = second as String?
    val resources = first as Resources
    val identifier = resources.getIdentifier(name, "string", packageName)
    return if (identifier == 0) {
      null
    } else resources.getString(identifier)
  }

  /**
   * Binds a null id as SQL NULL instead of a string. The list is presized from the cursor count
   * and keeps null tags as null entries.
   */
  fun getDistinctTags(workSpecId: String?): ArrayList<String?> {
    val acquire = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
    if (workSpecId == null) {
      acquire.bindNull(1)
    } else {
      acquire.bindString(1, workSpecId)
    }
    val database: Database = first as WorkDatabase_Impl
    // Fails if called while the database is inside a suspending transaction, before any query is
    // made.
    database.assertNotSuspendingTransaction()
    val query = database.query(acquire, null)
    try {
      val arrayList = ArrayList<String?>(query.count)
      while (query.moveToNext()) {
        arrayList.add(if (query.isNull(0)) null else query.getString(0))
      }
      return arrayList
    } finally {
      query.close()
      acquire.release()
    }
  }

  fun loadAnnotation(proto: AnnotationProto, nameResolver: NameResolver): AnnotationDescriptor =
    (second as AnnotationDeserializer).deserialize(proto, nameResolver)

  // Writes the pending extension entries whose field number is below fieldNumber.
  fun writeFieldsUntil(fieldNumber: Int, output: CodedOutput) {
    // Resumes from the entry cached in `second`. The loop stops at the first entry whose number is
    // not below fieldNumber and leaves it cached for the next call. Example: pending numbers 100,
    // 102 and 200 with fieldNumber 150 write 100 and 102 and leave 200 pending.
    var next = second as Map.Entry<*, *>?
    while (next != null && (next.key as ExtensionDescriptor).number < fieldNumber) {
      val descriptor = next.key as ExtensionDescriptor
      val value = next.value
      val fieldType: FieldType = descriptor.type
      val repeated: Boolean = descriptor.isRepeated
      val number: Int = descriptor.number

      // Repeated values are written one tag per element, not as a packed block.
      if (repeated) {
        val list = value as List<*>
        for (element in list) {
          if (fieldType == FieldType.GROUP) {
            // Groups are framed by a start tag (wire type 3) and an end tag (wire type 4) around
            // the message body instead of a length prefix.
            output.writeTag(number, 3)
            (element as AbstractMessage).writeTo(output)
            output.writeTag(number, 4)
          } else {
            output.writeTag(number, fieldType.wireType)
            FieldSet.writeElement(output, fieldType, element)
          }
        }
      } else {
        if (fieldType == FieldType.GROUP) {
          output.writeTag(number, 3)
          (value as AbstractMessage).writeTo(output)
          output.writeTag(number, 4)
        } else {
          output.writeTag(number, fieldType.wireType)
          FieldSet.writeElement(output, fieldType, value)
        }
      }
      // Advances the cursor and stores it back in `second` so progress survives across calls. An
      // exhausted iterator leaves null, which ends this and every later call.
      val iterator = first as Iterator<*>
      next = null
      if (iterator.hasNext()) {
        next = iterator.next() as Map.Entry<*, *>
      }
      second = next
    }
  }

  /**
   * Takes the Application from the module in `first` and a loader config from the provider in
   * `second`, and packs them into a holder of kind 5.
   */
  override fun createLoader(): ComponentHolder {
    val application = (first as AppModule).application as Application
    val config = (second as ConfigProvider).createLoader() as LoaderConfig
    return ComponentHolder(5, application, config)
  }

  /**
   * TextUtils.isEmpty is true for both null and "", so the two `!!` cannot throw, and blank keys
   * or values are skipped instead of stored.
   */
  fun putIfNotEmpty(key: String?, value: String?) {
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
      (first as ConcurrentHashMap<String, String>).put(key!!, value!!)
    }
  }

  /**
   * Each value is stored only when present, so a request without an id adds nothing under
   * "request_id".
   */
  fun addRequestMetadata(yc: YC) {
    putIfNotEmpty("aai", yc.w)
    putIfNotEmpty("request_id", yc.n0)
    putIfNotEmpty("ad_format", YC.a(yc.b))
  }

  /**
   * Runs the task on the executor of the object in `second`, so the work happens asynchronously
   * and this returns immediately.
   */
  fun runOnExecutor() {
    (second as fv).b.execute(f6_2(this, 14))
  }

  /**
   * Continuation that ignores its input. It builds customer info, loads the module, obtains the
   * loader binder, and picks one of three transactions by module version. The result is wrapped in
   * a task that is already complete.
   */
  override fun then(o: Void?): Task<LoaderResult> {
    val request = first as LoaderRequest
    val context: Context = request.app
    val packageName: String = context.packageName
    var packageInfo: PackageInfo? = null
    try {
      // A missing package is swallowed, leaving versionName null in the customer info.
      packageInfo = Wrappers.packageManager(context).getPackageInfo(128, packageName)
    } catch (unused: PackageManager.NameNotFoundException) {
    }
    val versionName = packageInfo?.versionName

    val productCode = request.productCode
    // 0 maps to null, and 1 to 9 map to one less. The rest follow the table: for example 10 gives
    // 15 and 15 gives 9. Any value outside 0 to 25 throws NullPointerException.
    val code: Int? = if (productCode == 0) {
      null
    } else {
      when (productCode) {
        1 -> 0
        2 -> 1
        3 -> 2
        4 -> 3
        5 -> 4
        6 -> 5
        7 -> 6
        8 -> 7
        9 -> 8
        10 -> 15
        11 -> 14
        12 -> 16
        13 -> 18
        14 -> 22
        15 -> 9
        16 -> 10
        17 -> 11
        18 -> 12
        19 -> 13
        20 -> 17
        21 -> 19
        22 -> 20
        23 -> 21
        24 -> 23
        25 -> 24
        else -> throw NullPointerException()
      }
    }
    val customerInfo = CustomerInfo(packageName, versionName, code)
    val booleanValue = (second as LoaderOptions).isEnabled()
    // When the options are enabled, the newest path is required: a module older than 221902000
    // then fails the checkState below with IllegalStateException.
    val requiredVersion = if (booleanValue) 221902000L else ModuleLoader.minimumVersion
    val app: App = request.app
    val module = ModuleLoader.load(app, requiredVersion)
    val binder: IBinder? = (module.context as ModuleContext)
      .instantiate("com.google.android.gms.tflite.dynamite.TfLiteDynamiteLoaderImpl")
    var loader: DynamiteLoader? = null
    // A binder in the same process returns its local interface directly; otherwise the binder is
    // wrapped in a proxy with the loader descriptor.
    if (binder != null) {
      val localInterface: IInterface? =
        binder.queryLocalInterface("com.google.android.gms.tflite.dynamite.ITfLiteDynamiteLoader")
      loader = if (localInterface is DynamiteLoader) {
        localInterface
      } else {
        DynamiteLoaderProxy(binder, "com.google.android.gms.tflite.dynamite.ITfLiteDynamiteLoader", 2)
      }
    }
    val version = module.version
    val result: Any?
    if (version < 221902000) {
      Preconditions.checkState(!booleanValue)
      if (version >= 214812000) {
        val wrapper = ObjectWrapper(app)
        val proxy: BaseProxy = loader as DynamiteLoaderProxy
        val data = Parcel.obtain()
        data.writeInterfaceToken(proxy.descriptor)
        ParcelWriter.writeStrongInterface(data, wrapper)
        // The 1 written before the parcelable marks it as present, following the AIDL convention
        // for nullable parcelable arguments.
        data.writeInt(1)
        customerInfo.writeToParcel(data, 0)
        val reply = proxy.transact(3, data)
        val handle = WrapperStub.asInterface(reply.readStrongBinder())
        reply.recycle()
        result = ObjectWrapper.unwrap(handle)
      } else {
        val wrapper = ObjectWrapper(app)
        val proxy: BaseProxy = loader as DynamiteLoaderProxy
        val data = Parcel.obtain()
        data.writeInterfaceToken(proxy.descriptor)
        ParcelWriter.writeStrongInterface(data, wrapper)
        data.writeInt(1)
        customerInfo.writeToParcel(data, 0)
        val reply = proxy.transact(2, data)
        val readLong = reply.readLong()
        reply.recycle()
        // The logger comes from a separate module object loaded at the minimum version, and is
        // combined with the returned long in a LegacyLoaderHandle.
        val creator = LoggerCreatorStub.asInterface(
          (ModuleLoader.load(app, ModuleLoader.minimumVersion).context as ModuleContext)
            .instantiate("com.google.android.gms.tflite.dynamite.TfLiteLoggerCreator")
        )
        val loggerWrapper = ObjectWrapper(app)
        val logger = ObjectWrapper.unwrap((creator as LoggerCreatorProxy).newLogger(loggerWrapper, customerInfo))
        result = LegacyLoaderHandle(readLong, logger)
      }
    } else {
      val parcelable: Parcelable = zzb(customerInfo, booleanValue, false)
      val wrapper = ObjectWrapper(app)
      val proxy: BaseProxy = loader as DynamiteLoaderProxy
      val data = Parcel.obtain()
      data.writeInterfaceToken(proxy.descriptor)
      ParcelWriter.writeStrongInterface(data, wrapper)
      data.writeInt(1)
      parcelable.writeToParcel(data, 0)
      val reply = proxy.transact(4, data)
      val handle = WrapperStub.asInterface(reply.readStrongBinder())
      reply.recycle()
      result = ObjectWrapper.unwrap(handle)
    }
    // Everything above runs synchronously inside then; the returned task is already complete with
    // the result.
    return Tasks.forResult(LoaderResult(result))
  }
}
