/*
 * Reacts to a refresh command by cancelling the scheduled message download, reloading all messages
 * and then downloading shifts. It ignores the message's content entirely. Both collaborators come
 * in through the constructor, which carries no @Inject annotation here, so whoever builds this
 * handler must supply them.
 */
package com.norvirel.crewMobile.services.push.handlers;

import com.norvirel.crewMobile.dataModel.MessagesCode;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.push.model.BasePushMessage;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;
import com.norvirel.crewMobile.utilities.work.WorkManagerUtils;

import timber.log.Timber;

public class RefreshShiftAndMessageHandler implements Handler {

    private final MessageManager messageManager;
    private final ShiftsDownloader shiftsDownloader;

    public RefreshShiftAndMessageHandler(MessageManager messageManager, ShiftsDownloader shiftsDownloader) {
        this.messageManager = messageManager;
        this.shiftsDownloader = shiftsDownloader;
    }

    @Override
    public void handle(BasePushMessage message) {
        Timber.i("Handling refreshing shifts and messages");
        // The pending scheduled message download is cancelled before the immediate full reload,
        // which schedules the next one when it ends.
        WorkManagerUtils.cancelMessagesDownloadTask();
        // MessagesCode.ALL selects every message category for the reload.
        messageManager.reloadMessages(MessagesCode.ALL, true, true);
        // Starts the shift download right after the message reload is started.
        shiftsDownloader.downloadShifts();
    }
}
