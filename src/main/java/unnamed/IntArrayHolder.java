/*
 * Two-value enum, Ltr and Rtl, held as LayoutElement's layout direction.
 */
package unnamed;

public enum IntArrayHolder {
    Ltr,
    Rtl
}
