package unnamed;

public final class ScopeWrapper {
    public final ScopeHandle scope;

    public ScopeWrapper(ScopeHandle scope) {
        this.scope = scope;
    }
}
