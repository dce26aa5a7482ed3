/*
 * The container specifications of one summary, kept in the order given.
 */
package cpdt.domain.common.mailing;

import java.util.ArrayList;
import java.util.List;

public class ContainerSummary {

    private final List<ContainerSpecification> containerSpecifications;

    public ContainerSummary(List<ContainerSpecification> containerSpecifications) {
        // The list is copied, so later changes to the argument do not reach the summary; a null
        // argument throws NullPointerException.
        this.containerSpecifications = new ArrayList<>(containerSpecifications);
    }

    public List<ContainerSpecification> getContainerSpecifications() {
        return containerSpecifications;
    }
}
