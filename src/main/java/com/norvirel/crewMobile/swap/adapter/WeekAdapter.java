/*
 * Supplies weeks to a spinner-style widget. The closed field shows only the week's name in a
 * standard spinner item, while each open drop-down row uses item_week to show the name and its
 * span text. setData replaces the list and notifies observers; a null list counts as empty.
 */
package com.norvirel.crewMobile.swap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Week;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<Week> items;
    private boolean hasEmpty = false;

    public WeekAdapter(List<Week> list, LayoutInflater layoutInflater) {
        // Kept without copying, so getItemsList returns this same list.
        this.items = list == null ? new ArrayList<>() : list;
        this.inflater = layoutInflater;
    }

    public int getCount() {
        return this.items.size();
    }

    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_week, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.week_name)).setText(getItem(position).getName());
        ((TextView) view.findViewById(R.id.week_span)).setText(getItem(position).getSpanText());
        return view;
    }

    public Week getItem(int index) {
        return this.items.get(index);
    }

    /**
     * Ids are positions, so they shift when setData replaces the list.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * A linear search for the first week that compares equal, or -1 if none does.
     */
    public int getItemPosition(Comparable<Week> comparable) {
        int i = 0;
        for (Week week : this.items) {
            if (comparable.compareTo(week) == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public List<Week> getItemsList() {
        return this.items;
    }

    /**
     * A recycled view only has its text replaced, since this layout holds no other per-item state.
     */
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(android.R.layout.simple_spinner_item, viewGroup, false);
        }
        final TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(getItem(position).getName());
        return view;
    }

    public void setData(List<Week> list) {
        this.items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
}
