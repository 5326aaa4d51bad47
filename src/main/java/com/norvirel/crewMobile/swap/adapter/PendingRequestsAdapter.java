/*
 * Lists incoming pending swap requests, each row with the request text, a comment field, and
 * accept and reject buttons. Opening the accept or reject dialog records the row's request in
 * dialogRequest. The dialog's positive button, through PendingRequestDialogListener, comes back to
 * onAcceptConfirmed or onRejectConfirmed. These hide the keyboard and pass the recorded swap id
 * and the typed comment to the matching listener. The comment field also scrolls the enclosing
 * VerticalScrollview down when it is touched while the keyboard is closed.
 */
package com.norvirel.crewMobile.swap.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.SwapRequest;
import com.norvirel.crewMobile.swap.SwapActivity;
import com.norvirel.crewMobile.swap.listeners.OnSwapButtonClickListener;
import com.norvirel.crewMobile.utilities.ui.views.VerticalScrollview;

import java.util.ArrayList;
import java.util.List;

public class PendingRequestsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final OnSwapButtonClickListener onAcceptButtonClickListener;
    private final OnSwapButtonClickListener onRejectButtonClickListener;
    private final SwapActivity activity;
    private final VerticalScrollview verticalScrollview;
    private List<SwapRequest> items;
    /**
     * Holds the request of the most recently opened dialog until a confirmation consumes it. Only
     * one is held, so opening another dialog replaces it, and dismissing with cancel leaves it in
     * place until then.
     */
    private SwapRequest dialogRequest;

    public PendingRequestsAdapter(SwapActivity swapActivity,
                                  VerticalScrollview verticalScrollview,
                                  List<SwapRequest> list,
                                  LayoutInflater layoutInflater,
                                  OnSwapButtonClickListener onAcceptButtonClickListener,
                                  OnSwapButtonClickListener onRejectButtonClickListener) {
        this.items = list == null ? new ArrayList<>() : list;
        this.inflater = layoutInflater;
        this.onAcceptButtonClickListener = onAcceptButtonClickListener;
        this.onRejectButtonClickListener = onRejectButtonClickListener;
        this.activity = swapActivity;
        this.verticalScrollview = verticalScrollview;
    }

    /**
     * These four public static methods let code outside the class reach the private dialog and
     * confirmation methods; PendingRequestDialogListener uses the two confirm ones.
     */
    public static void promptAccept(PendingRequestsAdapter pendingRequestsAdapter, int position, EditText editText, View view) {
        pendingRequestsAdapter.openAcceptDialog(position, editText, view);
    }

    public static void confirmAccept(PendingRequestsAdapter pendingRequestsAdapter, View view, int position, EditText editText, DialogInterface dialogInterface, int which) {
        pendingRequestsAdapter.onAcceptConfirmed(view, position, editText, dialogInterface, which);
    }

    public static void confirmReject(PendingRequestsAdapter pendingRequestsAdapter, View view, int position, EditText editText, DialogInterface dialogInterface, int which) {
        pendingRequestsAdapter.onRejectConfirmed(view, position, editText, dialogInterface, which);
    }

    public static void promptReject(PendingRequestsAdapter pendingRequestsAdapter, int position, EditText editText, View view) {
        pendingRequestsAdapter.openRejectDialog(position, editText, view);
    }

    private void onAcceptConfirmed(View view, int position, EditText editText, DialogInterface dialogInterface, int which) {
        SwapActivity.hideKeyboard(this.activity);
        // The swap id comes from the request captured when the dialog opened, so a setData since
        // then does not change it.
        this.onAcceptButtonClickListener.onClick(view, requestFor(position).getSwapId(), editText.getText().toString());
    }

    private void onRejectConfirmed(View view, int position, EditText editText, DialogInterface dialogInterface, int which) {
        SwapActivity.hideKeyboard(this.activity);
        // Follows the same path as accept: the recorded request's swap id goes to the reject
        // listener with the comment text, which is an empty string when nothing was typed.
        this.onRejectButtonClickListener.onClick(view, requestFor(position).getSwapId(), editText.getText().toString());
    }

    /**
     * Uses the recorded request if there is one, otherwise the item now at position, and clears
     * the record so it serves only one confirmation. Example: a dialog is opened on row 2, then
     * setData puts another request at index 2; OK still sends the first request's id.
     */
    private SwapRequest requestFor(int position) {
        SwapRequest request = this.dialogRequest != null ? this.dialogRequest : getItem(position);
        this.dialogRequest = null;
        return request;
    }

    private void openAcceptDialog(int position, EditText editText, View view) {
        // Recorded here so that requestFor can read it back on OK.
        this.dialogRequest = getItem(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.accept_swap_question);
        builder.setNegativeButton(R.string.cancel, null);
        // Mode 1 makes the listener call confirmAccept.
        builder.setPositiveButton(R.string.accept, new PendingRequestDialogListener(this, view, position, editText, 1)).show();
    }

    private void openRejectDialog(int position, EditText editText, View view) {
        this.dialogRequest = getItem(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.reject_swap_question);
        builder.setNegativeButton(R.string.cancel, null);
        // Mode 0 makes the listener call confirmReject.
        builder.setPositiveButton(R.string.reject, new PendingRequestDialogListener(this, view, position, editText, 0)).show();
    }

    public int getCount() {
        return this.items.size();
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Returns the first index whose item compares equal, or -1 when none matches.
     */
    public int getItemPosition(Comparable<SwapRequest> comparable) {
        int i = 0;
        for (SwapRequest request : this.items) {
            if (comparable.compareTo(request) == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public List<SwapRequest> getItemsList() {
        return this.items;
    }

    public SwapRequest getItem(int position) {
        return this.items.get(position);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every listener below is set again on each bind because rows are recycled. Setting a
        // listener replaces the previous one, so a reused row acts on its new position.
        View row = convertView == null ? this.inflater.inflate(R.layout.item_pending_request, parent, false) : convertView;
        ((TextView) row.findViewById(R.id.request_text)).setText(getItem(position).getText());
        final EditText editText = row.findViewById(R.id.commentEditText);
        row.findViewById(R.id.button_accept).setOnClickListener(new PendingRequestActionListener(this, position, editText, 0));
        row.findViewById(R.id.button_reject).setOnClickListener(new PendingRequestActionListener(this, position, editText, 1));
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                // Acts only when the field gains focus with the keyboard closed: 200 ms later, the
                // scroll view moves smoothly 200 px down.
                if (!PendingRequestsAdapter.this.activity.isKeyboardOpened() && hasFocus) {
                    PendingRequestsAdapter.this.verticalScrollview.postDelayed(new Runnable() {
                        public void run() {
                            PendingRequestsAdapter.this.verticalScrollview.smoothScrollBy(0, 200);
                        }
                    }, 200);
                }
            }
        });
        // The click path covers taps on a field that already has focus, where no focus change
        // fires, and scrolls the same way.
        editText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!PendingRequestsAdapter.this.activity.isKeyboardOpened()) {
                    PendingRequestsAdapter.this.verticalScrollview.postDelayed(new Runnable() {
                        public void run() {
                            PendingRequestsAdapter.this.verticalScrollview.smoothScrollBy(0, 200);
                        }
                    }, 200);
                }
            }
        });
        return row;
    }

    /**
     * A null list becomes empty; otherwise the list is kept without copying, and observers are
     * told to redraw.
     */
    public void setData(List<SwapRequest> list) {
        this.items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
}
