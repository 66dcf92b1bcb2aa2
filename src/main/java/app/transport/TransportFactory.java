/*
 * A Dagger-style Factory that builds an EventDispatcher. get() pulls an Executor, BackendRegistry,
 * WorkScheduler, EventStore and SynchronizationGuard from five providers and passes them, in that
 * order, through createDispatcher to the EventDispatcher constructor. The dispatcher runs each
 * schedule request on the executor and picks a backend from the registry. It then uses the guard,
 * store and router to persist and schedule the decorated event.
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import javax.inject.Provider;

public final class TransportFactory implements Factory {

    // region Fields

    private final Provider executorProvider;
    private final Provider registryProvider;
    private final Provider routerProvider;
    private final Provider storeProvider;
    private final Provider taskExecutorProvider;

    // endregion

    // region Constructors

    public TransportFactory(Provider executorProvider, Provider registryProvider, Provider routerProvider, Provider storeProvider, Provider taskExecutorProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.routerProvider = routerProvider;
        this.storeProvider = storeProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    // endregion

    // region Methods

    public static TransportFactory create(Provider executorProvider, Provider registryProvider, Provider routerProvider, Provider storeProvider, Provider taskExecutorProvider) {
        return new TransportFactory(executorProvider, registryProvider, routerProvider, storeProvider, taskExecutorProvider);
    }

    /**
     * Unlike the other factories, no null check wraps the result, because a constructor call never
     * returns null.
     */
    public static EventDispatcher createDispatcher(Executor executor, BackendRegistry registry, WorkScheduler router, EventStore store, SynchronizationGuard taskExecutor) {
        return new EventDispatcher(executor, registry, router, store, taskExecutor);
    }

    @Override
    public EventDispatcher get() {
        // No instance is kept, so every get() builds a separate EventDispatcher holding whatever
        // objects the providers return at that moment.
        return createDispatcher((Executor) this.executorProvider.get(), (BackendRegistry) this.registryProvider.get(), (WorkScheduler) this.routerProvider.get(), (EventStore) this.storeProvider.get(), (SynchronizationGuard) this.taskExecutorProvider.get());
    }

    // endregion

}
