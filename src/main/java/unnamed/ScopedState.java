package unnamed;

public final class ScopedState {
    public ScopeHandle scope;
}
