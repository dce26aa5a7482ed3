package cpdt.artifact.l10n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * <p>English and French descriptions of codes by localisation group. A group is served by the
 * EnglishFrench registered for it, or else by the data files L10n_en.properties and
 * L10n_fr.properties beside this class, keyed GROUP.code.</p>
 */
public class L10n {

    private final Map<L10nGroup, EnglishFrench> enFrByGroup = new EnumMap<>(L10nGroup.class);
    private final Properties english = load("L10n_en.properties");
    private final Properties french = load("L10n_fr.properties");

    public L10n(EnglishFrench... enFrs) {
        for (EnglishFrench enFr : enFrs) {
            enFrByGroup.put(enFr.getL10nGroup(), enFr);
        }
    }

    public String en(L10nGroup group, Object code) {
        EnglishFrench enFr = enFrByGroup.get(group);
        return enFr != null ? enFr.en(String.valueOf(code)) : english.getProperty(group + "." + code);
    }

    public String fr(L10nGroup group, Object code) {
        EnglishFrench enFr = enFrByGroup.get(group);
        return enFr != null ? enFr.fr(String.valueOf(code)) : french.getProperty(group + "." + code);
    }

    /**
     * French for a French locale, English for any other.
     */
    public String translate(L10nGroup group, Object code, Locale locale) {
        return Locale.FRENCH.getLanguage().equals(locale.getLanguage()) ? fr(group, code) : en(group, code);
    }

    private static Properties load(String name) {
        Properties properties = new Properties();
        try (InputStream in = L10n.class.getResourceAsStream(name)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }
}
