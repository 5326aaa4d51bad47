/*
 * Backs a spinner with two parallel string lists: one labels the rows of the open drop-down, the
 * other is shown in the closed spinner and returned as the selected item. Both lists are indexed
 * by the same position, and the item count comes from the selected list only. The lists come
 * either from two string-array resources or from caller-supplied lists, and each row view is
 * inflated from a caller-given layout with its text placed into a caller-given TextView id.
 */
package com.norvirel.crewMobile.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class ProtocolAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Labels for the open drop-down; position i must describe the same choice as selectedItems
     * position i, and the list needs at least getCount entries or getDropDownView throws
     * IndexOutOfBoundsException.
     */
    private final List<String> dropDownItems;
    /**
     * Values shown in the closed spinner and returned by getItem; this list alone sets getCount.
     */
    private final List<String> selectedItems;

    private final int dropDownItemResource;
    private final int itemResource;
    private final int dropDownItemId;
    private final int itemId;

    private LayoutInflater inflater;

    public ProtocolAdapter(Context context, int dropDownItemResource, int itemResource, int dropDownItemId, int itemId, int dropDownItemsArrayId, int selectedItemsArrayId) {
        this.dropDownItemResource = dropDownItemResource;
        this.itemResource = itemResource;
        this.dropDownItemId = dropDownItemId;
        this.itemId = itemId;
        this.dropDownItems = Arrays.asList(context.getResources().getStringArray(dropDownItemsArrayId));
        this.selectedItems = Arrays.asList(context.getResources().getStringArray(selectedItemsArrayId));
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given lists by reference, so passing one list for both parameters makes the
     * drop-down and the closed view show identical text.
     */
    public ProtocolAdapter(Context context, int dropDownItemResource, int itemResource, int dropDownItemId, int itemId, List<String> dropDownItems, List<String> selectedItems) {
        this.dropDownItemResource = dropDownItemResource;
        this.itemResource = itemResource;
        this.dropDownItemId = dropDownItemId;
        this.itemId = itemId;
        this.dropDownItems = dropDownItems;
        this.selectedItems = selectedItems;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return selectedItems.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(convertView, parent, dropDownItemResource, dropDownItemId, dropDownItems.get(position));
    }

    @Override
    public Object getItem(int position) {
        return selectedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays tied to an item only while the list order stays
        // fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(convertView, parent, itemResource, itemId, selectedItems.get(position));
    }

    /**
     * Returns the index of the first entry equal to selectedItem, so with duplicates the earlier
     * position wins; a null or absent value throws IllegalArgumentException instead of returning
     * -1.
     */
    public int getPosition(String selectedItem) {
        for (String item : selectedItems) {
            if (item.equals(selectedItem)) {
                return selectedItems.indexOf(item);
            }
        }
        throw new IllegalArgumentException(selectedItem + " is not present in selected items");
    }

    /**
     * Reuses convertView when the spinner supplies one, which assumes it was inflated from the
     * same layout; either way that layout must contain a TextView with the given id or setText
     * throws NullPointerException.
     */
    private View createViewFromResource(View convertView, ViewGroup parent, int resource, int textViewResourceId, String item) {
        View view;
        TextView text;

        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        text = view.findViewById(textViewResourceId);
        text.setText(item);

        return view;
    }
}
