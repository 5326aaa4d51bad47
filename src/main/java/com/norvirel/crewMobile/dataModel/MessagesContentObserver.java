/*
 * A ContentObserver that logs each change and passes it on to an optional
 * MessagesStateChangedNotifier.
 */
package com.norvirel.crewMobile.dataModel;

import android.database.ContentObserver;
import android.os.Handler;

import timber.log.Timber;

import com.norvirel.crewMobile.dataModel.contracts.MessagesStateChangedNotifier;

public class MessagesContentObserver extends ContentObserver {

    private MessagesStateChangedNotifier notifier;

    public MessagesContentObserver(Handler handler) {
        // The Handler given here decides which thread onChange runs on.
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        Timber.d("onChange: " + selfChange);
        // Until setNotifier is called, changes are only logged.
        if(notifier != null){
            notifier.onChange();
        }
    }

    public void setNotifier(MessagesStateChangedNotifier notifier) {
        this.notifier = notifier;
    }
}
