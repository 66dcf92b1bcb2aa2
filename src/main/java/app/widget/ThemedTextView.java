package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import app.theme.ThemeOverlay;

/**
 * A {@link AppCompatTextView} that supports custom theme attributes.
 */
public class ThemedTextView extends AppCompatTextView {

    /**
     * Creates a new text view.
     *
     * @param context the Context the text view is running in, through which it can access the
     *                current theme, resources, etc.
     * @param attrs   the attributes of the XML tag that is inflating the text view
     */
    public ThemedTextView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        // Uses the platform text view style attribute as the default style, so the theme's text
        // view style still supplies defaults when inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Creates a new text view.
     *
     * @param context      the Context the text view is running in, through which it can access the
     *                     current theme, resources, etc.
     * @param attrs        the attributes of the XML tag that is inflating the text view
     * @param defStyleAttr an attribute in the current theme that contains a reference to a style
     *                     resource that supplies default values for the view. Can be 0 to not look
     *                     for defaults
     */
    public ThemedTextView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        // The theme style is applied only after super returns, because it needs getContext() and
        // setLineHeight() on the built view.
        super(ThemeOverlay.wrapContext(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyThemeStyle(attrs, defStyleAttr, 0);
    }

    private void applyLineHeightStyle(@NonNull final Resources.Theme theme, final int styleResId) {
        // The style's line height is read from android:lineHeight, then lineHeight; the first non-negative value wins.
        final TypedArray themedArray = theme.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
        final int lineHeight = readFirstValidAttribute(getContext(), themedArray, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        // The array is recycled before setLineHeight, since it is not used after the value is
        // read.
        themedArray.recycle();
        // A result of -1 means neither attribute is set, so the current line height is left
        // unchanged.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    // Reads the theme flag that enables the line height handling; defaults to true.
    private static boolean isThemeOverlayEnabled(@NonNull final Context context) {
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    // Returns the style resource referenced by the view attributes, or -1 if there is none.
    private static int readStyleResourceId(@NonNull final Resources.Theme theme, @Nullable final AttributeSet attrs,
                                           final int defStyleAttr, final int defStyleRes) {
        final TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        final int textAppearanceStyleResId = attributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        attributes.recycle();
        return textAppearanceStyleResId;
    }

    // Applies the line height of the referenced style unless the view attributes already define a value.
    private void applyThemeStyle(@Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        final Context context = getContext();
        if (!isThemeOverlayEnabled(context)) {
            return;
        }

        final Resources.Theme theme = context.getTheme();
        // Returns early so that a value set on the view or its default style is not replaced by
        // the referenced style's line height.
        if (hasTextAppearanceAttribute(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }

        final int styleResId = readStyleResourceId(theme, attrs, defStyleAttr, defStyleRes);
        if (styleResId != -1) {
            applyLineHeightStyle(theme, styleResId);
        }
    }

    // Returns the first non-negative value among the given attributes, or -1 if none is set.
    private static int readFirstValidAttribute(@NonNull final Context context, final TypedArray typedArray, @NonNull final int... attributeResIds) {
        int value = -1;
        // The loop stops at the first value of 0 or more, so a value of zero counts as set and
        // stops the search.
        for (int i = 0; i < attributeResIds.length && value < 0; i++) {
            value = MaterialResources.getDimensionPixelSize(context, typedArray, attributeResIds[i], -1);
        }
        return value;
    }

    private static boolean hasTextAppearanceAttribute(@NonNull final Context context, @NonNull final Resources.Theme theme, @Nullable final AttributeSet attrs,
                                                      final int defStyleAttr, final int defStyleRes) {
        final TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        final int textAppearance = readFirstValidAttribute(context, attributes, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
        attributes.recycle();
        return textAppearance != -1;
    }

    @Override
    public void setTextAppearance(@NonNull final Context context, @StyleRes final int resId) {
        // The line height is applied after super, so the style's line height overrides what super
        // set. It uses the same flag check as construction.
        super.setTextAppearance(context, resId);
        if (isThemeOverlayEnabled(context)) {
            applyLineHeightStyle(context.getTheme(), resId);
        }
    }
}
