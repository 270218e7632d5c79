package app.main;

import app.ads.AdsHelper;
import app.dispatch.DispatchListener;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.U_2;
import androidx.core.view.g0_2;
import androidx.core.view.v0_2;

import com.elnetra.base.ui.BaseFeatureActivity;

import java.util.WeakHashMap;

/**
 * Sets up the activity window and views, then registers the lifecycle observer.
 */
public final class ActivityInitCoroutine extends Z6.i_2 implements g7.c_2
{
    public final BaseFeatureActivity activity;
    public final Bundle savedInstanceState;

    public ActivityInitCoroutine(BaseFeatureActivity activity, Bundle savedInstanceState, X6.e_2 completion)
    {
        super(2, completion);

        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final Object l(Object result)
    {
        R2.f_2.B(result);

        BaseFeatureActivity activity = this.activity;

        v0_2.a(activity.getWindow(), false);

        View view = activity.getRootView();

        // The DispatchListener is attached to the root view only when ads are enabled.
        if (activity.isAdEnabled())
        {
            DispatchListener observer = new DispatchListener(activity, 5);

            WeakHashMap map = g0_2.a;
            U_2.u(view, observer);
        }

        // AdsHelper.init runs only if the activity's consentEnabled flag and the view model's
        // isEnabled() are both true.
        if (activity.consentEnabled)
        {
            if (activity.getViewModel().isEnabled())
            {
                AdsHelper.init(activity);
            }
        }

        // Views are set up only on a fresh start and are skipped when state is restored. onReady,
        // observeFlows and onInitialize always run, in that order.
        if (savedInstanceState == null)
        {
            activity.setupViews();
        }

        activity.onReady();
        activity.observeFlows();
        activity.onInitialize();

        // The lifecycle observer is registered last, after all initialization has run.
        ActivityLifecycleObserver lifecycleObserver = new ActivityLifecycleObserver(activity,0);

        activity.G.a(lifecycleObserver);

        return T6.t_2.a;
    }

    @Override
    public final Object m(Object value, Object value2)
    {
        View view = (View) value;

        // The View argument is dropped. c() builds a new instance from the completion only, and
        // that instance runs at once.
        return ((ActivityInitCoroutine) c((X6.e_2) value2, view)).l(T6.t_2.a);
    }

    @Override
    public final X6.e_2 c(X6.e_2 completion, Object value)
    {
        return new ActivityInitCoroutine(activity, savedInstanceState, completion);
    }
}
