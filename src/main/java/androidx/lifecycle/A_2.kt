package androidx.lifecycle

internal class A_2 {
    lateinit var a: Lifecycle.State
    lateinit var b: LifecycleEventObserver

    /**
     * Example: state CREATED with ON_START targeting STARTED keeps a at CREATED during the
     * callback, then sets STARTED.
     */
    fun a(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        val newState = event.targetState
        val state1 = a
        // Hold the lower of the current and target states while the observer runs
        a = if (newState < state1) newState else state1
        b.onStateChanged(lifecycleOwner, event)
        a = newState
    }
}
