package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** A runtime permission that the app asks for. */
sealed class Permission(val name: String)

/** The microphone, that the translator records with. */
object MicrophonePermission : Permission(Manifest.permission.RECORD_AUDIO)

object NotificationPermission : Permission("android.permission.POST_NOTIFICATIONS")

/** [permission] is granted; notifications need no grant before Android 13. */
fun isGranted(context: Context, permission: Permission): Boolean =
    if (permission is NotificationPermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) true
    else ContextCompat.checkSelfPermission(context, permission.name) == PackageManager.PERMISSION_GRANTED
