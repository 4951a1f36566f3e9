// Stand-in for the billing library's SkuDetails: b is its parsed JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }
}
