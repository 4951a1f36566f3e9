// Stand-in for Firebase Functions' per-region component: instances by region, factory makes a new one.
package functions;

import java.util.HashMap;
import java.util.Map;

public class FunctionsMultiResourceComponent {
    public final Map<String, FirebaseFunctions> instances = new HashMap<>();
    public final Factory factory = FirebaseFunctions::new;

    public interface Factory {
        FirebaseFunctions create();
    }
}
