package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

/**
 * Read access to sync related settings.
 */
public interface SyncSettings {
    /**
     * Whether sync is currently enabled.
     */
    Boolean isEnabled();

    Double getRatio();

    Duration getTimeout();

    /**
     * Returns Unit, the suspended marker, or whatever an implementation yields through the
     * Continuation.
     */
    Object update(Continuation $completion);

    /**
     * Default implementation of {@link SyncSettings#update}, which does nothing.
     */
    abstract class DefaultImpls {
        /**
         * Java implementers must delegate to this explicitly. It returns Unit at once and never
         * suspends, so the caller resumes immediately.
         */
        public static Object update(SyncSettings settings, Continuation $completion) {
            return Unit.INSTANCE;
        }
    }
}
