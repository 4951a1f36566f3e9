// Stand-in for Play-services' Api: a named API and the builder that makes its clients.
package s4;

import android.content.Context;
import android.os.Looper;

public final class a_2 {
    public final a_3 builder;

    /**
     * The name and key are dropped and only the builder is kept, unlike the real Api, which keeps
     * its name.
     */
    public a_2(String name, a_3 builder, f_2 key) {
        this.builder = builder;
    }

    public abstract static class a_3 {
        public abstract e_2 b(Context context, Looper looper, u4.c_2 settings, c_2 apiOptions, t4.c_2 callbacks, t4.i_2 failedListener);
    }

    public interface c_2 {
    }

    public interface e_2 {
        void connect();
    }

    public static final class f_2 {
    }
}
