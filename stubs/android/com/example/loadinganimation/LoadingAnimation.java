// Stand-in for com.example.loadinganimation.LoadingAnimation (a loading view from a library no registry here serves): a spinning ProgressBar with a message beside it.
package com.example.loadinganimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingAnimation extends LinearLayout {
    private final TextView message;

    public LoadingAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        message = new TextView(context);
        addView(message);
    }

    public void setTextMsg(String text) {
        message.setText(text);
    }
}
