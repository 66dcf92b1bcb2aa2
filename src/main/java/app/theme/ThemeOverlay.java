/*
 * Builds the Context a view should inflate with when its style supplies a materialThemeOverlay.
 * wrapContext reads that overlay from the view's attributes, default style attribute and default
 * style resource, and wraps the context in a ContextThemeWrapper for it. It then applies any theme
 * set on the view itself on top, so the view's own theme wins. With no overlay, or when the
 * context already wraps the same overlay, the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlay {

    /**
     * Index 0 is the framework theme attribute and index 1 the app one; readThemeOverlay reads
     * them by these positions.
     */
    private static final int[] themeAttrs = {
            android.R.attr.theme,
            com.google.android.material.R.attr.theme
    };

    private static final int[] appearanceAttrs = {
            com.google.android.material.R.attr.materialThemeOverlay
    };

    private static int readThemeOverlay(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeResId       = ta.getResourceId(0, 0);
        int themeOverlayResId = ta.getResourceId(1, 0);
        // A TypedArray has to be recycled after use, so the ids are copied out first.
        ta.recycle();
        // android:theme takes precedence, the app attribute is used only when it is unset, and 0
        // means neither is set.
        return themeResId != 0 ? themeResId : themeOverlayResId;
    }

    private static int readAppearanceStyle(Context context, AttributeSet attrs,
                                           int defStyleAttr, int defStyleRes) {
        // Unlike readThemeOverlay, this also checks the default style attribute and resource, so
        // an overlay declared in a widget's default style is found.
        TypedArray ta = context.obtainStyledAttributes(attrs, appearanceAttrs,
                defStyleAttr, defStyleRes);
        int styleResId = ta.getResourceId(0, 0);
        ta.recycle();
        return styleResId;
    }

    public static Context wrapContext(Context context, AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        int appearanceId = readAppearanceStyle(context, attrs, defStyleAttr, defStyleRes);

        // Stops a second wrapper with the same overlay being stacked, for example when the context
        // passed in came from an earlier call.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == appearanceId;

        if (appearanceId != 0 && !alreadyWrapped) {
            Context themed = new ContextThemeWrapper(context, appearanceId);

            // Read from the original context and attributes, then applied with force set to true
            // so the view's own theme values replace the overlay's.
            int themeOverlayId = readThemeOverlay(context, attrs);
            if (themeOverlayId != 0) {
                themed.getTheme().applyStyle(themeOverlayId, true);
            }
            return themed;
        }
        return context;
    }
}
