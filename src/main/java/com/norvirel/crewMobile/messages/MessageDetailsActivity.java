/*
 * Shows one message passed in the intent and lets the user acknowledge it, delete it after a
 * confirmation dialog, or download its document. Acknowledge and delete go through the injected
 * MessagesHolder, whose observer callbacks are active between onResume and onPause and report the
 * result, after which the view is refreshed or the screen finished. A download starts at
 * urlClicked and may stop for the storage permission in requestPermissions. downloadFile then
 * fetches the document by message id, writes it to the files directory, copies it to public
 * Downloads and opens it with a viewer.
 */
package com.norvirel.crewMobile.messages;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.DialogClickListener;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.activites.NetworkConnectedActivity;
import com.norvirel.crewMobile.dataModel.DocumentData;
import com.norvirel.crewMobile.dataModel.MessageType;
import com.norvirel.crewMobile.dataModel.MessageTypeEnum;
import com.norvirel.crewMobile.dataModel.MessagesHolder;
import com.norvirel.crewMobile.dataModel.contracts.MessageStateListener;
import com.norvirel.crewMobile.databinding.ActivityMessageDetailsViewBinding;
import com.norvirel.crewMobile.incidents.LoadingDialogGovernor;
import com.norvirel.crewMobile.permissions.PermissionsConstants;
import com.norvirel.crewMobile.permissions.PermissionsHelper;
import com.norvirel.crewMobile.permissions.PermissionsId;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.StreamUtils;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class MessageDetailsActivity extends NetworkConnectedActivity implements MessageStateListener,
  SimpleDialogFragment.ListenerProvider {

  @Inject
  protected MessagesHolder messageHolder;

  @Inject
  protected BackendProvider backendProvider;

  private LoadingDialogGovernor loadingGovernor;

  /**
   * Recreated in each onResume; download subscriptions are added to it.
   */
  private CompositeSubscription subscription;

  private ActivityMessageDetailsViewBinding binding;

  /**
   * Permissions still needed before a download; each grant removes one, and permissionGranted
   * starts the download once the list becomes empty.
   */
  private List<String> permissionsToGrant = new ArrayList<>(
      Arrays.asList(PermissionsConstants.STORAGE_PERMISSIONS)
  );

  /**
   * Shared by delete and acknowledge; the newest dialog replaces the field, and it is closed by
   * the acknowledge callback or by dismissProgressDialog.
   */
  private AlertDialog progressDialog;
  private static final String DELETE_MESSAGE_LISTENER_TAG = "deleteMessageListenerTag";

  private MessageType message;

  /**
   * Handed to the Rx scheduler transformer used for the document download.
   */
  private final ErrorHandled errorHanded = new ErrorHandled();

  private static final String MESSAGE_TO_SHOW = "messageToShow";

  /**
   * The delete button stays disabled until onMessageDeleted reports a failure, so the same delete
   * cannot be sent twice while it is pending.
   */
  private void deleteMessage() {
    progressDialog = DialogsFactory.getPleaseWaitDialog(this, "Deleting message");
    progressDialog.show();
    binding.deleteMessage.setEnabled(false);
    messageHolder.deleteMessage(message);
  }

  /**
   * Fetches the document for the current message id, then decodes, stores, copies and opens it
   * inside the success handler.
   */
  private void downloadFile(String documentUrl) {
    loadingGovernor.newOperation();

    Observable documentObservable = backendProvider.call(contract -> fetchDocument(contract));
    subscription.add(
        documentObservable.compose(Rx.schedulersWithErrorHandling(errorHanded))
            .subscribe(
                result -> {
                  DocumentData documentData = (DocumentData) result;
                  // The content arrives as a Base64 string without line wraps and is decoded to
                  // raw bytes before it is written.
                  byte[] fileData = Base64.decode(documentData.getData().getBytes(), Base64.NO_WRAP);
                  // The file name comes from the server, so the resulting path is checked below
                  // before anything is written.
                  String filePath = getFilesDir().getAbsolutePath() + "/" + documentData.getFileName();

                  try {
                    final File file = new File(filePath);
                    // A name such as ../x resolves outside the files directory; the thrown
                    // IOException reaches onDownloadError, which ends the loading operation.
                    if (!isInsideFilesDir(file)) {
                      throw new IOException("Invalid document file name: " + documentData.getFileName());
                    }
                    // Passing false opens the file for overwrite, so an earlier download with the
                    // same name is replaced.
                    FileOutputStream fos = new FileOutputStream(file, false);

                    InputStream is = new ByteArrayInputStream(fileData);
                    StreamUtils.copy(is, fos);
                    fos.close();
                    is.close();

                    File externalStorageFile = copyFileToExternalStorage(file);
                    if (externalStorageFile == null) {
                      throw new IOException("Unable to copy document to Downloads");
                    }

                    // Loading ends before the viewer is launched, so the dialog is gone when the
                    // other app opens.
                    loadingGovernor.operationEnded();

                    Uri.fromFile(externalStorageFile);
                    String ext = MimeTypeMap.getFileExtensionFromUrl(externalStorageFile.getAbsolutePath());
                    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                    // Only the file name in filePath is used; openDocument looks it up in
                    // Downloads, where the copy was just written.
                    openDocument(
                        getBaseContext(),
                        filePath,
                        mime
                    );
                  } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(
                        getApplicationContext(),
                        "No application is available for this format",
                        Toast.LENGTH_SHORT
                    ).show();
                  } catch (IOException e) {
                    onDownloadError(e);
                  }
                },
                throwable -> onDownloadError((Throwable) throwable)
            )
    );

  }

  /**
   * Compares canonical paths so that .. segments and links are resolved first. With a files
   * directory of /d/files, report.pdf gives /d/files/report.pdf and passes, while ../x gives /d/x
   * and fails; the trailing separator also keeps a sibling such as /d/files2 from matching.
   */
  private boolean isInsideFilesDir(File file) throws IOException {
    String base = getFilesDir().getCanonicalPath() + File.separator;
    return file.getCanonicalPath().startsWith(base);
  }

  /**
   * Writes the copy through the ContentResolver, using a file Uri in public Downloads under the
   * same name, so a file already there with that name is the destination.
   */
  private File copyFileToExternalStorage(File file) {
    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    final File copiedFile = new File(path, file.getName());

    try {
      InputStream is = new FileInputStream(file);

      ContentResolver resolver = getContentResolver();
      OutputStream os = resolver.openOutputStream(Uri.fromFile(copiedFile));
      if (os != null) {
        StreamUtils.copy(is, os);
        os.close();
      }
      is.close();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    // Null is returned if the copy threw; a skipped copy still returns the target File.
    return copiedFile;
  }

  /**
   * Concatenating with an empty string turns the numeric id into the string argument getDocument
   * takes.
   */
  private Observable fetchDocument(BackendContract backend) {
    return backend.getDocument("" + message.getId());
  }

  /**
   * Static forwarders like this one expose the private instance methods to code outside the class.
   */
  public static Observable fetchDocument(MessageDetailsActivity activity, BackendContract backend) {
    return activity.fetchDocument(backend);
  }

  /**
   * Logs the failure and ends the loading operation opened in downloadFile, so the loading dialog
   * does not stay up.
   */
  private void onDownloadError(Throwable throwable) {
    Timber.e(throwable, "Swap error: " + throwable.getMessage(), new Object[0]);
    loadingGovernor.operationEnded();
  }

  public static void onDownloadError(MessageDetailsActivity activity, Throwable throwable) {
    activity.onDownloadError(throwable);
  }

  private void onUrlClick(View v) {
    urlClicked();
  }

  public static void onUrlClick(MessageDetailsActivity activity, View v) {
    activity.onUrlClick(v);
  }

  private void onAcknowledgeClick(View v) {
    acknowledgeClicked();
  }

  public static void onAcknowledgeClick(MessageDetailsActivity activity, View v) {
    activity.onAcknowledgeClick(v);
  }

  private void onDeleteClick(View v) {
    deleteClicked();
  }

  public static void onDeleteClick(MessageDetailsActivity activity, View v) {
    activity.onDeleteClick(v);
  }

  /**
   * Checks for null because neither delete nor acknowledge may have created the dialog yet.
   */
  private void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  public static void dismissProgressDialog(MessageDetailsActivity activity) {
    activity.dismissProgressDialog();
  }

  private void onDialogConfirmed(String listenerTag, DialogInterface dialog, int which) {
    // The delete confirmation deletes; the storage permission explanation opens the app's
    // settings, as the tag says. Other tags are ignored.
    if (DELETE_MESSAGE_LISTENER_TAG.equals(listenerTag)) {
      deleteMessage();
    } else if ("APPLICATION_SETTINGS".equals(listenerTag)) {
      PermissionsHelper.startPermissionIntent(this);
    }
  }

  public static void onDialogConfirmed(MessageDetailsActivity activity, String listenerTag, DialogInterface dialog,
      int which) {
    activity.onDialogConfirmed(listenerTag, dialog, which);
  }

  /**
   * Each granted permission is dropped from the list; the download starts only when none remain,
   * and otherwise the next one is requested.
   */
  private void permissionGranted(String permission, String documentUrl) {
    permissionsToGrant.remove(permission);
    if (permissionsToGrant.isEmpty()) {
      downloadFile(documentUrl);
    } else {
      requestPermissions(documentUrl);
    }
  }

  /**
   * There are three outcomes. An already granted permission goes straight to permissionGranted.
   * When a rationale is needed, the settings alert is shown instead of asking. Otherwise the
   * system prompt is raised with the STORAGE ordinal as request code, which
   * onRequestPermissionsResult matches.
   */
  private void requestWriteExternalStoragePermissions(String documentUrl) {

    if (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) != PackageManager.PERMISSION_GRANTED) {

      if (ActivityCompat.shouldShowRequestPermissionRationale(
          this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
      )) {
        showMissingPermissionsAlert();
      } else {
        ActivityCompat.requestPermissions(
            this,
            new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
            PermissionsId.STORAGE.ordinal()
        );
      }
    } else {
      permissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, documentUrl);
    }
  }

  private void showLoading() {
  }

  /**
   * Its positive tag makes onDialogConfirmed open the app settings; onDialogConfirmed has no
   * branch for the negative tag.
   */
  private void showMissingPermissionsAlert() {
    SimpleDialogFragment dlg = new SimpleDialogFragment.Builder()
        .setTitle(R.string.camera_permission)
        .setMessage(R.string.application_needs_both_camera_and_storage_permission)
        .setPositiveButton(android.R.string.yes)
        .setNegativeButton(android.R.string.no)
        .setPositiveListenerTag("APPLICATION_SETTINGS")
        .setNegativeListenerTag("PERMISSION_DENIED")
        .create();

    dlg.show(getFragmentManager(), "tag");
  }

  /**
   * The message travels as a Serializable extra under MESSAGE_TO_SHOW, which onCreate reads back.
   */
  public static void startActivity(Activity parentActivity, MessageType message) {
    Intent intent = new Intent(parentActivity.getBaseContext(), MessageDetailsActivity.class);
    intent.putExtra(MESSAGE_TO_SHOW, message);
    parentActivity.startActivity(intent);
  }

  /**
   * The acknowledge button appears only for an unread message that needs acknowledging, and the
   * unread marker disappears once the message is read.
   */
  private void updateView() {
    binding.messageTypeIcon
        .setImageResource(
            (message.getType() == MessageTypeEnum.Personal) ? R.drawable.personal_info : R.drawable.group_info
        );
    binding.messageBody.setText(message.getBody());
    binding.messageUrl.setText(message.getUrl());
    binding.unread.setVisibility(message.isRead() ? View.GONE : View.VISIBLE);
    binding.acknowledgeMessage.setVisibility(
        !message.isRead() && message.isToBeAcknowledged() ? View.VISIBLE : View.GONE
    );
    binding.acknowledgeMessage.setEnabled(!message.isRead());
  }

  public static void updateView(MessageDetailsActivity activity) {
    activity.updateView();
  }

  /**
   * The result arrives in onMessageAcknowledge, which refreshes the view and closes this dialog.
   */
  public void acknowledgeClicked() {
    progressDialog = DialogsFactory.getPleaseWaitDialog(this, "Acknowledging message");
    progressDialog.show();
    binding.acknowledgeMessage.setEnabled(false);
    messageHolder.markMessageAsRead(message);

  }

  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
  }

  /**
   * The positive tag is matched in onDialogConfirmed, which calls deleteMessage.
   */
  public void deleteClicked() {

    new SimpleDialogFragment.Builder()
        .setTitle(getString(R.string.delete_message_title))
        .setMessage(getString(R.string.delete_message_question))
        .setPositiveButton(R.string.delete)
        .setNegativeButton(android.R.string.no)
        .setPositiveListenerTag(DELETE_MESSAGE_LISTENER_TAG)
        .create()
        .show(getFragmentManager(), "tag");
  }

  /**
   * The download button shows only when the message has a non-empty URL, and a missing message
   * ends the activity.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {

    setTitle(getString(R.string.message_details));

    super.onCreate(savedInstanceState);

    binding = ActivityMessageDetailsViewBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    CrewMobileApplication.component().inject(this);

    setTitle(R.string.message_details);
    message = (MessageType) getIntent().getSerializableExtra(MESSAGE_TO_SHOW);

    loadingGovernor = new LoadingDialogGovernor(this, getString(R.string.loading));

    if (message != null && !message.getUrl().isEmpty()) {
      binding.downloadFileButton.setVisibility(View.VISIBLE);
    } else {
      binding.downloadFileButton.setVisibility(View.GONE);
    }

    if (message == null) {
      finish();
    }

    // Codes 0, 1 and 2 go to the download, acknowledge and delete buttons, in that order.
    binding.downloadFileButton.setOnClickListener(new MessageDetailsClickListener(this, 0));
    binding.acknowledgeMessage.setOnClickListener(new MessageDetailsClickListener(this, 1));
    binding.deleteMessage.setOnClickListener(new MessageDetailsClickListener(this, 2));
  }

  @Override
  public void onMessagesCountReceived() {
  }

  @Override
  public void onMessagesReceived() {
    runOnUiThread(new MessageStateRunnable(
            this,
            0
    ));
  }

  @Override
  public void onMessageDeleted(int messageId, boolean isSuccessful) {
    // Callbacks for other messages are ignored. Success closes the screen; failure shows a toast
    // and re-enables the delete button that deleteMessage disabled.
    if (messageId == message.getId()) {
      if (isSuccessful) {
        finish();
      } else {
        Toast.makeText(this, "Unable to delete message", Toast.LENGTH_LONG).show();
        binding.deleteMessage.setEnabled(true);
      }

      runOnUiThread(new MessageStateRunnable(
              this,
              1
      ));
    }
  }

  @Override
  public void onMessageAcknowledge(int messageId, boolean isSuccessful) {
    // All of the handling runs on the UI thread. A successful acknowledge marks the message read,
    // which hides the acknowledge button in updateView. The view refresh and the dialog dismissal
    // run even when the id belongs to another message.
    runOnUiThread(() -> {

      if (messageId == message.getId()) {
        if (isSuccessful) {
          message.setRead(true);
          Toast.makeText(this, getString(R.string.messageOK), Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(this, getString(R.string.messageERROR), Toast.LENGTH_LONG).show();
        }
      }

      updateView();
      if (progressDialog != null) {
        progressDialog.dismiss();
      }

    });
  }

  /**
   * Undoes onResume: the holder is paused and drops this observer, and the receiver registered
   * there is removed.
   */
  @Override
  public void onPause() {
    messageHolder.onPause();
    messageHolder.unregisterObserver(this);
    super.onPause();

    unregisterReceiver(receiver);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // The request was made with the STORAGE ordinal; once granted, the download goes on.
    if (requestCode == PermissionsId.STORAGE.ordinal() && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // The download continues with the current message URL.
      permissionGranted(permissions[0], message.getUrl());
    }
  }

  /**
   * An unread message that does not need acknowledging is marked read as soon as it is shown; one
   * that does need it stays unread until the user acknowledges.
   */
  @Override
  public void onResume() {
    super.onResume();
    updateView();

    subscription = new CompositeSubscription();
    messageHolder.onResume();
    messageHolder.registerObserver(this);

    if (!message.isRead() && !message.isToBeAcknowledged()) {
      messageHolder.markMessageAsRead(message);
    }

    // From API 33 receivers must declare whether they are exported, so the flag is passed there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(receiver, new IntentFilter("com.vogella.android.service.receiver"), Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(receiver, new IntentFilter("com.vogella.android.service.receiver"));
    }
  }

  /**
   * Uses only the last path segment: /d/files/report.pdf gives report.pdf, which is looked up as
   * Downloads/report.pdf through the FileProvider authority packageName.fileprovider. NEW_TASK
   * allows starting from the base context passed in, and the read grant lets the viewer open the
   * content Uri.
   */
  public void openDocument(Context context, String filePath, String mime) {
    final String[] filePathArr = filePath.split("/");
    final String fileName = filePathArr[filePathArr.length - 1];
    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    Uri attachmentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path + "/" + fileName));

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(attachmentUri, mime);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(context, "Unable to open document", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public DialogInterface.OnClickListener provideDialogListener(String listenerTag) {
    return new DialogClickListener(this, listenerTag, 5);
  }

  /**
   * On API 29 and lower the first outstanding permission is routed to its request method, and only
   * WRITE_EXTERNAL_STORAGE has one; on newer versions the download starts without asking.
   */
  public void requestPermissions(String documentUrl) {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
      if (!permissionsToGrant.isEmpty()) {
        String permission = permissionsToGrant.get(0);
        if (permissionsToGrant.contains(permission)) {
          switch (permission) {
            case android.Manifest.permission.WRITE_EXTERNAL_STORAGE:
              requestWriteExternalStoragePermissions(documentUrl);
              break;
          }
        } else {
          downloadFile(documentUrl);
        }
      }
    } else {
      downloadFile(documentUrl);
    }
  }

  public void urlClicked() {
    requestPermissions(message.getUrl());
  }

  /**
   * Reports the outcome of a broadcast that carries an int result and a filepath. A result of -1
   * counts as complete and any other value as failed; a missing result reads as 0, so it fails
   * too. It only listens between onResume and onPause.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(final Context context, Intent intent) {
      Bundle b = intent.getExtras();

      if (b != null) {
        String filepath = b.getString("filepath");
        String resultCode = "" + b.getInt("result");

        if (resultCode.equals("-1")) {
          Toast.makeText(
              MessageDetailsActivity.this,
              "Download complete." + " Download URI: " + filepath,
              Toast.LENGTH_LONG
          ).show();
        } else {
          Toast.makeText(MessageDetailsActivity.this, "Download failed", Toast.LENGTH_LONG).show();
        }
      }
    }
  };

}
