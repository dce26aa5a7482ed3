/*
 * The object a PreferenceSet holds under MailingConst.PREFERENCE_CATEGORY; it carries the manifest
 * settings.
 */
package cpdt.domain.mailing.preference;

public class MailingPreference {

    private Manifest manifest;

    public Manifest getManifest() {
        return manifest;
    }

    public void setManifest(Manifest manifest) {
        this.manifest = manifest;
    }
}
