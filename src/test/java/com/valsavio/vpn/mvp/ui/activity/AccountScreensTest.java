/*
 * Drives the login, register, change password and bind email screens through their views against
 * the local API server, and reads the server's state back through the app's own Retrofit
 * UserService. Each test checks the order of outcomes: input checks on the device raise a string
 * resource toast, then server refusals show the server's own message, and a success either
 * finishes the screen or shows the server's message. The server is started once for the class and
 * keeps accounts between tests, so each test uses a new account name.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;
import com.valsavio.vpn.mvp.model.api.service.UserService;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.User;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 8 to 11: login, register, change password and bind email against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Unique per test through System.nanoTime, because registrations persist on the shared server
     * and a reused address would be refused as already registered.
     */
    private String account;

    /**
     * Static, and runs before any test, so the domain system properties are set before Robolectric
     * creates the application.
     */
    @BeforeClass
    public static void api() throws Exception {
        TestApp.useLocalApi();
    }

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
        account = "user" + System.nanoTime() + "@example.com";
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void expectToast(String text) throws InterruptedException {
        TestApp.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(int id) {
        return TestApp.string(id);
    }

    /**
     * The signed-in user's response as JSON, so a test can search it for a bound address without
     * depending on the User fields.
     */
    private static String signedInUser() {
        return new Gson().toJson(TestApp.service(UserService.class).getUser().blockingFirst());
    }

    /**
     * Sets up a session without using the screens. The register call takes the MD5 that the app
     * would send, while login takes the plain password.
     */
    private void registerAndLogIn(String password) {
        UserService users = TestApp.service(UserService.class);
        users.register(account, ArmsUtils.encodeToMD5(password)).blockingFirst();
        assertTrue(users.login(account, password).blockingFirst().isSuccess());
    }

    @Test
    public void loginRefusesAShortPasswordShowsTheServerMessageAndStartsASession() throws Exception {
        TestApp.service(UserService.class).register(account, ArmsUtils.encodeToMD5("secret1")).blockingFirst();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_id, account);

        // Five characters fail the length check on the device, and afterwards the server still
        // reports that no one is logged in.
        type(login, R.id.et_password, "12345");
        click(login, R.id.btn_login);
        expectToast(text(R.string.register_input_password_hint));
        assertEquals("Please log in first.", TestApp.service(UserService.class).getUser().blockingFirst().getMsg());

        type(login, R.id.et_password, "wrong-password");
        click(login, R.id.btn_login);
        expectToast("The password is wrong.");

        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        // A successful login closes the screen; the session is checked only after that.
        TestApp.waitUntil(login::isFinishing);
        BaseResponse<User> user = TestApp.service(UserService.class).getUser().blockingFirst();
        assertEquals("User information loaded.", user.getMsg());
    }

    @Test
    public void registerChecksTheEmailAndSendsThePasswordsMd5() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_password, "secret2");

        // With the email field empty, the empty-field hint is shown; a malformed address then gets
        // the format error.
        click(register, R.id.btn_register);
        expectToast(text(R.string.input_email_hint));
        type(register, R.id.et_email, "not-an-email");
        click(register, R.id.btn_register);
        expectToast(text(R.string.input_email_error_tips));

        // Registers the address directly, so the screen's attempt reaches the server and is
        // refused there.
        TestApp.service(UserService.class).register("taken-" + account, "md5").blockingFirst();
        type(register, R.id.et_email, "taken-" + account);
        click(register, R.id.btn_register);
        expectToast("This account is already registered.");

        type(register, R.id.et_email, account);
        click(register, R.id.btn_register);
        TestApp.waitUntil(register::isFinishing);
        // The server keeps what the app sent and checks a login against the MD5 of the password.
        assertTrue(TestApp.service(UserService.class).login(account, "secret2").blockingFirst().isSuccess());
    }

    @Test
    public void changePasswordChecksTheConfirmationAndShowsTheServerMessage() throws Exception {
        registerAndLogIn("secret3");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.et_current_password, "secret3");
        type(change, R.id.et_password, "secret4");

        // A confirmation that differs from the new password is refused on the device with a string
        // resource message.
        type(change, R.id.et_password_confirm, "secret5");
        click(change, R.id.btn_change);
        expectToast(text(R.string.different_two_passwords_tips));

        type(change, R.id.et_password_confirm, "secret4");
        // Matching passwords with a wrong current one reach the server, and its message is shown.
        type(change, R.id.et_current_password, "secret9");
        click(change, R.id.btn_change);
        expectToast("The current password is wrong.");

        type(change, R.id.et_current_password, "secret3");
        click(change, R.id.btn_change);
        expectToast("The password has been changed.");
        assertTrue(TestApp.service(UserService.class).login(account, "secret4").blockingFirst().isSuccess());
    }

    @Test
    public void bindEmailChecksTheAddressAndShowsTheServerMessage() throws Exception {
        registerAndLogIn("secret6");
        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class).setup().get();

        // "bad@" has no domain part and is refused with the format error.
        type(bind, R.id.et_email, "bad@");
        click(bind, R.id.btn_bind_email);
        expectToast(text(R.string.input_email_error_tips));

        type(bind, R.id.et_email, "mail" + account);
        click(bind, R.id.btn_bind_email);
        expectToast("The email address has been bound.");
    }

    @Test
    public void bindEmailSendsItsRequestOnTheIoSchedulerNotWhileTheTapIsHandled() throws Exception {
        registerAndLogIn("secret7");
        // Every Schedulers.io() call now returns this TestScheduler, so work subscribed on it
        // waits until triggerActions. The finally block restores the real schedulers for later
        // tests.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
            type(bind, R.id.et_email, "mail" + account);
            click(bind, R.id.btn_bind_email);
            // Running the main looper alone must not send the request: the server still shows no
            // bound address.
            TestApp.idle(100);
            assertFalse(signedInUser().contains("mail" + account));

            io.triggerActions();
            expectToast("The email address has been bound.");
            assertTrue(signedInUser().contains("mail" + account));
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
