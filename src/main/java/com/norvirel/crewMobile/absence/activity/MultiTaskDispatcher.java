package com.norvirel.crewMobile.absence.activity;

import android.content.ClipData;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.k0_2;
import androidx.appcompat.app.m0_2;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.tasks.OnFailureListener;
import com.norvirel.crewMobile.absence.adapter.AbsenceShiftsAdapter;
import com.norvirel.crewMobile.dataModel.AbsenceList;
import com.norvirel.crewMobile.dataModel.DelayMessageType;
import com.norvirel.crewMobile.dataModel.IncidentList;
import com.norvirel.crewMobile.dataModel.PreferenceList;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.delays.DelayActivity;
import com.norvirel.crewMobile.incidents.IncidentListActivity;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTask;
import com.norvirel.crewMobile.incidents.background.RegisterIncidentRequestWrapper;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.main.ShiftView;
import com.norvirel.crewMobile.preferences.PreferencesActivity;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.PrimaryServerPinger;
import com.norvirel.crewMobile.services.marshallers.RegisterIncidentMarshaller;
import com.norvirel.crewMobile.services.marshallers.ResponseAbsenceMarshaller;
import com.norvirel.crewMobile.services.marshallers.SignResponseMarshaller;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;

import g3.v_2;

import l2.i_2;

import s0.a2_2;
import s0.n0_2;
import s0.v1_2;
import s0.y_2;

import s2.t_2;

import t2.m;

import z2.l_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Multi-purpose dispatcher: first selects the behaviour and action holds the target, whose type
 * must match that case or the casts throw.
 */
public final class MultiTaskDispatcher
implements o7.d_2,
o7.b_2,
OnFailureListener,
g3.f_2,
y_2,
a3.b_2 {
    public final Object action;
    public final int first;

    public MultiTaskDispatcher(int first, Object action) {
        this.first = first;
        this.action = action;
    }

    @Override
    public void call(Object object) {
        // Unlisted values, including 0, 2 and 5 to 8, treat the argument as a received
        // ShiftTypeList.
        switch (this.first) {
            case 11: {
                ((k7.i_2)this.action).onError((Throwable)object);
                return;
            }
            case 10: {
                PrimaryServerPinger.onPingSucceeded((PrimaryServerPinger)this.action, (String)object);
                return;
            }
            case 9: {
                PreferencesActivity.addPreferencesToView((PreferencesActivity)this.action, (PreferenceList)object);
                return;
            }
            case 4: {
                IncidentUploadTask.handleUploadError((IncidentUploadTask.Callback)this.action, (Throwable)object);
                return;
            }
            case 3: {
                IncidentListActivity.loadIncidents((IncidentListActivity)this.action, (IncidentList)object);
                return;
            }
            default: {
                ShiftsDownloader.onShiftsReceived((ShiftsDownloader)this.action, (ShiftTypeList)object);
                return;
            }
            case 1: {
                ((AbsenceShiftsAdapter)this.action).setPendingAbsences((AbsenceList)object);
                return;
            }
        }
    }

    @Override
    public Object call_2(Object object) {
        // Case 0 falls through to the absence-response unmarshalling; unlisted values request
        // shift approval.
        switch (this.first) {
            default: {
                return ShiftView.requestApproval((ShiftType)this.action, (BackendContract)object);
            }
            case 7: {
                return Main.unmarshalSignResponse((SignResponseMarshaller)this.action, (Integer)object);
            }
            case 5: {
                return RegisterIncidentRequestWrapper.getRegistrationResult((RegisterIncidentMarshaller)this.action, (Integer)object);
            }
            case 2: {
                return DelayActivity.createSendDelayCall((DelayMessageType)this.action, (BackendContract)object);
            }
            case 0: 
        }
        return AbsenceActivity.unmarshalAbsenceResponse((ResponseAbsenceMarshaller)this.action, (Integer)object);
    }

    @Override
    public Object c(v_2 input) {
        // Both branches return action unchanged; case 12 only adds a cast that fails early if
        // action is not the expected type.
        switch (this.first) {
            default: {
                return this.action;
            }
            case 12: 
        }
        return (x3.a_2)this.action;
    }

    @Override
    public a2_2 h(View view, a2_2 insets) {
        v0.c_2 state = (v0.c_2)this.action;
        ArrayList listeners = state.b;
        v1_2 insetsImpl = insets.a;
        // Combines the inset types selected by masks 519 and 64, once as currently visible and
        // once ignoring visibility.
        k0.c_2 currentInsets = k0.c_2.b(insetsImpl.f(519), insetsImpl.f(64));
        k0.c_2 ignoringVisibilityInsets = k0.c_2.b(insetsImpl.g(519), insetsImpl.g(64));
        // Listeners are walked only when either inset set changed, so repeated identical insets
        // cost nothing.
        if (!currentInsets.equals(state.c) || !ignoringVisibilityInsets.equals(state.d)) {
            state.c = currentInsets;
            state.d = ignoringVisibilityInsets;
            for (int i = listeners.size() - 1; i >= 0; --i) {
                ArrayList entries = ((v0.a_2)listeners.get(i)).a;
                int lastIndex = entries.size() - 1;
                if (lastIndex >= 0) {
                    throw android.support.v4.media.a_2.g(lastIndex, entries);
                }
            }
        }
        return insets;
    }

    @Override
    public void onFailure(Exception exception) {
        ((k7.a_2)this.action).onError(exception);
    }

    public boolean onCommitContent(m0_2 inputContent, int flags, Bundle bundle) {
        AppCompatEditText appCompatEditText = (AppCompatEditText)this.action;
        int sdkInt = Build.VERSION.SDK_INT;
        // Permission is requested only from API 25 on and when flag bit 1 is set; if that request
        // throws, the content is refused.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((u0.f_2)inputContent.b).d();
            }
            catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable parcelable = (Parcelable)((u0.f_2)inputContent.b).b();
            // Copies the caller's bundle rather than writing the permission extra into it.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        u0.f_2 inputContentInfo = (u0.f_2)inputContent.b;
        ClipData clipData = new ClipData(inputContentInfo.a(), new ClipData.Item(inputContentInfo.c()));
        s0.d_2 builder;
        // From API 31 the platform builder is used; older versions fall back to the compat builder
        // with the same clip and source 2.
        if (sdkInt >= 31) {
            builder = new m0_2(clipData, 2);
        } else {
            s0.e_2 compatBuilder = new s0.e_2();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.r(inputContentInfo.e());
        builder.setExtras(bundle);
        // Returns true when the content was fully consumed, that is nothing was handed back.
        return n0_2.l(appCompatEditText, builder.build()) == null;
    }

    public r2.b_2 sendRequest(k0_2 request) throws IOException {
        r2.c_2 config = (r2.c_2)this.action;
        URL url = (URL)request.b;
        w2.a_2.a("CctTransportBackend");
        new StringBuilder("Making request to: ").append(url);
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        // Connect timeout is fixed at 30 seconds, while the read timeout comes from config.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(config.g);
        connection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are returned with their Location so
        // the caller can retry.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.0.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String)request.d;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only failures while sending the body are mapped to 500/400 responses
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            m0_2 encoderHolder = config.a;
            s2.e_2 payload = (s2.e_2)request.c;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            l3.c_2 encoderConfig = (l3.c_2)encoderHolder.b;
            l3.d_2 jsonWriter = new l3.d_2(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
            jsonWriter.a(payload);
            jsonWriter.c();
            jsonWriter.b.flush();
        }
        catch (ConnectException | UnknownHostException exception) {
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't open connection, returning with 500", exception);
            return new r2.b_2(500, null, 0L);
        }
        catch (j3.b_2 | IOException exception) {
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't encode request, returning with 400", exception);
            return new r2.b_2(400, null, 0L);
        }
        // Reading the response only happens after the gzip stream is closed, which writes the
        // trailer the server needs.
        int responseCode = connection.getResponseCode();
        String statusLine = android.support.v4.media.a_2.i(responseCode, "Status Code: ");
        Log.i("TransportRuntime.".concat("CctTransportBackend"), statusLine);
        String contentTypeLine = "Content-Type: " + connection.getHeaderField("Content-Type");
        Log.i("TransportRuntime.".concat("CctTransportBackend"), contentTypeLine);
        String contentEncodingLine = "Content-Encoding: " + connection.getHeaderField("Content-Encoding");
        Log.i("TransportRuntime.".concat("CctTransportBackend"), contentEncodingLine);
        // Non-redirect, non-200 codes come back without a body value; only 200 parses the
        // response.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new r2.b_2(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                 InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                long parsedValue = t_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                return new r2.b_2(responseCode, null, parsedValue);
            }
        }
        String location = connection.getHeaderField("Location");
        return new r2.b_2(responseCode, new URL(location), 0L);
    }

    @Override
    public Object b() {
        switch (this.first) {
            default: {
                i_2 holder = (i_2)this.action;
                SQLiteDatabase database = ((l_2)holder.b).b();
                database.beginTransaction();
                Iterable contexts;
                try {
                    // The query runs in a transaction and its result is collected before
                    // endTransaction, so the loop below works on a settled list.
                    contexts = (List)l_2.v(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new n5.b_2(8));
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                // Each context that still has events is rescheduled with attempt number 1, outside
                // the transaction.
                for (m context : (Iterable<m>)contexts) {
                    ((k0_2)holder.c).G(context, 1, false);
                }
                return null;
            }
            case 18: {
                l_2 eventStore = (l_2)this.action;
                // Events older than now minus the configured age are deleted; for example
                // 1,000,000 ms now and 600,000 ms age deletes timestamps below 400,000.
                long cutoff = eventStore.b.a() - eventStore.d.b();
                SQLiteDatabase database = eventStore.b();
                database.beginTransaction();
                int deleted;
                try {
                    deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                // Returns the number of rows deleted, boxed as an Integer.
                return deleted;
            }
        }
    }
}
