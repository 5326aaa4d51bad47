package com.norvirel.crewMobile.services;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.AbsenceCauseList;
import com.norvirel.crewMobile.testing.CrewServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The SOAP client as the app wires it: BackendProvider, the headers provider and the service. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    @Rule
    public CrewServerRule crew = new CrewServerRule();

    @Test
    public void listCallReturnsTheServersItems() {
        crew.storeUser("alice", "alice123");
        AbsenceCauseList causes = (AbsenceCauseList) CrewMobileApplication.component().backendProvider()
                .call(backend -> backend.getAbsenceCauses()).toBlocking().first();

        // The four causes of the server's data file, in its order.
        assertEquals(4, causes.size());
        assertEquals("Sick leave", causes.get(0).getName());
        assertEquals("Family matters", causes.get(3).getName());
    }

    @Test
    public void faultReachesTheCallerWithItsText() {
        crew.storeUser("alice", "wrong");
        try {
            CrewMobileApplication.component().backendProvider().call(backend -> backend.ping())
                    .toBlocking().first();
            fail("a wrong password must fail");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Invalid Password"));
        }
    }
}
