package util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Short vibration that confirms a choice in a list.
 */
public abstract class ListRefresher {
    public static void refresh(Context context, int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
