/*
 * Edit text that shows an error as a right-hand icon plus a hint popup anchored below it; a click
 * on the popup can run an action the caller supplies. setError uses the icon to decide whether to
 * show or hide the popup. The popup is built only while the view is attached, and it is dismissed
 * on detach. Popup clicks go to a ViewClickDispatcher made with code 5.
 */
package com.norvirel.crewMobile.utilities.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.incidents.ViewClickDispatcher;

public class EditTextClickablePopup extends AppCompatEditText {
    /**
     * Loaded here, then reloaded in init with the theme.
     */
    private Drawable errorDrawable = getResources().getDrawable(R.drawable.indicator_input_error);

    /**
     * Tracked because a popup anchored to a view that is not attached cannot be shown.
     */
    private boolean isAttachedToWindow = false;
    private LayoutInflater layoutInflater;
    private TextView popupView;

    private PopupWindow popupWindow;
    private Runnable popupClickAction;

    public EditTextClickablePopup(Context context) {
        this(context, null);
    }

    public EditTextClickablePopup(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextClickablePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EditTextClickablePopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context);
        init(context);
    }

    /**
     * Static hook that sends a popup click to the stored action; it does nothing when no action is
     * set.
     */
    public static void dispatchPopupClick(EditTextClickablePopup popup, View view) {
        popup.onPopupClick(view);
    }

    private void hidePopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            // Both references are cleared so that the next showPopup builds a new window.
            this.popupWindow = null;
            this.popupView = null;
        }
    }

    private void init(Context context) {
        this.layoutInflater = LayoutInflater.from(getContext());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.errorDrawable = getResources().getDrawable(R.drawable.indicator_input_error);
        } else {
            this.errorDrawable = getResources().getDrawable(R.drawable.indicator_input_error, context.getTheme());
        }
        if (this.errorDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size here.
            this.errorDrawable.setBounds(0, 0, this.errorDrawable.getIntrinsicWidth(), this.errorDrawable.getIntrinsicHeight());
        }
    }

    private void onPopupClick(View view) {
        runPopupClickAction();
    }

    private void runPopupClickAction() {
        if (this.popupClickAction != null) {
            this.popupClickAction.run();
        }
    }

    private void showPopup(String hint) {
        // A popup that already exists is left as it is, text included; a new one is built only
        // when none is showing and the view is attached.
        if (this.popupWindow == null && this.isAttachedToWindow) {
            this.popupView = (TextView) this.layoutInflater.inflate(R.layout.view_hint, null);
            this.popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.popupView.setText(hint);
            this.popupView.setOnClickListener(new ViewClickDispatcher(this, 5));
            // Anchored below this view, shifted toward its right edge and raised by the bottom
            // padding.
            this.popupWindow.showAsDropDown(this, (getWidth() - this.popupWindow.getWidth()) - getPaddingRight(), -getPaddingBottom());
        }
        if (this.popupView != null) {
            // Every shown popup starts unclickable; enablePopupClick must be called before clicks
            // reach the action.
            this.popupView.setClickable(false);
        }
        invalidate();
    }

    public void disablePopupClick() {
        if (this.popupView != null) {
            this.popupView.setClickable(false);
        }
    }

    public void enablePopupClick() {
        if (this.popupView != null) {
            this.popupView.setClickable(true);
        }
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.isAttachedToWindow = true;
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.isAttachedToWindow = false;
        hidePopup();
    }

    public void setError(CharSequence error) {
        // A null error also drops the icon, which hides the popup; otherwise the default error
        // drawable is used.
        setError(error, error == null ? null : this.errorDrawable);
    }

    public void setError(CharSequence error, Drawable icon) {
        // The icon decides, not the text: a null error with an icon still shows a popup with empty
        // text.
        setCompoundDrawables(null, null, icon, null);
        if (icon == null) {
            hidePopup();
        } else {
            showPopup(error == null ? "" : error.toString());
        }
    }

    public void setOnPopupClickAction(Runnable clickAction) {
        this.popupClickAction = clickAction;
    }
}
