/*
 * Customer identifier, ordered by case-sensitive String comparison of its wrapped value.
 */
package cpdt.domain.common;

public class CustomerId extends StringValue implements Comparable<CustomerId> {

    public CustomerId(String value) {
        super(value);
    }

    public int compareTo(CustomerId other) {
        return toString().compareTo(other.toString());
    }
}
