package com.norvirel.crewMobile.utilities.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import timber.log.Timber;

/**
 * A class that handles logic for making font size changeable.
 *
 */
public class FontSizeChanger {

    public static final int MAXIMUM_CHANGE = 30;

    public static final int MINIMUM_CHANGE = -5;

    private int changedByAmount;

    private final FontSizeChangeable changeable;

    private final ViewGroup viewGroup;

    private final FontSizePreferences preferences;

    /**
     * A constructor.
     * @param viewGroup The view the layout of which will be traversed.
     * @param changeable The {@link FontSizeChangeable} object to which all changes will be dispatched.
     * @param context The context used to access the stored preferences.
     */
    public FontSizeChanger(final ViewGroup viewGroup, final FontSizeChangeable changeable, final Context context) {
        super();
        this.viewGroup = viewGroup;
        this.changeable = changeable;
        this.preferences = new FontSizePreferences(context);
    }

    /**
     * The running total must stay strictly between MINIMUM_CHANGE and MAXIMUM_CHANGE, so it ranges
     * from -4 to 29; a step that would reach a limit is dropped.
     */
    private void changeBy(final int changeBy) {
        final int changedIfExecuted = this.changedByAmount + changeBy;
        if ((FontSizeChanger.MINIMUM_CHANGE < changedIfExecuted) && (changedIfExecuted < FontSizeChanger.MAXIMUM_CHANGE)) {
            Timber.d("hehehe " + changedIfExecuted);
            this.changedByAmount += changeBy;
            this.changeByWithoutStore(changeBy);
            // Stores the addon relative to the stored value, so the saved total moves in step with
            // changedByAmount.
            this.preferences.setTextSizeAddon(this.preferences.getTextSizeAddon() + changeBy);
        }

    }

    private void changeByWithoutStore(final int changeBy) {
        this.changeable.changeSizeBy(changeBy);
        this.traverse(this.viewGroup, changeBy);
    }

    /**
     * Only TextViews directly found are resized; a TextView subclass that is also a ViewGroup is
     * not descended into. Sizes are in pixels, so each step adds one pixel.
     */
    private void traverse(final ViewGroup viewGroup, final int changeBy) {
        for (int index = 0; index < viewGroup.getChildCount(); ++index) {
            final View view = viewGroup.getChildAt(index);
            if (view instanceof TextView) {
                final TextView text = (TextView) view;
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() + changeBy);
            }
            else if (view instanceof ViewGroup) {
                this.traverse((ViewGroup) view, changeBy);
            }
        }
    }

    /**
     * Enlarges the font of a given object.
     */
    public void enlarge() {
        this.changeBy(1);
    }

    /**
     * Restores the stored font size change.
     */
    public void onCreate() {
        // Reapplies the saved total to views that start at their default size; calling it twice
        // would apply the total twice.
        this.changeByWithoutStore(this.preferences.getTextSizeAddon());
        this.changedByAmount = this.preferences.getTextSizeAddon();
    }

    /**
     * Shrinks the font of a given object.
     */
    public void shrink() {
        this.changeBy(-1);
    }

    public interface FontSizeChangeable {

        void changeSizeBy(int changeBy);

    }

}
