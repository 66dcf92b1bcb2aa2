package app.flow;

public abstract class AbortFlowUtils {
    // Rethrows the exception unless it belongs to the given owner
    public static final void checkOwnership(AbortFlowException abortFlowException, Object obj) {
        // Compares by identity, not equals, so only the same owner instance keeps the exception
        // from being rethrown.
        if (abortFlowException.value != obj) {
            throw abortFlowException;
        }
    }
}
