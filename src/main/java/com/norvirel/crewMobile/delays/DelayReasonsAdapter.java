package com.norvirel.crewMobile.delays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.DelayMessageType;
import com.norvirel.crewMobile.databinding.DelayItemBinding;

import java.util.List;

/**
 * Delay reasons Adapter.
 */
public class DelayReasonsAdapter extends ArrayAdapter<DelayMessageType> {
    private final LayoutInflater inflater;
    private boolean changeBackground;


    /**
     * Instantiates a new Delay Reasons Adapter.
     *
     * @param context the context
     * @param list    the list
     */
    public DelayReasonsAdapter(Context context, List<DelayMessageType> list) {
        super(context, R.layout.delay_item, list);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag; only new rows are inflated.
        if (convertView == null) {
            DelayItemBinding itemBinding = DelayItemBinding
                    .inflate(inflater, parent, false);
            View view = itemBinding.getRoot();
            holder = new ViewHolder(itemBinding);
            view.setTag(holder);
            convertView = view;
        } else
            holder = (ViewHolder) convertView.getTag();

        // The background follows the order getView is called, not position, so after scrolling or
        // a re-layout row colours may not strictly alternate.
        holder.setData(getItem(position), changeBackground);
        // Flips the flag for each row drawn.
        changeBackground ^= true;
        return convertView;
    }

    /**
     * Class that holds the view for each of the Delays
     * items.
     */
    public class ViewHolder {
        private DelayItemBinding binding;

        public ViewHolder(DelayItemBinding binding) {
            this.binding = binding;
        }

        /**
         * Sets data to the view.
         *
         * @param data        Data to present in the views.
         * @param isDarkColor Selects the first or the second background,
         *                    alternating for odd and even rows.
         */
        public void setData(DelayMessageType data, boolean isDarkColor) {
            binding.delayItemText.setText(data.getMessage());
            binding.displayItemRoot.setBackgroundResource(isDarkColor ? R.drawable.message_background1
                    : R.drawable.message_background2);
        }
    }
}
