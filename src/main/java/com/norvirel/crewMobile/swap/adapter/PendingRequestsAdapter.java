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

/**
 * Lists incoming pending swap requests with accept and reject buttons and a comment field whose
 * text goes with the answer.
 */
public class PendingRequestsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final OnSwapButtonClickListener onAcceptButtonClickListener;
    private final OnSwapButtonClickListener onRejectButtonClickListener;
    private final SwapActivity activity;
    private final VerticalScrollview verticalScrollview;
    private List<SwapRequest> items;
    private SwapRequest dialogRequest;

    public PendingRequestsAdapter(SwapActivity swapActivity,
                                  VerticalScrollview verticalScrollview,
                                  List<SwapRequest> list,
                                  LayoutInflater layoutInflater,
                                  OnSwapButtonClickListener onSwapButtonClickListener,
                                  OnSwapButtonClickListener onSwapButtonClickListener2) {
        this.items = list == null ? new ArrayList<>() : list;
        this.inflater = layoutInflater;
        this.onAcceptButtonClickListener = onSwapButtonClickListener;
        this.onRejectButtonClickListener = onSwapButtonClickListener2;
        this.activity = swapActivity;
        this.verticalScrollview = verticalScrollview;
    }

    /**
     * Static bridges let the small listener classes reach the private dialog and confirm methods.
     */
    public static void promptAccept(PendingRequestsAdapter pendingRequestsAdapter, int i, EditText editText, View view) {
        pendingRequestsAdapter.openAcceptDialog(i, editText, view);
    }

    public static void confirmAccept(PendingRequestsAdapter pendingRequestsAdapter, View view, int i, EditText editText, DialogInterface dialogInterface, int i2) {
        pendingRequestsAdapter.onAcceptConfirmed(view, i, editText, dialogInterface, i2);
    }

    public static void confirmReject(PendingRequestsAdapter pendingRequestsAdapter, View view, int i, EditText editText, DialogInterface dialogInterface, int i2) {
        pendingRequestsAdapter.onRejectConfirmed(view, i, editText, dialogInterface, i2);
    }

    public static void promptReject(PendingRequestsAdapter pendingRequestsAdapter, int i, EditText editText, View view) {
        pendingRequestsAdapter.openRejectDialog(i, editText, view);
    }

    private void onAcceptConfirmed(View view, int i, EditText editText, DialogInterface dialogInterface, int i2) {
        // The keyboard is hidden before forwarding so it does not stay open over the refreshed
        // screen.
        SwapActivity.hideKeyboard(this.activity);
        // The swap id comes from the request captured when the dialog opened, so a setData since
        // then does not change it.
        this.onAcceptButtonClickListener.onClick(view, requestFor(i).getSwapId(), editText.getText().toString());
    }

    private void onRejectConfirmed(View view, int i, EditText editText, DialogInterface dialogInterface, int i2) {
        SwapActivity.hideKeyboard(this.activity);
        this.onRejectButtonClickListener.onClick(view, requestFor(i).getSwapId(), editText.getText().toString());
    }

    private SwapRequest requestFor(int i) {
        SwapRequest request = this.dialogRequest != null ? this.dialogRequest : getItem(i);
        this.dialogRequest = null;
        return request;
    }

    private void openAcceptDialog(int i, EditText editText, View view) {
        this.dialogRequest = getItem(i);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.accept_swap_question);
        builder.setNegativeButton(R.string.cancel, null);
        // Dialog mode 1 confirms accept.
        builder.setPositiveButton(R.string.accept, new PendingRequestDialogListener(this, view, i, editText, 1)).show();
    }

    private void openRejectDialog(int i, EditText editText, View view) {
        this.dialogRequest = getItem(i);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.reject_swap_question);
        builder.setNegativeButton(R.string.cancel, null);
        // Dialog mode 0 confirms reject.
        builder.setPositiveButton(R.string.reject, new PendingRequestDialogListener(this, view, i, editText, 0)).show();
    }

    public int getCount() {
        return this.items.size();
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Returns the first index whose entry compares equal to the argument, or -1 when none does.
     */
    public int getItemPosition(Comparable<SwapRequest> comparable) {
        int i = 0;
        for (SwapRequest compareTo : this.items) {
            if (comparable.compareTo(compareTo) == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public List<SwapRequest> getItemsList() {
        return this.items;
    }

    public SwapRequest getItem(int i) {
        return this.items.get(i);
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        View view2 = view == null ? this.inflater.inflate(R.layout.item_pending_request, viewGroup, false) : view;
        ((TextView) view2.findViewById(R.id.request_text)).setText(getItem(i).getText());
        final EditText editText = view2.findViewById(R.id.commentEditText);
        // Action mode 0 opens the accept prompt and 1 the reject prompt, unlike dialog modes where
        // 0 means reject.
        view2.findViewById(R.id.button_accept).setOnClickListener(new PendingRequestActionListener(this, i, editText, 0));
        view2.findViewById(R.id.button_reject).setOnClickListener(new PendingRequestActionListener(this, i, editText, 1));
        // When the comment field gains focus with the keyboard closed, the scroll view moves down
        // 200 pixels after 200 ms so the field stays visible once the keyboard opens.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean z) {
                if (!PendingRequestsAdapter.this.activity.isKeyboardOpened() && z) {
                    PendingRequestsAdapter.this.verticalScrollview.postDelayed(new Runnable() {
                        public void run() {
                            PendingRequestsAdapter.this.verticalScrollview.smoothScrollBy(0, 200);
                        }
                    }, 200);
                }
            }
        });
        // Tapping an already focused field fires no focus change, so the click listener repeats
        // the same scroll.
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
        return view2;
    }

    public void setData(List<SwapRequest> list) {
        this.items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
}
