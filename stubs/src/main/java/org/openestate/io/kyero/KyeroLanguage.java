// Replacement for org.openestate.io.kyero.KyeroLanguage, written from the callers in this project.
package org.openestate.io.kyero;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.openestate.io.kyero.xml.LangType;

/**
 * Languages of the texts in a Kyero document; each is an element of {@link LangType} named by its code.
 */
public enum KyeroLanguage {
    AR, BG, CA, CS, DA, DE, EL, EN, ES, ET, FA, FI, FR, HE, HI, HU, ID, IT, JA, KO, LT, LV, NL, NO, PL, PT, RO,
    RU, SK, SL, SV, TH, TR, UK, VI, ZH;

    /**
     * @param texts texts in several languages
     * @return the languages that hold a text
     */
    public static List<KyeroLanguage> getLanguages(LangType texts) {
        List<KyeroLanguage> languages = new ArrayList<>();
        if (texts == null) return languages;
        for (KyeroLanguage lang : values()) {
            if (StringUtils.isNotBlank(lang.getText(texts))) languages.add(lang);
        }
        return languages;
    }

    public String getText(LangType texts) {
        try {
            return (String) FieldUtils.readDeclaredField(texts, toLanguageCode(), true);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public void setText(LangType texts, String text) {
        try {
            FieldUtils.writeDeclaredField(texts, toLanguageCode(), text, true);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public String toLanguageCode() {
        return name().toLowerCase(Locale.ENGLISH);
    }

    public Locale toLocale() {
        return new Locale(toLanguageCode());
    }
}
