/*
 * Keeps the local message cache in step with the backend from a started Android service. Static
 * helpers build intents, and handleIntent reads each one. A message code starts a download of
 * general and personal lists, which are inserted through the content provider and may raise or
 * cancel the message notification. A clean action empties the cache. A positive message id with an
 * action acknowledges or deletes that message and reports the outcome by broadcast. When a
 * download ends, with or without error, an alarm restarts the service after messageRefreshPeriod
 * minutes, so polling repeats until the alarm is cancelled.
 */
package com.norvirel.crewMobile.services.background;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.MessageType;
import com.norvirel.crewMobile.dataModel.MessageTypeEnum;
import com.norvirel.crewMobile.dataModel.MessagesCode;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.db.CrewAppContentProvider;
import com.norvirel.crewMobile.db.MessageDbOpenHelper;
import com.norvirel.crewMobile.db.MessagesProviderHelper;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.shared_preferences.SharedPreferencesAccessor;
import com.norvirel.crewMobile.utilities.AlarmManagerUtils;
import com.norvirel.crewMobile.utilities.CrewAppNotificationManager;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.rx.Rx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MessagesBackgroundDownloadService extends Service {

    /**
     * Action of the broadcast sent after an acknowledge or delete; receivers read MESSAGE_ID,
     * MESSAGE_STATUS and MESSAGE_ACTION from it.
     */
    public static final String BROADCAST_ACTION =
            MessagesBackgroundDownloadService.class.getName() + ".BroadCastAction";
    public static final String MESSAGE_ID =
            MessagesBackgroundDownloadService.class.getName() + ".MessageId";
    public static final String MESSAGE_STATUS =
            MessagesBackgroundDownloadService.class.getName() + ".MessageStatus";
    public static final String MESSAGE_ACTION =
            MessagesBackgroundDownloadService.class.getName() + ".MessageAction";
    /**
     * handleIntent reads this extra with a default of true, so an intent that lacks it is allowed
     * to raise a notification.
     */
    private static final String RISE_NOTIFICATION =
            MessagesBackgroundDownloadService.class.getName() + ".RiseNotification";
    /**
     * Carries the MessagesCode constant's name as a string; handleIntent turns it back with
     * valueOf, so the value must match a constant name exactly.
     */
    private static final String MESSAGE_CODE =
            MessagesBackgroundDownloadService.class.getName() + ".MessageCode";
    private static final String CACHE_ACTION =
            MessagesBackgroundDownloadService.class.getName() + ".CacheAction";
    /**
     * The only CACHE_ACTION value that actionCleanCache acts on; any other string is ignored.
     */
    private static final String ACTION_CLEAN = "Action.Clean";

    /**
     * The backend reports delete success as 0 but acknowledge success as 1; any other integer goes
     * to the matching failure handler and is broadcast with status false.
     */
    private static final int DELETE_SUCCESS = 0;
    private static final int ACKNOWLEDGE_SUCCESS = 1;

    @Inject
    protected MessagesProviderHelper messagesHelper;

    @Inject
    protected BackendProvider backendProvider;

    @Inject
    protected UserData userData;

    /**
     * Static, so every instance shares it; onCreate overwrites it from user data, which replaces
     * any value set earlier through setMessageRefreshPeriod.
     */
    private static int messageRefreshPeriod;

    /**
     * Taken from the latest intent and read later by handleSuccess on an io thread, so a newer
     * intent can change it while an earlier download is still delivering lists.
     */
    private boolean riseNotification;

    /**
     * Volatile because handleIntent writes it on the calling thread while handleSuccess reads and
     * writes it on io threads.
     */
    private volatile boolean msgNotificationRaised;

    private SharedPreferencesAccessor sharedPreferencesAccessor;

    /**
     * Sets no MESSAGE_CODE, so this intent only runs the acknowledge branch of actionMessage and
     * starts no download.
     */
    public static void setMessageRead(final int messageId) {
        Context appContext = CrewMobileApplication.getContext();

        Intent msgIntent = new Intent(appContext, MessagesBackgroundDownloadService.class);
        msgIntent.putExtra(MESSAGE_ID, messageId);
        msgIntent.putExtra(MESSAGE_ACTION, MessageAction.ACKNOWLEDGE);

        appContext.startService(msgIntent);
    }

    public static void deleteMessage(final int messageId) {
        Context appContext = CrewMobileApplication.getContext();

        Intent msgIntent = new Intent(appContext, MessagesBackgroundDownloadService.class);
        msgIntent.putExtra(MESSAGE_ID, messageId);
        msgIntent.putExtra(MESSAGE_ACTION, MessageAction.DELETE);

        appContext.startService(msgIntent);
    }

    /**
     * Only CACHE_ACTION is set; the message id then reads as 0, so actionMessage does nothing for
     * this intent.
     */
    public static void deleteAllMessages() {
        Context appContext = CrewMobileApplication.getContext();

        Intent msgIntent = new Intent(appContext, MessagesBackgroundDownloadService.class);
        msgIntent.putExtra(CACHE_ACTION, ACTION_CLEAN);

        appContext.startService(msgIntent);
    }

    /**
     * Minutes until the next scheduled download; startMyself reads it when a download ends.
     */
    public static void setMessageRefreshPeriod(final int refreshPeriod) {
        messageRefreshPeriod = refreshPeriod;
    }

    /**
     * Cancelling matches the alarm because getServicePendingIntent rebuilds an equal PendingIntent
     * with the same request code and intent.
     */
    public static void cancelDelayRequestToService() {
        AlarmManagerUtils.cancel(getServicePendingIntent(CrewMobileApplication.getContext()));
    }

    /**
     * The delay is in minutes: 15 sets the alarm to the current time plus 15 minutes.
     */
    private static void sendDelayRequestToService(int delay) {
        AlarmManagerUtils.set(DateTime.now().plusMinutes(delay).getMillis(), getServicePendingIntent(CrewMobileApplication.getContext()));
    }

    /**
     * FLAG_CANCEL_CURRENT replaces any pending intent with request code 0, so at most one run is
     * scheduled; that run downloads with UNREAD and notifications allowed.
     */
    private static PendingIntent getServicePendingIntent(final Context context) {
        return PendingIntent.getService(context,
                0,
                getServiceIntent(context, MessagesCode.UNREAD, true),
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static Intent getServiceIntent(final Context context, final MessagesCode generalMessagesCode, final boolean riseNotification) {
        Intent serviceIntent = new Intent(context, MessagesBackgroundDownloadService.class);
        serviceIntent.putExtra(MESSAGE_CODE, generalMessagesCode.name());
        serviceIntent.putExtra(RISE_NOTIFICATION, riseNotification);
        return serviceIntent;
    }

    /**
     * READ fetches only the full lists, UNREAD only the unread lists, and any other code fetches
     * both.
     */
    public static void start(final MessagesCode generalMessagesCode, final boolean riseNotification) {
        Context appContext = CrewMobileApplication.getContext();
        appContext.startService(getServiceIntent(appContext, generalMessagesCode, riseNotification));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrewMobileApplication.component().inject(this);

        // Must follow injection, because it reads the injected userData.
        setDefaultMessageRefreshPeriod();

        sharedPreferencesAccessor = new SharedPreferencesAccessor(userData.getSharedPreferencesFileNameForThisUser());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        if (intent != null) {
            handleIntent(intent);
        }

        // START_STICKY lets the system restart the service with a null intent, which the check
        // above skips.
        return START_STICKY;
    }

    private void handleIntent(Intent intent) {
        final Bundle extras = intent.getExtras();
        final String messageCodeName = extras.getString(MESSAGE_CODE);
        riseNotification = extras.getBoolean(RISE_NOTIFICATION, true);

        if (messageCodeName != null && messageCodeName.length() > 0) {

            Timber.d("Starting service.");

            // An unknown name makes valueOf throw instead of returning null.
            MessagesCode messagesCode = MessagesCode.valueOf(messageCodeName);
            if (messagesCode != null) {
                Observable<ArrayList<MessageType>> generalUndeletedUnreadMsgObservable;
                Observable<ArrayList<MessageType>> personalUndeletedUnreadMsgObservable;

                // Starting from empty lets the concat in the second branch work when the first
                // branch was skipped.
                Observable<ArrayList<MessageType>> observable = Observable.empty();
                // Reset before any list arrives, so each download decides its notification afresh.
                msgNotificationRaised = false;

                // Example: UNREAD builds only the two unread calls, READ only the two full calls,
                // and another code builds four lists in this order: general unread, personal
                // unread, general, personal. concat runs them one after another, so handleSuccess
                // runs once per list in that order.
                if (!messagesCode.equals(MessagesCode.READ)) {
                    generalUndeletedUnreadMsgObservable = backendProvider.call(backendContract -> backendContract.getGeneralMessages(true));
                    personalUndeletedUnreadMsgObservable = backendProvider.call(backendContract -> backendContract.getPersonalMessages(true));
                    observable = Observable.concat(generalUndeletedUnreadMsgObservable, personalUndeletedUnreadMsgObservable);
                }

                Observable<ArrayList<MessageType>> generalUndeletedMsgObservable;
                if (!messagesCode.equals(MessagesCode.UNREAD)) {
                    generalUndeletedMsgObservable = backendProvider.call(backendContract -> backendContract.getGeneralMessages(false));
                    Observable<ArrayList<MessageType>> personalUndeletedMsgObservable = backendProvider.call(backendContract -> backendContract.getPersonalMessages(false));
                    observable = Observable.concat(observable, generalUndeletedMsgObservable, personalUndeletedMsgObservable);
                }

                // The terminate action schedules the next run once all lists have finished, or
                // after an error.
                observable
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> startMyself())
                        .subscribe(messageTypes -> handleSuccess(messageTypes), //success
                                error -> Timber.e(error, "Error during downloading messages"));//error
            }
        }

        // The clean and message actions are checked for every intent, whether or not a download
        // started.
        actionCleanCache(extras.getString(CACHE_ACTION));

        MessageAction messageAction = (MessageAction) extras.getSerializable(MESSAGE_ACTION);
        // getInt returns 0 when the id is absent, which makes actionMessage skip download and
        // clean intents.
        int messageId = extras.getInt(MESSAGE_ID);

        actionMessage(messageAction, messageId);

    }

    private void actionMessage(final MessageAction action, final int messageId) {

        if (messageId > 0) {
            if (action == null) {
                // An id that comes without an action throws on the thread that runs
                // onStartCommand.
                throw new IllegalStateException("MessageAction has not been passed!");
            }

            ErrorHandled<Exception> errorHandled = new ErrorHandled<>();

            switch (action) {
                case ACKNOWLEDGE:
                    backendProvider.<Integer>call(backendContract -> backendContract.acknowledgeMessage(messageId))
                            .compose(Rx.schedulersWithErrorHandling(errorHandled))
                            .subscribe(result -> handleAcknowledgeSuccess(result, messageId), throwable -> handleAcknowledgeException(messageId));
                    break;
                case DELETE:
                    backendProvider.<Integer>call(backendContract -> backendContract.deleteMessage(messageId))
                            .compose(Rx.schedulersWithErrorHandling(errorHandled))
                            .subscribe(result -> handleDeleteSuccess(result, messageId), throwable -> handleDeleteException(messageId));
                    break;
            }
        }
    }

    private void actionCleanCache(final String cacheAction) {
        if (cacheAction != null) {
            if (cacheAction.equals(ACTION_CLEAN)) {
                cleanCache();
            }
        }
    }

    private void handleAcknowledgeSuccess(Integer result, final int messageId) {
        if (result == ACKNOWLEDGE_SUCCESS) {
            handleMessageAcknowledgeResponse(messageId);
        } else {
            handleAcknowledgeException(messageId);
        }
    }

    private void handleDeleteSuccess(Integer result, final int messageId) {
        if (result == DELETE_SUCCESS) {
            handleMessageDeleteResponse(messageId);
        } else {
            handleDeleteException(messageId);
        }
    }

    private void handleMessageDeleteResponse(final int messageId) {
        // The local row is removed only after the backend confirmed deletion, and the broadcast
        // is sent only if a row existed.
        int countOfDeletedRows = getContentResolver().delete(CrewAppContentProvider.CONTENT_URI, "_id =? ", new String[]{String.valueOf(messageId)});
        if (countOfDeletedRows > 0) {
            sendMessageBroadcast(messageId, true, MessageAction.DELETE);
        }
    }

    /**
     * Runs once per downloaded list: it inserts the rows first, then decides on the notification,
     * then logs the list.
     */
    private void handleSuccess(final ArrayList<MessageType> messages) {
        insertMessagesToDatabase(messages);

        // Without notification or without an id above the stored maximum, an existing message
        // notification is cancelled unless this download already raised one.
        if (riseNotification && anyNewMessages(messages)) {
            msgNotificationRaised = true;
            CrewAppNotificationManager.sendMsgNotification(getApplicationContext());
        } else if (!msgNotificationRaised) {
            CrewAppNotificationManager.cancelMsgNotification(getApplicationContext());
        }

        int messageCount = messages.size();

        Timber.d("Messages downloaded: ");
        StringBuilder builder = new StringBuilder();
        builder.append("Size= " + messageCount);
        for (MessageType msg : messages) {
            builder.append("\n");
            builder.append(msg.toString());
        }
        Timber.d(builder.toString());
    }

    /**
     * Collections.max takes the element ranked highest by MessageType's ordering, and its id is
     * compared. The type of the first element alone picks whether the general or the personal
     * stored maximum is checked. An empty or null list returns false.
     */
    private boolean anyNewMessages(final ArrayList<MessageType> messages) {
        if (messages != null && messages.size() != 0) {
            Integer max = Collections.max(Collections.unmodifiableList(messages)).getId();
            if (messages.get(0).getType() == MessageTypeEnum.General) {
                return anyNewGeneralMessages(max);
            } else {
                return anyNewPersonalMessages(max);
            }
        }
        return false;
    }

    /**
     * Example: with a stored id of 40 and an id of 45, 45 is stored and true is returned; a later
     * call with 45 returns false because the stored id is no longer smaller.
     */
    private boolean anyNewGeneralMessages(final int id) {
        final Integer savedMessageId = sharedPreferencesAccessor.getGeneralMessageBiggestId();
        if (savedMessageId < id) {
            sharedPreferencesAccessor.setGeneralMessageBiggestId(id);

            return true;
        } else {
            return false;
        }
    }

    private boolean anyNewPersonalMessages(final int id) {
        final Integer savedMessageId = sharedPreferencesAccessor.getPersonalMessageBiggestId();
        if (savedMessageId < id) {
            sharedPreferencesAccessor.setPersonalMessageBiggestId(id);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds one insert per message and applies them as one batch under the provider authority,
     * then notifies observers of the content URI. An empty list gives an empty batch. A failure is
     * only logged, and handleSuccess still goes on to the notification step.
     */
    private void insertMessagesToDatabase(final ArrayList<MessageType> messages) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        for (MessageType message : messages) {
            ContentProviderOperation op =
                    ContentProviderOperation.newInsert(
                            CrewAppContentProvider.CONTENT_URI)
                            .withValues(MessageDbOpenHelper.convertMessageToContentValues(message))
                            .build();
            operations.add(op);
        }

        try {
            getContentResolver().applyBatch(
                    "com.norvirel.crewMobile.db", operations);
            getContentResolver().notifyChange(CrewAppContentProvider.CONTENT_URI, null);
        } catch (RemoteException | OperationApplicationException e) {
            Timber.e(e, "Error during inserting data to DB");
        }
    }

    /**
     * A null selection deletes every row under the content URI before observers are notified.
     */
    private void cleanCache() {
        Timber.d("Deleting all messages...");
        ContentResolver resolver = getContentResolver();
        resolver.delete(CrewAppContentProvider.CONTENT_URI, null, null);
        Timber.d("Messages deleted.");
        resolver.notifyChange(CrewAppContentProvider.CONTENT_URI, null);
    }

    private void setDefaultMessageRefreshPeriod() {
        messageRefreshPeriod = userData.getMessageRefreshPeriod().getValueInMinutes();
    }

    /**
     * Called from doOnTerminate, so the next run is scheduled after both success and error.
     */
    private void startMyself() {
        sendDelayRequestToService(messageRefreshPeriod);
    }

    /**
     * If message was acknowledged, broadcast is done to fragments/activities and this particular message is updated in db
     *
     * @param messageId id of the message
     */
    private void handleMessageAcknowledgeResponse(final int messageId) {
        // The success broadcast goes out before the cached row is updated.
        sendMessageBroadcast(messageId, true, MessageAction.ACKNOWLEDGE);
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(CrewAppContentProvider.CONTENT_URI,
                MessageDbOpenHelper.PROJECTION, "_id =? ", new String[]{String.valueOf(messageId)}, null);//get the message from cache
        List<MessageType> messages = MessageDbOpenHelper.convertCursorToMessages(cursor);
        cursor.close();
        MessageType message = messages.get(0);
        message.setRead(true);//set as acknowledged
        // Writes the whole row back through insert, with the read flag now set.
        resolver.insert(CrewAppContentProvider.CONTENT_URI, MessageDbOpenHelper.convertMessageToContentValues(message));//update it in cache
    }

    /**
     * If acknowledgement did not succeed because of some reason, broadcast with indication that it was not succeed is done.
     *
     * @param messageId id of the message
     */
    private void handleAcknowledgeException(final int messageId) {
        sendMessageBroadcast(messageId, false, MessageAction.ACKNOWLEDGE);
    }

    /**
     * If deleting did not succeed because of some reason, broadcast with indication that it was not succeed is done.
     *
     * @param messageId id of the message
     */
    private void handleDeleteException(final int messageId) {
        sendMessageBroadcast(messageId, false, MessageAction.DELETE);
    }

    /**
     * Sent with sendBroadcast; MessageAction goes in as a Serializable extra, and the sender reads
     * it back the same way through getSerializable.
     */
    private void sendMessageBroadcast(final int messageId, final boolean wasSuccess, final MessageAction action) {

        Intent broadcastIntent = new Intent(BROADCAST_ACTION);
        broadcastIntent.putExtra(MESSAGE_ID, messageId);
        broadcastIntent.putExtra(MESSAGE_STATUS, wasSuccess);
        broadcastIntent.putExtra(MESSAGE_ACTION, action);
        sendBroadcast(broadcastIntent);
    }
}
