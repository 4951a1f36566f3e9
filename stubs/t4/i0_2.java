// Stand-in for Play-services' TaskApiCall made by its builder: runs the builder's remote call.
package t4;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class i0_2 extends k {
    private final k.a_2 builder;

    /**
     * The features, auto-resolve flag and method key are dropped, so only the remote call runs.
     */
    public i0_2(k.a_2 builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
    }

    @Override
    public void a(Object client, TaskCompletionSource<Object> result) {
        builder.a.accept(client, result);
    }
}
