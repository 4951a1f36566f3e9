// Stand-in for the billing library's BillingFlowParams, its builder (a_2) and its subscription-update params (c_3, builder c_3.a_2).
package d2;

import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;

public final class c_2 {
    public static final class a_2 {
        public ArrayList<SkuDetails> a;
        public c_3.a_2 b;

        public c_2 a() {
            return new c_2();
        }
    }

    public static final class c_3 {
        public String a;
        public int b;

        public static final class a_2 {
            public String a;
            public int c;
        }
    }
}
