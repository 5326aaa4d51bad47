/*
 * Declares the one contract through which the rest of the application reaches its injection graph:
 * member-injection methods for screens, views, services, workers and helpers, plus two lookups for
 * the shared user data and backend access. CrewAppComponent extends it, and Initializer.init
 * returns the built component typed as this interface, so callers see only these methods. Each
 * inject call fills the injected members of a target that already exists, using the bindings of
 * modules such as MainModule. The graph never creates the target itself.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.SplashActivity;
import com.norvirel.crewMobile.absence.activity.AbsenceActivity;
import com.norvirel.crewMobile.alert.DialogActivity;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.delays.DelayActivity;
import com.norvirel.crewMobile.incidents.IncidentAddActivity;
import com.norvirel.crewMobile.incidents.IncidentDetailsView;
import com.norvirel.crewMobile.incidents.IncidentListActivity;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskService;
import com.norvirel.crewMobile.incidents.camera.PhotosView;
import com.norvirel.crewMobile.incidents.markers.MarkingDamageView;
import com.norvirel.crewMobile.login.LoginActivity;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.main.ShiftView;
import com.norvirel.crewMobile.messages.MessageActivity;
import com.norvirel.crewMobile.messages.MessageDetailsActivity;
import com.norvirel.crewMobile.overtime.OvertimeActivity;
import com.norvirel.crewMobile.password.ChangePasswordActivity;
import com.norvirel.crewMobile.preferences.PreferenceAddActivity;
import com.norvirel.crewMobile.preferences.PreferencesActivity;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.PrimaryServerPinger;
import com.norvirel.crewMobile.services.autosign.AutoSignOnOffService;
import com.norvirel.crewMobile.services.background.MessagesBackgroundDownloadService;
import com.norvirel.crewMobile.services.background.ShiftsBackgroundDownloadService;
import com.norvirel.crewMobile.services.push.NotificationServiceExtension;
import com.norvirel.crewMobile.shifts.ShiftDetailsActivity;
import com.norvirel.crewMobile.shifts.ShiftsActivity;
import com.norvirel.crewMobile.swap.SwapActivity;
import com.norvirel.crewMobile.utilities.rx.ConnectionHandler;
import com.norvirel.crewMobile.utilities.work.ServiceRunnerWorker;

/**
 * All injection targets and objects exposed by the application graph are listed here.
 * In combination with MainModule.java or equivalent.
 */
public interface CrewAppGraph {
  /**
   * A target must be passed to its matching overload after it exists and before its injected
   * fields are read. Dagger picks the overload by the static parameter type, so a subclass needs
   * its own method or only the parent's members are filled.
   */
  void inject (SplashActivity target);
  void inject (AbsenceActivity target);
  void inject (DialogActivity target);
  void inject (DelayActivity target);
  void inject (IncidentAddActivity target);
  void inject (IncidentDetailsView target);
  void inject (IncidentListActivity target);
  void inject (IncidentUploadTaskService target);
  void inject (PhotosView target);
  void inject (MarkingDamageView target);
  void inject (LoginActivity target);
  void inject (Main target);
  void inject (ShiftView target);
  void inject (MessageActivity target);
  void inject (MessageDetailsActivity target);
  void inject (OvertimeActivity target);
  void inject (ChangePasswordActivity target);
  void inject (PreferenceAddActivity target);
  void inject (PreferencesActivity target);
  void inject (PrimaryServerPinger target);
  void inject (AutoSignOnOffService target);
  void inject (MessagesBackgroundDownloadService target);
  void inject (ShiftsBackgroundDownloadService target);
  void inject (NotificationServiceExtension target);
  void inject (ShiftDetailsActivity target);
  void inject (ShiftsActivity target);
  void inject (SwapActivity target);
  /**
   * The parameter names differ from the other entries, but these two targets receive the same
   * member injection as every other overload here.
   */
  void inject (ConnectionHandler connectionHandler);
  void inject (ServiceRunnerWorker serviceRunnerWorker);

  UserData userData();
  BackendProvider backendProvider();
}
