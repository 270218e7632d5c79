package app.main;

import app.prefs.AppPreferences;
import com.elnetra.base.ui.BaseFeatureActivity;

/**
 * Stores the current time as the last-stop timestamp.
 */
public final class SaveTimestampCoroutine extends Z6.i_2 implements g7.c_2
{
    public final BaseFeatureActivity activity;

    public SaveTimestampCoroutine(BaseFeatureActivity activity, X6.e_2 completion)
    {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object l(Object result)
    {
        R2.f_2.B(result);

        BaseFeatureActivity activity = this.activity;

        AppPreferences prefs = activity.getPreferences();
        // This value is stored unchanged in lastStopTime. ClearTimestampCoroutine writes 0L to the
        // same property.
        long now = i1.g_2.g();

        n7.v_2 kProperty = AppPreferences.delegatedProperties[1];
        prefs.lastStopTime.setValue(prefs, kProperty, now);
        
        return T6.t_2.a;
    }

    @Override
    public final Object m(Object scope, Object completion)
    {
        // The scope argument is not kept; c() builds a new instance that holds only the
        // completion.
        return ((SaveTimestampCoroutine) c((X6.e_2) completion, (A8.B_2) scope)).l(T6.t_2.a);
    }

    @Override
    public final X6.e_2 c(X6.e_2 completion, Object value)
    {
        return new SaveTimestampCoroutine(activity, completion);
    }
}
