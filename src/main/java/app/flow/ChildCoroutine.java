package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

final class ChildCoroutine extends ScopeCoroutine {
    public ChildCoroutine(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }

    /**
     * childCancelled hands the throwable unchanged to cancelImpl, so a change to cancelImpl in the base class changes childCancelled here too.
     */
    @Override
    public boolean childCancelled(Throwable th) {
        return cancelImpl$kotlinx_coroutines_core(th);
    }
}
