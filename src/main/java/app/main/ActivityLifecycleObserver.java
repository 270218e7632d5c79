/*
 * Relays lifecycle callbacks to one target picked at construction; ActivityInitCoroutine registers
 * it with kind 0 on the activity's lifecycle. For the activity, resume, start and destroy call its
 * handlers. Pause logs and marks the view model not resumed. Stop logs, saves the stop time on the
 * IO dispatcher and calls Glide's onStop. For a fragment, resume, pause, stop and destroy call its
 * handlers, while create and start call none. A target whose type does not match kind throws
 * ClassCastException on the first event it receives.
 */
package app.main;

import android.util.Log;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import com.bumptech.glide.Glide;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import app.screen.ScreenFragment;
import com.elnetra.base.ui.BaseFeatureActivity;

/**
 * Lifecycle observer that forwards events to a BaseFeatureActivity (kind 0)
 * or a ScreenFragment (any other kind).
 */
public final class ActivityLifecycleObserver implements DefaultLifecycleObserver
{
    public final Object target;
    public final int kind;

    /**
     * Nothing is checked here; kind and target are first matched, by cast, when an event arrives.
     */
    public ActivityLifecycleObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResume(LifecycleOwner source)
    {
        switch (kind)
        {
            case 0:
            {
                ((BaseFeatureActivity) target).handleResume();
                return;
            }
            default:
            {
                ((ScreenFragment) target).handleResume();
                return;
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner source)
    {
        switch (kind)
        {
            case 0:
            {
                // Pause has no activity handler: it writes a log line, then sets the view model's
                // resumed flag to false.
                BaseFeatureActivity activity = (BaseFeatureActivity) target;

                Log.i("AppScreen", activity.getClass().getSimpleName() + " onPause");
                activity.getViewModel().setResumed(false);

                return;
            }
            default:
            {
                ((ScreenFragment) target).handlePause();
                return;
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner source)
    {
        switch (kind)
        {
            // For both kinds only the cast runs, so create does nothing beyond a type check.
            case 0:
            {
                ((BaseFeatureActivity) target).getClass();
                return;
            }
            default:
            {
                ((ScreenFragment) target).getClass();
                return;
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner source)
    {
        switch (kind)
        {
            case 0:
            {
                ((BaseFeatureActivity) target).handleDestroy();
                return;
            }
            default:
            {
                ((ScreenFragment) target).handleDestroy();
                return;
            }
        }
    }

    @Override
    public final void onStart(LifecycleOwner source)
    {
        switch (kind)
        {
            case 0:
            {
                ((BaseFeatureActivity) target).handleStart();
                return;
            }
            // Fragments get no start handling; only the cast runs.
            default:
            {
                ((ScreenFragment) target).getClass();
                return;
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner source)
    {
        switch (kind)
        {
            case 0:
            {
                BaseFeatureActivity activity = (BaseFeatureActivity) target;

                Log.i("AppScreen", activity.getClass().getSimpleName() + " onStop");
                
                // launch returns at once, so Glide's onStop below may run before the timestamp is
                // saved. The job belongs to the activity's lifecycle scope. The null completion
                // only serves as a template, because invoke builds a fresh SaveTimestampCoroutine
                // with the real continuation.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?>) (Object) new SaveTimestampCoroutine(activity, null));
                Glide.with(activity).onStop();

                return;
            }
            default:
            {
                ((ScreenFragment) target).handleStop();
                return;
            }
        }
    }
}
