/*
 * JUnit rule that gives each test a fresh crew server and a fresh WorkManager. before starts the
 * server on port 0, so the system picks a free port, and after stops it. storeUser then points the
 * app's saved user data at that server's address, so it runs after before and before any screen is
 * built. await is the wait loop all the tests share: server replies come on other threads and
 * reach the views through main-looper work, so the loop runs that looper between checks.
 */
package com.norvirel.crewMobile.testing;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.norvirel.crewMobile.dataModel.HttpProtocol;
import com.norvirel.crewMobile.dataModel.LanguageSet;
import com.norvirel.crewMobile.dataModel.MessageRefreshPeriodSet;
import com.norvirel.crewMobile.dataModel.UserData;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import crewserver.CrewServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the crew-server stand-in on an ephemeral loopback port for each test, with the state of
 * its data file, and stores a user the way the login screen does. WorkManager is started as the
 * host's provider would start it (Robolectric runs no providers), on an in-memory database with
 * its work run on the calling thread.
 */
public class CrewServerRule extends ExternalResource {
    public CrewServer server;

    @Override
    protected void before() throws Throwable {
        server = CrewServer.start(0, CrewServer.DEFAULT_DATA_FILE);
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate replaces the instance WorkManager hands out. Because a new one is built in
        // every before, each test starts with an empty work database.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Stores the user as a successful login does, with this server as the primary one. */
    public UserData storeUser(String login, String password) {
        Context context = RuntimeEnvironment.getApplication();
        UserData userData = new UserData();
        // The app reaches the server under the /CrewMobile path on the rule's own address.
        userData.setServerName(server.address() + "/CrewMobile");
        userData.setProtocol(HttpProtocol.HTTP);
        userData.setSecondaryServerName("");
        userData.setSecondaryProtocol(HttpProtocol.HTTP);
        userData.setLogin(login);
        userData.setPassword(password);
        userData.setLanguage(LanguageSet.create(0));
        // The stored refresh period is 15. ServiceRunnerWorkerTest overwrites it with 30 for its
        // message run.
        userData.setMessageRefreshPeriod(MessageRefreshPeriodSet.create(15));
        UserData.saveUserData(userData, context);
        return userData;
    }

    /** Runs the main looper until the condition holds; calls go to the server on other threads. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 30 seconds from the first check. The condition is tested first, so one
        // that already holds returns after a single final idle.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 30 s");
            }
            // idle runs every main-looper task due now, and the 10 ms sleep gives the server
            // threads time to move on.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt while waiting turns into a test failure.
                throw new AssertionError(e);
            }
        }
        // A last idle after the condition holds lets work posted along with the change run before
        // the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until an activity is started (as nextStarted reports it) and returns its intent. */
    public static Intent awaitStarted(Supplier<Intent> nextStarted) {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent from the check that succeeded, so nextStarted
        // isn't asked a second time; Robolectric's getNextStartedActivity removes the intent it
        // returns.
        await(() -> (next[0] = nextStarted.get()) != null);
        return next[0];
    }
}
