package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import w5.B_2;

final class ChildCoroutine extends B_2 {
    public ChildCoroutine(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }

    /**
     * Q hands the throwable unchanged to J, so a change to J in the base class changes Q here too.
     */
    @Override
    public boolean Q(Throwable th) {
        return J(th);
    }
}
