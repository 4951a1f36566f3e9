// Stand-in for WorkManager's SystemForegroundDispatcher: the work specs it tracks, under one lock,
// and the constraints tracker that watches those with constraints.
package androidx.work.impl.foreground;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import workmodel.WorkSpec;

public final class a_2 {
    public final Object w = new Object();
    public final Map<String, WorkSpec> z = new HashMap<>();
    public final Set<WorkSpec> A = new LinkedHashSet<>();
    public final ConstraintsTracker B = new ConstraintsTracker();

    public static final class ConstraintsTracker {
        public final List<WorkSpec> tracked = new ArrayList<>();

        public void b(Iterable<WorkSpec> workSpecs) {
            tracked.clear();
            for (WorkSpec workSpec : workSpecs) {
                if (workSpec.b()) {
                    tracked.add(workSpec);
                }
            }
        }
    }
}
