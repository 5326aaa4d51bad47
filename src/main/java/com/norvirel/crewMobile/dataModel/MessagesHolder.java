/*
 * Keeps an in-memory copy of the crew messages, split into four lists by general or personal and
 * by read or unread, and tells registered MessageStateListener objects when that copy or a
 * message's state changes. onChange reloads all four lists on an AsyncTask and notifies listeners
 * afterwards; a request made while a reload is pending is folded into one follow-up reload.
 * Acknowledge and delete results arrive as broadcasts, and a successful delete also removes the
 * message from the lists. The content observer is registered from the constructor and again by
 * onResume, the broadcast receiver only by onResume, and onPause detaches both; the lists are read
 * and rebuilt only under this object's monitor.
 */
package com.norvirel.crewMobile.dataModel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.norvirel.crewMobile.dataModel.contracts.MessageHolderFacade;
import com.norvirel.crewMobile.dataModel.contracts.MessageProvider;
import com.norvirel.crewMobile.dataModel.contracts.MessageStateListener;
import com.norvirel.crewMobile.db.CrewAppContentProvider;
import com.norvirel.crewMobile.db.MessagesProviderHelper;
import com.norvirel.crewMobile.services.background.MessageAction;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.utilities.ObserversContainer;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessagesHolder implements MessageHolderFacade {

    /**
     * Performs the actual delete, mark-as-read and reload requests; this class only forwards ids
     * and codes to it.
     */
    private final MessageManager messagesManager;
    /**
     * Source of the stored read and unread messages, queried on every reload.
     */
    private final MessageProvider messageProvider;
    /**
     * Registered on CrewAppContentProvider.CONTENT_URI and handed this holder through setNotifier
     * in the constructor.
     */
    private final MessagesContentObserver contentObserver;
    private final ObserversContainer<MessageStateListener> messagesObservers;
    private final ContentResolver resolver;
    /**
     * The Application passed to the constructor, used to register and unregister the broadcast
     * receiver.
     */
    private Context context;

    /**
     * Runs one reload: doInBackground rebuilds the four lists off the main thread, and
     * onPostExecute, which runs on the main thread, notifies listeners and decides whether another
     * reload is owed. The private constructor means only the holder creates it, which happens in
     * runQueryTask.
     */
    public class ContentProviderQueryTask extends AsyncTask<Void,Void,Void>
    {
        private ContentProviderQueryTask() {
        }

        @Override
        public Void doInBackground(Void ... voids) {
            getAllMessagesAndSortThem();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Listeners are told first, so they read the freshly sorted lists through the
            // synchronized getters.
            notifyMessageReceived();
            // queryTask must be cleared before onChange below; otherwise runQueryTask would see a
            // task still pending, only set the flag again, and no further reload would start.
            queryTask=null;
            // True when a reload was requested while this task was pending; one extra reload then
            // covers every such request.
            if (startNextTask)
            {
                onChange();
            }
        }
    }

    /**
     * Empties a list in place so the final fields keep the same instances; a null list is only
     * logged, with name telling which field it was.
     */
    private void cleanList(List list, String name) {
        if (list != null) {
            list.clear();
        } else {
            Timber.e("List kept as variable " + name + " was null!");
        }

    }

    // Sorts by id, highest first
    private static Comparator<MessageType> createMessageComparator() {
        // Returns a positive value when left has the smaller id, so sorting gives descending ids:
        // ids 3, 7, 5 come out as 7, 5, 3. Equal ids compare as 0 and keep their relative order
        // because Collections.sort is stable.
        return (left, right) -> {
            if (left.getId() < right.getId()) return 1;
            if (left.getId() > right.getId()) return -1;
            return 0;
        };
    }

    /**
     * Static bridge for MixedComparator (kind 0): the same order as the holder's lists.
     */
    public static int compareByIdDescending(MessageType left, MessageType right) {
        // Builds a fresh comparator on each call and returns its result; for example, ids 9 and 4
        // give -1, and ids 4 and 9 give 1.
        return createMessageComparator().compare(left, right);
    }

    /**
     * Queries the provider before taking the lock, so the synchronized getters are not blocked
     * during the read. The clear, refill and sort then happen in one synchronized block, so a
     * getter sees either the previous lists or the complete new ones, never a half-filled state.
     */
    private void getAllMessagesAndSortThem() {
        List<MessageType> unreadMessagesList = messageProvider.getAllUnreadMessages();
        List<MessageType> readMessageList = messageProvider.getAllReadMessages();
        synchronized (this) {
            // cleanHolderMessages is itself synchronized on this; the monitor is reentrant, so
            // calling it inside this block is allowed.
            cleanHolderMessages();
            for (MessageType message : readMessageList) {
                // Any type other than General is filed as personal.
                if (message.getType() == MessageTypeEnum.General) {
                    generalMessagesRead.add(message);
                } else {
                    personalMessagesRead.add(message);
                }
            }
            for (MessageType message : unreadMessagesList) {
                if (message.getType() == MessageTypeEnum.General) {
                    generalMessagesUnread.add(message);
                } else {
                    personalMessagesUnread.add(message);
                }
            }
            Comparator<MessageType> messageTypeComparator = createMessageComparator();
            Collections.sort(generalMessagesRead, messageTypeComparator);
            Collections.sort(generalMessagesUnread, messageTypeComparator);
            Collections.sort(personalMessagesRead, messageTypeComparator);
            Collections.sort(personalMessagesUnread, messageTypeComparator);
        }
    }

    /**
     * Raised when a reload is requested while one is pending, and cleared whenever a new task
     * starts.
     */
    private boolean startNextTask = false;

    /**
     * Non-null from execute until that task's onPostExecute; runQueryTask uses it to tell whether
     * a reload is pending.
     */
    private ContentProviderQueryTask queryTask;

    /**
     * Coalesces requests: with no task pending, one starts now; otherwise only the flag is raised.
     * For example, three changes during one reload lead to exactly one more reload.
     */
    private void runQueryTask() {
        if (queryTask == null) {
            startNextTask = false;
            queryTask = new ContentProviderQueryTask();
            queryTask.execute();
        } else {
            startNextTask = true;
        }
    }

    /**
     * Each list is guarded by this object's monitor and, after a reload, ordered by id descending;
     * removeMessageFromHolders removes entries from them in place.
     */
    private final List<MessageType> personalMessagesRead;
    private final List<MessageType> generalMessagesRead;
    private final List<MessageType> personalMessagesUnread;
    private final List<MessageType> generalMessagesUnread;

    private BroadcastReceiver broadcastReceiver;
    /**
     * Keeps register and unregister paired, since Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private boolean hasRegisteredReceiver = false;

    /**
     * Builds the receiver once. It takes the message id, success flag and MessageAction from the
     * broadcast extras and treats every action other than ACKNOWLEDGE, including a missing one, as
     * a delete result.
     */
    private void createBroadcastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                int messageId = extras.getInt(MessageManager.MESSAGE_ID);
                boolean success = extras.getBoolean(MessageManager.MESSAGE_STATUS);
                MessageAction messageAction = (MessageAction) extras.getSerializable(MessageManager.MESSAGE_ACTION);
                if (messageAction == MessageAction.ACKNOWLEDGE) {
                    notifyMessageAcknowledged(messageId, success);
                } else {
                    notifyMessageDeleted(messageId, success);
                }
            }
        };
    }

    /**
     * Sets up the observer, provider helper, lists and listener container, then registers the
     * content observer right away. The broadcast receiver is only created here and waits for
     * onResume to be registered.
     */
    public MessagesHolder(Application context, MessageManager messagesManager) {
        this.context = context;
        this.messagesManager = messagesManager;
        contentObserver = new MessagesContentObserver(null);
        contentObserver.setNotifier(this);
        messageProvider = new MessagesProviderHelper(context);
        personalMessagesRead = new ArrayList<MessageType>();
        generalMessagesRead = new ArrayList<MessageType>();
        personalMessagesUnread = new ArrayList<MessageType>();
        generalMessagesUnread = new ArrayList<MessageType>();
        messagesObservers = new ObserversContainer<MessageStateListener>();
        resolver = context.getContentResolver();
        registerToContentProvider();
        createBroadcastReceiver();
    }

    private synchronized void cleanHolderMessages() {

        cleanList(generalMessagesRead, "generalMessagesRead");
        cleanList(personalMessagesRead, "personalMessagesRead");
        cleanList(generalMessagesUnread, "generalMessagesUnread");
        cleanList(personalMessagesUnread, "personalMessagesUnread");
    }


    /**
     * Empties the local lists before asking the manager to delete, so the getters return empty
     * lists at once.
     */
    @Override
    public void deleteAllMessages() {
        cleanHolderMessages();
        messagesManager.deleteAllMessages();
    }

    /**
     * Only forwards the id; the local lists lose the message when notifyMessageDeleted reports
     * success, or on the next reload.
     */
    public void deleteMessage(MessageType messageType) {
        messagesManager.deleteMessage(messageType.getId());
    }

    /**
     * Returns a new list built under the lock, so callers may keep or iterate it while a reload
     * runs. Unread messages come first, then read ones, each part by id descending; for example,
     * unread ids 8, 5 and read ids 9, 2 give 8, 5, 9, 2.
     */
    @Override
    public synchronized List<MessageType> getAllGeneralMessagesUnreadFirst() {
        List<MessageType> messageTypes = new ArrayList<MessageType>();
        messageTypes.addAll(generalMessagesUnread);
        messageTypes.addAll(generalMessagesRead);
        return messageTypes;
    }

    /**
     * Same ordering as the general variant, for personal messages.
     */
    @Override
    public synchronized List<MessageType> getAllPersonalMessagesUnreadFirst() {
        List<MessageType> messageTypes = new ArrayList<MessageType>();
        messageTypes.addAll(personalMessagesUnread);
        messageTypes.addAll(personalMessagesRead);
        return messageTypes;
    }

    /**
     * General read messages followed by personal read ones; each half is sorted, but the whole
     * list is not.
     */
    @Override
    public synchronized List<MessageType> getAllReadMessages() {
        List<MessageType> messageTypes = new ArrayList<MessageType>();
        messageTypes.addAll(generalMessagesRead);
        messageTypes.addAll(personalMessagesRead);
        return messageTypes;
    }

    /**
     * Same shape as getAllReadMessages, built from the unread lists.
     */
    @Override
    public synchronized List<MessageType> getAllUnreadMessages() {
        List<MessageType> messageTypes = new ArrayList<MessageType>();
        messageTypes.addAll(generalMessagesUnread);
        messageTypes.addAll(personalMessagesUnread);
        return messageTypes;
    }

    /**
     * Counts what the last reload or removal left in memory, without querying the provider.
     */
    @Override
    public synchronized int getUnreadMessagesCount() {
        return generalMessagesUnread.size() + personalMessagesUnread.size();
    }

    /**
     * Only relays the result to listeners; acknowledging leaves the in-memory lists unchanged
     * until the next reload.
     */
    @Override
    public void notifyMessageAcknowledged(int messageId, boolean success) {
        List<MessageStateListener> observers = messagesObservers.getObservers();
        int amount = observers.size();
        for (int i = 0; i < amount; i++) {
            MessageStateListener msgObserver = observers.get(i);
            msgObserver.onMessageAcknowledge(messageId, success);
        }
    }

    /**
     * On success the message is removed before listeners are called, so a listener that reads the
     * getters already sees it gone; on failure the lists stay as they are.
     */
    @Override
    public void notifyMessageDeleted(int messageId, boolean success) {
        if (success)
            removeMessageFromHolders(messageId);
        List<MessageStateListener> observers = messagesObservers.getObservers();
        int amount = observers.size();
        for (int i = 0; i < amount; i++) {
            MessageStateListener msgObserver = observers.get(i);
            msgObserver.onMessageDeleted(messageId, success);
        }
    }

    /**
     * Tries the lists in this order and stops at the first match, so at most one entry is removed;
     * an unknown id changes nothing.
     */
    private synchronized void removeMessageFromHolders(int messageId) {
        if (!removeMessageById(generalMessagesRead, messageId))
            if (!removeMessageById(generalMessagesUnread, messageId))
                if (!removeMessageById(personalMessagesRead, messageId))
                    removeMessageById(personalMessagesUnread, messageId);
    }

    /**
     * Removes only the first entry with a matching id and returns true; returns false for an empty
     * list or when nothing matches.
     */
    private boolean removeMessageById(List<MessageType> messageList, int id) {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getId() == id) {
                messageList.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Called by each reload task after the lists are rebuilt.
     */
    @Override
    public void notifyMessageReceived() {
        List<MessageStateListener> observers = messagesObservers.getObservers();
        int amount = observers.size();
        for (int i = 0; i < amount; i++) {
            MessageStateListener msgObserver = observers.get(i);
            msgObserver.onMessagesReceived();
        }
    }

    @Override
    public void notifyMessagesCountChanged() {
        List<MessageStateListener> observers = messagesObservers.getObservers();
        int amount = observers.size();
        for (int i = 0; i < amount; i++) {
            MessageStateListener msgObserver = observers.get(i);
            msgObserver.onMessagesCountReceived();
        }
    }

    /**
     * Requests a reload through runQueryTask; the reload task's onPostExecute also calls it to run
     * a deferred reload.
     */
    @Override
    public void onChange() {
        runQueryTask();
    }

    /**
     * Until onResume, broadcast results are not received, and the content observer stays
     * unregistered; the lists keep their last contents.
     */
    @Override
    public void onPause() {
        resolver.unregisterContentObserver(contentObserver);
        if (hasRegisteredReceiver) {
            context.unregisterReceiver(broadcastReceiver);
            hasRegisteredReceiver = false;
        }
    }

    /**
     * Registers the content observer again, and the receiver if it is not yet registered.
     */
    @Override
    public void onResume() {
        registerToContentProvider();
        registerBroadCast();
        // Changes made while paused reached no observer.
        runQueryTask();
    }

    @Override
    public void registerObserver(MessageStateListener messageStateListener) {
        messagesObservers.register(messageStateListener);
    }

    @Override
    public void markMessageAsRead(MessageType messageType) {
        messagesManager.setMessageRead(messageType.getId());
    }

    /**
     * The two reload methods differ only in the boolean passed to MessageManager.reloadMessages:
     * true here, false in reloadMessagesWithoutNotification.
     */
    @Override
    public void reloadMessages(MessagesCode messagesCode) {
        messagesManager.reloadMessages(messagesCode, true);
    }

    public void reloadMessagesWithoutNotification(MessagesCode messagesCode) {
        messagesManager.reloadMessages(messagesCode, false);
    }

    /**
     * The flag makes repeated onResume calls register the receiver only once.
     */
    private void registerBroadCast() {
        if (!hasRegisteredReceiver) {
            // On API 33 and later, the receiver is registered with the RECEIVER_NOT_EXPORTED flag.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                // With RECEIVER_NOT_EXPORTED, the receiver gets only broadcasts sent from within
                // this app.
                context.registerReceiver(broadcastReceiver,new IntentFilter(MessageManager.BROADCAST_ACTION),Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(broadcastReceiver, new IntentFilter(MessageManager.BROADCAST_ACTION));
            }
            hasRegisteredReceiver = true;
        }
    }

    /**
     * With notifyForDescendants set to false, only changes notified for CONTENT_URI itself reach
     * the observer, not changes on URIs beneath it.
     */
    private void registerToContentProvider() {
        resolver.registerContentObserver(CrewAppContentProvider.CONTENT_URI, false, contentObserver);
    }

    @Override
    public void unregisterObserver(MessageStateListener messageStateListener) {
        messagesObservers.unregister(messageStateListener);
    }

}
