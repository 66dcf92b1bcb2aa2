package app.rules;

/**
 * Location update timings that FormRules chose for an order.
 */
public class FormRuleResult {
    private final long intervalMillis;
    private final long maxWaitMillis;

    FormRuleResult(long intervalMillis, long maxWaitMillis) {
        this.intervalMillis = intervalMillis;
        this.maxWaitMillis = maxWaitMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getMaxWaitMillis() {
        return maxWaitMillis;
    }
}
