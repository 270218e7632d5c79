package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ads.AdsHelper;
import app.dispatch.DispatchListener;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.elnetra.base.ui.BaseFeatureActivity;


/**
 * Sets up the activity window and views, then registers the lifecycle observer.
 */
public final class ActivityInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final BaseFeatureActivity activity;
    public final Bundle savedInstanceState;

    public ActivityInitCoroutine(BaseFeatureActivity activity, Bundle savedInstanceState, Continuation completion)
    {
        super(2, completion);

        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        ResultKt.throwOnFailure(result);

        BaseFeatureActivity activity = this.activity;

        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);

        View view = activity.getRootView();

        // The insets listener is attached to the root view only when ads are enabled.
        if (activity.isAdEnabled())
        {
            DispatchListener observer = new DispatchListener(activity, 5);
            ViewCompat.setOnApplyWindowInsetsListener(view, observer);
        }

        // AdsHelper.init runs only if the activity's consentEnabled flag and the view model's
        // isEnabled() are both true.
        if (activity.getConsentEnabled())
        {
            if (activity.getViewModel().isEnabled())
            {
                AdsHelper.init(activity);
            }
        }

        // Views are set up on a fresh start and again when state is restored, since the inflated
        // layout is new. onReady, observeFlows and onInitialize always run, in that order.
        activity.setupViews();

        activity.onReady();
        activity.observeFlows();
        activity.onInitialize();

        // The lifecycle observer is registered last, after all initialization has run.
        ActivityLifecycleObserver lifecycleObserver = new ActivityLifecycleObserver(activity,0);

        activity.getLifecycle().addObserver(lifecycleObserver);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object value2)
    {
        View view = (View) value;

        // The View argument is dropped. create() builds a new instance from the completion only, and
        // that instance runs at once.
        return ((ActivityInitCoroutine) create(view, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        return new ActivityInitCoroutine(activity, savedInstanceState, completion);
    }
}
