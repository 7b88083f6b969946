package unnamed;

public interface ScopeHandle extends kotlinx.coroutines.CoroutineScope {
}
