package com.norvirel.crewMobile.swap.listeners;

import android.view.View;

/**
 * Callback for swap buttons. It passes the clicked view, the swap request id and the comment.
 */
public interface OnSwapButtonClickListener {
    void onClick(View view, long requestId, String message);
}
