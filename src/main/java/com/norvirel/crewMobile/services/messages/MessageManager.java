/*
 * Keeps the local message table in step with the backend. It downloads general and personal
 * messages, writes them through the content provider, and then raises or cancels the message
 * notification. Acknowledge and delete requests report their outcome as broadcasts carrying the
 * message id, a status and a MessageAction. BackendCallFactory, MessageResultHandler and
 * ReloadAction call back through the public static on… and …Call methods, which forward to private
 * instance logic. The highest message id seen for each list is kept in the per-user shared
 * preferences and decides whether a download counts as new.
 */
package com.norvirel.crewMobile.services.messages;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.norvirel.crewMobile.dataModel.MessageType;
import com.norvirel.crewMobile.dataModel.MessageTypeEnum;
import com.norvirel.crewMobile.dataModel.MessageTypeList;
import com.norvirel.crewMobile.dataModel.MessagesCode;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.db.CrewAppContentProvider;
import com.norvirel.crewMobile.db.MessageDbOpenHelper;
import com.norvirel.crewMobile.main.MainResultCallback;
import com.norvirel.crewMobile.overtime.BackendCallbacks;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.background.MessageAction;
import com.norvirel.crewMobile.shared_preferences.SharedPreferencesAccessor;
import com.norvirel.crewMobile.utilities.CrewAppNotificationManager;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.work.WorkManagerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class MessageManager {

    BackendProvider backendProvider;
    /**
     * The two operations use different success codes: 0 for delete and 1 for acknowledge.
     */
    private static final int DELETE_SUCCESS = 0;
    public static final int ACKNOWLEDGE_SUCCESS = 1;
    /**
     * Keys are built from the fully qualified class name, for example
     * com.norvirel.crewMobile.services.messages.MessageManager.BroadCastAction, so receivers
     * should match them through these constants.
     */
    public static final String BROADCAST_ACTION = MessageManager.class.getName() + ".BroadCastAction";
    public static final String MESSAGE_ID = MessageManager.class.getName() + ".MessageId";
    public static final String MESSAGE_STATUS = MessageManager.class.getName() + ".MessageStatus";
    public static final String MESSAGE_ACTION = MessageManager.class.getName() + ".MessageAction";
    private final Application context;
    private final SharedPreferencesAccessor sharedPreferencesAccessor;
    private final UserData userData;

    @Inject
    public MessageManager(Application context, BackendProvider backendProvider, UserData userData) {
        this.backendProvider = backendProvider;
        this.context = context;
        // The preferences file is resolved once, at construction. Stored biggest ids therefore
        // belong to the user given here, and a later change in the file name is not picked up.
        String sharedPreferencesFileName = userData.getSharedPreferencesFileNameForThisUser();
        this.sharedPreferencesAccessor = new SharedPreferencesAccessor(sharedPreferencesFileName);
        this.userData = userData;
    }

    /**
     * This variant never reschedules the download task afterwards.
     */
    public void reloadMessages(final MessagesCode code, final boolean showNotification) {
        reloadMessages(code, showNotification, false);
    }

    /**
     * Chooses which downloads to merge from the code. READ skips the first branch and merges only
     * calls 11 and 12, UNREAD runs only calls 9 and 10, and any other code runs all four.
     */
    public void reloadMessages(final MessagesCode code, final boolean showNotification, boolean restartAfterReload) {
        // Starts empty so that the second branch has something to merge into when the first branch
        // is skipped.
        Observable messages = Observable.empty();
        if (code != MessagesCode.READ) {
            messages = Observable.merge(backendProvider.call(new BackendCallbacks(9)::apply),
                    backendProvider.call(new BackendCallbacks(10)::apply));
        }

        if (code != MessagesCode.UNREAD) {
            messages = Observable.merge(messages, backendProvider.call(new BackendCallbacks(11)::apply),
                    backendProvider.call(new BackendCallbacks(12)::apply));
        }

        // The reload finished action runs after completion or an error, so the reschedule happens
        // either way.
        messages.subscribeOn(Schedulers.io()).doAfterTerminate(new ReloadAction(this, restartAfterReload, 0))
                .subscribe(new MainResultCallback(this, showNotification, 1), new BackendCallbacks(13));
    }

    /**
     * Asks for general messages with the flag false, while requestAllGeneralMessages passes true.
     */
    public static Observable requestGeneralMessages(final BackendContract contract) {
        return generalMessagesRequest(contract);
    }

    private static Observable generalMessagesRequest(final BackendContract contract) {
        return contract.getGeneralMessages(false);
    }

    public static Observable requestAllGeneralMessages(final BackendContract contract) {
        return allGeneralMessagesRequest(contract);
    }

    private static Observable allGeneralMessagesRequest(final BackendContract contract) {
        return contract.getGeneralMessages(true);
    }

    /**
     * Same split for personal messages: false here, and true in requestAllPersonalMessages.
     */
    public static Observable requestPersonalMessages(final BackendContract contract) {
        return personalMessagesRequest(contract);
    }

    private static Observable personalMessagesRequest(final BackendContract contract) {
        return contract.getPersonalMessages(false);
    }

    public static Observable requestAllPersonalMessages(final BackendContract contract) {
        return allPersonalMessagesRequest(contract);
    }

    private static Observable allPersonalMessagesRequest(final BackendContract contract) {
        return contract.getPersonalMessages(true);
    }

    /**
     * Passes a MessageTypeList to handleSuccess, which takes an ArrayList<MessageType>, so
     * MessageTypeList has to be such a list.
     */
    public static void onMessagesReceived(MessageManager manager, final boolean showNotification,
                                          final MessageTypeList data) {
        manager.messagesReceived(showNotification, data);
    }

    private void messagesReceived(final boolean showNotification, final MessageTypeList data) {
        handleSuccess(data, showNotification);
    }

    /**
     * Download errors are only logged here, with no retry. The after-terminate action still runs
     * afterwards.
     */
    public static void onReloadError(final Throwable e) {
        logReloadError(e);
    }

    private static void logReloadError(final Throwable e) {
        Timber.e(e, "Error during downloading messages", new Object[0]);
    }

    private ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    /**
     * Inserts every row before deciding on the notification. Without showNotification, any
     * existing notification is cancelled; with it, a list with nothing new leaves the notification
     * that the other list may have posted.
     */
    private void handleSuccess(ArrayList<MessageType> list, boolean showNotification) {
        // insertMessagesToDatabase catches and logs batch failures, so the notification step runs
        // even after a failed insert.
        insertMessagesToDatabase(list);
        // anyNewMessages also stores the new biggest id. Example: saved 40, list max 42, so 42 is
        // stored and a notification is sent; the same list again gives 42 < 42, false. Because &&
        // short-circuits, the stored id does not advance when showNotification is false.
        if (showNotification && anyNewMessages(list)) {
            CrewAppNotificationManager.sendMsgNotification(context);
        } else if (!showNotification) {
            CrewAppNotificationManager.cancelMsgNotification(context);
        }

        Timber.d("Messages downloaded: ");
        // Writes one log entry with the list size, followed by each message's toString on its own
        // line.
        StringBuilder builder = new StringBuilder("Size= " + list.size());
        for (MessageType type : list) {
            builder.append("\n" + type.toString());
        }
        Timber.d(builder.toString());
    }

    /**
     * Takes the list's type from its first element only, so a list is treated as all general or
     * all personal. The id compared is that of the maximum element under MessageType's own
     * ordering. A null or empty list gives false and stores nothing.
     */
    private boolean anyNewMessages(ArrayList<MessageType> list) {
        if (list == null || list.size() == 0) {
            return false;
        }

        Integer maxId = Collections.max(Collections.unmodifiableList(list)).getId();
        if (list.get(0).getType() == MessageTypeEnum.General) {
            return anyNewGeneralMessages(maxId);
        } else {
            return anyNewPersonalMessages(maxId);
        }
    }

    private boolean anyNewGeneralMessages(Integer currentBiggestId) {
        Integer savedBiggestId = sharedPreferencesAccessor.getGeneralMessageBiggestId();
        // The comparison is strict, so an equal id is not new. Example: saved 15 and current 17
        // stores 17 and returns true; saved 17 and current 17 writes nothing and returns false.
        if (savedBiggestId < currentBiggestId) {
            sharedPreferencesAccessor.setGeneralMessageBiggestId(currentBiggestId);
            return true;
        }
        return false;
    }

    private boolean anyNewPersonalMessages(Integer currentBiggestId) {
        Integer savedBiggestId = sharedPreferencesAccessor.getPersonalMessageBiggestId();
        // Same rule as for general messages, against a separate counter, so the two lists keep
        // their own highest ids.
        if (savedBiggestId < currentBiggestId) {
            sharedPreferencesAccessor.setPersonalMessageBiggestId(currentBiggestId);
            return true;
        }
        return false;
    }

    /**
     * Builds one insert per message and applies them together in a single batch; an empty list
     * gives an empty batch. Observers of CONTENT_URI are told of the change only when applyBatch
     * returns without throwing.
     */
    private void insertMessagesToDatabase(ArrayList<MessageType> list) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (MessageType message : list) {
            operations.add(ContentProviderOperation.newInsert(CrewAppContentProvider.CONTENT_URI).withValues
                    (MessageDbOpenHelper.convertMessageToContentValues(message)).build());
        }
        try {
            // The authority string must match the provider's registered authority for the batch to
            // be routed to it.
            getContentResolver().applyBatch("com.norvirel.crewMobile.db", operations);
            getContentResolver().notifyChange(CrewAppContentProvider.CONTENT_URI, null);
        } catch (RemoteException | OperationApplicationException ex) {
            Timber.e(ex, "Error during inserting data to DB", new Object[0]);
        }
    }

    /**
     * Called through ReloadAction with kind 0 once a reload terminates.
     */
    public static void onReloadFinished(MessageManager manager, final boolean restartAfterReload) {
        manager.reloadFinished(restartAfterReload);
    }

    /**
     * With restartAfterReload, reschedules the periodic download using the user's refresh period
     * in minutes.
     */
    private void reloadFinished(final boolean restartAfterReload) {
        if (restartAfterReload) {
            startMyself();
        }

    }

    private void startMyself() {
        // The refresh period is read when the reload ends, so a period changed during the download
        // is the one that is scheduled.
        WorkManagerUtils.scheduleMessagesDownloadTask(userData.getMessageRefreshPeriod().getValueInMinutes());
    }

    /**
     * Sends an acknowledge request (factory kind 0). The Integer reply goes to handler kind 2 and
     * any error to kind 3, and both paths end in a broadcast. Threading and error handling come
     * from Rx.schedulersWithErrorHandling.
     */
    public void setMessageRead(final int messageId) {
        ErrorHandled handled = new ErrorHandled();
        backendProvider.call(new BackendCallFactory(messageId, 0)).compose(Rx.schedulersWithErrorHandling(handled))
                .subscribe(new MessageResultHandler(this, messageId, 2), new MessageResultHandler(this, messageId, 3));
    }

    /**
     * Called by BackendCallFactory to build the acknowledge request for a contract.
     */
    public static Observable acknowledgeMessageCall(final int messageId, final BackendContract contract) {
        return acknowledgeRequest(messageId, contract);
    }

    private static Observable acknowledgeRequest(int messageId, BackendContract contract) {
        return contract.acknowledgeMessage(messageId);
    }

    /**
     * Sends a delete request (factory kind 1). The reply goes to handler kind 0 and any error to
     * kind 1.
     */
    public void deleteMessage(final int messageId) {
        ErrorHandled handled = new ErrorHandled();
        backendProvider.call(new BackendCallFactory(messageId, 1)).compose(Rx.schedulersWithErrorHandling(handled))
                .subscribe(new MessageResultHandler(this, messageId, 0), new MessageResultHandler(this, messageId, 1));
    }

    public static Observable deleteMessageCall(final int messageId, final BackendContract contract) {
        return deleteRequest(messageId, contract);
    }

    private static Observable deleteRequest(int messageId, BackendContract contract) {
        return contract.deleteMessage(messageId);
    }

    public static void onDeleteResponse(MessageManager manager, final int messageId, final Integer data) {
        manager.deleteResponse(messageId, data);
    }

    private void deleteResponse(final int messageId, final Integer data) {
        // Unboxes data for the comparison. Any code other than 0, such as 1 or -1, counts as a
        // failed delete.
        if (data == DELETE_SUCCESS) {
            handleMessageDeleteResponse(messageId);
        } else {
            handleDeleteException(messageId);
        }
    }

    public static void onAcknowledgeResponse(MessageManager manager, final int messageId, final Integer data) {
        manager.acknowledgeResponse(messageId, data);
    }

    private void acknowledgeResponse(final int messageId, final Integer data) {
        // Success here is 1, so a reply of 0, which means success for delete, counts as a failed
        // acknowledge.
        if (data == ACKNOWLEDGE_SUCCESS) {
            handleMessageAcknowledgeResponse(messageId);
        } else {
            handleAcknowledgeException(messageId);
        }
    }

    public static void onDeleteError(MessageManager manager, final int messageId, final Throwable e) {
        manager.deleteFailure(messageId, e);
    }

    /**
     * The Throwable is dropped, so listeners only get the message id with a false status.
     */
    private void deleteFailure(final int messageId, final Throwable e) {
        handleDeleteException(messageId);
    }

    public static void onAcknowledgeError(MessageManager manager, final int messageId, final Throwable e) {
        manager.acknowledgeFailure(messageId, e);
    }

    private void acknowledgeFailure(final int messageId, final Throwable e) {
        handleAcknowledgeException(messageId);
    }

    private void handleMessageAcknowledgeResponse(final int messageId) {
        // The success broadcast goes out before the local row is marked read.
        sendMessageBroadcast(messageId, true, MessageAction.ACKNOWLEDGE);
        ContentResolver resolver = getContentResolver();
        // Loads the stored row for this id, sets its read flag and writes it back. The message
        // must exist locally, or get(0) throws IndexOutOfBoundsException.
        Cursor messageCursor = resolver.query(CrewAppContentProvider.CONTENT_URI,
                MessageDbOpenHelper.PROJECTION, "_id =? ",
                new String[]{"" + messageId}, null);
        List<MessageType> messagesList = MessageDbOpenHelper.convertCursorToMessages(messageCursor);
        messageCursor.close();
        MessageType messageType = messagesList.get(0);
        messageType.setRead(true);
        // Writes the whole updated message back as an insert of its content values.
        resolver.insert(CrewAppContentProvider.CONTENT_URI,
                MessageDbOpenHelper.convertMessageToContentValues(messageType));
    }

    private void handleMessageDeleteResponse(final int messageId) {
        ContentResolver resolver = getContentResolver();
        int deletedRowsCount = resolver.delete(CrewAppContentProvider.CONTENT_URI, "_id =? ",
                new String[]{String.valueOf(messageId)});
        // The success broadcast is sent only when a row was actually removed. If the message was
        // not stored locally, a successful backend delete sends no broadcast at all.
        if (deletedRowsCount > 0) {
            sendMessageBroadcast(messageId, true, MessageAction.DELETE);
        }
    }

    /**
     * Status is true for success. The enum travels as a Serializable extra, so receivers read it
     * back with getSerializableExtra.
     */
    private void sendMessageBroadcast(final int messageId,
                                      final boolean status,
                                      final MessageAction action) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra(MESSAGE_ID, messageId);
        intent.putExtra(MESSAGE_STATUS, status);
        intent.putExtra(MESSAGE_ACTION, action);
        context.sendBroadcast(intent);
    }

    private void handleDeleteException(int messageId) {
        sendMessageBroadcast(messageId, false, MessageAction.DELETE);
    }

    private void handleAcknowledgeException(int messageId) {
        sendMessageBroadcast(messageId, false, MessageAction.ACKNOWLEDGE);
    }

    /**
     * A null selection removes every row under CONTENT_URI. The stored biggest ids are kept, so
     * messages downloaded again count as new only when their ids exceed those ids.
     */
    public void deleteAllMessages() {
        Timber.d("Deleting all messages...");
        ContentResolver resolver = getContentResolver();
        resolver.delete(CrewAppContentProvider.CONTENT_URI, null, null);
        Timber.d("Messages deleted.");
        resolver.notifyChange(CrewAppContentProvider.CONTENT_URI, null);
    }
}
