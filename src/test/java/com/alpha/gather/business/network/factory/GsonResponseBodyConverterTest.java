/*
 * Feeds hand-built JSON envelopes through the converter from ResponseConverterFactory and checks
 * how each status is handled. For 200 the parsed body comes back. For 403 and 406 the stored user
 * is cleared and LoginActivity is started. For 405, 407 and 500 a typed exception is thrown whose
 * message is the envelope's message, and that message is also shown as a toast.
 */
package com.alpha.gather.business.network.factory;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.exception.Exception407;
import com.alpha.gather.business.exception.TimeoutException;
import com.alpha.gather.business.exception.TokenInvalidException;
import com.alpha.gather.business.ui.activity.login.LoginActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class GsonResponseBodyConverterTest extends Harness {

    /**
     * Asks the factory for a BaseResponse<User> converter and converts an envelope whose body
     * holds only phoneNum. The cast is unchecked because responseBodyConverter returns
     * Converter<ResponseBody, ?>.
     */
    @SuppressWarnings("unchecked")
    private static BaseResponse<User> convert(int status, String message) throws Exception {
        Converter<ResponseBody, ?> converter = ResponseConverterFactory.create().responseBodyConverter(
                new TypeToken<BaseResponse<User>>() { }.getType(), new Annotation[0], null);
        String json = "{\"status\":" + status + ",\"message\":\"" + message + "\",\"body\":{\"phoneNum\":\"13900000000\"}}";
        return (BaseResponse<User>) converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    /**
     * Converting must throw exactly the given class, since getClass is compared and a subclass
     * would fail. Its message must be "m" plus the status, for example m407. fail raises an
     * AssertionError, which is not an Exception, so it escapes the catch and the test fails when
     * nothing is thrown. The final step waits until the same text appears as a toast.
     */
    private static void expect(Class<? extends Exception> type, int status) throws Exception {
        try {
            convert(status, "m" + status);
            fail("no exception for " + status);
        } catch (Exception e) {
            assertEquals(type, e.getClass());
            assertEquals("m" + status, e.getMessage());
        }
        await(() -> ("m" + status).equals(toast()));
    }

    @Test
    public void okGivesTheBody() throws Exception {
        BaseResponse<User> response = convert(200, "ok");
        assertEquals(200, response.getStatus());
        assertEquals("13900000000", response.getBody().getPhoneNum());
    }

    @Test
    public void expiredTokenEndsTheSessionAndOpensLogin() throws Exception {
        // A user is saved again before each status, so both 403 and 406 must on their own clear
        // the session and start LoginActivity.
        for (int status : new int[] {403, 406}) {
            SharedPreferenceManager.saveUser(new User());
            expect(TokenInvalidException.class, status);
            assertNull(SharedPreferenceManager.getUser());
            assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void otherFailuresAreShownAndThrown() throws Exception {
        // 405 and 500 share TimeoutException, while 407 has its own exception class.
        expect(TimeoutException.class, 405);
        expect(TimeoutException.class, 500);
        expect(Exception407.class, 407);
    }
}
