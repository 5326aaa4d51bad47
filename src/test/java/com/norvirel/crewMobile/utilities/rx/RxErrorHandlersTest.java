package com.norvirel.crewMobile.utilities.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.login.LoginActivity;
import com.norvirel.crewMobile.password.ChangePasswordActivity;
import com.norvirel.crewMobile.utilities.ErrorHandled;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/**
 * The login request's fault handlers: each deals with its own fault text and marks ErrorHandled,
 * so the login screen shows no second message.
 */
@RunWith(RobolectricTestRunner.class)
public class RxErrorHandlersTest {
    private final ErrorHandled<String> handled = new ErrorHandled<>();
    private Application application;
    private UserData userData;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        userData = CrewMobileApplication.component().userData();
        userData.setLogin("driver");
        userData.setPassword("secret");
    }

    @Test
    public void expiredPasswordIsDroppedAndChangedOnItsScreen() {
        failLogin("Password Expired");

        assertFalse(handled.isErrorNotHandled());
        assertEquals("", userData.getPassword());
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void lockedAccountOpensTheLoginScreenWithTheMessage() {
        failLogin("Account Locked - Maximum failed logins exceeded");

        assertFalse(handled.isErrorNotHandled());
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("INFO_MESSAGE"));
        assertEquals("driver", started.getStringExtra("INFO_LOGIN"));
    }

    @Test
    public void otherFaultsAreLeftToTheCaller() {
        failLogin("Invalid Password");

        assertTrue(handled.isErrorNotHandled());
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    /**
     * As the SOAP client reports a fault: the raw response as the message, the fault text below.
     */
    private void failLogin(String faultText) {
        Throwable fault = new RuntimeException("<soap:Fault><faultstring>" + faultText + "</faultstring></soap:Fault>",
                new Exception(faultText));
        Observable.<String>error(fault)
                .compose(Rx.passwordExpiryHandler(handled))
                .compose(Rx.userLockedHandler(handled))
                .subscribe(value -> { }, error -> { });
    }
}
