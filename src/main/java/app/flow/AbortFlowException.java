/*
 * A cancellation exception that carries an owner object in value, letting
 * AbortFlowUtils.checkOwnership compare it by identity and rethrow any abort that belongs to
 * another owner.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient Object value;

    public AbortFlowException(Object obj) {
        super("Flow was aborted, no more elements needed");
        this.value = obj;
    }

    // Stack trace is intentionally left empty
    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
