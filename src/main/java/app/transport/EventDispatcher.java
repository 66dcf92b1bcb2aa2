package app.transport;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.backends.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Hands each EventInternal to its registered backend on the executor, then persists it
 * through the {@link SynchronizationGuard} and schedules it with the {@link WorkScheduler}.
 */
public class EventDispatcher implements Scheduler {

    /**
     * The logger is named after TransportRuntime, so these warnings go to that tag's logger and not
     * to one named after this class.
     */
    private final static Logger log = Logger.getLogger(TransportRuntime.class.getName());


    private final Executor executor;
    private final BackendRegistry registry;
    private final WorkScheduler router;
    private final EventStore store;
    private final SynchronizationGuard taskExecutor;


    public EventDispatcher(
			  Executor executor,
			  BackendRegistry registry,
			  WorkScheduler router,
			  EventStore store,
			  SynchronizationGuard taskExecutor
    ) {
        this.executor = executor;
        this.registry = registry;
        this.router = router;
        this.store = store;
        this.taskExecutor = taskExecutor;
    }




    // persists the event and hands the request to the router
    private Object storeEvent(TransportContext request, EventInternal transportEvent) {
        // Persist runs before schedule, so the router is only handed a request whose event has
        // already been stored.
        this.store.persist(request, transportEvent);
        this.router.schedule(request, 1);
        return null;
    }


    /**
     * Runs on the executor thread. The callback gets null on success and the exception on failure.
     */
    private void scheduleEvent(TransportContext request, TransportScheduleCallback callback, EventInternal transportEvent) {
        try {

            // choose the transport backend for this request
            TransportBackend backend = registry.get(request.getBackendName());

            // An unknown backend name ends the request here. Nothing is prepared or stored, and
            // the callback receives an IllegalArgumentException.
            if ( backend == null ) {
                String error = String.format("Transport backend '%s' is not registered", request.getBackendName());
                log.warning(error);
                callback.onSchedule(new IllegalArgumentException(error));
                return;
            }

            // The prepared event is stored, not the original. A failure in prepare or
            // taskExecutor.run falls to the catch and reaches the callback.
            EventInternal preparedEvent = backend.decorate(transportEvent);

            // store the prepared event through the task executor
            taskExecutor.runCriticalSection(() -> this.storeEvent(request, preparedEvent));

            // confirm back to caller
            callback.onSchedule(null);
        } catch (Exception e) {
            log.warning("Error scheduling event "+e.getMessage());
            callback.onSchedule(e);
        }
    }




    /**
     * @see Scheduler#schedule(TransportContext, EventInternal, TransportScheduleCallback)
     */
    @Override
    public void schedule(TransportContext request, EventInternal transportEvent, TransportScheduleCallback callback) {
        // hand the work off to the executor
        this.executor.execute(() -> this.scheduleEvent(request, callback, transportEvent));
    }




}
