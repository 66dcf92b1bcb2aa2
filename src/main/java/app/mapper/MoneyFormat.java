package app.mapper;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class MoneyFormat {
    /**
     * German notation with two decimals, e.g. 1234.5 gives "1.234,50".
     */
    public static String format(double amount) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.GERMANY);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(amount);
    }
}
