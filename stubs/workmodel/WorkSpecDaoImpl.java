// Stand-in for WorkManager's WorkSpec DAO: the work specs by id, in memory.
package workmodel;

import java.util.HashMap;
import java.util.Map;

public final class WorkSpecDaoImpl {
    private final Map<String, WorkSpec> specs = new HashMap<>();

    public void insertWorkSpec(WorkSpec workSpec) {
        specs.put(workSpec.id, workSpec);
    }

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
