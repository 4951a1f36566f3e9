// Stand-in for the billing client's SKU details query: answers OK with one SkuDetails per asked id, of the asked type.
package d2;

import billing.BillingClient;
import billing.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.json.JSONObject;

/**
 * Unlike the billing library, which queries Play, this builds each detail locally from only
 * productId and type.
 */
public final class x_2 implements Callable<Void> {
    private final String skuType;
    private final List<v_2> products;
    private final SkuDetailsResponseListener listener;

    public x_2(BillingClient client, String skuType, List<v_2> products, SkuDetailsResponseListener listener) {
        this.skuType = skuType;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<SkuDetails> details = new ArrayList<>();
        for (v_2 product : products) {
            details.add(new SkuDetails(new JSONObject().put("productId", product.a).put("type", skuType).toString()));
        }
        listener.b(new BillingResult(0), details);
        return null;
    }
}
