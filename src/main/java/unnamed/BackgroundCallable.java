package unnamed;

import java.util.concurrent.Callable;

public interface BackgroundCallable extends Callable<Object> {
}
