// Stand-in for the ad SDK's app event listener binder interface.
package client;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
}
