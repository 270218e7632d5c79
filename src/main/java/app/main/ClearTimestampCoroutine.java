package app.main;

import app.prefs.AppPreferences;
import com.elnetra.base.ui.BaseFeatureActivity;

/**
 * Resets the stored last-stop timestamp to zero.
 */
public final class ClearTimestampCoroutine extends Z6.i_2 implements g7.c_2
{
    public final BaseFeatureActivity activity;

    public ClearTimestampCoroutine(BaseFeatureActivity activity, X6.e_2 completion)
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

        // Index 1 of delegatedProperties goes with lastStopTime. SaveTimestampCoroutine uses the
        // same index, so the two must stay in step.
        n7.v_2 kProperty = AppPreferences.delegatedProperties[1];
        prefs.lastStopTime.setValue(prefs, kProperty, 0L);

        return T6.t_2.a;
    }

    @Override
    public final Object m(Object value, Object value2)
    {
        // The scope argument is not kept; c() builds a new instance that holds only the
        // completion.
        return ((ClearTimestampCoroutine) c((X6.e_2) value2, (A8.B_2) value)).l(T6.t_2.a);
    }

    @Override
    public final X6.e_2 c(X6.e_2 completion, Object value)
    {
        return new ClearTimestampCoroutine(activity, completion);
    }
}
