/*
 * Drives runtime requests for the microphone and notification permissions from a fragment and
 * reports results through permissionGranted. requestPermission records the pending permission and
 * reports an existing grant at once. Otherwise it launches the system prompt, or shows a rationale
 * dialog that leads to app settings once the persisted request counter reaches 2. The three
 * activity-result launchers are lazy and are created in onCreate. Counters in appPreferences are
 * updated asynchronously through launchInLifecycle, and the callbacks read them again later.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ads.AdsHelper.launchInLifecycle
import app.drawable.R
import app.prefs.AppPreferences
import app.rationale.PermissionRationaleDialog
import app.screen.ScreenFragment

class MicroPermissionRequester : DefaultLifecycleObserver {

  companion object {}

  /**
   * Assign this, appPreferences and permissionGranted before the observed lifecycle reaches
   * onCreate, because onCreate forces the launchers that read them.
   */
  lateinit var fragment: ScreenFragment<*>

  lateinit var appPreferences: AppPreferences

  /**
   * Called with the permission and whether it is granted; a microphone denial does not call it and
   * shows DenyMicroPermissionDialog instead.
   */
  lateinit var permissionGranted: (Permission, Boolean) -> Unit

  /**
   * Set by requestPermission. It chooses the rationale texts and the permission re-checked after
   * returning from settings, and while null the over-limit branch does nothing.
   */
  private var pendingPermission: Permission? = null

  /**
   * The result code is ignored. On return from settings, the state reported for the pending
   * permission, if any, comes from isGranted.
   */
  private val settingsLauncher: ActivityResultLauncher<Intent> by lazy {
    fragment.registerForActivityResult(StartActivityForResult()) { _ ->
      pendingPermission?.let { permission ->
        permissionGranted(permission, isGranted(fragment.requireContext(), permission))
      }
    }
  }

  private val microphoneLauncher: ActivityResultLauncher<String> by lazy {
    fragment.registerForActivityResult(RequestPermissionContract()) { isGranted ->
      if (!isGranted) {
        launchInLifecycle(fragment) {
          appPreferences.apply {
            microRequestCount += 1
          }
        }
        DenyMicroPermissionDialog().apply {
          onRetry = ::requestMicrophonePermission
        }.show(
          fragment.childFragmentManager,
          DenyMicroPermissionDialog::class.java.name
        )

      } else {
        // On Android 13 and above, a microphone grant chains into the notification request while
        // requestCount() is below 2, before the microphone result is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          val requestCount: Int = appPreferences.requestCount()
          if (requestCount < 2) {
            requestNotificationPermission()
          }
        }
        launchInLifecycle(fragment) {
          appPreferences.apply {
            microRequestCount = 0
          }
        }
        permissionGranted(MicrophonePermission, isGranted)
      }
    }
  }

  private val notificationLauncher: ActivityResultLauncher<String> by lazy {
    fragment.registerForActivityResult(RequestPermissionContract()) { isGranted ->
      launchInLifecycle(fragment) {
        appPreferences.apply {
          if (!isGranted) {
            // A denial stores requestCount() plus one, for example 1 becomes 2, which makes the
            // next requestNotificationPermission show the rationale; a grant resets the counter to
            // 0.
            notificationRequestCount = requestCount() + 1
          } else {
            notificationRequestCount = 0
          }
        }
      }
      permissionGranted(NotificationPermission, isGranted)
    }
  }

  /**
   * Reading each lazy launcher registers it here, because a fragment must register for activity
   * results before it is started. The notification launcher is registered here only on Android 13
   * and above, where POST_NOTIFICATIONS is a runtime permission.
   */
  override fun onCreate(owner: LifecycleOwner) {
    settingsLauncher
    microphoneLauncher

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      notificationLauncher
    }
  }

  fun requestMicrophonePermission() {
    // At two or more recorded denials the system prompt is skipped and the rationale for
    // pendingPermission is shown.
    if (appPreferences.microRequestCount >= 2) {
      pendingPermission?.let { permission ->
        showPermissionRationale(permission)
      }
      return
    }
    microphoneLauncher.launch(Manifest.permission.RECORD_AUDIO)
  }

  fun requestNotificationPermission() {
    if (appPreferences.requestCount() >= 2) {
      pendingPermission?.let { permission ->
        showPermissionRationale(permission)
      }
      return
    }
    notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
  }

  private fun showPermissionRationale(permission: Permission) {
    // Any permission other than MicrophonePermission gets the notification texts.
    val isMicro = permission is MicrophonePermission
    val title = if (isMicro) {
      fragment.requireContext().getString(R.string.dialog_request_permission_microphone_title)
    } else fragment.requireContext()
      .getString(R.string.dialog_request_permission_post_notification_title)

    val step2 = if (isMicro) {
      fragment.requireContext().getString(R.string.dialog_request_permission_step_2)
    } else fragment.requireContext()
      .getString(R.string.dialog_request_permission_post_notification_step_2)

    val step3 = if (isMicro) {
      fragment.requireContext().getString(R.string.dialog_request_permission_microphone_step_3)
    } else fragment.requireContext()
      .getString(R.string.dialog_request_permission_post_notification_step_3)

    val dialog = PermissionRationaleDialog().apply {
      this.title = title
      this.step2 = step2
      this.step3 = step3
      // Settings are opened through settingsLauncher, so on return the pending permission is
      // checked again and reported.
      onOpenSettings = {
        val intent = Intent().apply {
          action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
          // The package URI points to this app's own details page in system settings.
          data = android.net.Uri.fromParts("package", fragment.requireContext().packageName, null)
        }
        settingsLauncher.launch(intent)
      }
    }
    dialog.show(fragment.childFragmentManager, PermissionRationaleDialog::class.java.name)
  }

  /**
   * An already granted permission has its counter reset and is reported as true. Below Android 13
   * an ungranted notification permission gets no request and no callback.
   */
  fun requestPermission(permission: Permission) {
    pendingPermission = permission
    when (permission) {
      is MicrophonePermission -> {
        if (isGranted(fragment.requireContext(), MicrophonePermission)) {
          launchInLifecycle(fragment) {
            appPreferences.apply {
              microRequestCount = 0
            }
          }
          permissionGranted(MicrophonePermission, true)
        } else {
          requestMicrophonePermission()
        }
      }
      is NotificationPermission -> {
        if (isGranted(fragment.requireContext(), NotificationPermission)) {
          launchInLifecycle(fragment) {
            appPreferences.apply {
              notificationRequestCount = 0
            }
          }
          permissionGranted(NotificationPermission, true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          requestNotificationPermission()
        }
      }
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    settingsLauncher.unregister()
    microphoneLauncher.unregister()
    notificationLauncher.unregister()
  }

}
