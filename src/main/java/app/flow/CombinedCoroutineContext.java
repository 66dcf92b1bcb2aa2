/*
 * Pairs a Throwable with another coroutine context without making the error a context element:
 * lookups and folds see only the delegate, and readers reach the error through the public field.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Carries an error and delegates all context operations to the wrapped context
public final class CombinedCoroutineContext implements CoroutineContext {
    public final Throwable error;
    private final CoroutineContext delegate;

    public CombinedCoroutineContext(Throwable th, CoroutineContext coroutineContext) {
        this.error = th;
        this.delegate = coroutineContext;
    }

    /**
     * plus and minusKey return whatever the delegate returns, so neither this wrapper nor its
     * error field carries over into the resulting context.
     */
    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.delegate.plus(coroutineContext);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public Object fold(Object obj, Function2 function2) {
        return this.delegate.fold(obj, function2);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }
}
