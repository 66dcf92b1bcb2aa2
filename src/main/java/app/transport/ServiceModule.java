package app.transport;

import di.Factory;

import di.Preconditions;

import scheduler.EventService;

import config.Config;

import inject.Provider;

public final class ServiceModule implements Factory {

    // region Fields

    private final Provider configProvider;

    // endregion

    // region Constructors

    public ServiceModule(Provider configProvider) {
        this.configProvider = configProvider;
    }

    // endregion

    // region Methods

    public static EventService createService(Config config) {
        return (EventService) Preconditions.checkNotNull(ServiceFactory.create(config));
    }

    public static ServiceModule create(Provider configProvider) {
        return new ServiceModule(configProvider);
    }

    @Override
    public EventService get() {
        // The config is fetched on each call, so every get() returns what ServiceFactory.create
        // builds for the current config.
        return createService((Config) this.configProvider.get());
    }

    // endregion

}
