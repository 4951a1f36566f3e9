// Stand-in for the billing library's product entry of a SKU query: a is the SKU id.
package d2;

public final class v_2 {
    public final String a;

    public v_2(String sku) {
        this.a = sku;
    }
}
