package cpdt.artifact.l10n;

/**
 * English and French descriptions of the codes of one localisation group.
 */
public interface EnglishFrench {

    L10nGroup getL10nGroup();

    String en(String id);

    String fr(String id);
}
