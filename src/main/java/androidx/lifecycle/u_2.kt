/*
 * Hands every activity to U_2.b as it is created.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

class u_2 : h_2() {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        U_2.b(activity)
    }

}
