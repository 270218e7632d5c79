package app.splash

import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.R
import app.content.SystemServices
import alarm.AlarmScheduler
import app.shortcut.LoadShortcutConfig
import app.shortcut.ShortcutBuilders
import app.shortcut.ShortcutIntents
import app.tasks.CancelOldJobsTask
import app.tasks.TaskManager
import com.elnetra.featurefirst.splash.SplashActivity

/**
 * Copies the daily schedule config into the preferences, runs the one-time setup steps
 * and registers the dynamic shortcuts.
 */
suspend fun setupShortcuts(activity: SplashActivity) {
    // Use the cached schedule config, or create one from the loaded schedule
    val remoteSettings = activity.remoteConfigRepository.get()
    // A null cached config falls back to one built from the loaded schedule; the log line marks
    // that path.
    var config = remoteSettings.cachedConfig
    if (config == null) {
        config = remoteSettings.createConfig(remoteSettings.loadSchedule())
        Log.e("ALO", "getConfigScheduleDaily")
    }

    // Sync prefs from config + state
    val prefs = activity.appPreferences.get()
    val launchCount = activity.remoteConfigRepository.get().currentState().launchCount
    // Later phases read these copied flags from prefs, not from config.
    prefs.launchCount = launchCount
    prefs.scheduleEnabled = config.enabled
    prefs.scheduleHourly = config.hourly
    prefs.scheduleWeekly = config.weekly
    prefs.scheduleMonthly = config.monthly
    prefs.scheduleYearly = config.yearly

    // Runs once, after at least one launch, when the schedule is enabled
    if (!prefs.uninstallShortcutShown && activity.remoteConfigRepository.get().currentState().launchCount >= 1) {
        // Both the unset flag and launchCount of at least 1 are required; with launchCount 0
        // nothing happens.
        if (prefs.scheduleEnabled) {
            // The flag is set before scheduling, so once stored this branch is not entered again.
            prefs.uninstallShortcutShown = true
            AlarmScheduler.schedule(activity)
        }
    }

    // One-time task on the task manager's executor
    if (!prefs.shortcutsCreated) {
        // Marked done before the task is submitted, so the task is not queued again on later
        // launches.
        prefs.shortcutsCreated = true
        val taskManager = TaskManager.getInstance(activity)
        taskManager.taskExecutor.execute(CancelOldJobsTask(taskManager))
    }

    // Build the dynamic shortcuts (API 25+)
    try {
        // Dynamic shortcuts need API 25; older devices skip this whole phase.
        if (Build.VERSION.SDK_INT >= 25) {
            // This may be null; removal and adding below are then both skipped.
            val shortcutManager = SystemServices.get(activity, ShortcutManager::class.java)

            // "uninstall" shortcut — opens with KEY_SHORTCUT_TARGET_SCREEN=UNINSTALL
            val uninstallShortcut = ShortcutBuilders.uninstallBuilder(activity)
                .setShortLabel(activity.getString(R.string.all_uninstall))
                .setLongLabel(activity.getString(R.string.all_uninstall))
                .setIcon(Icon.createWithResource(activity, R.drawable.ic_uninstall))
                .setIntent(
                    Intent("android.intent.action.VIEW", null, activity, ShortcutIntents.targetActivity).apply {
                        putExtras(Bundle().apply { putString("KEY_SHORTCUT_TARGET_SCREEN", "UNINSTALL") })
                        // NEW_TASK with CLEAR_TASK starts the target in a fresh task, dropping
                        // activities already in that task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                )
                .build()

            // "translate" shortcut
            val translateShortcut = ShortcutBuilders.translateBuilder(activity)
                .setShortLabel(activity.getString(R.string.uninstall_translate))
                .setLongLabel(activity.getString(R.string.uninstall_translate))
                .setIcon(Icon.createWithResource(activity, R.drawable.ic_shortcut_translate))
                .setIntent(ShortcutIntents.create(activity))
                .build()

            // Replace the existing dynamic shortcuts
            shortcutManager?.removeAllDynamicShortcuts()
            // After the removal above, the shortcuts that the remote config leaves on remain.
            val switches = LoadShortcutConfig(remoteSettings, remoteSettings.countryTier())()
            if (shortcutManager != null && switches.isEnableAppShortCut) {
                ShortcutBuilders.addDynamicShortcuts(shortcutManager, listOfNotNull(uninstallShortcut.takeIf { switches.isEnableAppShortcutUninstall }, translateShortcut))
            }
        }
    } catch (_: Exception) {
        // Shortcut setup failures are ignored
    }
}
