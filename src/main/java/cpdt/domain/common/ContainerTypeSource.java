package cpdt.domain.common;

import java.util.Locale;

/**
 * Container types with their descriptions, handed in by the library's caller.
 */
public interface ContainerTypeSource {

    ContainerType getContainerType(ContainerTypeCode code, Locale locale);
}
