/*
 * A LinearLayout hosted by the Main activity that shows the first shift from the shared
 * ShiftHolder, or an empty view when there are none, and lets the user open its details or approve
 * it. updateShiftControls rebuilds the whole display from the holder and runs again after every
 * approval answer, success or error. An approval goes to the backend through BackendProvider, and
 * on success the ShiftType is marked approved locally. The view also calls back into Main for its
 * shift and sign buttons, so its context must be a Main.
 */
package com.norvirel.crewMobile.main;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import timber.log.Timber;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.databinding.ShiftViewBinding;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.marshallers.ShiftAcceptedMarshaller;
import com.norvirel.crewMobile.shifts.ShiftDetailsActivity;
import com.norvirel.crewMobile.shifts.ShiftViewHolder;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.TimeParser;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

import javax.inject.Inject;

import rx.Observable;

import rx.functions.Func1;

public class ShiftView extends LinearLayout {
    /**
     * Filled by the constructor's inject call, and stays null in the layout editor.
     */
    @Inject protected ShiftHolder shiftHolder;
    @Inject protected BackendProvider backendProvider;

    private ShiftViewHolder shiftViewHolder;
    private Main mainActivity;
    private ShiftViewBinding binding;

    public ShiftView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation runs before the edit-mode check, so the layout editor still draws the layout.
        binding = ShiftViewBinding.inflate(LayoutInflater.from(context), this, true);

        // The layout editor has no application component and no Main, so injection and the cast
        // are skipped, and the injected fields, mainActivity and shiftViewHolder stay null.
        if (isInEditMode()) return;

        CrewMobileApplication.component().inject(this);

        // Fails with a ClassCastException if the view is inflated in any context other than Main.
        mainActivity = (Main) context;
        shiftViewHolder = new ShiftViewHolder(binding.shiftViewContainer);
    }

    public void setShiftVisibility(boolean visibility) {
        binding.shiftViewContainer.setVisibility(visibility ? VISIBLE : GONE);
        binding.shiftViewEmptyView.setVisibility(visibility ? GONE : VISIBLE);

        if (!visibility) {
            // Only hides the button here; updateShiftControls has already passed the count to
            // handleButtonShifts.
            mainActivity.setShiftButtonInvisible();
        }
    }

    public void updateShiftControls() {
        int size = shiftHolder.getSize();

        // Main gets the count before the branch, so it updates even when the count is zero.
        mainActivity.handleButtonShifts(size);

        handleTodaysShifts();

        if (size == 0) {
            setShiftVisibility(false);

            return;
        }

        setShiftVisibility(true);

        // Only the first shift is shown; the number of today's shifts appears in the heading.
        final ShiftType shiftType = shiftHolder.getFirstShift();

        shiftViewHolder.fill(shiftType);
        // The listener is replaced on each update and captures the current shiftType, so a click
        // opens the shift shown at the last update.
        binding.shiftViewContainer.findViewById(R.id.shiftView).setOnClickListener(
            view -> openShiftDetailsOnClick(this, shiftType, view)
        );

        // Vacation shifts return here with the approve frame hidden, so their button is neither
        // enabled nor given a listener.
        if (TimeParser.isVacation(shiftType.getStartTime(), shiftType.getEndTime())) {
            shiftViewHolder.getApproveFrame().setVisibility(GONE);

            return;
        }

        shiftViewHolder.getApproveFrame().setVisibility(VISIBLE);
        // Re-enabled on each update because approveOnClick disables it, and the refresh that
        // follows the backend answer makes it clickable again.
        shiftViewHolder.getApproveButton().setEnabled(true);
        shiftViewHolder.getApproveButton()
                .setOnClickListener(view -> approveOnClick(this, shiftType, view));
    }

    private void handleTodaysShifts() {
        int todayShifts = shiftHolder.getTodayShiftsCount();

        // With 3 shifts today the heading reads the nextShift text followed by " (3)"; with 0 or 1
        // it shows the text alone.
        if (todayShifts > 1) {
            binding.textViewTodayShifts.setText(String.format(
                "%s (%d)",
                getContext().getString(R.string.nextShift),
                todayShifts
            ));
        } else {
            binding.textViewTodayShifts.setText(getContext().getString(R.string.nextShift));
        }
    }

    /**
     * Builds the same approval request as setAsApproved without subscribing to it, so the caller
     * has to subscribe to get it sent.
     */
    public static Observable requestApproval(ShiftType shiftType, BackendContract contract) {
        return (Observable) approveCall(shiftType).call(contract);
    }

    public static void openShiftDetailsOnClick(ShiftView shiftView, ShiftType shiftType, View view) {
        ShiftDetailsActivity.startActivity(shiftView.mainActivity, shiftType.getId());
    }

    public static void approveOnClick(ShiftView shiftView, ShiftType shiftType, View view) {
        // Disabled at once, so repeated taps send no extra requests while one is pending.
        view.setEnabled(false);
        shiftView.setAsApproved(shiftType);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.shift_view, this, true);
    }

    private void setAsApproved(ShiftType shiftType) {
        // An already approved shift sends no request and no refresh follows, so the button stays
        // disabled until the next updateShiftControls.
        if (shiftType.isApproved()) {
            return;
        }

        // A new ErrorHandled is made for each request and given both to the scheduler transform
        // and to the error callback, so the callback can check whether the transform already dealt
        // with the error.
        final ErrorHandled errorHandled = new ErrorHandled();

        Observable request = backendProvider.call(approveCall(shiftType));
        request.compose(Rx.schedulersWithErrorHandling(errorHandled))
                .subscribe(
                    approved -> approveFromCallback(this, shiftType, (Boolean) approved),
                    exception -> showApprovalError(this, errorHandled, (Throwable) exception)
                );
    }

    private static Func1 approveCall(ShiftType shiftType){
        // Each call makes a new ShiftAcceptedMarshaller and approves the shift by its id.
        return contract -> ((BackendContract) contract).setApproved(shiftType.getId(), new ShiftAcceptedMarshaller());
    }

    private static void approveFromCallback(ShiftView shiftView, ShiftType shiftType, Boolean approved) {
        // A false answer changes nothing locally and shows no toast, but the controls are still
        // refreshed.
        if (approved) {
            shiftType.setApproved(approved);
            Toast.makeText(shiftView.getContext(), R.string.approve, Toast.LENGTH_SHORT).show();
        }

        shiftView.updateShiftControls();
    }

    private static void showApprovalError(ShiftView shiftView, ErrorHandled errorHandled, Throwable exception) {
        // An error already marked as handled gets only a refresh, with no dialog.
        if (!errorHandled.isErrorNotHandled()) {
            shiftView.updateShiftControls();
            return;
        }

        String exceptionMessage = exception.getMessage();

        try {
            // If the context is not an Activity the cast fails, and the message is only logged.
            Activity activity = (Activity) shiftView.getContext();
            DialogsFactory
                    .getErrorOccurredDialog(exceptionMessage)
                    .show(activity.getFragmentManager(), "tag");
        } catch (ClassCastException e) {
            Timber.e("Unable to get activity in ShiftView for display message %s", exceptionMessage);
        }

        shiftView.updateShiftControls();
    }

    public void updateShifts(boolean showSuccessNotification) {
        // The controls are refreshed for any size, so an empty holder shows the empty state.
        updateShiftControls();

        // Refreshes Main's sign buttons after the shift controls, whatever the holder's size.
        mainActivity.updateSignButtons();

        if (showSuccessNotification) {
            Toast
                .makeText(getContext(), R.string.shifts_reload_ok, Toast.LENGTH_SHORT)
                .show();
        }
    }
}
