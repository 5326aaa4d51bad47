/*
 * Lists the user's own pending swap requests, each row showing the request text and a cancel
 * button. Tapping cancel asks for confirmation in an AlertDialog, and only OK passes the request's
 * swap id to the listener given at construction. setData replaces the list and refreshes the view;
 * a null list counts as empty.
 */
package com.norvirel.crewMobile.swap.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.SwapRequest;
import com.norvirel.crewMobile.swap.listeners.OnSwapButtonClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyPendingRequestsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final OnSwapButtonClickListener onCancelButtonClickListener;
    private List<SwapRequest> items;

    public MyPendingRequestsAdapter(List<SwapRequest> list,
                                    LayoutInflater layoutInflater,
                                    OnSwapButtonClickListener onCancelButtonClickListener) {
        // Stored without copying, so getItemsList hands back the list the caller gave.
        this.items = list == null ? new ArrayList<>() : list;
        this.inflater = layoutInflater;
        this.onCancelButtonClickListener = onCancelButtonClickListener;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Ids are positions, so they change whenever setData reorders or replaces the list.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * A linear scan that returns the first index whose item compares equal, or -1 if none does.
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

    public SwapRequest getItem(int index) {
        return this.items.get(index);
    }

    public View getView(int index, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; its text and cancel listener are both rewritten
        // below, so nothing from its former item remains.
        View view = convertView == null ? this.inflater.inflate(R.layout.item_my_pending_request, parent, false) : convertView;
        ((TextView) view.findViewById(R.id.request_text)).setText(getItem(index).getText());
        // setOnClickListener replaces any listener left on a recycled button, so each row cancels
        // only the item it now shows.
        view.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(R.string.do_you_want_to_continue);
                // A null listener on the negative button just dismisses the dialog without a
                // callback.
                builder.setNegativeButton(R.string.cancel, null);
                // The item is taken when the cancel button is tapped, so a setData in between
                // cannot change which swap is cancelled; no comment is sent.
                final SwapRequest request = MyPendingRequestsAdapter.this.getItem(index);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> MyPendingRequestsAdapter.this.onCancelButtonClickListener.onClick(view, request.getSwapId(), null)).show();
            }
        });
        return view;
    }

    public void setData(List<SwapRequest> list) {
        this.items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
}
