/*
 * Three lookups from a state's ordinal to an event, each returning null outside its listed
 * ordinals. b and c give the same events one ordinal apart: b(1) and c(2) both yield ON_CREATE.
 */
package androidx.lifecycle

// Maps lifecycle states to events by the state's ordinal.
object m_2 {

    /**
     * Only a yields ON_DESTROY, ON_STOP or ON_PAUSE; ordinals 0, 1 and above 4 give null.
     */
    @JvmStatic
    fun a(state: p_2): o_2? {
        val event: o_2?
        when (state.ordinal) {
            2 -> event = o_2.ON_DESTROY
            3 -> event = o_2.ON_STOP
            4 -> event = o_2.ON_PAUSE
            else -> event = null
        }
        return event
    }

    @JvmStatic
    fun b(state: p_2): o_2? {
        val event: o_2?
        when (state.ordinal) {
            1 -> event = o_2.ON_CREATE
            2 -> event = o_2.ON_START
            3 -> event = o_2.ON_RESUME
            else -> event = null
        }
        return event
    }

    @JvmStatic
    fun c(state: p_2): o_2? {
        val event: o_2?
        when (state.ordinal) {
            2 -> event = o_2.ON_CREATE
            3 -> event = o_2.ON_START
            4 -> event = o_2.ON_RESUME
            else -> event = null
        }
        return event
    }
}
