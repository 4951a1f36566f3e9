// Stand-in for WorkManager's Room database: holds the work spec table.
package androidx.work.impl;

import workmodel.WorkSpecDaoImpl;

public class WorkDatabase {
    private final WorkSpecDaoImpl workSpecDao = new WorkSpecDaoImpl();

    public WorkSpecDaoImpl u() {
        return workSpecDao;
    }
}
