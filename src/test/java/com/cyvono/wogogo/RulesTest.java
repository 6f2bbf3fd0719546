/*
 * Pins three lookups. OrderStatus.getStatus maps raw status numbers to group codes,
 * VersionParser.version pads a dotted version string, and LangConvert picks a language code for
 * each service from the default Locale. The default Locale is process-wide, so the field captures
 * it before any test changes it, and restoreLocale puts it back after each test.
 */
package com.cyvono.wogogo;

import com.cyvono.wogogo.wogogoUtils.Business.OrderStatus;
import com.cyvono.wogogo.wogogoUtils.Business.VersionParser;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The small rules the jobs rest on: order status groups, the version sent at start, the languages sent to each service. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Locale device = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(device);
    }

    @Test
    public void orderStatusGroups() {
        // Each pair is {status, expected group}; 0 and 60 fall outside every group and must yield
        // -1.
        int[][] groups = {{10, 9000}, {20, 9000}, {30, 9001}, {40, 9001}, {21, 9002}, {22, 9002}, {23, 9002}, {50, 9003}, {0, -1}, {60, -1}};
        for (int[] g : groups) {
            assertEquals("status " + g[0], g[1], OrderStatus.getStatus(g[0]));
        }
    }

    @Test
    public void versionSentAtStartIsPaddedAsciiOnEveryDevice() {
        assertEquals("0.001.03", VersionParser.version("0.1.3"));
        // The minor part is padded to three digits and the patch to two, so "2.10.7b" gives
        // "2.010.07", with the trailing letter dropped.
        assertEquals("2.010.07", VersionParser.version("2.10.7b"));
        // An Arabic locale can make locale-aware number formatting print non-ASCII digits, and the
        // result must stay the same.
        Locale.setDefault(new Locale("ar"));
        assertEquals("0.001.03", VersionParser.version("0.1.3"));
    }

    @Test
    public void languagePerService() {
        // Columns are the device locale, then the expected codes for Google Places, the Wogogo web
        // and the Wogogo API. For example, zh-CN still maps to "zh-TW" for Places, and pt-BR falls
        // back to "en" everywhere.
        String[][] cases = {{"zh-TW", "zh-TW", "zh", "zh"}, {"zh-CN", "zh-TW", "zh", "zh"}, {"ko-KR", "ko", "ko", "ko"},
                {"es-MX", "es", "es", "es"}, {"id-ID", "en", "en", "id"}, {"ru-RU", "en", "en", "ru"}, {"pt-BR", "en", "en", "en"}};
        for (String[] c : cases) {
            Locale.setDefault(Locale.forLanguageTag(c[0]));
            assertEquals(c[0], c[1], LangConvert.getGooglePlaceApiLang());
            assertEquals(c[0], c[2], LangConvert.getWogogoWebLang());
            assertEquals(c[0], c[3], LangConvert.getWogogoApiLang());
        }
    }
}
