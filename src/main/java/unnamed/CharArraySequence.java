/*
 * Exposes a char array as a CharSequence without copying it. A public, mutable length field starts
 * at the array length and bounds what length, subSequence and toString report.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    public int length;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.length = chars.length;
    }

    @Override // java.lang.CharSequence
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return this.length;
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int start, int end) {
        // Only end is clamped to the current length; start is passed through unchanged.
        return TextHelpers.copyToString(this.chars, start, Math.min(end, this.length));
    }

    @Override // java.lang.CharSequence
    public final String toString() {
        int len = this.length;
        return TextHelpers.copyToString(this.chars, 0, Math.min(len, len));
    }
}
