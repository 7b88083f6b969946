package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;

public interface CommandFlow extends Flow<SharingCommand> {
}
