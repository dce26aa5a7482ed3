/*
 * Pairs a container type code with a quantity; ContainerSummary holds a list of these.
 */
package cpdt.domain.common.mailing;

import cpdt.domain.common.ContainerTypeCode;

public class ContainerSpecification {

    private ContainerTypeCode containerTypeCode;
    /**
     * Boxed, so null means no quantity has been set, which differs from zero.
     */
    private Integer quantity;

    public ContainerTypeCode getContainerTypeCode() {
        return containerTypeCode;
    }

    public void setContainerTypeCode(ContainerTypeCode containerTypeCode) {
        this.containerTypeCode = containerTypeCode;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
