/*
 * Binds the login screen layout, exposing its ScrollView root and thirteen child views as public
 * final fields. These are labels, login and password inputs, a login button, two server fields
 * with two protocol spinners, and spinners for language and message refresh period. Both inflate
 * overloads funnel into bind, which finds each child under the root by id, casts it to the
 * declared widget type and stops at the first absent one. A caller holding an ActivityLoginBinding
 * can therefore rely on every field being non-null.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvirel.crewMobile.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names mirror the layout ids, so this one and TextViewMessageRefreshPeriod start with a
   * capital letter, as R.id.TextViewLanguage and R.id.TextViewMessageRefreshPeriod do.
   */
  @NonNull
  public final TextView TextViewLanguage;

  @NonNull
  public final TextView TextViewMessageRefreshPeriod;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText editTextLogin;

  @NonNull
  public final EditText editTextPassword;

  /**
   * Both server fields are AutoCompleteTextView rather than plain EditText, so callers can attach
   * a suggestion adapter to them.
   */
  @NonNull
  public final AutoCompleteTextView editTextSecondaryServerField;

  @NonNull
  public final AutoCompleteTextView editTextServerField;

  @NonNull
  public final Spinner protocol;

  @NonNull
  public final Spinner secondaryProtocol;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final Spinner spinnerMessageRefreshPeriod;

  @NonNull
  public final TextView textViewLogin;

  @NonNull
  public final TextView textViewPassword;

  /**
   * Takes the views in the same order bind checks them. Many parameters share a type, so swapping
   * two TextView or Spinner arguments still compiles but wires the wrong views. Keep the parameter
   * list, the assignments and the constructor call in bind aligned.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView TextViewLanguage,
      @NonNull TextView TextViewMessageRefreshPeriod, @NonNull Button buttonLogin,
      @NonNull EditText editTextLogin, @NonNull EditText editTextPassword,
      @NonNull AutoCompleteTextView editTextSecondaryServerField,
      @NonNull AutoCompleteTextView editTextServerField, @NonNull Spinner protocol,
      @NonNull Spinner secondaryProtocol, @NonNull Spinner spinnerLanguage,
      @NonNull Spinner spinnerMessageRefreshPeriod, @NonNull TextView textViewLogin,
      @NonNull TextView textViewPassword) {
    this.rootView = rootView;
    this.TextViewLanguage = TextViewLanguage;
    this.TextViewMessageRefreshPeriod = TextViewMessageRefreshPeriod;
    this.buttonLogin = buttonLogin;
    this.editTextLogin = editTextLogin;
    this.editTextPassword = editTextPassword;
    this.editTextSecondaryServerField = editTextSecondaryServerField;
    this.editTextServerField = editTextServerField;
    this.protocol = protocol;
    this.secondaryProtocol = secondaryProtocol;
    this.spinnerLanguage = spinnerLanguage;
    this.spinnerMessageRefreshPeriod = spinnerMessageRefreshPeriod;
    this.textViewLogin = textViewLogin;
    this.textViewPassword = textViewPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, because with true the inflater returns the
    // parent instead of the layout's root, and bind would then search and cast the wrong view. The
    // manual addView below does the attaching, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.TextViewLanguage;
      TextView TextViewLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextViewLanguage == null) {
        break missingId;
      }

      id = R.id.TextViewMessageRefreshPeriod;
      TextView TextViewMessageRefreshPeriod =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextViewMessageRefreshPeriod == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      // Each lookup casts straight to the declared widget type. A view with the right id but a
      // different class raises ClassCastException here, not the missing-view exception.
      Button buttonLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.editTextLogin;
      EditText editTextLogin = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextLogin == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextSecondaryServerField;
      AutoCompleteTextView editTextSecondaryServerField =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondaryServerField == null) {
        break missingId;
      }

      id = R.id.editTextServerField;
      AutoCompleteTextView editTextServerField =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (editTextServerField == null) {
        break missingId;
      }

      id = R.id.protocol;
      Spinner protocol = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.secondaryProtocol;
      Spinner secondaryProtocol = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (secondaryProtocol == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.spinnerMessageRefreshPeriod;
      Spinner spinnerMessageRefreshPeriod = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerMessageRefreshPeriod == null) {
        break missingId;
      }

      id = R.id.textViewLogin;
      TextView textViewLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      id = R.id.textViewPassword;
      TextView textViewPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPassword == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast fails with
      // ClassCastException if the layout's top element is not a ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, TextViewLanguage,
          TextViewMessageRefreshPeriod, buttonLogin, editTextLogin, editTextPassword,
          editTextSecondaryServerField, editTextServerField, protocol, secondaryProtocol,
          spinnerLanguage, spinnerMessageRefreshPeriod, textViewLogin, textViewPassword);
    }
    // Example: every view through editTextPassword is found, but editTextSecondaryServerField is
    // not. id still holds R.id.editTextSecondaryServerField, getResourceName yields a name of the
    // form package:id/editTextSecondaryServerField, and the exception message ends with it. The
    // remaining seven ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
