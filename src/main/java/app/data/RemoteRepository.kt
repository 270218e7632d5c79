package app.data

import app.remote.RemoteService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads the remote config through [service]; JSON values are parsed with [moshi]. */
class RemoteRepository(val service: RemoteService) {
    val instance get() = service.instance

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun remoteConfig() = service.instance

    /** The JSON value of [key] as a [type], or null when it is blank or does not parse. */
    fun <T> json(key: String, type: Class<T>): T? = try {
        val json = instance.getString(key)
        if (json.isBlank()) null else moshi.adapter(type).fromJson(json)
    } catch (e: Exception) {
        null
    }
}
