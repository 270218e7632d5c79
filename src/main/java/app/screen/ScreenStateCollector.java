/*
 * Suspend lambda that passes a received value to a stored collector callback. create makes a new
 * instance holding the completion and the value, and invoke runs that instance at once. The body
 * checks the resume result and then calls collector.invoke with the value.
 */
package app.screen;

import runtime.Unit;

import functions.FlowCollector;
import functions.Function2;

import results.ResultKt;

import coroutines.Continuation;

import suspension.CoroutineSingletons;

import lambdas.SuspendLambda;

public final class ScreenStateCollector extends SuspendLambda implements Function2 {
    /**
     * Filled by create; stays null on an instance built only through the constructor.
     */
    public Object value;
    public final FlowCollector collector;

    public ScreenStateCollector(FlowCollector flowCollector, Continuation continuation) {
        super(2, continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Surfaces a failed resume result before the value is handed on.
        ResultKt.checkResult(result);
        this.collector.invoke(this.value);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        ScreenStateCollector screenStateCollector = new ScreenStateCollector(this.collector, completion);
        screenStateCollector.value = value;
        return screenStateCollector;
    }

    @Override
    public final Object invoke(Object arg1, Object continuation) {
        return ((ScreenStateCollector) create((Continuation) continuation, arg1)).invokeSuspend(Unit.INSTANCE);
    }
}
