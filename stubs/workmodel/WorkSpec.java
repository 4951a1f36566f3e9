// Stand-in for WorkManager's WorkSpec: a unit of work and the constraints it waits on.
package workmodel;

import java.util.Set;

public final class WorkSpec {
    public final String id;
    public final Set<String> constraints;

    public WorkSpec(String id, String... constraints) {
        this.id = id;
        // Set.of throws on a repeated or null constraint name.
        this.constraints = Set.of(constraints);
    }

    public boolean b() {
        return !constraints.isEmpty();
    }
}
