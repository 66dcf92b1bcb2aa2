package period;

import org.joda.time.DateTime;

/**
 * A time window with its start and end, as CostUtils places the surcharge windows on a day.
 */
public class TimeRange {
    private DateTime start;
    private DateTime end;

    public void set(DateTime start, DateTime end) {
        this.start = start;
        this.end = end;
    }

    public DateTime getStart() {
        return start;
    }

    public DateTime getEnd() {
        return end;
    }

    /**
     * Hours per surcharge before anything was calculated: none of the 12 surcharges applies.
     */
    public static Double[] defaultFactors() {
        Double[] factors = new Double[12];
        java.util.Arrays.fill(factors, 0.0);
        return factors;
    }
}
