/*
 * A customer's preferences as PreferenceSource returns them: a map from category to preference
 * object, plus the typed general and mobo parts.
 */
package cpdt.domain.preference;

import java.util.HashMap;
import java.util.Map;

public class PreferenceSet {

    /**
     * Keys are category strings and values are untyped, so callers cast them, for example to
     * MailingPreference under MailingConst.PREFERENCE_CATEGORY.
     */
    private Map<String, Object> preferences = new HashMap<>();
    private GeneralMoboPreference generalMoboPreference;
    private GeneralPreference generalPreference;

    public Map<String, Object> getPreferences() {
        return preferences;
    }

    /**
     * Replaces the map by reference, so a null map makes getPreference throw NullPointerException.
     */
    public void setPreferences(Map<String, Object> preferences) {
        this.preferences = preferences;
    }

    /**
     * The preference of a category, such as MailingConst.PREFERENCE_CATEGORY, or null.
     */
    public Object getPreference(String category) {
        return preferences.get(category);
    }

    public GeneralMoboPreference getGeneralMoboPreference() {
        return generalMoboPreference;
    }

    public void setGeneralMoboPreference(GeneralMoboPreference generalMoboPreference) {
        this.generalMoboPreference = generalMoboPreference;
    }

    public GeneralPreference getGeneralPreference() {
        return generalPreference;
    }

    public void setGeneralPreference(GeneralPreference generalPreference) {
        this.generalPreference = generalPreference;
    }
}
