/*
 * Decides whether it handles an object, then supplies that object's continuations.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class ContinuationSource {
    public abstract boolean accepts(Object obj);

    public abstract Continuation[] continuationsFor(Object obj);
}
