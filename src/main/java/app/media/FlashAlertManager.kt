package app.media

import android.content.Context
import android.hardware.camera2.CameraManager
import app.prefs.AppPreferences

/** The flash alert of the sound player: the torch of the camera found at the start (flashCameraId). */
class FlashAlertManager(val context: Context, val preferences: AppPreferences) {
    private var torchOn = false

    /** Turns the torch on, or off when it is on; nothing on a device without a flash. */
    fun toggleFlash() {
        val cameraId = preferences.flashCameraId
        if (cameraId < 0) return
        torchOn = !torchOn
        (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).setTorchMode(cameraId.toString(), torchOn)
    }

    fun turnOffFlash() {
        if (torchOn) toggleFlash()
    }
}
