package app.update

import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.q

class UpdateResultHandler(private val owner: InAppUpdateObserver, private val caseIndex: Int) :
    (a_2) -> Unit {
    override fun invoke(value: a_2) {
        when (caseIndex) {
            0 -> {
                // Flexible mode uses type 1 and needs value.c of at least 0. Otherwise it uses
                // type 0 and needs at least 3. A null value.c counts as -1 and never passes.
                val updateType = if (owner.flexible) 1 else 0
                val priorityRef = if (owner.flexible) 0 else 3

                if (value.a == 2 && (value.c ?: -1) >= priorityRef && value.a(
                        // Options with the update type and the second flag off, both marked as set
                        q().apply {
                            a = updateType
                            c = (c.toInt() or 1).toByte()
                            b = false
                            c = (c.toInt() or 2).toByte()
                        }.a()) != null) {
                    owner.startUpdateFlow(value)
                }
            }

            else -> when {
                value.a == 3 -> owner.startUpdateFlow(value)
                value.b == 11 -> {
                    if (owner.flexible) {
                        owner.appUpdateManager.a()
                    } else {
                        owner.showUpdateSnackbar()
                    }
                }
            }
        }
    }
}
