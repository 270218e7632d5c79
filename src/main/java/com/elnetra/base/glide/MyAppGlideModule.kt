/*
 * Configures Glide for the whole app. applyOptions sets the default decode options, debug logging
 * and fixed cache sizes before Glide is built. registerComponents lets a Firebase Storage
 * reference be passed straight to a Glide load, which then streams it through FirebaseImageLoader.
 */
package com.elnetra.base.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

class MyAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.DEBUG)
        // PREFER_RGB_565 stores 2 bytes per pixel instead of 4, halving bitmap memory. Glide falls
        // back to ARGB_8888 for images that have alpha. Hardware bitmaps would ignore the format.
        val requestOptions = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .disallowHardwareConfig()
        builder.setDefaultRequestOptions(requestOptions)
        // The sizes are in bytes: 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB) for decoded
        // resources in memory, 30 MiB for reusable bitmaps, and 100 MiB on disk in the app's
        // internal cache directory.
        builder.setMemoryCache(LruResourceCache(20 * 1024 * 1024L))
        builder.setBitmapPool(LruBitmapPool(30 * 1024 * 1024L))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024L))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append adds the loader after the loaders already registered, so it only serves
        // StorageReference models and leaves other model types untouched.
        registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }
}
