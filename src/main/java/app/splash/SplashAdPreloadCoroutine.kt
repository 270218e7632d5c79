/*
 * Finds a back-facing camera with flash on the IO dispatcher and saves its id as an integer in the
 * app preferences.
 */
package app.splash

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashActivity.detectFlashCamera() {
    withContext(Dispatchers.IO) {
        // A stored value other than -1 means an id was already saved, so the camera service is not
        // queried.
        if (appPreferences.get().flashCameraId != -1) return@withContext
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            for (id in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id) ?: continue
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)!!
                if (facing == CameraCharacteristics.LENS_FACING_FRONT && characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)!!) continue
                // Each match overwrites the previous one, so the last back camera with flash in
                // the list wins; a non-numeric id throws into the empty catch and ends the scan.
                if (facing == CameraCharacteristics.LENS_FACING_BACK && characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)!!) appPreferences.get().flashCameraId =
                    id.toInt()
            }
        } catch (_: Exception) {
        }
    }
}
