/*
 * Exposes the single messages table to other components through a content URI. Every operation
 * first checks that the URI matches the registered "messages" path, then hands the call to
 * MessageDbOpenHelper. Each write (insert, update, delete) notifies observers of that URI. Query
 * registers its cursor for that same URI, so a cursor that a caller is watching learns about later
 * writes. onCreate must run before any other call, because it creates the helper that every method
 * uses.
 */
package com.norvirel.crewMobile.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * A provider that provides access to the application's message data.
 */
public class CrewAppContentProvider extends ContentProvider {
    /**
     * Database Authority.
     */
    public static final String AUTHORITY = "com.norvirel.crewMobile.db";

    /**
     * URI for the Message Content Type.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/messages/");
    /**
     * URI for the Message Content Type.
     */
    public static final String MESSAGES_CLIENT_URI = "content://" + AUTHORITY+"/messages/";
    // The following are the column names from the SQLite DB
    /**
     * Content Provider Message ID column.
     */
    public static final String MESSAGE_ID_COLUMN = "_id";
    /**
     * Content Provider Message Type column.
     */
    public static final String MESSAGE_TYPE_COLUMN = "type";
    /**
     * Content Provider Message title column.
     */
    public static final String MESSAGE_TITLE_COLUMN = "title";
    /**
     * Content Provider Message body column.
     */
    public static final String MESSAGE_BODY_COLUMN = "body";
    /**
     * Content Provider Message is read column.
     */
    public static final String MESSAGE_IS_READ_COLUMN = "isread";
    
    /**
     * Usable constant for int true.
     */
    public static final int TRUE = 1;
    /**
     * Usable constant for int false.
     */
    public static final int FALSE = 0;
    
    /**
     * Match code for the messages path; UriMatcher returns NO_MATCH (-1) for anything else, so
     * every method treats any other code as a bad URI.
     */
    private static final int URI_MESSAGES = 0;
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only the bare messages path is registered. A URI with a row id appended, such as the one
        // insert returns, does not match, so passing it back makes these methods throw.
        uriMatcher.addURI(AUTHORITY, "messages", URI_MESSAGES);
    }

    /**
     * Null until onCreate assigns it.
     */
    private MessageDbOpenHelper messageDbOpenHelper;


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int flag = uriMatcher.match(uri);
        if (flag != URI_MESSAGES) {
            throw new IllegalArgumentException("Your URI is bad: " + uri);
        }
        // The selection and its arguments go straight to SQLiteDatabase.delete, so a null
        // selection removes every row; the count of deleted rows is returned.
        int val = messageDbOpenHelper.delete(selection, selectionArgs);
        // Fires after the write has completed, so observers that re-query see the new state; a
        // null observer means none is skipped.
        getContext().getContentResolver().notifyChange(uri, null);
        return val;
    }

    @Override
    public String getType(Uri uri) {
        int flag = uriMatcher.match(uri);
        if (flag != URI_MESSAGES) {
            throw new IllegalArgumentException("Unknown URI:" + uri);
        } else {
            return MessageDbOpenHelper.MESSAGE_CONTENT_TYPE;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int flag = uriMatcher.match(uri);
        if (flag != URI_MESSAGES) {
            throw new IllegalArgumentException("Your URI is bad: " + uri);
        }
        // The id column is declared UNIQUE ON CONFLICT REPLACE, so inserting an existing _id
        // replaces that row. SQLiteDatabase.insert returns -1 on failure, and that -1 is then
        // appended to the returned URI.
        long rowID = messageDbOpenHelper.insert(values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, rowID);
    }

    @Override
    public boolean onCreate() {
        // Constructing the helper does not open the database; the first getReadableDatabase or
        // getWritableDatabase call does.
        messageDbOpenHelper = new MessageDbOpenHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int flag = uriMatcher.match(uri);
        if (flag != URI_MESSAGES) {
            throw new IllegalArgumentException("Your URI is bad: " + uri);
        }
        Cursor cursor = messageDbOpenHelper.getCursor(projection, selection, selectionArgs, sortOrder);
        // Ties the cursor to the request URI, so the notifyChange calls in insert, update and
        // delete reach anyone watching this cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int flag = uriMatcher.match(uri);
        if (flag != URI_MESSAGES) {
            throw new IllegalArgumentException("Your URI is bad: " + uri);
        }
        int val = messageDbOpenHelper.update(values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return val;
    }

}
