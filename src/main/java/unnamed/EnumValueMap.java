/*
 * Looks up a value by its integer number.
 */
package unnamed;

public interface EnumValueMap {
    Object findValueByNumber(int number);
}
