// Stand-in for Play-services' ConnectionCallbacks.
package t4;

/**
 * Takes no Bundle and has no suspension callback, unlike the real interface.
 */
public interface c_2 {
    void onConnected();
}
