package listener;

import android.view.View;

/**
 * Click listener that tells a single click from a double click (a second click within 300 ms).
 */
public abstract class ViewActionListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_MILLIS = 300;
    private long lastClick;

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClick < DOUBLE_CLICK_MILLIS) {
            onDoubleClick(view);
        } else {
            onSingleClick(view);
        }
        lastClick = now;
    }

    public abstract void onSingleClick(View view);

    public abstract void onDoubleClick(View view);
}
