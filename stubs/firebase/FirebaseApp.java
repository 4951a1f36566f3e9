// Stand-in for Firebase's FirebaseApp: the default app and its component runtime, which holds the Functions component.
package firebase;

import android.content.Context;
import functions.FunctionsMultiResourceComponent;
import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    /**
     * Empty here, while Firebase's checkNotDeleted throws IllegalStateException once the app is
     * deleted.
     */
    public void checkNotDeleted() {
    }

    public static final class ComponentRuntime {
        private final Map<Class<?>, Object> components = new HashMap<>();

        ComponentRuntime() {
            components.put(FunctionsMultiResourceComponent.class, new FunctionsMultiResourceComponent());
        }

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
