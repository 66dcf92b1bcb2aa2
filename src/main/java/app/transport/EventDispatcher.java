package app.transport;

import api.Callback;

import runtime.TransportEvent;
import runtime.TransportLogTag;
import runtime.TransportRequest;

import backends.TransportBackend;
import backends.TransportRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import scheduler.EventRouter;

import persistence.EventStore;

import sync.TaskExecutor;

/**
 * Hands each TransportEvent to its registered backend on the executor, then persists it
 * through the {@link TaskExecutor} and schedules it with the {@link EventRouter}.
 */
public class EventDispatcher implements EventSender {

    /**
     * The logger is named after TransportLogTag, so these warnings go to that tag's logger and not
     * to one named after this class.
     */
    private final static Logger log = Logger.getLogger(TransportLogTag.class.getName());


    private final Executor executor;
    private final TransportRegistry registry;
    private final EventRouter router;
    private final EventStore store;
    private final TaskExecutor taskExecutor;


    public EventDispatcher(
			  Executor executor,
			  TransportRegistry registry,
			  EventRouter router,
			  EventStore store,
			  TaskExecutor taskExecutor
    ) {
        this.executor = executor;
        this.registry = registry;
        this.router = router;
        this.store = store;
        this.taskExecutor = taskExecutor;
    }




    // persists the event and hands the request to the router
    private Object storeEvent(TransportRequest request, TransportEvent transportEvent) {
        // Persist runs before schedule, so the router is only handed a request whose event has
        // already been stored.
        this.store.persist(request, transportEvent);
        this.router.schedule(request, 1);
        return null;
    }


    /**
     * Runs on the executor thread. The callback gets null on success and the exception on failure.
     */
    private void scheduleEvent(TransportRequest request, Callback callback, TransportEvent transportEvent) {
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
            TransportEvent preparedEvent = backend.prepare(transportEvent);

            // store the prepared event through the task executor
            taskExecutor.run(() -> this.storeEvent(request, preparedEvent));

            // confirm back to caller
            callback.onSchedule(null);
        } catch (Exception e) {
            log.warning("Error scheduling event "+e.getMessage());
            callback.onSchedule(e);
        }
    }




    /**
     * @see EventSender#send(TransportRequest, TransportEvent, Callback)
     */
    @Override
    public void send(TransportRequest request, TransportEvent transportEvent, Callback callback) {
        // hand the work off to the executor
        this.executor.execute(() -> this.scheduleEvent(request, callback, transportEvent));
    }




}
