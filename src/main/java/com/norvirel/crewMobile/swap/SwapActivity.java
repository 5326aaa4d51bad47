/*
 * Runs a shift-swap screen. The user picks a week, or a from/to date range, and a colleague, and
 * the screen shows both people's shifts. From there they can submit a swap request with a comment,
 * and accept, reject or cancel pending requests. Every backend action follows one pattern: open
 * the loading governor, run a call through backendProvider composed with the scheduler and
 * error-handling transformer, and close the governor after termination. A returned SwapData goes
 * to refreshModel, which updates the serializable model and rebuilds the spinners, shift labels
 * and both request lists; an error is logged, toasted and disables the submit button. Calls are
 * added to a CompositeSubscription that onResume creates, then fills with the initial load, and
 * onPause unsubscribes, so calls may only start between those two.
 */
package com.norvirel.crewMobile.swap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.absence.activity.GovernorAction;
import com.norvirel.crewMobile.dataModel.Employee;
import com.norvirel.crewMobile.dataModel.SwapData;
import com.norvirel.crewMobile.dataModel.Week;
import com.norvirel.crewMobile.databinding.ActivitySwapBinding;
import com.norvirel.crewMobile.incidents.LoadingDialogGovernor;
import com.norvirel.crewMobile.overtime.BackendCallbacks;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.swap.adapter.EmployeeAdapter;
import com.norvirel.crewMobile.swap.adapter.MyPendingRequestsAdapter;
import com.norvirel.crewMobile.swap.adapter.PendingRequestsAdapter;
import com.norvirel.crewMobile.swap.adapter.WeekAdapter;
import com.norvirel.crewMobile.swap.listeners.OnSwapButtonClickListener;
import com.norvirel.crewMobile.swap.model.SwapActivityModel;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.StringUtils;
import com.norvirel.crewMobile.utilities.SubscriptionHelper;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.DatePickerFragment;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;
import rx.Observable;
import rx.functions.Action1;

/**
 * Implements the provider interface so DatePickerFragment can ask this activity for a date
 * listener by tag; provideListener maps the from tag to the from-date handler and every other tag
 * to the to-date handler.
 */
public class SwapActivity extends Activity implements DatePickerFragment.OnDateSetListenerProvider {

  /**
   * Tag handed to the from-date picker and back to provideListener to select the from-date
   * handler.
   */
  private static final String FROM_TIME_TAG = "FROM_TIME_TAG";

  /**
   * Tag handed to the to-date picker; provideListener treats it, like any tag other than
   * FROM_TIME_TAG, as the to-date case.
   */
  private static final String TO_TIME_TAG = "TO_TIME_TAG";

  /**
   * One error-handling object shared by every Rx.schedulersWithErrorHandling transformer built in
   * this activity.
   */
  private final ErrorHandled errorHanded = new ErrorHandled();

  /**
   * Filled by the application component during onCreate, so no backend call can start before that
   * injection line runs.
   */
  @Inject
  protected BackendProvider backendProvider;

  private AlertDialog dialog;

  private LayoutInflater inflater;

  /**
   * Replaced by a fresh instance in each onResume and unsubscribed in onPause; every backend call
   * adds its subscription here, so a result that arrives after pausing no longer reaches the
   * views.
   */
  private CompositeSubscription subscription;

  private ActivitySwapBinding binding;

  /**
   * Created by setupViews when the first SwapData arrives; later refreshes only pass new data to
   * it.
   */
  private WeekAdapter weekSpinnerAdapter;

  /**
   * Created on the first refresh like the week adapter; the swap-with spinner stays disabled until
   * then.
   */
  private EmployeeAdapter employeeSpinnerAdapter;

  /**
   * Built once in onCreate and passed to MyPendingRequestsAdapter, which calls it with a request
   * id and message.
   */
  private OnSwapButtonClickListener onCancelButtonClickListener;

  /**
   * Built once in onCreate and passed to PendingRequestsAdapter together with the reject listener.
   */
  private OnSwapButtonClickListener onAcceptButtonClickListener;

  private OnSwapButtonClickListener onRejectButtonClickListener;

  private PendingRequestsAdapter pendingRequestsAdapter;

  private MyPendingRequestsAdapter myPendingRequestsAdapter;

  /**
   * Holds the selected employee, dates, comment and the last server data; starts empty and is
   * replaced by the saved copy in restoreInstanceState.
   */
  private SwapActivityModel model = SwapActivityModel.empty();

  /**
   * Starts true and is rewritten only by the layout listener below; exposed through
   * isKeyboardOpened().
   */
  private boolean isKeyboardOpened = true;

  /**
   * Each backend call calls newOperation before starting, and a GovernorAction closes it after the
   * call terminates.
   */
  private LoadingDialogGovernor loadingGovernor;

  /**
   * Sends null in place of a message, so the message that reaches performCancel is never forwarded
   * to the backend.
   */
  private static Observable cancelSwapCall(long requestId, BackendContract backend) {
    return backend.cancelSwap(requestId, null);
  }

  private static Observable rejectSwapCall(long requestId, String message, BackendContract backend) {
    return backend.rejectSwap(requestId, message);
  }

  private static Observable acceptSwapRequest(long requestId, String message, BackendContract backend) {
    return backend.acceptSwap(requestId, message);
  }

  /**
   * Detects the soft keyboard by comparing the root view height with the visible window frame.
   * With a 100dp cutoff on a density-3 screen (300px), a 2000px root and a 1200px visible frame
   * give a difference of 800, so the flag turns true; a 1950px frame gives 50, so it turns false.
   * A difference exactly equal to the cutoff changes nothing.
   */
  ViewTreeObserver.OnGlobalLayoutListener viewTreeObserver = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      Rect r = new Rect();

      float keyboardHeightCutoff = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

      binding.swapScrollRoot.getWindowVisibleDisplayFrame(r);
      int screenHeight = binding.swapScrollRoot.getRootView().getHeight();
      int visibleHeight = r.bottom - r.top;
      int heightDiff = screenHeight - visibleHeight;

      if (!isKeyboardOpened && heightDiff > keyboardHeightCutoff) {
        isKeyboardOpened = true;
      } else if (isKeyboardOpened && heightDiff < keyboardHeightCutoff) {
        isKeyboardOpened = false;
      }
    }
  };

  /**
   * Wraps the base context with the context from LocaleTools before the activity uses it, so every
   * resource and string lookup on this screen goes through that locale context.
   */
  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
  }

  /**
   * Each of these three builders wraps one perform method, so clicks in the request lists go
   * straight to a backend action.
   */
  private void createAcceptClickListener() {
    onAcceptButtonClickListener = new OnSwapButtonClickListener() {
      @Override
      public void onClick(View view, long requestId, String message) {
        performAccept(view, requestId, message);
      }
    };
  }

  private void createCancelClickListener() {
    onCancelButtonClickListener = new OnSwapButtonClickListener() {
      @Override
      public void onClick(View view, long requestId, String message) {
        performCancel(view, requestId, message);
      }
    };
  }

  private void createRejectClickListener() {
    onRejectButtonClickListener = new OnSwapButtonClickListener() {
      @Override
      public void onClick(View view, long requestId, String message) {
        performReject(view, requestId, message);
      }
    };
  }

  /**
   * Order matters here: content is set first, then injection makes backendProvider usable, and the
   * model is restored before anything reads it. The listeners are built before the adapters that
   * receive them, which setupViews and the request setups create on the first refresh. The
   * spinners and the button start disabled until that first data arrives.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySwapBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    CrewMobileApplication.component().inject(this);
    setTitle(R.string.swap_shift);
    restoreInstanceState(savedInstanceState);
    loadingGovernor = new LoadingDialogGovernor(this, getString(R.string.refreshing_swap_data));
    inflater = LayoutInflater.from(this);

    dialog = DialogsFactory.getPleaseWaitDialog(this);
    createCancelClickListener();
    createAcceptClickListener();
    createRejectClickListener();

    binding.weekSpinner.setEnabled(false);
    binding.swapWithSpinner.setEnabled(false);
    binding.button.setEnabled(false);

    // Registered here and removed in onDestroy, so the observer does not keep calling into a
    // destroyed activity.
    binding.swapScrollRoot.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserver);

    binding.button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        submitClicked();
      }
    });

    binding.fromTime.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fromTimeClicked();
      }
    });

    binding.toTime.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toTimeClicked();
      }
    });

    // A spinner reports a selection once an adapter is attached as well as on user choice, so
    // attaching adapters in setupViews can itself trigger these handlers.
    binding.weekSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        weekSpinnerItemSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });

    binding.swapWithSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        swapWithSpinnerItemSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });

    // Mirrors the comment text into the model on each edit so it survives recreation through the
    // saved bundle; submitCall still reads the text straight from the field.
    binding.commentEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        model.setComment(editable.toString());
      }
    });
  }

  @Override
  public void onDestroy() {
    // Removes the layout listener added in onCreate before the activity is torn down.
    binding.swapScrollRoot.getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeObserver);
    super.onDestroy();
  }

  /**
   * Relies on the model having a selected employee and both dates, because submitCall dereferences
   * all three; setupViews enables the button only when a non-zero employee position is selected.
   */
  public void submitClicked() {
    // The keyboard is hidden first so the loading dialog and result toasts are not covered by it.
    hideKeyboard(this);

    loadingGovernor.newOperation();
    Observable handledCall = backendProvider.call(backend -> submitCall(backend)).compose(Rx.schedulersWithErrorHandling(errorHanded));
    // The loading governor opened by newOperation() is closed in doAfterTerminate, so it ends on
    // both success and error; the comment box is cleared only on success.
    subscription.add(handledCall.doAfterTerminate(new GovernorAction(loadingGovernor, 0)).subscribe(new Action1<SwapData>() {
      @Override
      public void call(SwapData swapData) {
        // Clearing the field also fires the TextWatcher, which resets the comment stored in the
        // model to an empty string.
        binding.commentEditText.setText("");
        refreshModel(swapData);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        reportSubmitError(throwable);
      }
    }));
  }

  /**
   * The model is updated first so every setup method reads the new data. An error message carried
   * inside SwapData is toasted, but the views are still rebuilt from the rest of the response.
   */
  private void refreshModel(SwapData swapData) {
    model.updateSwapData(swapData);
    String errorMessage = swapData.getErrorMessage();

    if (!StringUtils.isNullOrEmpty(errorMessage)) {
      displaySwapError(errorMessage);
    }
    setupViews();
    setupShiftView();
    setupPendingRequestsView();
    setupMyPendingRequestsView();
  }

  public void displaySwapError(String message) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  /**
   * Builds the other person's label from their name plus the other_shifts string; with no selected
   * employee it falls back to the generic others_shifts text.
   */
  private void setupShiftView() {
    binding.shiftsSection.setVisibility(View.VISIBLE);
    binding.myShift.setText(model.getMyShift());
    String othersShiftLabel = getResources().getString(R.string.others_shifts);
    if (model.getSelectedEmployee() != null) {
      othersShiftLabel = model.getSelectedEmployee().getName() + getResources().getString(R.string.other_shifts);
    }
    binding.othersShiftLabel.setText(othersShiftLabel);
    binding.othersShift.setText(model.getOtherShift());
  }

  /**
   * Dates are formatted as year-month-day with hyphens, and the comment is read from the edit text
   * at call time rather than from the model.
   */
  private Observable submitCall(BackendContract backend) {
    return backend.submitSwap(
      model.getSelectedEmployee().getId(),
      model.getFrom().toString("yyyy-MM-dd"),
      model.getTo().toString("yyyy-MM-dd"),
      binding.commentEditText.getText().toString()
    );
  }

  /**
   * Fetches only when an employee and both dates are set; otherwise it silently does nothing.
   * Every spinner or date change routes here, so each change refetches the shifts for the new
   * selection.
   */
  private void fetchSwapWith() {
    if (model.getSelectedEmployee() != null && model.getFrom() != null && model.getTo() != null) {
      loadingGovernor.newOperation();
      Observable handledCall = backendProvider.call(backend -> swapWith(backend)).compose(Rx.schedulersWithErrorHandling(errorHanded));
      subscription.add(handledCall.doAfterTerminate(new GovernorAction(loadingGovernor, 0)).subscribe(new Action1<SwapData>() {
        @Override
        public void call(SwapData swapData) {
          refreshModel(swapData);
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          reportFetchError(throwable);
        }
      }));
    }
  }

  /**
   * Called from onResume, so each return to the screen reloads the full swap data and rebuilds
   * every view.
   */
  private void fetchInitSwap() {
    loadingGovernor.newOperation();
    Observable handledCall = backendProvider.call(new BackendCallbacks(19)::apply).compose(Rx.schedulersWithErrorHandling(errorHanded));
    subscription.add(handledCall.doAfterTerminate(new GovernorAction(loadingGovernor, 0)).subscribe(new Action1<SwapData>() {
      @Override
      public void call(SwapData swapData) {
        refreshModel(swapData);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        reportInitError(throwable);
      }
    }));
  }

  /**
   * Entries whose employee number is negative are ignored: the selection is not stored and nothing
   * is fetched.
   */
  public void swapWithSpinnerItemSelected(int position) {
    Employee employee = employeeSpinnerAdapter.getItem(position);

    if (employee.getEmployeeNumber() >= 0) {
      model.setSelectedEmployee(employee);
      fetchSwapWith();
    }
  }

  /**
   * Weeks missing either date are skipped. The strings are parsed with DateTime.parse, and the
   * setters write the model and redraw only when the value actually changes.
   */
  public void weekSpinnerItemSelected(int position) {
    Week week = weekSpinnerAdapter.getItem(position);
    String fromDateTime = week.getFromDate();
    String toDateTime = week.getToDate();
    if (fromDateTime != null && toDateTime != null) {
      setFromTime(DateTime.parse(week.getFromDate()));
      setToTime(DateTime.parse(week.getToDate()));
      fetchSwapWith();
    }
  }

  /**
   * The from picker starts at the model's from-date and gets the current time as its third
   * argument, while the to picker gets the current from-date there.
   */
  public void fromTimeClicked() {
    DatePickerFragment.newInstance(FROM_TIME_TAG, model.getFrom(), DateTime.now())
        .show(getFragmentManager(), null);
  }

  public void toTimeClicked() {
    DatePickerFragment.newInstance(TO_TIME_TAG, model.getTo(), model.getFrom())
        .show(getFragmentManager(), null);
  }

  /**
   * Month values from DatePicker are zero-based, hence the +1: monthOfYear 0 becomes month 1. The
   * from handler sets midnight of the picked day. If the existing to-date is earlier, it moves the
   * to-date to 23:59 of that same day: picking the 10th when the to-date is the 5th gives a
   * to-date of the 10th at 23:59.
   */
  @Override
  public DatePickerDialog.OnDateSetListener provideListener(String tag) {
    return FROM_TIME_TAG.equals(tag)
        ? new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        DateTime timeFrom = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
        setFromTime(timeFrom);
        // Moves the week spinner to its last entry after a manual date pick; that selection can
        // itself reach weekSpinnerItemSelected.
        binding.weekSpinner.setSelection(weekSpinnerAdapter.getCount() - 1);

        DateTime oldTimeTo = model.getTo();
        // Requires a non-null to-date in the model, since isBefore is called on it directly.
        if (oldTimeTo.isBefore(timeFrom)) {
          setToTime(new DateTime(year, monthOfYear + 1, dayOfMonth, 23, 59));
        }

        fetchSwapWith();
      }
    } : new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // The to handler always ends the range at 23:59 of the picked day, without comparing it
        // with the from-date.
        binding.weekSpinner.setSelection(weekSpinnerAdapter.getCount() - 1);

        setToTime(new DateTime(year, monthOfYear + 1, dayOfMonth, 23, 59));

        fetchSwapWith();
      }
    };
  }

  /**
   * Joda equals compares instant and chronology, so setting the same to-date again skips both the
   * model write and the redraw.
   */
  private void setToTime(DateTime toTime) {
    if (!model.getTo().equals(toTime)) {
      model.setTo(toTime);
      binding.toTime.setupView(toTime);
    }
  }

  /**
   * Same change check as setToTime, applied to the from-date.
   */
  private void setFromTime(DateTime fromTime) {
    if (!model.getFrom().equals(fromTime)) {
      model.setFrom(fromTime);
      binding.fromTime.setupView(fromTime);
    }
  }

  /**
   * If nothing has focus, a new unattached View is used so there is still a view to take a window
   * token from.
   */
  public static void hideKeyboard(Activity activity) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    View view = activity.getCurrentFocus();
    if (view == null) {
      view = new View(activity);
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @Override
  public void onPause() {
    // Unsubscribes every running call so no result reaches the views while paused; onResume builds
    // a new container.
    SubscriptionHelper.unsubscribeIfNecessary(subscription);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The container must exist before fetchInitSwap, because every call adds its subscription to
    // it.
    subscription = new CompositeSubscription();
    fetchInitSwap();
  }

  private Observable swapWith(BackendContract backend) {
    return backend.swapWith(
      model.getSelectedEmployee().getId(),
      model.getFrom().toString("yyyy-MM-dd"),
      model.getTo().toString("yyyy-MM-dd"));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The whole model goes into the bundle, so SwapActivityModel and everything it holds must be
    // Serializable; restoreInstanceState casts it back.
    outState.putSerializable(SwapActivityModel.KEY, model);
  }

  /**
   * Called from onCreate before any view reads the model; with no saved bundle the empty model
   * stays.
   */
  public void restoreInstanceState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      model = (SwapActivityModel) savedInstanceState.getSerializable(SwapActivityModel.KEY);
    }
  }

  /**
   * The first call creates both adapters, enables the spinners and selects employee position 0;
   * later calls only replace data. The button is enabled only for a non-empty list with a non-zero
   * selection: with three employees and position 0 it stays disabled, and with position 2 it is
   * enabled.
   */
  private void setupViews() {
    if (weekSpinnerAdapter == null) {
      weekSpinnerAdapter = new WeekAdapter(model.getWeekList(), inflater);
      binding.weekSpinner.setAdapter(weekSpinnerAdapter);
      binding.weekSpinner.setEnabled(true);

    } else {
      weekSpinnerAdapter.setData(model.getWeekList());
    }

    if (employeeSpinnerAdapter == null) {
      employeeSpinnerAdapter = new EmployeeAdapter(model.getEmployeesList(), inflater);
      binding.swapWithSpinner.setAdapter(employeeSpinnerAdapter);
      binding.swapWithSpinner.setSelection(0);

      binding.swapWithSpinner.setEnabled(true);
    } else {
      employeeSpinnerAdapter.setData(model.getEmployeesList());
    }

    if (model.getEmployeesList() != null && !model.getEmployeesList().isEmpty() && binding.swapWithSpinner.getSelectedItemPosition() != 0) {
      binding.button.setEnabled(true);
    } else {
      binding.button.setEnabled(false);
    }

    // Both date fields are redrawn from the model on every refresh, whatever the server returned.
    binding.fromTime.setupView(model.getFrom());
    binding.toTime.setupView(model.getTo());
  }

  /**
   * The container is rebuilt on each refresh by removing all children and adding one fresh view
   * per adapter item, with no convertView reuse.
   */
  private void setupPendingRequestsView() {
    if (pendingRequestsAdapter == null) {
      pendingRequestsAdapter = new PendingRequestsAdapter(
        this,
        binding.swapScrollRoot,
        model.getPendingRequests(),
        inflater,
        onAcceptButtonClickListener,
        onRejectButtonClickListener
      );
    } else {
      pendingRequestsAdapter.setData(model.getPendingRequests());
    }
    binding.pendingRequestsContainer.removeAllViews();
    for (int i = 0; i < pendingRequestsAdapter.getCount(); i++) {
      binding.pendingRequestsContainer.addView(pendingRequestsAdapter.getView(i, null, binding.pendingRequestsContainer));
    }
  }

  /**
   * Same rebuild as the pending list, for the user's own requests, each wired to the cancel
   * listener.
   */
  private void setupMyPendingRequestsView() {
    if (myPendingRequestsAdapter == null) {
      myPendingRequestsAdapter = new MyPendingRequestsAdapter(
        model.getMyPendingRequets(),
        inflater,
        onCancelButtonClickListener
      );
    } else {
      myPendingRequestsAdapter.setData(model.getMyPendingRequets());
    }
    binding.myPendingRequestsContainer.removeAllViews();
    for (int i = 0; i < myPendingRequestsAdapter.getCount(); i++) {
      binding.myPendingRequestsContainer.addView(myPendingRequestsAdapter.getView(i, null, binding.myPendingRequestsContainer));
    }
  }

  public boolean isKeyboardOpened() {
    return isKeyboardOpened;
  }

  /**
   * All six report methods log through Timber, toast the same generic fetch-error string and
   * disable submit until the next successful refresh re-runs setupViews.
   */
  private void reportAcceptError(Throwable throwable) {
    Timber.e(throwable, "Swap error: " + throwable.getMessage());
    Toast.makeText(this, getString(R.string.error_while_fetching_swap_data), Toast.LENGTH_LONG).show();
    binding.button.setEnabled(false);
  }

  private void reportSubmitError(Throwable throwable) {
    Timber.e(throwable, "Swap error: " + throwable.getMessage());
    Toast.makeText(this, getString(R.string.error_while_fetching_swap_data), Toast.LENGTH_LONG).show();
    binding.button.setEnabled(false);
  }

  private void reportCancelError(Throwable throwable) {
    Timber.e(throwable, "Swap error: " + throwable.getMessage());
    Toast.makeText(this, getString(R.string.error_while_fetching_swap_data), Toast.LENGTH_LONG).show();
    binding.button.setEnabled(false);
  }

  private void reportRejectError(Throwable throwable) {
    Timber.e(throwable, "Swap error: " + throwable.getMessage());
    Toast.makeText(this, getString(R.string.error_while_fetching_swap_data), Toast.LENGTH_LONG).show();
    binding.button.setEnabled(false);
  }

  private void reportInitError(Throwable throwable) {
    Timber.e(throwable, "Swap error: " + throwable.getMessage());
    Toast.makeText(this, getString(R.string.error_while_fetching_swap_data), Toast.LENGTH_LONG).show();
    binding.button.setEnabled(false);
  }

  private void reportFetchError(Throwable throwable) {
    Timber.e(throwable, "Swap error: " + throwable.getMessage());
    Toast.makeText(this, getString(R.string.error_while_fetching_swap_data), Toast.LENGTH_LONG).show();
    binding.button.setEnabled(false);
  }

  /**
   * On success the returned SwapData replaces the screen state, so both request lists reflect the
   * server after the rejection.
   */
  private void performReject(View view, long requestId, String message) {
    loadingGovernor.newOperation();
    Observable handledCall = backendProvider.call(backend -> rejectSwapCall(requestId, message, backend)).compose(Rx.schedulersWithErrorHandling(errorHanded));
    subscription.add(handledCall
      .doAfterTerminate(new GovernorAction(loadingGovernor, 0))
      .subscribe(new Action1<SwapData>() {
        @Override
        public void call(SwapData swapData) {
          refreshModel(swapData);
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          reportRejectError(throwable);
        }
      }));
  }

  /**
   * Same pattern as performReject; the backend call receives only the request id.
   */
  private void performCancel(View view, long requestId, String message) {
    loadingGovernor.newOperation();
    Observable handledCall = backendProvider.call(backend -> cancelSwapCall(requestId, backend)).compose(Rx.schedulersWithErrorHandling(errorHanded));
    subscription.add(handledCall
      .doAfterTerminate(new GovernorAction(loadingGovernor, 0))
      .subscribe(new Action1<SwapData>() {
        @Override
        public void call(SwapData swapData) {
          refreshModel(swapData);
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          reportCancelError(throwable);
        }
      }));
  }

  /**
   * Same pattern as performReject, forwarding the typed message with the accept call.
   */
  private void performAccept(View view, long requestId, String message) {
    loadingGovernor.newOperation();
    Observable handledCall = backendProvider.call(backend -> acceptSwapRequest(requestId, message, backend)).compose(Rx.schedulersWithErrorHandling(errorHanded));
    subscription.add(handledCall
      .doAfterTerminate(new GovernorAction(loadingGovernor, 0))
      .subscribe(new Action1<SwapData>() {
        @Override
        public void call(SwapData swapData) {
          refreshModel(swapData);
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          reportAcceptError(throwable);
        }
      }));
  }

  /**
   * Static bridges for the dispatcher classes (SwapActionHandler, SwapClickListener,
   * SwapDateListener, SwapRequestCall); each calls the screen's own method.
   */
  public static Observable createSubmitSwapCall(SwapActivity activity, BackendContract backend) {
    // Lets an outside caller build the submit call from this activity's current model and comment
    // field.
    return activity.submitCall(backend);
  }

  public static Observable createSwapWithCall(SwapActivity activity, BackendContract backend) {
    return activity.swapWith(backend);
  }

  public static Observable createRejectSwapCall(long requestId, String message, BackendContract backend) {
    return rejectSwapCall(requestId, message, backend);
  }

  public static Observable createAcceptSwapCall(long requestId, String message, BackendContract backend) {
    return acceptSwapRequest(requestId, message, backend);
  }

  public static void onRejectClick(SwapActivity activity, View view, long requestId, String message) {
    activity.performReject(view, requestId, message);
  }

  public static void onAcceptClick(SwapActivity activity, View view, long requestId, String message) {
    activity.performAccept(view, requestId, message);
  }

  public static void onCancelClick(SwapActivity activity, View view, long requestId, String message) {
    activity.performCancel(view, requestId, message);
  }

  public static void applySwapData(SwapActivity activity, SwapData swapData) {
    activity.refreshModel(swapData);
  }

  public static void onSubmitError(SwapActivity activity, Throwable throwable) {
    activity.reportSubmitError(throwable);
  }

  public static void onCancelError(SwapActivity activity, Throwable throwable) {
    activity.reportCancelError(throwable);
  }

  public static void onInitError(SwapActivity activity, Throwable throwable) {
    activity.reportInitError(throwable);
  }

  public static void onRejectError(SwapActivity activity, Throwable throwable) {
    activity.reportRejectError(throwable);
  }

  public static void onFetchSwapError(SwapActivity activity, Throwable throwable) {
    activity.reportFetchError(throwable);
  }

  public static void onAcceptError(SwapActivity activity, Throwable throwable) {
    activity.reportAcceptError(throwable);
  }

  public static void onSubmitClick(SwapActivity activity, View view) {
    activity.submitClicked();
  }

  public static void onFromTimeClick(SwapActivity activity, View view) {
    activity.fromTimeClicked();
  }

  public static void onToTimeClick(SwapActivity activity, View view) {
    activity.toTimeClicked();
  }

  /**
   * Builds a fresh from-date listener through provideListener and applies the given date as if the
   * user had picked it.
   */
  public static void dispatchFromDateSet(SwapActivity activity, DatePicker datePicker, int year, int monthOfYear,
      int dayOfMonth) {
    activity.provideListener(FROM_TIME_TAG).onDateSet(datePicker, year, monthOfYear, dayOfMonth);
  }

  /**
   * Same as dispatchFromDateSet but with the to tag, so the to-date handler runs.
   */
  public static void dispatchToDateSet(SwapActivity activity, DatePicker datePicker, int year, int monthOfYear,
      int dayOfMonth) {
    activity.provideListener(TO_TIME_TAG).onDateSet(datePicker, year, monthOfYear, dayOfMonth);
  }
}
