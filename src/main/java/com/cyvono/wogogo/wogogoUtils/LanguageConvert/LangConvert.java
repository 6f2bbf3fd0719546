/*
 * Maps the device's default locale language to the language code sent to each of three services,
 * falling back to "en" when nothing matches. Each method compares the default language against new
 * Locale(code).getLanguage() instead of a literal. That puts both sides through the same
 * constructor normalization, such as the legacy remapping of some codes like Indonesian. The
 * Places mapping turns every Chinese variant into "zh-TW", the web mapping keeps "zh", and the API
 * mapping accepts a longer list of languages.
 */
package com.cyvono.wogogo.wogogoUtils.LanguageConvert;

import java.util.Locale;

public class LangConvert {
    /**
     * Only the language part of the locale is checked, so zh_CN and zh_TW both return "zh-TW", and
     * fr_CA returns "fr".
     */
    public static String getGooglePlaceApiLang() {
        String phoneLang = java.util.Locale.getDefault().getLanguage();
        String langStr;

        if (phoneLang.equals(new Locale("zh").getLanguage())) {
            langStr = "zh-TW";
        } else if (phoneLang.equals(new Locale("ko").getLanguage())) {
            langStr = "ko";
        } else if (phoneLang.equals(new Locale("ja").getLanguage())) {
            langStr = "ja";
        } else if (phoneLang.equals(new Locale("en").getLanguage())) {
            langStr = "en";
        } else if (phoneLang.equals(new Locale("fr").getLanguage())) {
            langStr = "fr";
        } else if (phoneLang.equals(new Locale("de").getLanguage())) {
            langStr = "de";
        } else if (phoneLang.equals(new Locale("it").getLanguage())) {
            langStr = "it";
        } else if (phoneLang.equals(new Locale("es").getLanguage())) {
            langStr = "es";
        } else {
            // Any language outside the eight listed, for example Portuguese, gets "en".
            langStr = "en";
        }

        return langStr;
    }

    /**
     * Same eight languages as the Places mapping, but Chinese maps to plain "zh".
     */
    public static String getWogogoWebLang() {
        String phoneLang = java.util.Locale.getDefault().getLanguage();
        String langStr;

        if (phoneLang.equals(new Locale("zh").getLanguage())) {
            langStr = "zh";
        } else if (phoneLang.equals(new Locale("ko").getLanguage())) {
            langStr = "ko";
        } else if (phoneLang.equals(new Locale("ja").getLanguage())) {
            langStr = "ja";
        } else if (phoneLang.equals(new Locale("en").getLanguage())) {
            langStr = "en";
        } else if (phoneLang.equals(new Locale("fr").getLanguage())) {
            langStr = "fr";
        } else if (phoneLang.equals(new Locale("de").getLanguage())) {
            langStr = "de";
        } else if (phoneLang.equals(new Locale("it").getLanguage())) {
            langStr = "it";
        } else if (phoneLang.equals(new Locale("es").getLanguage())) {
            langStr = "es";
        } else {
            langStr = "en";
        }

        return langStr;
    }

    /**
     * Extends the web list with Russian, Indonesian, Malay, Thai, Vietnamese, Arabic and
     * Cantonese; any other language still falls back to "en".
     */
    public static String getWogogoApiLang() {
        String phoneLang = java.util.Locale.getDefault().getLanguage();
        String langStr;

        if (phoneLang.equals(new Locale("zh").getLanguage())) {
            langStr = "zh";
        } else if (phoneLang.equals(new Locale("ko").getLanguage())) {
            langStr = "ko";
        } else if (phoneLang.equals(new Locale("ja").getLanguage())) {
            langStr = "ja";
        } else if (phoneLang.equals(new Locale("en").getLanguage())) {
            langStr = "en";
        } else if (phoneLang.equals(new Locale("fr").getLanguage())) {
            langStr = "fr";
        } else if (phoneLang.equals(new Locale("de").getLanguage())) {
            langStr = "de";
        } else if (phoneLang.equals(new Locale("it").getLanguage())) {
            langStr = "it";
        } else if (phoneLang.equals(new Locale("es").getLanguage())) {
            langStr = "es";
        } else if (phoneLang.equals(new Locale("ru").getLanguage())) {
            langStr = "ru";
        } else if (phoneLang.equals(new Locale("id").getLanguage())) {
            langStr = "id";
        } else if (phoneLang.equals(new Locale("ms").getLanguage())) {
            langStr = "ms";
        } else if (phoneLang.equals(new Locale("th").getLanguage())) {
            langStr = "th";
        } else if (phoneLang.equals(new Locale("vi").getLanguage())) {
            langStr = "vi";
        } else if (phoneLang.equals(new Locale("ar").getLanguage())) {
            langStr = "ar";
        } else if (phoneLang.equals(new Locale("yue").getLanguage())) {
            langStr = "yue";
        } else {
            langStr = "en";
        }

        return langStr;
    }
}
