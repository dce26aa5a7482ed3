package cpdt.domain.common;

import java.util.Objects;

/**
 * Base of the codes and identifiers that wrap one string: two are equal when they are of the same
 * class and hold the same string, and each is written as its string.
 */
public abstract class StringValue {

    private final String value;

    protected StringValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass() && Objects.equals(value, ((StringValue) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
