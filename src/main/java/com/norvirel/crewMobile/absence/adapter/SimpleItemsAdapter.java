/*
 * Backs a spinner with a list of SimpleItem: each row's text comes from the item's getName and its
 * id from getId. setData swaps in a new list and tells the spinner to redraw. Until setData runs
 * the list is empty, so getCount returns 0.
 */
package com.norvirel.crewMobile.absence.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvirel.crewMobile.databinding.AbsenceSpinnerItemBinding;
import com.norvirel.crewMobile.utilities.adapter.SimpleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter that shows items by name: the absence causes, and the overtime types, reasons
 * and accounts. The list is kept by reference.
 */
public class SimpleItemsAdapter<T extends SimpleItem> extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Starts empty so a spinner can bind before data arrives; after setData it is the caller's own
     * list.
     */
    private List<T> items = new ArrayList<>();

    public SimpleItemsAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's own id, not its position.
        return getItem(position).getId();
    }

    /**
     * Returns the first position whose item compares equal to the argument, or -1 when none does.
     */
    public int getItemPosition(Comparable comparable) {
        for (int i = 0; i < items.size(); i++) {
            // The argument's compareTo receives the item, so the comparable decides what counts as
            // equal; AbsenceActivity, for example, matches by cause id.
            if (comparable.compareTo(items.get(i)) == 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of inflated again; only the text changes per position.
        AbsenceSpinnerItemBinding binding = convertView == null
                ? AbsenceSpinnerItemBinding.inflate(inflater, parent, false)
                : AbsenceSpinnerItemBinding.bind(convertView);
        binding.text.setText(getItem(position).getName());
        return binding.getRoot();
    }

    public void setData(List<T> items) {
        this.items = items;
        // Without this, the spinner would keep showing the old count and rows.
        notifyDataSetChanged();
    }
}
