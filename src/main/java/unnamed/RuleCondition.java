/*
 * Immutable rule condition made of a key, a props type string, a list of values and an integer
 * operator.
 */
package unnamed;

import java.util.ArrayList;

public final class RuleCondition {
    public final String key;
    public final String propsType;
    public final ArrayList values;
    public final int operator;

    public RuleCondition(String key, String propsType, ArrayList values, int operator) {
        this.key = key;
        this.propsType = propsType;
        // The list is stored by reference, so later changes by the caller show through.
        this.values = values;
        this.operator = operator;
    }
}
