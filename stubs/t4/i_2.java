// Stand-in for Play-services' OnConnectionFailedListener.
package t4;

/**
 * Gets an Exception here, where the real listener gets a ConnectionResult.
 */
public interface i_2 {
    void onConnectionFailed(Exception e);
}
