// Stand-in for the billing library's SkuDetails: a is its JSON, b the parsed JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }
}
