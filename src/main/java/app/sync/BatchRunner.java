package app.sync;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspending operation that takes a map of values and two suspend callbacks.
 */
public interface BatchRunner {
    /**
     * Both callbacks are suspend lambdas as seen from Java, so each takes its argument plus a
     * Continuation.
     */
    Object runBatch(
        Map items,
        Function2 processItem,
        Function2 onBatchFlush,
        Continuation $completion
   );
}
