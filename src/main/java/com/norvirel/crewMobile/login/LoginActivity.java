/*
 * Runs the login screen: it fills the form from stored UserData, keeps the login button enabled
 * only while the fields pass validation, and on click writes the form back into UserData and
 * points BackendProvider at the primary and optional secondary server. A login then goes through a
 * chain of asynchronous steps: an optional refresh-frequency warning, a password expiration check,
 * then a ping whose "pong" reply saves the data, subscribes to push and opens Main. The static
 * methods near the top only forward to private handlers. Dialogs other than the attention message
 * are managed by integer id through onCreateDialog. The two Rx subscriptions are kept in fields so
 * a new request can cancel an older one.
 */
package com.norvirel.crewMobile.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.activites.NetworkConnectedActivity;
import com.norvirel.crewMobile.dataModel.HttpProtocol;
import com.norvirel.crewMobile.dataModel.LanguageSet;
import com.norvirel.crewMobile.dataModel.MessageRefreshPeriodSet;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.databinding.ActivityLoginBinding;
import com.norvirel.crewMobile.login.address.ServerAdapterFactory;
import com.norvirel.crewMobile.login.address.ServerAdapterRetriever;
import com.norvirel.crewMobile.logo.LogoManager;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.push.OneSignalRegistrationHandler;
import com.norvirel.crewMobile.utilities.AutocompleteArrayAdapter;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.SubscriptionHelper;
import com.norvirel.crewMobile.utilities.rx.LogoutHelper;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.work.WorkManagerUtils;

import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

public class LoginActivity extends NetworkConnectedActivity {

    @Inject
    protected BackendProvider backendProvider;
    @Inject
    protected UserData userData;
    @Inject
    protected Resources resources;
    @Inject
    protected LogoManager logoManager;
    @Inject
    protected MessageManager messageManager;

    /**
     * This is the general web URL pattern, so host names as well as IPv4 addresses pass
     * validateFields.
     */
    private final Pattern webUrlPattern = Patterns.WEB_URL;

    /**
     * Holds only the attention dialog from showAttentionDialog; the id-based dialogs are cached by
     * the Activity instead. It is dismissed and cleared in onDestroy so its window is not left
     * attached.
     */
    private Dialog dialog;

    /**
     * Ids passed to displayDialog and resolved in onCreateDialog; any other id falls through to
     * the superclass.
     */
    private static final int CREDENTIALS_WARNING_DIALOG = 101;
    private static final int LOADING_DIALOG = 111;
    private static final int INCREASING_REFRESH_FREQUENCY_DIALOG = 102;
    /**
     * Request code matched in onRequestPermissionsResult to pick out this permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Intent extra keys read in setupOpenedAsPasswordExpired, plus the saved-state key for the
     * typed password.
     */
    private static final String INFO_MESSAGE = "INFO_MESSAGE";
    private static final String INFO_LOGIN = "INFO_LOGIN";
    private static final String PASSWORD = "PASSWORD";

    /**
     * The current ping request, replaced on each login attempt and cancelled in onPause.
     */
    @Nullable
    private Subscription pingSubscription;

    /**
     * The current password expiration request, replaced on each check and cancelled in onDestroy.
     */
    @Nullable
    private Subscription passwordExpirationSubscription;

    private ActivityLoginBinding binding;

    // Bridges for ViewClickDispatcher, LoginActivityCallback, LoginActivityClickListener,
    // LoginActivityTask, LoginDialogClickListener and LoginErrorActionTask.

    public static void onLoginButtonClicked(LoginActivity activity, View view) {
        activity.handleLoginButtonClick(view);
    }

    public static Observable checkPasswordExpiration(LoginActivity activity, BackendContract backendContract) {
        return activity.requestPasswordExpiration(backendContract);
    }

    public static void onPingReceived(LoginActivity activity, String response) {
        activity.handlePingResponse(response);
    }

    public static void onPasswordExpirationChecked(LoginActivity activity, Integer result) {
        activity.handlePasswordExpirationResult(result);
    }

    public static void onAttentionDialogOk(LoginActivity activity, DialogInterface dialog, int which) {
        activity.removeMessageExtra(dialog, which);
    }

    // The OK of the refresh frequency warning, which goes on with the login.
    public static void onCredentialsWarningRetry(LoginActivity activity, DialogInterface dialog, int which) {
        activity.retryPasswordExpirationCheck(dialog, which);
    }

    public static void showLoadingDialog(LoginActivity activity) {
        activity.showLoading();
    }

    public static void runPasswordExpirationCheck(LoginActivity activity) {
        activity.checkPasswordExpirationAndLogin();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dismissDialogAction(dialog, which);
    }

    public static void hideLoadingDialogOnError(LoginActivity activity, ErrorHandled handled) {
        activity.hideLoadingDialogOnError(handled);
    }

    /**
     * Each extra is added only when it is non-null. The new-task and clear flags remove the
     * earlier activities of the task, so the login screen starts alone.
     */
    public static Intent createStartIntent(@NonNull Context ctx, @Nullable String message, @Nullable String login){
        Intent intent = new Intent(ctx, LoginActivity.class);
        if(message != null){
            intent.putExtra(INFO_MESSAGE, message);
        }

        if(login != null){
            intent.putExtra(INFO_LOGIN, login);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context so resources load in the locale chosen through LocaleTools.
        super.attachBaseContext(LocaleTools.createLocaleContext(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fields are injected after the layout is bound but before setupOpenedAsPasswordExpired
        // and setUp, which both read userData.
        CrewMobileApplication.component().inject(this);

        // Runs before setUp, so when the stored user data is valid setUpUserData overwrites the
        // login taken from the intent.
        setupOpenedAsPasswordExpired();
        setUp();

        // Restored after setUp, so a password typed before recreation wins over the stored one.
        if(savedInstanceState != null) {
            binding.editTextPassword.setText(savedInstanceState.getString(PASSWORD));
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        binding.buttonLogin.setOnClickListener(this::handleLoginButtonClick);
    }

    private void setupOpenedAsPasswordExpired() {
        String message = getIntent().getStringExtra(INFO_MESSAGE);
        String userLogin = getIntent().getStringExtra(INFO_LOGIN);

        if(message != null){
            showAttentionDialog(message);
        }

        if(userLogin != null){
            binding.editTextLogin.setText(userLogin);
        }
    }

    private void showAttentionDialog(String message) {
        dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setTitle(R.string.attention)
                .setPositiveButton(android.R.string.ok, this::removeMessageExtra)
                .show();
    }

    /**
     * With the extra gone, a recreated activity reading the same intent does not show the message
     * a second time.
     */
    private void removeMessageExtra(DialogInterface dialog, int id) {
        getIntent().removeExtra(INFO_MESSAGE);
    }

    private void setUp() {
        setUpUserData();
        setUpLanguageSpinner();
        setupAdaptersWithPermission();
        setUpMessageRefreshPeriodSpinner();
    }

    @SuppressWarnings("unchecked")
    private void setUpLanguageSpinner() {
        ArrayAdapter<LanguageSet> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, LanguageSet.values());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerLanguage.setAdapter(adapter);

        // Starts on the stored language; every later selection applies the locale and stores it in
        // userData at once, before any login.
        binding.spinnerLanguage.setSelection(adapter.getPosition(userData.getLanguage()));
        binding.spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final LanguageSet language = (LanguageSet) parent.getItemAtPosition(position);

                LocaleTools.setLocale(language, LoginActivity.this);
                userData.setLanguage(language);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @SuppressWarnings("unchecked")
    private void setUpMessageRefreshPeriodSpinner() {
        ArrayAdapter<MessageRefreshPeriodSet> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, MessageRefreshPeriodSet.values());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerMessageRefreshPeriod.setAdapter(adapter);

        // A stored period of null falls back to Period60.
        binding.spinnerMessageRefreshPeriod.setSelection(
                adapter.getPosition((userData.getMessageRefreshPeriod() == null ?
                        MessageRefreshPeriodSet.Period60 : userData.getMessageRefreshPeriod()))
        );
    }

    /**
     * Binds one server field and its protocol spinner to the retriever's adapters. When the server
     * is not editable, the field is fixed to the adapter's first entry and disabled; when the
     * protocol is not editable, the spinner is pinned to position 0 and disabled, otherwise it
     * selects the stored protocol text.
     */
    private void setUpServerAndProtocolAdapters(
            ServerAdapterRetriever serverAdapterRetriever,
            AutoCompleteTextView serverField,
            Spinner protocolSpinner,
            String serverProtocol
    ){
        ProtocolAdapter protocolAdapter = serverAdapterRetriever.getProtocolAdapter();
        protocolSpinner.setAdapter(protocolAdapter);
        AutocompleteArrayAdapter autocompleteAdapter = serverAdapterRetriever.getServerAdapter();
        serverField.setAdapter(autocompleteAdapter);
        if(!serverAdapterRetriever.serverFieldShouldBeEditable()){
            serverField.setText(autocompleteAdapter.getItem(0).toString());
            serverField.setEnabled(false);
            serverField.dismissDropDown();
        }
        if(serverAdapterRetriever.protocolFieldShouldBeEditable()){
            protocolSpinner.setSelection(protocolAdapter.getPosition(serverProtocol));
        }else{
            protocolSpinner.setSelection(0);
            protocolSpinner.setEnabled(false);
        }
    }

    /**
     * Stored server names are always shown, while login and password are filled in only when the
     * stored data is valid. One watcher is shared by all four fields and re-runs validateFields
     * after each edit; the initial values are checked by validateFields in onResume.
     */
    private void setUpUserData() {
        TextWatcher tw = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                validateFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        };

        binding.editTextServerField.setText(userData.getServerName());
        binding.editTextSecondaryServerField.setText(userData.getSecondaryServerName());
        if (userData.isValid()) {
            binding.editTextLogin.setText(userData.getLogin());
            binding.editTextPassword.setText(userData.getPassword());
        }

        binding.editTextServerField.addTextChangedListener(tw);
        binding.editTextLogin.addTextChangedListener(tw);
        binding.editTextPassword.addTextChangedListener(tw);
        binding.editTextSecondaryServerField.addTextChangedListener(tw);
    }

    /**
     * Copies every form value into the injected userData. Login and password go through
     * getUserLogin and getUserPassword, so both are trimmed and the login is lowercased; protocols
     * are parsed from the text of each spinner's selected item.
     */
    private void setUserData() {
        userData.setLogin(getUserLogin());
        userData.setPassword(getUserPassword());
        userData.setServerName(binding.editTextServerField.getText().toString());
        userData.setSecondaryServerName(binding.editTextSecondaryServerField.getText().toString());
        userData.setLanguage((LanguageSet)binding.spinnerLanguage.getSelectedItem());
        userData.setMessageRefreshPeriod((MessageRefreshPeriodSet)binding.spinnerMessageRefreshPeriod.getSelectedItem());
        userData.setProtocol(HttpProtocol.fromString(binding.protocol.getSelectedItem().toString()));
        userData.setSecondaryProtocol(HttpProtocol.fromString(binding.secondaryProtocol.getSelectedItem().toString()));
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        if (id == CREDENTIALS_WARNING_DIALOG) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.please_fill_in_the_credentials_message)
                    .setCancelable(false)
                    .setTitle(R.string.warning)
                    .setPositiveButton(android.R.string.ok, LoginActivity::dismissDialogAction);
            dialog = builder.create();
        } else if (id == LOADING_DIALOG) {
            // The loading dialog has no buttons; it goes away through removeDialog in
            // handlePasswordExpirationResult or hideLoadingDialogOnError.
            dialog = new ProgressDialog(this);
            ((ProgressDialog) dialog).setMessage(getString(R.string.please_wait));
        } else if (id == INCREASING_REFRESH_FREQUENCY_DIALOG) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(resources.getString(R.string.warning_increasing_refresh_frequency))
                    .setCancelable(false)
                    .setTitle(resources.getString(R.string.warning))
                    .setPositiveButton(android.R.string.ok, this::retryPasswordExpirationCheck);
            dialog = builder.create();
        } else {
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the ping is cancelled on pause; the password check keeps running until onDestroy.
        SubscriptionHelper.unsubscribeIfNecessary(pingSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        validateFields();
    }

    @Override
    public void onDestroy() {
        SubscriptionHelper.unsubscribeIfNecessary(passwordExpirationSubscription);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        super.onDestroy();
    }

    private void setupAdaptersWithPermission() {
        // From API level Q no permission is asked; below it, without a grant, adapter setup waits
        // for onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            performAdapterSetup(true);
        }else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String permissions[],
            int[] grantResults
    ){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes are left to the superclass.
        if(requestCode != MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE){
            return;
        }

        assert permissions.length == grantResults.length;

        // A denial or an empty result, as when the request is cancelled, still sets up the
        // adapters, only with false.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            performAdapterSetup(true);
        }else{
            performAdapterSetup(false);
        }
    }

    private void performAdapterSetup(boolean isPrivateUrlLogin){
        // The second argument is true for the primary field and false for the secondary one; each
        // pair starts on the protocol stored in userData.
        ServerAdapterRetriever serverAdapterRetriever = ServerAdapterFactory.getServerAdapter(this, true, isPrivateUrlLogin);
        setUpServerAndProtocolAdapters(
                serverAdapterRetriever,
                binding.editTextServerField,
                binding.protocol,
                userData.getProtocol().toString());

        serverAdapterRetriever = ServerAdapterFactory.getServerAdapter(this, false, isPrivateUrlLogin);
        setUpServerAndProtocolAdapters(
                serverAdapterRetriever,
                binding.editTextSecondaryServerField,
                binding.secondaryProtocol,
                userData.getSecondaryProtocol().toString());
    }

    /**
     * Server addresses are rewritten with AddressFixer before anything is read, and an empty
     * secondary field is left as it is. The push channel is left before the new credentials are
     * stored.
     */
    public void onLoginClick(){
        hideVirtualKeyboard();
        binding.editTextServerField.setText(AddressFixer.repairAddress(binding.editTextServerField.getText().toString(), true));
        String secondaryUrl = binding.editTextSecondaryServerField.getText().toString();
        if(!secondaryUrl.isEmpty()){
            binding.editTextSecondaryServerField.setText(AddressFixer.repairAddress(secondaryUrl, false));
        }

        OneSignalRegistrationHandler.unsubscribeFromChannel(this.backendProvider);
        // Must run before setUserData: it compares the old stored server name with the field, and
        // setUserData overwrites that name.
        clearLogoIfAppropriate();
        setUserData();
        if(userData.isValid()){
            // Protocol text and server name are joined directly into each URL. An empty secondary
            // name gives a null secondary URL, and enableSecondary(false) is called on every
            // login.
            this.backendProvider.setPrimaryUrl(userData.getProtocol() + userData.getServerName());
            String secondaryServerName = userData.getSecondaryServerName();
            this.backendProvider.setSecondaryUrl(secondaryServerName.isEmpty() ? null : userData.getSecondaryProtocol() + secondaryServerName);
            this.backendProvider.enableSecondary(false);
            // With no network nothing more happens here. A period under 60 minutes first shows the
            // warning; for example 60 goes straight to the password check, while any lower value
            // waits for the OK.
            if(isNetworkEnabled()){
                if(userData.getMessageRefreshPeriod().getValueInMinutes() < 60){
                    displayDialog(INCREASING_REFRESH_FREQUENCY_DIALOG);
                } else {
                    checkPasswordExpirationAndLogin();
                }
            }
        } else {
            // Reached when the copied data fails userData.isValid().
            displayDialog(CREDENTIALS_WARNING_DIALOG);
        }
    }

    private void hideVirtualKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view has focus; the exception that follows is
        // swallowed so login continues.
        try {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {}
    }

    private void displayDialog(int dialogType) {
        // removeDialog drops the Activity's cached dialog for this id, so showDialog calls
        // onCreateDialog again and builds a fresh one.
        removeDialog(dialogType);
        showDialog(dialogType);
    }

    private String getUserPassword() {
        return binding.editTextPassword.getText().toString().trim();
    }

    private String getUserLogin() {
        return binding.editTextLogin.getText().toString().toLowerCase().trim();
    }

    private void validateFields() {
        String serverName = binding.editTextServerField.getText().toString();
        String secondaryServerName = binding.editTextSecondaryServerField.getText().toString();
        // The button is enabled only when all checks hold. For example, login "a" with password "
        // " stays disabled, because the trimmed password is empty; an empty secondary server
        // passes, a non-empty one must match the pattern too.
        binding.buttonLogin.setEnabled(
                binding.editTextLogin.length() > 0
                && binding.editTextPassword.getText().toString().trim().length() > 0
                && serverName.length() > 0
                && webUrlPattern.matcher(serverName).matches()
                && (secondaryServerName.isEmpty() || webUrlPattern.matcher(secondaryServerName).matches()));

        Timber.d("Matcher result for " + serverName + " : " + webUrlPattern.matcher(serverName).matches(), new Object[0]);
    }

    private void showLoading() {
        displayDialog(LOADING_DIALOG);
    }

    @SuppressWarnings("unchecked")
    private void stopBackgroundServicesAndLogin() {
        // Cancels the message and shift download work before the ping, so none of it runs during
        // the login.
        stopBackgroundServices();

        // Cancels a ping still pending from an earlier attempt.
        SubscriptionHelper.unsubscribeIfNecessary(pingSubscription);
        // The same ErrorHandled instance is shared by every handler composed below; a handler that
        // deals with an error marks it there, so doAfterTerminate and showLoginError act only on
        // errors none of them took. The connection error handler receives
        // checkPasswordExpirationAndLogin as its action.
        ErrorHandled handled = new ErrorHandled();
        Observable<String> pingRequest = backendProvider.call(BackendContract::ping); //actual request
        pingRequest = pingRequest.compose(Rx.schedulers()); //background
        pingRequest = pingRequest.compose(Rx.passwordExpiryHandler(handled)); //password expiration case
        pingRequest = pingRequest.compose(Rx.userLockedHandler(handled)); //user locked case
        pingRequest = pingRequest
                .compose(Rx.connectionErrorHandler(handled, this::checkPasswordExpirationAndLogin)); //no network case
        pingSubscription = pingRequest
                .doAfterTerminate(() -> hideLoadingDialogOnError(handled))
                .subscribe(
                        this::handlePingResponse, //we receive pong
                        throwable -> showLoginError(handled, throwable)
                );
    }

    private void hideLoadingDialogOnError(ErrorHandled handled){
        // Leaves the loading dialog up when a composed handler has taken over the error.
        if(handled.isErrorNotHandled()){
            removeDialog(LOADING_DIALOG);
        }
    }

    @SuppressWarnings("unchecked")
    private void checkPasswordExpirationAndLogin() {
        // Any error becomes 0 through passwordExpirationErrorDefault, so a failing check still
        // goes on to the ping. The loading dialog is shown on subscribe, and an older check is
        // cancelled first.
        Observable<Integer> passwordExpirationRequest = backendProvider.call(this::requestPasswordExpiration);
        passwordExpirationRequest = passwordExpirationRequest.compose(Rx.schedulers());
        SubscriptionHelper.unsubscribeIfNecessary(passwordExpirationSubscription);
        passwordExpirationSubscription = passwordExpirationRequest
                .onErrorReturn(LoginActivity::passwordExpirationErrorDefault)
                .doOnSubscribe(this::showLoading)
                .subscribe(this::handlePasswordExpirationResult);
    }

    private void handlePasswordExpirationResult(Integer result) {
        // 0 continues to the ping; any other value removes the loading dialog and leaves for the
        // change password screen.
        if(result == 0){
            stopBackgroundServicesAndLogin();
        } else {
            removeDialog(LOADING_DIALOG);
            LogoutHelper.logoutAndGoToChangePasswordScreen();
        }
    }

    public static Integer passwordExpirationErrorDefault(Throwable throwable) {
        Timber.d("CheckPasswordExpiration method is not implemented, defaulting to false", new Object[0]);
        return 0;
    }

    private void stopBackgroundServices() {
        WorkManagerUtils.cancelMessagesDownloadTask();
        WorkManagerUtils.cancelShiftsDownloadTask();
    }

    private Observable requestPasswordExpiration(BackendContract backendContract) {
        // Uses the login and password already copied into userData, so setUserData must have run
        // before this request.
        return backendContract.checkPasswordExpiration(userData.getLogin(), userData.getPassword());
    }

    private void clearLogoIfAppropriate() {
        boolean wasServerChanged = !userData.getServerName().equals(binding.editTextServerField.getText().toString());
        if (wasServerChanged) {
            logoManager.clearSavedLogo();
        }
    }

    private void handlePingResponse(String response) {
        // Only the exact reply "pong" completes the login; any other reply does nothing here. Data
        // is saved before Main starts, and finish removes the login screen.
        if(response.equals("pong")){
            UserData.saveUserData(this.userData, this.getApplicationContext());
            hideVirtualKeyboard();
            OneSignalRegistrationHandler.subscribeToChannel(this.userData, backendProvider);
            startMainActivity();
            finish();
        }
    }

    private void startMainActivity() {
        Intent i = new Intent(this, Main.class);
        // Main is started with its cache-cleaning option set.
        i.putExtra(Main.OPTION_CLEAN_CACHE, true);
        startActivity(i);
    }

    private void handleLoginButtonClick(View view) {
        onLoginClick();
    }

    private void showLoginError(ErrorHandled handled, Throwable throwable) {
        // Skips errors a composed handler already dealt with; otherwise logs the error and shows
        // the server message, translated through BackendResponseHelper, in a dialog fragment.
        if(handled.isErrorNotHandled()){
            Timber.e(throwable, "Login error", new Object[0]);

            LoginErrorDialogFragment.newInstance(BackendResponseHelper.provideTranslatedMessage(getResources(), throwable.getMessage()))
                    .show(getFragmentManager(), "tag");
        }
    }

    private void retryPasswordExpirationCheck(DialogInterface dialog, int id) {
        checkPasswordExpirationAndLogin();
    }

    private static void dismissDialogAction(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, which puts this text back into the password field.
        outState.putString(PASSWORD, binding.editTextPassword.getText().toString());
    }
}
