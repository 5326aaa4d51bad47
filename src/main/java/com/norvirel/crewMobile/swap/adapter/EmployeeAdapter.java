/*
 * Supplies employees to a spinner-style widget. getView draws the closed field and getDropDownView
 * draws each row of the open list, both as the employee number followed by the name. Employees
 * with a negative number keep their position but are drawn hidden, and setData swaps the whole
 * list and tells observers to refresh.
 */
package com.norvirel.crewMobile.swap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Employee;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<Employee> items;

    public EmployeeAdapter(List<Employee> list, LayoutInflater layoutInflater) {
        // A null list becomes an empty one, so getCount and getItem never see null. A non-null
        // list is kept as given, not copied, so getItemsList returns that same object.
        this.items = list == null ? new ArrayList<>() : list;
        this.inflater = layoutInflater;
    }

    public int getCount() {
        return this.items.size();
    }

    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_emplyee, viewGroup, false);
        }
        TextView textView = view.findViewById(android.R.id.text1);
        Employee item = getItem(position);
        // The view may be recycled from a hidden row, so visibility is set in both branches. For
        // example, number 12 shows as "12 " plus the name, while -1 clears the text and hides the
        // row.
        if (item.getEmployeeNumber() >= 0) {
            textView.setText(item.getEmployeeNumber() + " " + item.getName());
            view.setVisibility(View.VISIBLE);
            return view;
        }
        textView.setText(null);
        view.setVisibility(View.GONE);
        return view;
    }

    public Employee getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the index of the first item that compares equal to the argument, or -1 when none
     * does.
     */
    public int getItemPosition(Comparable<Employee> comparable) {
        int i = 0;
        for (Employee employee : this.items) {
            if (comparable.compareTo(employee) == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public List<Employee> getItemsList() {
        return this.items;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(android.R.layout.simple_spinner_item, viewGroup, false);
        }
        TextView textView = view.findViewById(android.R.id.text1);
        Employee item = getItem(position);
        if (item.getEmployeeNumber() >= 0) {
            textView.setText(item.getEmployeeNumber() + " " + item.getName());
            view.setVisibility(View.VISIBLE);
            return view;
        }
        textView.setText(null);
        view.setVisibility(View.GONE);
        return view;
    }

    public void setData(List<Employee> list) {
        this.items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
}
