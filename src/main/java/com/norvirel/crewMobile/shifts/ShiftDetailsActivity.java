/*
 * Shows one shift's pieces: the id comes from the intent, the header from the cached ShiftHolder,
 * and the pieces from a backend request whose answer fills ShiftDetailsCustomAdapter. The adapter
 * and list view are shared with AutoScrollKeeper, which scrolls to the current piece, and with
 * FontSizeChanger, which resizes text. Toggling the compressed switch repeats the request against
 * the other endpoint. detailsRequest holds the one request that may still be running, so a refetch
 * or onDestroy can drop it.
 */
package com.norvirel.crewMobile.shifts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.activites.NetworkConnectedListActivity;
import com.norvirel.crewMobile.dataModel.ShiftDetailType;
import com.norvirel.crewMobile.dataModel.ShiftDetailTypeList;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.databinding.ShiftBinding;
import com.norvirel.crewMobile.databinding.ShiftDetailsListBinding;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.shifts.preferences.ShiftPreferences;
import com.norvirel.crewMobile.shifts.scroll.AutoScrollKeeper;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.SubscriptionHelper;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.view.FontSizeChanger;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Time line of one shift: the shift as a header, then its pieces (android.R.id.list), with auto
 * scroll to the current piece, the compressed view and the text size controls.
 */
public class ShiftDetailsActivity extends NetworkConnectedListActivity {
    /**
     * Intent extra key shared by startActivity and onCreate; both must use the same string.
     */
    private static final String EXTRA_SHIFT_ID = "shiftId";

    @Inject protected ShiftHolder shiftHolder;
    @Inject protected BackendProvider backendProvider;

    private ShiftDetailsListBinding binding;
    private ShiftDetailsCustomAdapter adapter;
    private AutoScrollKeeper autoScrollKeeper;
    private FontSizeChanger fontSizeChanger;
    /**
     * Subscription of the latest details request; it is replaced on every fetch and is null before
     * the first one.
     */
    private Subscription detailsRequest;
    private int shiftId;

    /**
     * Opens the details of the shift with the given id, from ShiftView on Main and from the shift
     * list.
     */
    public static void startActivity(Context context, int shiftId) {
        Intent intent = new Intent(context, ShiftDetailsActivity.class);
        intent.putExtra(EXTRA_SHIFT_ID, shiftId);
        context.startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShiftDetailsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must come before fillHeader below, which reads shiftHolder; done later, that
        // read would hit a null field.
        CrewMobileApplication.component().inject(this);
        setTitle(R.string.title_activity_shift_details);
        // A missing extra yields 0, which is then used as the shift id for both the header lookup
        // and the request.
        shiftId = getIntent().getIntExtra(EXTRA_SHIFT_ID, 0);

        // ListActivity shows the empty view for a list without items; it waits for the answer
        // here, so it does not show while the pieces load.
        getListView().setEmptyView(null);
        binding.empty.setVisibility(View.GONE);

        fillHeader(shiftHolder.getShift(shiftId));

        adapter = new ShiftDetailsCustomAdapter(this);
        setListAdapter(adapter);
        // The keeper starts from the saved auto scroll choice, and the switch below mirrors it.
        autoScrollKeeper = new AutoScrollKeeper(getListView(), this, ShiftPreferences.isAutoScrollRequested(this));
        autoScrollKeeper.setAdapter(adapter);
        // The switch is checked before its listener is set, so this initial state does not call
        // onAutoScrollChanged and write the preference again.
        binding.autoScrollSwitch.setChecked(autoScrollKeeper.isAutoScrollActive());
        binding.autoScrollSwitch.setOnCheckedChangeListener((button, checked) -> onAutoScrollChanged(checked));
        // A toggle in either direction refetches, and the new switch state chooses the endpoint.
        binding.compressedScrollSwitch.setOnCheckedChangeListener((button, checked) -> fetchDetails());

        fontSizeChanger = new FontSizeChanger(binding.container, adapter, this);
        fontSizeChanger.onCreate();
        binding.zoomControls.setOnZoomInClickListener(view -> fontSizeChanger.enlarge());
        binding.zoomControls.setOnZoomOutClickListener(view -> fontSizeChanger.shrink());

        // The first request uses the compressed switch as laid out, since nothing has toggled it
        // yet.
        fetchDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoScrollKeeper.onResume();
    }

    @Override
    public void onPause() {
        // The keeper is paused before the activity itself, the reverse of the order in onResume.
        autoScrollKeeper.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dropping the request here keeps a late answer from reaching the adapter and views of a
        // destroyed activity.
        SubscriptionHelper.unsubscribeIfNecessary(detailsRequest);
        super.onDestroy();
    }

    /**
     * AutoScrollKeeper hides the switch while no item is current.
     */
    public void setAutoScrollSwitchVisible(boolean visible) {
        binding.autoScrollSwitch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onAutoScrollChanged(boolean enabled) {
        ShiftPreferences.setAutoScrollRequested(this, enabled);
        autoScrollKeeper.enable(enabled);
    }

    /**
     * The compressed view comes from GetShiftDetails2; a request still running is dropped, so an
     * older answer cannot replace a newer one.
     */
    private void fetchDetails() {
        // The switch is read on the calling thread when the fetch starts, so the lambda below uses
        // that value even if the switch changes later.
        final boolean compressed = binding.compressedScrollSwitch.isChecked();
        SubscriptionHelper.unsubscribeIfNecessary(detailsRequest);
        ErrorHandled errorHandled = new ErrorHandled();
        Observable request = backendProvider.call(backend -> compressed
                ? backend.getShiftDetails2(shiftId, true)
                : backend.getShiftDetails(shiftId));
        // The subscription is kept so the next fetch or onDestroy can unsubscribe it; the casts
        // are needed because request is a raw Observable.
        detailsRequest = request.compose(Rx.schedulersWithErrorHandling(errorHandled))
                .subscribe(details -> showDetails((ShiftDetailTypeList) details),
                        error -> showLoadError(errorHandled, (Throwable) error));
    }

    private void showDetails(List<ShiftDetailType> details) {
        // The marks of the previous list may lie past the end of this one.
        adapter.removeSelection();
        adapter.setNewData(details);
        // The empty view is attached only after data arrives, so an empty answer now shows it
        // while a pending load never did.
        getListView().setEmptyView(binding.empty);
        // Auto scroll is offered only while the shift runs.
        setAutoScrollSwitchVisible(adapter.isCurrentShift());
        // The keeper is told only after the adapter holds the new list, so any scroll targets
        // positions in that list.
        autoScrollKeeper.newData();
    }

    private void showLoadError(ErrorHandled errorHandled, Throwable error) {
        // Each request has its own ErrorHandled, and the toast appears only when the error
        // handling composed into the request did not already deal with the error.
        if (errorHandled.isErrorNotHandled()) {
            Toast.makeText(this, R.string.error_downloading_shift_details, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The header shows the shift as the shift list does, with the approved mark but no approve
     * control; without the shift in the holder it is left out.
     */
    private void fillHeader(ShiftType shiftType) {
        ShiftBinding header = binding.includeShift;
        if (shiftType == null) {
            // getShift returned null, so the whole header row is hidden instead of filled.
            header.getRoot().setVisibility(View.GONE);
            return;
        }
        new ShiftViewHolder(header).fill(shiftType);
        // The header only shows whether the shift is approved; approving happens in the list.
        header.approveFrame.setVisibility(shiftType.isApproved() ? View.VISIBLE : View.GONE);
    }
}
