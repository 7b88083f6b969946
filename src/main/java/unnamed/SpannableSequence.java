package unnamed;

/**
 * A CharSequence subtype with no members of its own.
 */
public interface SpannableSequence extends CharSequence {
}
