/*
 * Abstract fragment base that only forwards its int resource argument to ScreenFragment.
 */
package app.screen;

public abstract class ScreenBaseFragment extends ScreenFragment {
    public ScreenBaseFragment(int res) {
        super(res);
    }
}
