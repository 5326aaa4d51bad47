/*
 * Scroll view that never takes touches away from its children but still feeds its own touch
 * handling the down and cancel events, so it sees where each gesture starts and ends.
 */
package com.norvirel.crewMobile.utilities.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollview extends ScrollView {
    public VerticalScrollview(Context context) {
        this(context, null);
    }

    public VerticalScrollview(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerticalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                break;
        }
        // Returning false leaves the whole gesture with the child under the finger.
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning true claims every event that reaches this view directly.
        return true;
    }
}
