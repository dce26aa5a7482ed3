/*
 * A container type's description, as ContainerTypeSource returns it for a code and locale.
 */
package cpdt.domain.common;

public class ContainerType {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
