/*
 * Signs in for real in setUp, then stores an altered token so that every authenticated call comes
 * back with 401. The tests then check which activities ErrorInterceptor starts. The interceptor
 * keeps a static caught flag, so setUp clears it before each test. While the flag is set, further
 * 401s start nothing.
 */
package com.zenrolix.urbanactive.cityone.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.SignInUpActivity;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.models.PostLoginRequest;
import com.zenrolix.urbanactive.cityone.models.PostLoginResponse;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import retrofit2.HttpException;
import server.BackEnd;

/** A refused session (HTTP 401) sends the member to sign-in once, except for the calls that need no session. */
@RunWith(RobolectricTestRunner.class)
public class ErrorInterceptorTest {

    private GMApi api;
    private String guid;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Before
    public void setUp() {
        api = DataProviderApplication.getInstance().getAppComponent().getGMApi();
        PostLoginRequest request = new PostLoginRequest();
        request.setEmail(SignedInFlow.EMAIL);
        request.setPassword(SignedInFlow.PASSWORD);
        // The login uses valid credentials, so the guid is real. Only the stored token is altered
        // afterwards.
        PostLoginResponse.Data data = api.postLogin(request).blockingGet().getData();
        guid = data.getUserGuid();
        GMPreferenceHelper.setUserGuid(guid);
        AccountHelper accounts = DataProviderApplication.getInstance().getAppComponent().getAccountHelper();
        accounts.addAccount(SignedInFlow.EMAIL, SignedInFlow.PASSWORD);
        accounts.setAuthToken("ended-" + data.getToken());
        ErrorInterceptor.setUnAuthCaught(false);
    }

    /**
     * The call must throw Retrofit's HttpException with code 401. A success fails the test, and
     * any other exception propagates and fails it too.
     */
    private static void refused(Runnable call) {
        try {
            call.run();
            fail("expected 401");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void onlyTheFirstRefusalOpensSignInUntilTheFlagIsCleared() {
        refused(() -> api.getMyInfo2(guid).blockingGet());
        refused(() -> api.getMyInfo2(guid).blockingGet());

        // Two refusals must give exactly one started activity. Its FLAG_ACTIVITY_NEW_TASK flag
        // must be set, because it is started from the application context.
        Intent first = app().getNextStartedActivity();
        assertEquals(SignInUpActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, first.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertNull(app().getNextStartedActivity());

        // Clearing the flag again lets the next 401 open sign-in once more.
        ErrorInterceptor.setUnAuthCaught(false);
        refused(() -> api.getMyInfo2(guid).blockingGet());
        assertEquals(SignInUpActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingOutOfAnEndedSessionStaysWhereItIs() {
        // A logout call is also refused with 401, but it must not start any activity.
        refused(() -> api.postLogout("ended").blockingGet());

        assertNull(app().getNextStartedActivity());
    }
}
