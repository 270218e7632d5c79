/*
 * Adapts ActionHandler to one of two behaviors chosen by the type code given at construction.
 * Types 0 and 1 forward each value unchanged to a FlowCollector target. Any other type treats the
 * value as an ActionEvent and passes it to an IntroductionV2Activity target. emit only delegates
 * to handle, so both entry points behave the same.
 */
package app.screen;

import com.elnetra.base.ui.BaseFeatureActivity;
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity;

import kotlin.Unit;

import callbacks.IntroFinishCallback;

import flows.ActionHandler;

import adstate.ActionEvent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScreenActionHandler implements ActionHandler {
    /**
     * Selects the branch in handle; 0 and 1 expect target to be a FlowCollector, every other value
     * expects an IntroductionV2Activity, and a mismatched target fails with ClassCastException on
     * first use rather than at construction.
     */
    public final int type;
    public final Object target;

    public ScreenActionHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return handle(obj, continuation);
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                return ((FlowCollector) this.target).emit(obj, continuation);
            case 1:
                return ((FlowCollector) this.target).emit(obj, continuation);
            default:
                ActionEvent actionEvent = (ActionEvent) obj;
                BaseFeatureActivity introductionV2Activity = (IntroductionV2Activity) this.target;
                // Hands the event to the activity with the "action_pass_intro" key and a callback
                // built on that same activity with code 11.
                introductionV2Activity.handleUiEvent(actionEvent, "action_pass_intro", new IntroFinishCallback(introductionV2Activity, 11));
                return Unit.INSTANCE;
        }
    }
}
