/*
 * Implements a contract that asks for several permissions at once and maps each permission name to
 * whether it was granted. createIntent packs the names into a request-permissions intent.
 * getSynchronousResult can skip the request when nothing needs asking. parseResult turns the
 * returned intent's name and grant-result arrays into the map.
 */
package h

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import U6.F_2
import U6.S_2
import U6.v_2
import app.delegate.d_2
import java.util.ArrayList

public class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    public override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    public override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): d_2? {
        // An empty request needs no prompt, so it answers at once with an empty map.
        if (input.isEmpty()) {
            return d_2(emptyMap<String, Boolean>(), 28)
        }
        // Only answer without a request when every permission is already granted.
        val allGranted = input.all {
            H.g_2.a(context, it) == PackageManager.PERMISSION_GRANTED
        }
        return if (allGranted) {
            val map: Map<String, Boolean> = input.associateWith { true }
            d_2(map, 28)
        } else {
            null
        }
    }

    public override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Map<String, Boolean> {
        // A failed or cancelled result, a missing intent or missing arrays all give an empty map
        // rather than throwing.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        val size = grantResults.size
        val granted = ArrayList<Boolean>(size)

        // Example: results [GRANTED, DENIED] give [true, false].
        grantResults.forEach {
            // Only granted entries become true.
            granted.add(it == PackageManager.PERMISSION_GRANTED)
        }

        val map: Map<String, Boolean> =
            S_2.h(F_2.W(v_2.j(permissions), granted))
        return map
    }

    public companion object Companion {

    }
}
