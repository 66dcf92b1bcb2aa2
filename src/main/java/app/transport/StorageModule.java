/*
 * A Dagger-style Factory that assembles the WorkScheduler used as a router. get() resolves a
 * Context, EventStore, SchedulerConfig and Clock from four providers and hands them to
 * createRouter, which delegates to StorageFactory.create. Nothing is cached, so each get() repeats
 * the lookups and the construction.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class StorageModule implements Factory {

    // region Fields

    private final Provider contextProvider;

    private final Provider configProvider;

    private final Provider serviceProvider;

    private final Provider storeProvider;

    // endregion

    // region Constructors

    public StorageModule(Provider contextProvider, Provider storeProvider, Provider serviceProvide, Provider configProvide) {
        // The parameters come in the order context, store, service, config, which differs from the
        // order the fields are declared in; callers of create must follow this parameter order.
        this.contextProvider = contextProvider;

        this.storeProvider = storeProvider;

        this.serviceProvider = serviceProvide;

        this.configProvider = configProvide;
    }

    // endregion

    // region Methods

    public static StorageModule create(Provider contextProvider, Provider storeProvider, Provider serviceProvide, Provider configProvide) {
        return new StorageModule(contextProvider, storeProvider, serviceProvide, configProvide);
    }

    public static WorkScheduler createRouter(Context context, EventStore store, SchedulerConfig service, Clock config) {
        // The result passes through Preconditions.checkNotNull before the cast to WorkScheduler.
        return (WorkScheduler) Preconditions.checkNotNull(StorageFactory.create(context, store, service, config));
    }

    @Override
    public WorkScheduler get() {
        // Each provider result is cast to the type createRouter expects, so a provider wired to
        // the wrong object fails with ClassCastException at this call.
        return createRouter((Context) this.contextProvider.get(), (EventStore) this.storeProvider.get(), (SchedulerConfig) this.serviceProvider.get(), (Clock) this.configProvider.get());
    }

    // endregion

}
