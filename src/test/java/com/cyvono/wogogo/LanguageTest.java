package com.cyvono.wogogo;

import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.SettingSP;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The app language from settings (SettingSP app_lang), applied to each BaseActivity through MyContextWrapper. */
public class LanguageTest extends AppHost {

    private static String screenLanguage() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void chosenLanguageAppliesAndEmptyKeepsTheDevice() {
        Locale device = Locale.getDefault();
        try {
            assertEquals(device.getLanguage(), screenLanguage());
            SettingSP.getInstances().setString("app_lang", "ja");
            assertEquals("ja", screenLanguage());
            assertEquals("ja", LangConvert.getWogogoApiLang());
        } finally {
            Locale.setDefault(device);
        }
    }
}
