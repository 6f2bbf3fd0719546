/*
 * Checks that the app language stored under the app_lang setting controls two things: the locale
 * that screens are built in, and the code returned by LangConvert.getWogogoApiLang. The first test
 * builds a LoginActivity and reads the first locale of its configuration before and after writing
 * the setting. The second test picks languages from the Me tab's list through choose, which
 * expects the current main screen to finish and a new MainActivity to replace it. Each test saves
 * Locale.getDefault and restores it in finally, so any change to the default locale made along the
 * way does not carry into later tests.
 */
package com.cyvono.wogogo;

import android.view.View;

import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.SettingSP;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.DrawerProFile.ProfileFragment;
import com.cyvono.wogogo.Function.Fragment.MyInfoPage.MyInfoPageFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Locale;

import static com.cyvono.wogogo.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app language from settings (SettingSP app_lang), applied to each BaseActivity through MyContextWrapper. */
public class LanguageTest extends AccountHost {

    /**
     * Each call builds and sets up a fresh LoginActivity, so the result reflects the setting at
     * that moment. Only the language part of the first locale is returned, such as "ja" rather
     * than a full tag.
     */
    private static String screenLanguage() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** Me tab, App language, row n of R.array.select_app_lang: the main screen restarts. */
    static MainActivity choose(MainActivity main, int row) {
        // The Me page is reached as tab 5, and its language button opens the list that pick then
        // chooses the row from.
        click(tab(main, 5, MyInfoPageFragment.class).getView().findViewById(R.id.btn_lang));
        pick(main, MyInfoPageFragment.class, row);
        // The restarted screen must be a new MainActivity while the old one finishes. Waiting for
        // SearchFragment means callers read texts from a screen that has loaded its first tab.
        MainActivity again = next(MainActivity.class);
        assertTrue(main.isFinishing());
        shown(again, SearchFragment.class);
        return again;
    }

    @Test
    public void chosenLanguageAppliesAndEmptyKeepsTheDevice() {
        Locale device = Locale.getDefault();
        try {
            // With app_lang never written, the screen keeps the device language.
            assertEquals(device.getLanguage(), screenLanguage());
            // Writing the setting directly, with no screen involved, is enough: the next activity
            // built uses it, and the API language follows the same setting.
            SettingSP.getInstances().setString("app_lang", "ja");
            assertEquals("ja", screenLanguage());
            assertEquals("ja", LangConvert.getWogogoApiLang());
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void aLanguageChosenInMeShowsTheScreensInIt() {
        Locale device = Locale.getDefault();
        try {
            MainActivity main = startMain();
            assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("Search", "Bookings", "Me")));

            // Row 5 is expected to give German, which is checked by the stored code, the API code
            // and the translated labels.
            main = choose(main, 5);
            assertEquals("de", SettingSP.getInstances().getString("app_lang", ""));
            assertEquals("de", LangConvert.getWogogoApiLang());
            assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("Suche", "Buchungen", "Profil")));
            View me = tab(main, 5, MyInfoPageFragment.class).getView();
            assertTrue(texts(me).containsAll(Arrays.asList("App-Sprache", "Abmelden", "Nutzungsbedingungen")));
            // The profile, its edit button and the gender row are visited so that the gender
            // choice dialog's list is checked in German too.
            click(me.findViewById(R.id.tv_view_my_profile));
            shown(main, ProfileFragment.class);
            click(main.getBtnRight01());
            click(main.findViewById(R.id.rl_gender));
            assertEquals(Arrays.asList("Männlich", "Weiblich"), texts(dialog(main, ProfileFragment.class).findViewById(R.id.lv_custom_list_dialog_list)));
            // Two Back presses leave the gender dialog and the profile before choose opens the Me
            // tab again.
            main.onBackPressed();
            main.onBackPressed();

            // Row 2 is expected to give Japanese, and row 0 afterwards returns the English labels.
            main = choose(main, 2);
            assertTrue(texts(main.getWindow().getDecorView()).contains("検索"));

            main = choose(main, 0);
            assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("Search", "Bookings", "Me")));
        } finally {
            Locale.setDefault(device);
        }
    }
}
