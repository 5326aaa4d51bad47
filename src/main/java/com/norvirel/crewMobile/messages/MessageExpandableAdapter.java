/*
 * Shows the messages of a MessageHolderFacade as an expandable list with exactly two groups. Group
 * 0 holds personal messages and any other position holds general ones. Each group's list is asked
 * from the holder again on every getGroup call, so the adapter keeps no copy of it. Group and
 * child rows reuse recycled views through holder objects kept in the view tag. openNotEmptyGroups
 * uses countUnread to expand only the groups that have unread messages.
 */
package com.norvirel.crewMobile.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.MessageType;
import com.norvirel.crewMobile.dataModel.contracts.MessageHolderFacade;
import com.norvirel.crewMobile.databinding.ExpandableChildViewBinding;
import com.norvirel.crewMobile.databinding.ExpandableGroupViewBinding;

import java.util.List;

public class MessageExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Keeps the group row's views from the binding, so a recycled row needs no new lookup.
     */
    public class GroupViewHolder {
        public TextView text;
        public ImageView indicator;
        public ImageView icon;

        public GroupViewHolder(final ExpandableGroupViewBinding binding) {
            text = binding.text;
            indicator = binding.indicator;
            icon = binding.imageView;
        }
    }

    public class MessageViewHolder {
        public TextView title;
        public TextView unread;

        public MessageViewHolder(final ExpandableChildViewBinding binding) {
            title = binding.text;
            unread = binding.unread;
        }
    }

    /**
     * Position of the personal group. getGroup and getGroupView treat every other position as the
     * general group.
     */
    private static final int PERSONAL_POSITION = 0;
    /**
     * messages holder for all messages
     */
    private final MessageHolderFacade messagesHolder;
    private final LayoutInflater inflater;

    /**
     * @param data Message holder
     * @param inflater inflater for the group and child views
     */
    public MessageExpandableAdapter(final MessageHolderFacade data, final LayoutInflater inflater) {
        messagesHolder = data;
        this.inflater = inflater;
    }

    /**
     * @param data data to count the unread messages at.
     * @return the number of unread messages in the provided list.
     */
    private int countUnread(final List<MessageType> data) {
        // Counts entries whose isRead is false. An empty list gives 0, and three messages with one
        // unread give 1.
        int count = 0;
        for (MessageType msg : data) {
            if (!msg.isRead()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Every child reports id 0, which is consistent with hasStableIds returning false.
        return 0;
    }

    @Override
    public View getChildView(
        final int groupPosition,
        final int childPosition,
        final boolean isLastChild,
        final View convertView,
        final ViewGroup parent
    ) {
        View v = convertView;
        MessageViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // stored as the tag. The else branch reads that tag back when the row is reused.
        if (v == null) {
            ExpandableChildViewBinding binding = ExpandableChildViewBinding.inflate(inflater, parent, false);
            v = binding.getRoot();
            holder = new MessageViewHolder(binding);
            v.setTag(holder);
        } else {
            //noinspection ConstantConditions
            holder = (MessageViewHolder) v.getTag();
        }

        // An out-of-range childPosition is caught, and the row comes back with whatever title and
        // unread state it already had.
        try {
            MessageType msg = getGroup(groupPosition).get(childPosition);
            holder.title.setText(msg.getBody());
            // The unread marker is visible only for unread messages; otherwise GONE removes it
            // from the layout.
            holder.unread.setVisibility(msg.isRead() ? View.GONE : View.VISIBLE);
        } catch (IndexOutOfBoundsException e) {
            // In this case we do should do nothing.
        }

        return v;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        List<MessageType> group = getGroup(groupPosition);
        return group.size();
    }

    @Override
    public MessageType getChild(final int groupPosition, final int childPosition) {
        List<MessageType> group = getGroup(groupPosition);
        return group.get(childPosition);
    }

    @Override
    public int getGroupCount() {
        // Fixed at two groups: personal and general.
        return 2;
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent) {
        View v = convertView;
        GroupViewHolder holder;
        if (v == null) {
            ExpandableGroupViewBinding binding = ExpandableGroupViewBinding.inflate(inflater, parent, false);
            v = binding.getRoot();
            holder = new GroupViewHolder(binding);
            v.setTag(holder);
        } else {
            //noinspection ConstantConditions
            holder = (GroupViewHolder) v.getTag();
        }

        // Text, icon and expander image depend only on the position and the expanded state, so
        // every recycled group view is fully overwritten.
        holder.text.setText(groupPosition == PERSONAL_POSITION
            ? R.string.personal
            : R.string.general);

        holder.icon.setImageResource(groupPosition == PERSONAL_POSITION
            ? R.drawable.personal_info
            : R.drawable.group_info
        );

        holder.indicator.setImageResource(isExpanded
            ? R.drawable.expander_open
            : R.drawable.expander_close
        );

        return v;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    /**
     * Expands each group that has at least one unread message; for example, a personal list with
     * one unread message out of three opens group 0. Groups with nothing unread are left as they
     * are, not collapsed.
     */
    public void openNotEmptyGroups(final ExpandableListView list) {
        for (int g = 0; g < getGroupCount(); g++) {
            int unreadCount = countUnread(getGroup(g));
            if (unreadCount > 0) {
                list.expandGroup(g);
            }
        }
    }

    @Override
    public List<MessageType> getGroup(final int groupPosition) {
        // Only position 0 maps to personal messages; any other value, including an out-of-range
        // one, maps to general messages.
        if (groupPosition == PERSONAL_POSITION) {
            return messagesHolder.getAllPersonalMessagesUnreadFirst();
        } else {
            return messagesHolder.getAllGeneralMessagesUnreadFirst();
        }
    }
}
