package cpdt.artifact.l10n;

/**
 * The groups of codes that have English and French descriptions.
 */
public enum L10nGroup {
    CONTAINER_TYPE,
    MAILING_TYPE,
    COUNTRY,
    METHOD_OF_PAYMENT,
    ARTICLE,
    OPTION
}
