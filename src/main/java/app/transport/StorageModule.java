package app.transport;

import android.content.Context;

import di.Factory;

import di.Preconditions;

import scheduler.EventRouter;

import scheduler.EventService;

import persistence.EventStore;

import config.Config;

import inject.Provider;

public final class StorageModule implements Factory {

    // region Fields

    private final Provider contextProvider;

    private final Provider configProvider;

    private final Provider serviceProvider;

    private final Provider storeProvider;

    // endregion

    // region Constructors

    public StorageModule(Provider contextProvider, Provider storeProvider, Provider serviceProvide, Provider configProvide) {
        // The constructor takes store before service and config, which differs from the field
        // order. create() and its callers must pass arguments in this parameter order.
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

    public static EventRouter createRouter(Context context, EventStore store, EventService service, Config config) {
        // The result passes through Preconditions.checkNotNull before the cast to EventRouter.
        return (EventRouter) Preconditions.checkNotNull(StorageFactory.create(context, store, service, config));
    }

    @Override
    public EventRouter get() {
        // Each get() pulls a fresh context, store, service and config and builds a new router.
        return createRouter((Context) this.contextProvider.get(), (EventStore) this.storeProvider.get(), (EventService) this.serviceProvider.get(), (Config) this.configProvider.get());
    }

    // endregion

}
