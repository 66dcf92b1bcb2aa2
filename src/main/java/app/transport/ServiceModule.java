/*
 * A Dagger-style Factory that builds a SchedulerConfig: get() takes a Clock from the injected
 * provider and passes it to createService, which delegates to ServiceFactory.create and rejects a
 * null result.
 */
package app.transport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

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

    public static SchedulerConfig createService(Clock config) {
        return (SchedulerConfig) Preconditions.checkNotNull(ServiceFactory.create(config));
    }

    public static ServiceModule create(Provider configProvider) {
        return new ServiceModule(configProvider);
    }

    @Override
    public SchedulerConfig get() {
        // Nothing is cached, so createService runs on every get(). The raw Provider result is cast
        // to Clock, so a provider of another type fails here with ClassCastException.
        return createService((Clock) this.configProvider.get());
    }

    // endregion

}
