/*
 * Checks the Me tab of MainActivity for a signed-in account. It shows the name, the email-verified
 * icon and the version text, and its help and terms buttons open WebViewFragment with the English
 * pages. A second test signs out from the same tab and expects LoginActivity to start next, the
 * main screen to finish and the auth token in MyInfo to be empty.
 */
package com.cyvono.wogogo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.MyInfoPage.MyInfoPageFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Function.Fragment.WebView.WebViewFragment;
import com.cyvono.wogogo.Model.MyInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyInfoTest extends AccountHost {

    @Test
    public void myInfoShowsTheAccountAndOpensHelpAndTerms() {
        MainActivity main = startMain();
        MyInfoPageFragment page = tab(main, 5, MyInfoPageFragment.class);
        View v = page.getView();
        assertEquals("Lee", ((TextView) v.findViewById(R.id.tv_name)).getText().toString());
        // getCreatedFromResId reports which drawable resource the icon was made from, here the
        // normal mail-verify image.
        assertEquals(R.drawable.img_verify_mail_normal, shadowOf(((ImageView) v.findViewById(R.id.iv_email_verify)).getDrawable()).getCreatedFromResId());
        assertEquals("0.1.3", ((TextView) v.findViewById(R.id.tv_version)).getText().toString());

        click(v.findViewById(R.id.btn_help));
        WebViewFragment help = shown(main, WebViewFragment.class);
        // The help page requested is the English one, which matches the default language, and the
        // title bar shows the help label.
        assertEquals("http://docs.example/qa/qa_en.html", shadowOf((WebView) help.getView().findViewById(R.id.wv_webView)).getLastLoadedUrl());
        assertEquals(main.getString(R.string.drawer_item_help), main.getTvTitle().getText().toString());
        // Back returns to the Me page, which is looked up again before its terms button is tapped.
        main.onBackPressed();

        click(shown(main, MyInfoPageFragment.class).getView().findViewById(R.id.btn_terms));
        WebViewFragment terms = shown(main, WebViewFragment.class);
        assertEquals("http://docs.example/terms/terms_en.html", shadowOf((WebView) terms.getView().findViewById(R.id.wv_webView)).getLastLoadedUrl());
    }

    @Test
    public void logOutClearsTheSignInAndShowsLogin() {
        MainActivity main = startMain();
        // Signing out from the Me tab must finish the main screen as well as start the login
        // screen.
        click(tab(main, 5, MyInfoPageFragment.class).getView().findViewById(R.id.btn_logout));
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", MyInfo.getInstance().getAuthToken());
    }
}
