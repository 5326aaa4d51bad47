/*
 * A DialogFragment that shows an AlertDialog built from optional parts: a title, a plain, resource
 * or HTML message, and positive and negative buttons. Builder.create writes only the parts that
 * were set into the fragment arguments. onCreate reads them back, or reads saved state after
 * recreation, using -1 for missing resource ids, and onCreateDialog applies them. Buttons carry
 * string tags instead of listener objects; getListener resolves a tag through the host activity's
 * ListenerProvider, taken in onAttach, so callbacks come from the current host after recreation.
 * Cancelling the dialog also runs the negative listener.
 */
package com.norvirel.crewMobile.utilities.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import timber.log.Timber;

/**
 * The simple dialog fragment.
 * Can be used for displaying simple dialogs, optionally with title and message, BUT Without specific controls on dialog's
 * body (body is intended to contain a message only).
 */
public class SimpleDialogFragment extends DialogFragment {

    /** Argument key of the title resource */
    public static final String TITLE_RES = "TITLE_RES";

    /** Argument key of the message */
    public static final String MESSAGE = "MESSAGE";

    /** Argument key of the positive button resource */
    public static final String POSITIVE_BUTTON_RES = "POSITIVE_BUTTON_RES";

    /** Argument key of the title */
    public static final String TITLE = "TITLE";

    /** Argument key of the message resource */
    public static final String MESSAGE_RES = "MESSAGE_RES";

    /** Argument key of the negative button resource */
    public static final String NEGATIVE_BUTTON_RES = "NEGATIVE_BUTTON_RES";

    /** Argument key of the positive listener tag */
    public static final String POSITIVE_LISTENER_TAG = "POSITIVE_LISTENER_TAG";
    
    /** Argument key of the negative listener tag */
    public static final String NEGATIVE_LISTENER_TAG = "NEGATIVE_LISTENER_TAG";
    
    /** Argument key of the html message */
    public static final String HTML_MESSAGE = "HTML_MESSAGE";

    /**
     * -1 and null mark a part as unset, and create leaves unset parts out of the arguments.
     */
    public static class Builder {
        private int titleRes = -1;
        private String message = null;
        private int positiveButtonRes = -1;
        private String title = null;
        private int messageRes = -1;
        private int negativeButtonRes = -1;
        private String positiveListenerTag = null;
        private String negativeListenerTag = null;
        /**
         * Holds the HTML produced from a SpannableString message.
         */
        private String htmlMessage;

        public SimpleDialogFragment create() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();

            Bundle args = new Bundle();
            if (titleRes != -1) {
                args.putInt(TITLE_RES, titleRes);
            }
            if (message != null) {
                args.putString(MESSAGE, message);
            }
            if (positiveButtonRes != -1) {
                args.putInt(POSITIVE_BUTTON_RES, positiveButtonRes);
            }
            if (title != null) {
                args.putString(TITLE, title);
            }
            if (messageRes != -1) {
                args.putInt(MESSAGE_RES, messageRes);
            }
            if (negativeButtonRes != -1) {
                args.putInt(NEGATIVE_BUTTON_RES, negativeButtonRes);
            }
            if (positiveListenerTag != null) {
                args.putString(POSITIVE_LISTENER_TAG, positiveListenerTag);
            }
            if (negativeListenerTag != null) {
                args.putString(NEGATIVE_LISTENER_TAG, negativeListenerTag);
            }
            if (htmlMessage != null) {
                args.putString(HTML_MESSAGE, htmlMessage);
            }
            fragment.setArguments(args);

            return fragment;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(SpannableString message) {
            // The spans are kept as an HTML string, and onCreateDialog turns it back into styled
            // text with Html.fromHtml.
            this.htmlMessage = Html.toHtml(message);
            return this;
        }

        /**
         * The Negative button
         */
        public Builder setNegativeButton(int negativeButtonRes) {
            this.negativeButtonRes = negativeButtonRes;
            return this;
        }
        
        public Builder setNegativeListenerTag(String negativeListenerTag) {
            this.negativeListenerTag = negativeListenerTag;
            return this;
        }

        /**
         * The Positive button
         */
        public Builder setPositiveButton(int positiveButtonRes) {
            this.positiveButtonRes = positiveButtonRes;
            return this;
        }
        
        /**
         * Only the tag is stored; the listener is looked up from the host activity when the dialog
         * is built.
         */
        public Builder setPositiveListenerTag(String positiveListenerTag) {
            this.positiveListenerTag = positiveListenerTag;
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageRes) {
            this.messageRes = messageRes;
            return this;
        }
    }
    
    /**
     * Selects which stored tag getListener reads.
     */
    public enum ButtonType {
        POSITIVE,
        NEGATIVE
    }

    /**
     * The interface that every host activity should implement to support {@code SimpleDialogFragment}.
     */
    public interface ListenerProvider {
        /**
         * Provide the instance of DialogInterface.OnClickListener by it's tag.
         * @param tag the listener tag
         * @return the listener for the tag
         */
        DialogInterface.OnClickListener provideDialogListener(String tag);
    }

    private int titleRes = -1;
    private String message = null;
    private int positiveButtonRes = -1;
    private String title = null;
    private int messageRes = -1;
    /**
     * Has no initializer, but onCreate always assigns it, with -1 when unset.
     */
    private int negativeButtonRes;
    private String positiveListenerTag;
    private String negativeListenerTag;
    private String htmlMessage;

    private ListenerProvider listenerProvider;
    /**
     * Kept in a field so onCancel can run the same callback as the negative button; it is set only
     * when a negative button is built.
     */
    private DialogInterface.OnClickListener negativeListener; 

    /**
     * Looks up the listener for the given button by its tag.
     * @param buttonType button's type.
     * @return the listener, or null when there is no provider or no tag
     */
    private DialogInterface.OnClickListener getListener(ButtonType buttonType) {
        String tag = null;
        // A host without a provider gets null listeners, so each button only closes the dialog.
        if (listenerProvider == null)
            return null;
        switch (buttonType) {
            case POSITIVE: {
                tag = positiveListenerTag;
                break;
            }
            case NEGATIVE: {
                tag = negativeListenerTag;
                break;
            }
        }
        // A button without a tag also gets a null listener, and the provider is not asked.
        if (tag != null)
            return listenerProvider.provideDialogListener(tag);
        return null;
        
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listenerProvider = (ListenerProvider) activity;
        } catch (ClassCastException e) {
            // A host that does not implement the interface is only logged, and the dialog still
            // works without callbacks.
            Timber.w("Class %s don't provide ListenerProvider", new Object[]{activity.getClass().getSimpleName()});
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (negativeListener != null) {
            // Cancelling, by the back key or an outside touch, reaches the negative callback only
            // if a negative button was built.
            negativeListener.onClick(dialog, -1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Bundle args = getArguments();

            if (args == null) {
                // Builder.create always sets arguments, so this is reached only for an instance
                // made with the bare constructor.
                throw new IllegalArgumentException("Bundle args required");
            } else {
                // The -1 default matches the Builder's unset marker for keys that create left out.
                titleRes = args.getInt(TITLE_RES, -1);
                message = args.getString(MESSAGE);
                positiveButtonRes = args.getInt(POSITIVE_BUTTON_RES, -1);
                title = args.getString(TITLE);
                messageRes = args.getInt(MESSAGE_RES, -1);
                negativeButtonRes = args.getInt(NEGATIVE_BUTTON_RES, -1);
                positiveListenerTag = args.getString(POSITIVE_LISTENER_TAG);
                negativeListenerTag = args.getString(NEGATIVE_LISTENER_TAG);
                htmlMessage = args.getString(HTML_MESSAGE);
            }
        } else {
            // onSaveInstanceState writes every key, including null and -1 values, so the restored
            // fields match the ones saved.
            titleRes = savedInstanceState.getInt(TITLE_RES, -1);
            message = savedInstanceState.getString(MESSAGE);
            positiveButtonRes = savedInstanceState.getInt(POSITIVE_BUTTON_RES, -1);
            title = savedInstanceState.getString(TITLE);
            messageRes = savedInstanceState.getInt(MESSAGE_RES, -1);
            negativeButtonRes = savedInstanceState.getInt(NEGATIVE_BUTTON_RES, -1);
            positiveListenerTag = savedInstanceState.getString(POSITIVE_LISTENER_TAG);
            negativeListenerTag = savedInstanceState.getString(NEGATIVE_LISTENER_TAG);
            htmlMessage = savedInstanceState.getString(HTML_MESSAGE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (titleRes != -1) {
            builder.setTitle(titleRes);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveButtonRes != -1) {
            // The listener is resolved while the dialog is built, so it needs onAttach to have run
            // first.
            builder.setPositiveButton(positiveButtonRes, getListener(ButtonType.POSITIVE));
        }

        // The title string is applied after the title resource, so it wins when both are set.
        if (title != null) {
            builder.setTitle(title);
        }
        // Later calls override earlier ones, so the message precedence is HTML, then resource,
        // then plain string.
        if (messageRes != -1) {
            builder.setMessage(messageRes);
        }
        if (negativeButtonRes != -1) {
            // Stored so that onCancel can run the same callback.
            negativeListener = getListener(ButtonType.NEGATIVE); 
            builder.setNegativeButton(negativeButtonRes, negativeListener);
        }
        if (htmlMessage != null) {
            builder.setMessage(Html.fromHtml(htmlMessage));
        }

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes all fields, including unset -1 and null values, so onCreate sees the same markers
        // after recreation.
        outState.putInt(TITLE_RES, titleRes);
        outState.putString(MESSAGE, message);
        outState.putInt(POSITIVE_BUTTON_RES, positiveButtonRes);
        outState.putString(TITLE, title);
        outState.putInt(MESSAGE_RES, messageRes);
        outState.putInt(NEGATIVE_BUTTON_RES, negativeButtonRes);
        outState.putString(POSITIVE_LISTENER_TAG, positiveListenerTag);
        outState.putString(NEGATIVE_LISTENER_TAG, negativeListenerTag);
        outState.putString(HTML_MESSAGE, htmlMessage);
    }
}
