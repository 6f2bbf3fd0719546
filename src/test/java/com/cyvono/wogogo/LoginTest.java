/*
 * Drives LoginActivity's email path against the test server: signing in, registering and resetting
 * a password, each expected to end with SearchActivity started and the user stored in MyInfo. open
 * builds a fresh LoginActivity, keeps it in the login field, taps the email option and then an
 * optional row to reach the wanted fragment. Failing cases check a hint, a visible row or a dialog
 * message instead, and confirm that no auth token was stored. token asks the server for a token
 * directly, without any screen, to check which password the account accepts afterwards.
 */
package com.cyvono.wogogo;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.RememberMeSP;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.SearchStepsActivity.SearchActivity;
import com.cyvono.wogogo.Function.Fragment.LoginEmailSignIn.EmailSignInFragment;
import com.cyvono.wogogo.Function.Fragment.LoginForgotPassword1.ForgotPasswordFragment;
import com.cyvono.wogogo.Function.Fragment.LoginForgotPassword2.ForgotPassword2Fragment;
import com.cyvono.wogogo.Function.Fragment.LoginForgotPassword3.ForgotPassword3Fragment;
import com.cyvono.wogogo.Function.Fragment.LoginRegister.RegisterFragment;
import com.cyvono.wogogo.Function.Fragment.LoginSocial.SocialLoginFragment;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.Model.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Email sign-in, register and forgot password, each from the login screen to goHomePage. */
public class LoginTest extends AppHost {

    /**
     * Set by every open call, so checks after a second open refer to the newest login screen.
     */
    private LoginActivity login;

    /** An account on the server, signed out on this device. */
    private void account() {
        signIn();
        // Clearing MyInfo signs this device out while the server account stays, so tests expect an
        // empty auth token until a screen signs in.
        MyInfo.getInstance().clearData();
    }

    /** The login screen, then the email screen and onward by the given row. */
    private <T extends Fragment> T open(int row, Class<T> screen) {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(shown(login, SocialLoginFragment.class).getView().findViewById(R.id.ll_email_login));
        EmailSignInFragment email = shown(login, EmailSignInFragment.class);
        // A row of 0 means stay on the email screen; any other value is a view id on it, such as
        // the sign-up or forgot-password row.
        if (row != 0) click(email.getView().findViewById(row));
        return shown(login, screen);
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    private static String hint(Fragment f, int id) {
        // Mismatch and length errors are shown as the field's hint, so tests read the hint rather
        // than the text.
        return ((EditText) f.getView().findViewById(id)).getHint().toString();
    }

    private String token(String password) {
        // A one-element array lets the anonymous observer hand the token back, since a captured
        // local must be effectively final.
        String[] t = new String[1];
        HttpMethods2.getInstance().getToken(new Quiet<GetToken>() {
            @Override
            public void onNext(GetToken g) {
                t[0] = g.getAccess_token();
            }
        }, EMAIL, password);
        // onNext must run even for a rejected password: the last test expects an empty string back
        // for the old password, not a wait that never ends.
        waitUntil(() -> t[0] != null);
        return t[0];
    }

    @Test
    public void emailSignInRemembersAndGoesHome() {
        account();
        EmailSignInFragment f = open(0, EmailSignInFragment.class);
        type(f, R.id.et_account, EMAIL);
        type(f, R.id.et_password, PASSWORD);
        // Ticking remember me is what later makes a fresh login screen refill both fields.
        click(f.getView().findViewById(R.id.ll_remember_me));
        click(f.getView().findViewById(R.id.ll_login));
        next(SearchActivity.class);
        // Home data loads after the switch to SearchActivity, so the test waits for the country
        // list first; the counts 8 and 3 come from the test server's data.
        waitUntil(() -> MyInfo.getInstance().getSystemCountryList().size() == 8);
        assertEquals(EMAIL, MyInfo.getInstance().getEmail());
        assertEquals(3, MyInfo.getInstance().getLocalList().size());
        assertFalse(MyInfo.getInstance().getUniqeAct().isEmpty());
        assertTrue(RememberMeSP.getInstances().getBoolean("rememberMe", false));
        // A second login screen built by open shows the remembered email and password in their
        // fields.
        EmailSignInFragment again = open(0, EmailSignInFragment.class);
        assertEquals(EMAIL, ((EditText) again.getView().findViewById(R.id.et_account)).getText().toString());
        assertEquals(PASSWORD, ((EditText) again.getView().findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheIncorrectRow() {
        account();
        EmailSignInFragment f = open(0, EmailSignInFragment.class);
        type(f, R.id.et_account, EMAIL);
        type(f, R.id.et_password, "wrong99");
        click(f.getView().findViewById(R.id.ll_login));
        View row = f.getView().findViewById(R.id.ll_password_incorrect);
        // The error row only appears after the server replies, hence the wait rather than an
        // immediate check.
        waitUntil(() -> row.getVisibility() == View.VISIBLE);
        assertEquals("", MyInfo.getInstance().getAuthToken());
        // No activity start was recorded for this login screen, so the user stays on it.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerSignsInAndGoesHome() {
        RegisterFragment f = open(R.id.ll_sign_up, RegisterFragment.class);
        type(f, R.id.et_first_name, "Neo");
        type(f, R.id.et_last_name, "Park");
        type(f, R.id.et_account, "neo@example.com");
        type(f, R.id.et_password, "matrix1");
        // A confirm password that differs is rejected on the form itself, and the mismatch text
        // replaces the hint.
        type(f, R.id.et_confirm_password, "matrix2");
        click(f.getView().findViewById(R.id.ll_confirm));
        assertEquals(login.getString(R.string.forgot_password_incorrect), hint(f, R.id.et_confirm_password));
        type(f, R.id.et_confirm_password, "matrix1");
        click(f.getView().findViewById(R.id.ll_confirm));
        next(SearchActivity.class);
        assertEquals("neo@example.com", MyInfo.getInstance().getEmail());
        assertEquals("Neo", MyInfo.getInstance().getUserNameFirst());
        // After registering, the plain password must not appear among the values in the
        // Wogogo_Login_Info preferences.
        assertFalse(login.getSharedPreferences("Wogogo_Login_Info", 0).getAll().containsValue("matrix1"));
    }

    @Test
    public void registerWithATakenEmailShowsTheServerMessage() {
        account();
        RegisterFragment f = open(R.id.ll_sign_up, RegisterFragment.class);
        type(f, R.id.et_account, EMAIL);
        type(f, R.id.et_password, "another1");
        type(f, R.id.et_confirm_password, "another1");
        click(f.getView().findViewById(R.id.ll_confirm));
        // The server's error dialog is added under the tag RegisterFragment; the short idle lets
        // it build its view before its message is read.
        waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("RegisterFragment") != null);
        idle(200);
        DialogFragment d = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("RegisterFragment");
        assertEquals("This email is already registered",
                ((TextView) d.getView().findViewById(R.id.tv_custom_simple_dialog_message)).getText().toString());
        assertEquals("", MyInfo.getInstance().getAuthToken());
    }

    @Test
    public void forgotPasswordInThreeScreensEndsSignedIn() {
        account();
        ForgotPasswordFragment f1 = open(R.id.ll_forgot_password, ForgotPasswordFragment.class);
        type(f1, R.id.et_email, EMAIL);
        click(f1.getView().findViewById(R.id.ll_reset_password));
        ForgotPassword2Fragment f2 = shown(login, ForgotPassword2Fragment.class);
        ((EditText) ((ViewGroup) f2.getView().findViewById(R.id.pswView)).getChildAt(0)).setText(server.lastCode(EMAIL));
        // Putting the code from server.lastCode into the first field of pswView is enough to reach
        // the third screen, with no button tap.
        ForgotPassword3Fragment f3 = shown(login, ForgotPassword3Fragment.class);
        type(f3, R.id.et_password, "newpass1");
        // The mismatch check comes first; the matching "short" pair then fails only the length
        // rule.
        type(f3, R.id.et_confirm_password, "newpass2");
        click(f3.getView().findViewById(R.id.ll_confirm));
        assertEquals(login.getString(R.string.forgot_password_incorrect), hint(f3, R.id.et_confirm_password));
        type(f3, R.id.et_password, "short");
        type(f3, R.id.et_confirm_password, "short");
        click(f3.getView().findViewById(R.id.ll_confirm));
        assertEquals(login.getString(R.string.forgot_password_incorrect_length), hint(f3, R.id.et_confirm_password));
        type(f3, R.id.et_password, "newpass1");
        type(f3, R.id.et_confirm_password, "newpass1");
        click(f3.getView().findViewById(R.id.ll_confirm));
        next(SearchActivity.class);
        assertFalse(MyInfo.getInstance().getAuthToken().isEmpty());
        assertEquals(EMAIL, MyInfo.getInstance().getEmail());
        // The server now accepts only the new password: the old one yields an empty token.
        assertFalse(token("newpass1").isEmpty());
        assertEquals("", token(PASSWORD));
    }
}
