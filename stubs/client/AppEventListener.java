package client;

import android.os.IInterface;

// Stand-in for the ad SDK's app event listener binder interface.
public interface AppEventListener extends IInterface {
}
