/*
 * Serves two roles, each depending on the constructor. Built with a max size, it is a stack pool:
 * d pushes onto the end of items, e pops the most recent push, and poolSize counts the filled
 * slots. Built with null items, zza and zzb load MediaCodecList codec infos into items on first
 * use, using poolSize as the list kind, and then index them.
 */
package app.core

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.google.android.gms.internal.ads.uZ
import java.io.Serializable

class ObjectPool: S.c_2, uZ {
    @JvmField
    var items: Any? = null
    @JvmField
    var poolSize = 0

    override fun a(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun b(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    constructor()


    constructor(items: Any?, poolSize: Int) {
        this.items = items
        this.poolSize = poolSize
    }
    constructor(poolSize: Int, items: Serializable) {
        this.poolSize = poolSize
        this.items = items
    }

    /** Creates a pool that holds at most [maxSize] instances. */

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any?>(maxSize)
    }

    override fun d(instance: Any): Boolean {
        val items = items as Array<Any?>
        var inPool = false
        // Scans only the filled slots and compares by identity, so pushing an instance that is
        // already pooled throws IllegalStateException rather than storing it twice.
        for (i in 0 until poolSize) {
            if (items[i] === instance) {
                inPool = true
                break
            }
        }
        check(!inPool) { "Already in the pool!" }
        // A full pool rejects the instance: with a max size of 2, a third push returns false and
        // leaves the pool unchanged.
        return if (poolSize < items.size) {
            items[poolSize] = instance
            poolSize++
            true
        } else {
            false
        }
    }

    override fun e(): Any? {
        if (poolSize > 0) {
            val lastPooledIndex = poolSize - 1
            val items = items as Array<Any?>
            val instance = items[lastPooledIndex] as Any
            // Clearing the slot means the pool no longer holds a reference to the instance it
            // hands out.
            items[lastPooledIndex] = null
            poolSize--
            return instance
        }
        return null
    }

    override fun zze(): Boolean {
        return true
    }

    override fun zza(): Int {
        if (items == null) {
            items = MediaCodecList(poolSize).codecInfos
        }
        return (items as Array<MediaCodecInfo>).size
    }

    override fun zzb(i: Int): MediaCodecInfo {
        if (items == null) {
            items = MediaCodecList(poolSize).codecInfos
        }
        return (items as Array<MediaCodecInfo>)[i]

    }
}
