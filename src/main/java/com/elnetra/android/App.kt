/*
 * Sets up the application at process start, in a fixed order. It registers a foreground observer
 * for app-open ads, then startup-timing callbacks seeded with the provider's recorded uptime. It
 * then creates a notification channel on API 26 and above. Last, it builds a single-thread
 * executor and starts, or reuses, a cached initialization task. Success, failure and cancel
 * listeners are attached to that task.
 */
package com.elnetra.android

import ads.admob.AppForegroundObserver
import ads.admob.AppOpenAdManager
import android.app.NotificationManager
import androidx.lifecycle.ProcessLifecycleOwner
import android.os.Build
import cache.CachedTask
import cache.DirectExecutor
import cache.FailureLogger
import cache.TaskCache
import callbacks.ResolverSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import dagger.hilt.android.HiltAndroidApp
import app.di.InitFailureHandler
import app.di.PrefKeyResolver
import app.di.TfLiteInitCancelListener
import notification.ChannelHelper
import options.Options
import options.OptionsBuilder
import resources.R
import app.startup.StartupLifecycleCallbacks
import app.startup2.AudioInitializer
import com.booking.perfsuite.startup.AppStartTimeProvider
import perf.StartupTracker
import app.startup2.StartupSuccessListener
import threads.NamedThreadFactory
import warmup.TaskWarmup
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        // The app-open ad when the app comes back, and the first-open funnel of leaving and returning.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver(component.appOpenAdManager.get() as AppOpenAdManager))
        // Logs how long the start took, from the provider's record to the first screen's first frame.
        registerActivityLifecycleCallbacks(StartupLifecycleCallbacks(this, AppStartTimeProvider.startUptimeMillis, StartupTracker()))
        // Notification channels exist only from API 26, so older devices skip creating one.
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelHelper.prepareChannel()
            val context = notificationHelper.context
            val channel = ChannelHelper.createChannel(context.getString(R.string.notification_channel_name))
            channel.description = context.getString(R.string.notification_channel_description)
            ChannelHelper.configureChannel(channel)
            ChannelHelper.completeChannel(channel)
            // The channel is registered with the system only after its name, description and
            // settings are filled in.
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        TaskWarmup()
        val defaultFactory = Executors.defaultThreadFactory()
        val threadCounter = AtomicLong(0L)
        val threadFactory = NamedThreadFactory(defaultFactory, threadCounter)
        // One core thread and one max thread with an unbounded queue run tasks one at a time in
        // order. With core timeout allowed, the thread exits after 60 seconds idle.
        val executor = ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // The wrapper hides the pool's setters, so code given this service cannot resize or
        // reconfigure it.
        val service = Executors.unconfigurableExecutorService(executor)
        val taskCache: TaskCache = AudioInitializer(this, service)

        // Bit mask of the properties set on the builder
        val builder = OptionsBuilder()
        // ORs in bits 1, 2 and 4. The check below throws unless the whole mask equals exactly 7,
        // and its message lists the name of each of the three bits that is still clear.
        builder.setBits = (builder.setBits.toInt() or 1 or 2 or 4).toByte()
        if (builder.setBits.toInt() != 7) {
            val missing = StringBuilder()
            if ((builder.setBits.toInt() and 1) == 0) {
                missing.append(" enableGpuDelegateSupport")
            }
            if ((2 and builder.setBits.toInt()) == 0) {
                missing.append(" enableTpuDelegateSupport")
            }
            if ((builder.setBits.toInt() and 4) == 0) {
                missing.append(" enableAutomaticDownload")
            }
            throw IllegalStateException("Missing required properties:" + missing.toString())
        }
        val options = Options(true)

        // Reuse the task cached for this key; only a new task gets the failure listener
        val cache = TaskCache.cache
        val cached: CachedTask?
        val initTask: Task<*>
        // Locking the shared cache makes lookup and insert atomic, so two callers cannot both
        // create a task for the same key. A new task loads with the options and then runs
        // initialize on the initializer's executor.
        synchronized(cache) {
            cached = cache[taskCache.key] as CachedTask?
            if (cached != null) {
                initTask = cached.task
            } else {
                initTask = taskCache.loader.load(options).onSuccessTask(taskCache.executor, SuccessContinuation<Any?, Void?> { taskCache.initialize(it) })
                cache[taskCache.key] = CachedTask(initTask, options)
            }
        }
        if (cached == null) {
            initTask.addOnFailureListener(DirectExecutor.INSTANCE, FailureLogger(taskCache, 0))
        }

        // Every listener below is attached to the task, whether it was reused or new.
        val task = initTask.addOnSuccessListener(StartupSuccessListener.INSTANCE)
        val resolver = PrefKeyResolver(0)
        task.addOnSuccessListener(ResolverSuccessListener(resolver, 2))
        task.addOnFailureListener(InitFailureHandler(0))
        task.addOnCanceledListener(TfLiteInitCancelListener())
    }

    companion object {
        @JvmField
        val initialFlags: Int = 0
    }
}
