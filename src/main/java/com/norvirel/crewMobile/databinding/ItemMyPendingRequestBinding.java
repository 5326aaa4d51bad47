/*
 * Binds item_my_pending_request, a LinearLayout row holding a cancel button and a text view.
 * inflate builds the row and passes it to bind. bind checks the button first and the text second,
 * and throws naming the first one that is absent.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ItemMyPendingRequestBinding {

    /**
     * The root is typed LinearLayout, so bind's cast fails with ClassCastException if the layout's
     * top element is anything else.
     */
    private final LinearLayout rootView;

    public final Button buttonCancel;

    public final TextView requestText;

    private ItemMyPendingRequestBinding(LinearLayout rootView,
            Button buttonCancel, TextView requestText) {
        // Every argument has already been null-checked by bind, the sole caller.
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.requestText = requestText;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ItemMyPendingRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMyPendingRequestBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only. Attaching with a null parent throws
        // NullPointerException in addView.
        View root = inflater.inflate(R.layout.item_my_pending_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyPendingRequestBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The button is checked first, so if both views are missing the message names
            // button_cancel, not request_text.
            id = R.id.button_cancel;
            Button buttonCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.request_text;
            TextView requestText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (requestText == null) {
                break missingId;
            }

            // Both views were found; the row's root is cast to LinearLayout here.
            return new ItemMyPendingRequestBinding((LinearLayout) rootView, buttonCancel,
                    requestText);
        }
        // Converts the id to its resource name so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
