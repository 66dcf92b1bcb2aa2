package app.mapper;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import app.constants.FeatureKeys;
import app.constants.ThemeKeys;

import de.zendalix.ade.R;

/**
 * Toasts and the theme resources of the screens. Toasts must be shown from the main thread; the
 * last one shown is kept so a screen can cancel it when it builds its menu.
 */
public abstract class ToastHelper {
    private static Toast lastToast;

    public static void show(Context context, String message, int duration) {
        lastToast = Toast.makeText(context, message, duration);
        lastToast.show();
    }

    public static void show(Context context, int messageResId, int duration) {
        show(context, context.getString(messageResId), duration);
    }

    /**
     * Hides a toast that is still on screen.
     */
    public static void cancelToasts(Context context) {
        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
    }

    /**
     * Theme that screens set before inflating their views: the one chosen in the settings
     * (LIGHT, DARK, or SYSTEM following the device's night mode).
     */
    public static int getThemeResId(Context context) {
        String theme = context.getSharedPreferences(FeatureKeys.theme, Context.MODE_PRIVATE)
                .getString(ThemeKeys.currentTheme, "");
        boolean systemNight = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (theme.equals("DARK") || (theme.equals("SYSTEM") && systemNight)) {
            return R.style.DarkTheme;
        }
        return R.style.LightTheme;
    }

    /**
     * Style of alert and picker dialogs.
     */
    public static int getDialogTheme(Context context) {
        return R.style.DialogStyle;
    }
}
