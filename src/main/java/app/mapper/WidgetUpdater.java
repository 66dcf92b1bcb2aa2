package app.mapper;

import android.content.Context;
import android.content.Intent;

public abstract class WidgetUpdater {
    /**
     * Asks the given widget receiver to redraw all its widgets (its "updateWidget" broadcast).
     */
    public static void update(Context context, Class<?> receiver) {
        context.sendBroadcast(new Intent(context, receiver).putExtra("updateWidget", true));
    }
}
