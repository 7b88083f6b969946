package unnamed;

// GET_SIGNATURES still answers on API 28+, so the base lookup serves here too.
public final class EmojiConfigHelperApi28 extends EmojiConfigHelper {
    public EmojiConfigHelperApi28(int kind) {
        super(kind);
    }
}
