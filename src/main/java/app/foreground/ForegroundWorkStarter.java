/*
 * Looks up the WorkSpec for one id through the database's DAO. Only when a spec exists and its b()
 * check passes is it recorded in the tracker. Under the lock object tracker.w, the spec is put
 * into z under its id and added to A, and then all of A is passed to B.b.
 */
package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import workmodel.WorkSpec;
import workmodel.WorkSpecDaoImpl;

public final class ForegroundWorkStarter implements Runnable {
    public final a_2 tracker;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundWorkStarter(a_2 tracker, WorkDatabase database, String workSpecId) {
        this.tracker = tracker;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpec workSpec = ((WorkSpecDaoImpl) this.database.u()).getWorkSpec(this.workSpecId);
        if (workSpec != null && workSpec.b()) {
            synchronized (this.tracker.w) {
                this.tracker.z.put(this.workSpecId, workSpec);
                this.tracker.A.add(workSpec);
                a_2 foregroundTracker = this.tracker;
                foregroundTracker.B.b(foregroundTracker.A);
            }
        }
    }
}
