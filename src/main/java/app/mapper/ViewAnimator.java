package app.mapper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens and closes a section of a form by animating its height.
 */
public abstract class ViewAnimator {

    /**
     * Shows the view and grows it from 0 to its natural height.
     */
    public static void expand(final View view, int duration) {
        int width = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(a -> setHeight(view, (int) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Shrinks the view from fromHeight to 0 after startDelay ms and then hides it.
     */
    public static void collapse(final View view, int fromHeight, int duration, int startDelay) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, 0);
        animator.addUpdateListener(a -> setHeight(view, (int) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.start();
    }

    private static void setHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }
}
