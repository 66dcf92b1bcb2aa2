/*
 * Wraps ViewPager so that swiping between pages can be switched off: while pagingEnabled is false,
 * both touch hooks return false without reaching the ViewPager handling, so the pager neither
 * claims nor consumes any gesture.
 */
package de.zendalix.ade.ArrayAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    // When false, touch gestures are not passed on, so the pages cannot be swiped
    private boolean pagingEnabled = true;

    public CustomViewPager(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    /**
     * Only stores the flag, which each later touch event reads; the current page does not move.
     */
    public void setPagingEnabled(final boolean enabled) {
        pagingEnabled = enabled;
    }
}
