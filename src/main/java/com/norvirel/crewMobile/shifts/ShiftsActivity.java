/*
 * Shows upcoming shifts through ShiftsAdapter, which reads the injected ShiftsModel; showShifts
 * writes the list into that model and redraws. onCreate first shows the shifts already in
 * ShiftHolder, then requests fresh ones, which replace both the holder's list and the model's
 * list. Approving a row goes from the adapter's click handler to setAsApproved, whose answer
 * changes the ShiftType in place and redraws the rows.
 */
package com.norvirel.crewMobile.shifts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.MainCallbackDispatcher;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.databinding.ShiftsListBinding;
import com.norvirel.crewMobile.main.ShiftView;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * List of upcoming shifts: the downloaded ones at once, then the server's. A row opens the
 * shift's details and its approve control approves it.
 */
public class ShiftsActivity extends Activity {
    @Inject protected ShiftHolder shiftHolder;
    @Inject protected BackendProvider backendProvider;
    @Inject protected ShiftsModel shiftsModel;

    private ShiftsListBinding binding;
    private ShiftsAdapter adapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    /**
     * The clicked view is not used; the details screen is opened with the shift's id.
     */
    public static void openShiftDetailsOnClick(ShiftsActivity activity, ShiftType shiftType, View view) {
        ShiftDetailsActivity.startActivity(activity, shiftType.getId());
    }

    public static void approveOnClick(ShiftsActivity activity, ShiftType shiftType, View view) {
        // Disabled right away so repeated taps send no duplicate requests; the row is filled
        // again, and the control enabled, when the answer comes.
        view.setEnabled(false);
        activity.setAsApproved(shiftType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShiftsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CrewMobileApplication.component().inject(this);
        setTitle(R.string.button_all_shifts);

        // The adapter and this activity share shiftsModel, so showShifts only needs to notify the
        // adapter.
        adapter = new ShiftsAdapter(this, shiftsModel);
        binding.shiftsListView.setAdapter(adapter);
        // Cached shifts appear at once, before the request below answers.
        showShifts(shiftHolder.getShifts());
        fetchShifts();
    }

    private void fetchShifts() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ErrorHandled errorHandled = new ErrorHandled();
        // The dispatcher's apply runs against the backend, and its result is cast to ShiftTypeList
        // when it arrives.
        Observable request = backendProvider.call(new MainCallbackDispatcher(28)::apply);
        // doAfterTerminate hides the progress bar after both success and error.
        request.compose(Rx.schedulersWithErrorHandling(errorHandled))
                .doAfterTerminate(() -> binding.progressBar.setVisibility(View.GONE))
                .subscribe(shifts -> onShiftsLoaded((ShiftTypeList) shifts),
                        error -> showLoadError(errorHandled, (Throwable) error));
    }

    private void onShiftsLoaded(ShiftTypeList shifts) {
        // The holder gets them too, so the details screen finds the shift it opens.
        shiftHolder.setShifts(shifts);
        showShifts(shifts);
    }

    private void showShifts(List<ShiftType> shifts) {
        // The adapter reads sizes and items from the model on each call, so the new list shows
        // once the adapter is notified.
        shiftsModel.setShifts(shifts);
        adapter.notifyDataSetChanged();
    }

    private void showLoadError(ErrorHandled errorHandled, Throwable error) {
        if (errorHandled.isErrorNotHandled()) {
            Toast.makeText(this, R.string.error_downloading_shifts, Toast.LENGTH_LONG).show();
        }
    }

    private void setAsApproved(ShiftType shiftType) {
        // An approved shift makes no request, as on the main screen.
        if (shiftType.isApproved()) {
            return;
        }

        // A fresh ErrorHandled is made per request and read only by showApprovalError.
        final ErrorHandled errorHandled = new ErrorHandled();
        Observable request = backendProvider.call(
                backend -> ShiftView.requestApproval(shiftType, backend));
        request.compose(Rx.schedulersWithErrorHandling(errorHandled))
                .subscribe(approved -> onApproved(shiftType, (Boolean) approved),
                        error -> showApprovalError(errorHandled, (Throwable) error));
    }

    /**
     * A false answer leaves the shift unapproved with no message; the rows are filled again either
     * way.
     */
    private void onApproved(ShiftType shiftType, Boolean approved) {
        if (approved) {
            // The same ShiftType object sits in the model's list, so the redraw shows the approved
            // mark.
            shiftType.setApproved(approved);
            Toast.makeText(this, R.string.approve, Toast.LENGTH_SHORT).show();
        }
        // Refilling the rows also re-enables the approve control that approveOnClick disabled,
        // since getView enables it for non-vacation rows.
        adapter.notifyDataSetChanged();
    }

    private void showApprovalError(ErrorHandled errorHandled, Throwable error) {
        if (errorHandled.isErrorNotHandled()) {
            // The dialog shows the error's message, and only when the composed error handling left
            // the error unhandled.
            DialogsFactory.getErrorOccurredDialog(error.getMessage()).show(getFragmentManager(), "tag");
        }
        // Rows are refilled after an error too, which re-enables the disabled approve control.
        adapter.notifyDataSetChanged();
    }
}
