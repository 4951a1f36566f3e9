// Stand-in for Firebase's shared background executor (obfuscated internal).
package z8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class k0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
}
