package com.norvirel.crewMobile.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import timber.log.Timber;

import com.norvirel.crewMobile.dataModel.MessageType;
import com.norvirel.crewMobile.dataModel.MessageTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Database helper For the Messages.
 */
public class MessageDbOpenHelper extends SQLiteOpenHelper {
    /**
     * These column names must stay equal to the public ones on CrewAppContentProvider, which
     * clients use in selections.
     */
    private static final String TABLE_NAME = "MESSAGES_TABLE";
    private static final String MESSAGE_ID_COLUMN = "_id";
    private static final String MESSAGE_TYPE_COLUMN = "type";
    private static final String MESSAGE_TITLE_COLUMN = "title";
    private static final String MESSAGE_BODY_COLUMN = "body";
    private static final String MESSAGE_IS_READ_COLUMN = "isread";
    private static final String MESSAGE_URL_COLUMN = "url";
    private static final String MESSAGE_IS_TO_ACK_COLUMN = "istobeack";
    private static final String DATABASE_NAME = "CREW_APP_DB";
    /**
     * Raising this runs onUpgrade on existing installs; each version step needs a case there.
     */
    private static final int VERSION = 4;
    /**
     * Usable constant for int true.
     */
    public static final int TRUE = 1;
    /**
     * Usable constant for int false.
     */
    public static final int FALSE = 0;
    /**
     * Constant to sort by read then unread.
     */
    public static final String SORT_READ_FIRST = MESSAGE_IS_READ_COLUMN + " DESC";
    /**
     * Constant to sort by unread then read.
     */
    public static final String SORT_UNREAD_FIRST = MESSAGE_IS_READ_COLUMN;
    /**
     * Update Prefix where for READ header.
     */
    public static final String UPDATE_READ_WHERE = MESSAGE_IS_READ_COLUMN + " =? ";
    /**
     * Update Prefix where for TYPE header.
     */
    public static final String UPDATE_TYPE_WHERE = MESSAGE_TYPE_COLUMN + " =? ";
    /**
     * Name used to identify the SQLite Content Type entry for Messages.
     */
    public static final String MESSAGE_CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + MessageType.class.getName();
    
    /**
     * All SQLite created columns in the table.
     */
    public static final String[] PROJECTION = {MESSAGE_ID_COLUMN, MESSAGE_TYPE_COLUMN, MESSAGE_TITLE_COLUMN, MESSAGE_BODY_COLUMN, MESSAGE_IS_READ_COLUMN, MESSAGE_URL_COLUMN, MESSAGE_IS_TO_ACK_COLUMN};

    /**
     * Instantiates a new Message db open helper.
     *
     * @param context the context
     */
    public MessageDbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * Converts a message object into a ContentValues
     * object for insertion into the content Provider.
     *
     * @param message The Message to be converted.
     * @return ContentValues containing all Message data.
     */
    public static ContentValues convertMessageToContentValues(MessageType message) {
        ContentValues values = new ContentValues();
        // Because the id column replaces on conflict, inserting an existing id overwrites that row
        // instead of failing.
        values.put(MessageDbOpenHelper.PROJECTION[0], message.getId());
        // Type is stored as 1 for General and 0 for anything else.
        values.put(MessageDbOpenHelper.PROJECTION[1], (message.getType() == MessageTypeEnum.General) ? TRUE : FALSE);
        // Title is always stored empty; the column is NOT NULL, so a null would be rejected.
        values.put(MessageDbOpenHelper.PROJECTION[2], "");
        values.put(MessageDbOpenHelper.PROJECTION[3], message.getBody());
        values.put(MessageDbOpenHelper.PROJECTION[4], (message.isRead()) ? TRUE : FALSE);
        values.put(MessageDbOpenHelper.PROJECTION[5], message.getUrl());
        values.put(MessageDbOpenHelper.PROJECTION[6], (message.isToBeAcknowledged()) ? TRUE : FALSE);
        return values;
    }

    /**
     * Converts a Cursor containing Message Information
     * into a List of Messages.
     *
     * @param cursor Cursor with Message Data.
     * @return List of Message objects.
     */
    public static List<MessageType> convertCursorToMessages(Cursor cursor) {
        List<MessageType> messages = new ArrayList<>();
        // An empty cursor yields an empty list. The cursor is never closed here, so the caller
        // keeps ownership.
        if (cursor.moveToFirst()) {
            do {
                MessageType message = new MessageType();
                // Indexes assume the cursor was built with PROJECTION; any other projection shifts
                // these reads.
                message.setId(cursor.getInt(0));
                // Any stored type other than 1 reads back as Personal.
                message.setType((cursor.getInt(1) == TRUE) ? MessageTypeEnum.General : MessageTypeEnum.Personal);
                message.setTitle(cursor.getString(2));
                message.setBody(cursor.getString(3));
                message.setRead((cursor.getInt(4) == TRUE));
                message.setUrl(cursor.getString(5));
                message.setToBeAcknowledged(cursor.getInt(6) == TRUE);
                messages.add(message);
            } while (cursor.moveToNext());
        }
        return messages;
    }

    /**
     * Delete messages with criteria
     *
     * @param selection     String
     * @param selectionArgs String
     * @return Count
     */
    public int delete(String selection, String[] selectionArgs) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_NAME, selection, selectionArgs);
    }

    /**
     * Get Cursor
     *
     * @param projection    String
     * @param selection     String
     * @param selectionArgs String
     * @param sortOrder     String
     * @return Cursor
     */
    public Cursor getCursor(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.query(TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Insert message to content Provider.
     *
     * @param values ContentValues.
     * @return RowID
     */
    public long insert(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert(TABLE_NAME, null, values);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE ON CONFLICT REPLACE on _id makes a repeated insert of the same id an upsert.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ( " + MESSAGE_ID_COLUMN + " INTEGER UNIQUE ON CONFLICT REPLACE, "
                + MESSAGE_TYPE_COLUMN + " INTEGER NOT NULL, "
                + MESSAGE_TITLE_COLUMN +
                " TEXT NOT NULL , "
                + MESSAGE_BODY_COLUMN + " TEXT NOT NULL , "
                + MESSAGE_IS_READ_COLUMN + " INTEGER NOT NULL , "
                + MESSAGE_URL_COLUMN + " INTEGER NOT NULL , "
                + MESSAGE_IS_TO_ACK_COLUMN + " INTEGER NOT NULL  ); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases deliberately fall through, so a version 2 database gets both added columns and
        // version 3 gets only the last.
        switch (oldVersion) {
            case 2:
                try {
                    // A failed ALTER is only logged, so the upgrade carries on and the version is
                    // still raised.
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + MESSAGE_URL_COLUMN + " INTEGER NOT NULL DEFAULT '';" );
                } catch (SQLException e) {
                    Timber.d("SQLException %s", Arrays.toString(e.getStackTrace()));
                }
            case 3:
                try {
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + MESSAGE_IS_TO_ACK_COLUMN + " INTEGER NOT NULL DEFAULT '';" );
                } catch (SQLException e) {
                    Timber.d("SQLException %s", Arrays.toString(e.getStackTrace()));
                }
            default:
                break;
        }
    }

    /**
     * Update message in content Provider.
     *
     * @param values        ContentValues.
     * @param where         String
     * @param selectionArgs String
     * @return Updated row count
     */
    public int update(ContentValues values, String where, String[] selectionArgs) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.update(TABLE_NAME, values, where, selectionArgs);
    }
}
