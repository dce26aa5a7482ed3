/*
 * Resolves a container type identifier to its English or French description: en and fr both go
 * through getDescription, which wraps the id in a ContainerTypeCode and asks the injected
 * ContainerTypeSource for Locale.CANADA or Locale.CANADA_FRENCH.
 */
package cpdt.artifact.l10n;

import cpdt.domain.common.ContainerTypeCode;
import cpdt.domain.common.ContainerTypeSource;

import java.util.Locale;

public class ContainerTypeEnFr implements EnglishFrench {

    private final ContainerTypeSource source;

    public ContainerTypeEnFr(ContainerTypeSource source) {
        this.source = source;
    }

    public L10nGroup getL10nGroup() {
        return L10nGroup.CONTAINER_TYPE;
    }

    public String en(String id) {
        return getDescription(id, Locale.CANADA);
    }

    public String fr(String id) {
        return getDescription(id, Locale.CANADA_FRENCH);
    }

    private String getDescription(String id, Locale locale) {
        ContainerTypeCode code = new ContainerTypeCode(id);
        return source.getContainerType(code, locale).getDescription();
    }
}
