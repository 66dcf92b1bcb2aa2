package app.mapper;

import android.content.Context;
import android.widget.Toast;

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
     * Theme that screens set before inflating their views.
     */
    public static int getThemeResId(Context context) {
        return R.style.AppTheme;
    }

    /**
     * Style of alert and picker dialogs.
     */
    public static int getDialogTheme(Context context) {
        return com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert;
    }
}
