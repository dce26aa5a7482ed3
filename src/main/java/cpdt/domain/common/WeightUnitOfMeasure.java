/*
 * The unit a weight is measured in, held as its code string.
 */
package cpdt.domain.common;

public class WeightUnitOfMeasure extends StringValue {

    public WeightUnitOfMeasure(String value) {
        super(value);
    }
}
