/*
 * Code that names a container type; two codes are equal when their wrapped strings match.
 */
package cpdt.domain.common;

public class ContainerTypeCode extends StringValue {

    public ContainerTypeCode(String value) {
        super(value);
    }
}
