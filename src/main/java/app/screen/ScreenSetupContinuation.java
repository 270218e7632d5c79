/*
 * Suspend lambda that binds a fragment's view and wires up the screen once. create copies the host
 * and root view into a fresh instance and stores the view argument; invoke runs that instance's
 * body straight away. The body builds the binding from the view, puts the binding root into the
 * root view when it is a ViewGroup, runs the three setup hooks, then registers a lifecycle
 * observer.
 */
package app.screen;

import android.view.View;
import android.view.ViewGroup;

import app.main.ActivityLifecycleObserver;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBinding;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScreenSetupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs; holds the View passed to the binding factory.
     */
    public Object viewArg;
    public final ScreenFragment host;
    public final View rootView;

    public ScreenSetupContinuation(ScreenFragment screenFragment, View view, Continuation continuation) {
        super(2, continuation);
        this.host = screenFragment;
        this.rootView = view;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume result carries a failure, before any view work starts.
        ResultKt.throwOnFailure(result);
        View view = (View) this.viewArg;
        ScreenFragment screenFragment = this.host;
        screenFragment.setViewBinding((ViewBinding) screenFragment.getBindingFactory().invoke(view));
        // A root that is not a ViewGroup is left as is, and setup still continues.
        ViewGroup viewGroup = this.rootView instanceof ViewGroup ? (ViewGroup) this.rootView : null;
        if (viewGroup != null) {
            // Clearing first leaves the binding root as the only child, so repeated runs do not
            // stack views.
            viewGroup.removeAllViews();
            viewGroup.addView(this.host.getBinding().getRoot());
        }
        // Runs after setViewBinding, so these hooks can rely on getBinding; views are set up
        // before observers and listeners.
        this.host.setupViews();
        this.host.setupObservers();
        this.host.setupListeners();
        // Attached to the view lifecycle, so the observer follows the fragment's view rather than
        // the fragment itself.
        this.host.getViewLifecycleOwner().getLifecycle().addObserver(new ActivityLifecycleObserver(this.host, 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ScreenSetupContinuation screenSetupContinuation = new ScreenSetupContinuation(this.host, this.rootView, completion);
        screenSetupContinuation.viewArg = value;
        return screenSetupContinuation;
    }

    @Override
    public final Object invoke(Object arg1, Object continuation) {
        View view = (View) arg1;
        // The body never suspends; it completes synchronously and returns Unit.
        return ((ScreenSetupContinuation) create(view, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
