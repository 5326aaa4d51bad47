/*
 * Reads messages for the app through the ContentResolver and the provider's messages URI, turning
 * each returned cursor into a MessageType list with MessageDbOpenHelper.convertCursorToMessages.
 * Every query asks for the full PROJECTION, because the conversion reads columns by position 0 to
 * 6. In the type column 1 marks General and 0 marks Personal, matching how
 * convertMessageToContentValues stores them.
 */
package com.norvirel.crewMobile.db;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;

import com.norvirel.crewMobile.dataModel.MessageType;
import com.norvirel.crewMobile.dataModel.contracts.MessageProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * The type Messages provider helper.
 */
public class MessagesProviderHelper implements MessageProvider {

    private final ContentResolver resolver;

    /**
     * Constructor
     *
     * @param application application
     */
    @Inject
    public MessagesProviderHelper(Application application) {
        this.resolver = application.getContentResolver();
    }

    /**
     * whereType is a "column =?" fragment whose placeholder is filled from whereArgs; a null
     * sortType leaves the row order to the database.
     */
    private List<MessageType> getMessages(String whereType, String[] whereArgs, String sortType) {
        return MessageDbOpenHelper.convertCursorToMessages(resolver.query(Uri.parse(CrewAppContentProvider.MESSAGES_CLIENT_URI),
                MessageDbOpenHelper.PROJECTION, whereType, whereArgs, sortType));
    }

    @Override
    public int getUnreadMessagesCount() {
        return 0;
    }

    @Override
    public List<MessageType> getAllPersonalMessagesUnreadFirst() {
        // Type 0 selects Personal messages. SORT_UNREAD_FIRST sorts isread ascending, so rows with
        // 0 (unread) come before rows with 1.
        return getMessages(MessageDbOpenHelper.UPDATE_TYPE_WHERE, new String[]{Integer.toString(MessageDbOpenHelper.FALSE)}, MessageDbOpenHelper.SORT_UNREAD_FIRST);
    }

    @Override
    public List<MessageType> getAllGeneralMessagesUnreadFirst() {
        return getMessages(MessageDbOpenHelper.UPDATE_TYPE_WHERE, new String[]{Integer.toString(MessageDbOpenHelper.TRUE)}, MessageDbOpenHelper.SORT_UNREAD_FIRST);
    }

    @Override
    public List<MessageType> getAllUnreadMessages() {
        // isread = 0, with no sort order.
        return getMessages(MessageDbOpenHelper.UPDATE_READ_WHERE, new String[]{Integer.toString(MessageDbOpenHelper.FALSE)}, null);
    }

    @Override
    public List<MessageType> getAllReadMessages() {
        // Same query as getMessages would build, with isread = 1.
        return MessageDbOpenHelper.convertCursorToMessages(resolver.query(Uri.parse(CrewAppContentProvider.MESSAGES_CLIENT_URI),
                MessageDbOpenHelper.PROJECTION, MessageDbOpenHelper.UPDATE_READ_WHERE, new String[]{Integer.toString(MessageDbOpenHelper.TRUE)}, null));
    }
}
