package app.main;

import app.screen.ScreenFragment;
import com.elnetra.base.ui.BaseFeatureActivity;
import app.screen.BaseScreenFragment;

/**
 * Back-press callback that forwards to the target chosen by {@code kind}.
 */
public final class ActivityBackCallback extends androidx.activity.OnBackPressedCallback
{
    public final Object target;
    public final int kind;

    public ActivityBackCallback(Object target, int kind)
    {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 casts target to BaseFeatureActivity, 1 to ScreenFragment and any other value to
     * BaseScreenFragment; a mismatched target throws ClassCastException on back press.
     */
    @Override
    public final void handleOnBackPressed()
    {
        switch (kind)
        {
            case 0:
            {
                ((BaseFeatureActivity) target).handleBackPressed();
                return;
            }
            case 1:
            {
                ((ScreenFragment) target).dispatchBack();
                return;
            }
            default:
            {
                ((BaseScreenFragment) target).navigateBack();
                return;
            }
        }
    }
}
