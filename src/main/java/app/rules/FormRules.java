package app.rules;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.model.Auftrag;

/**
 * Location update timings for the active order. While the driver is under way (status "start"
 * sent, order not ended) positions are taken every 30 seconds, so arrival at the deploy and target
 * locations is noticed in time; otherwise every 2 minutes. Fixes may be held back for three
 * intervals.
 */
public class FormRules {
    private final Auftrag order;

    private FormRules(Auftrag order) {
        this.order = order;
    }

    public static FormRules forOrder(Context context, Auftrag order) {
        return new FormRules(order);
    }

    public FormRuleResult evaluate() {
        boolean underWay = order.getStatusStart() != 0 && order.getStatusEnd() == 0 && !order.isCompleted();
        long interval = underWay ? TimeUnit.SECONDS.toMillis(30) : TimeUnit.MINUTES.toMillis(2);
        return new FormRuleResult(interval, interval * 3);
    }
}
