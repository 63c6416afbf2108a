/*
 * Declared as an IInterface so it can be passed as a binder, and each method may throw
 * RemoteException. Only onRouteVolumeChanged carries anything beyond the route and its Bundle: the
 * new volume.
 */
package app.cast;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The cast framework's IMediaRouterCallback: route events, each with the route id and its extras.
 */
public interface MediaRouterCallback extends IInterface {
    void onRouteAdded(String mediaRouterNativeRoute, Bundle nativeRoute) throws RemoteException;

    void onRouteRemoved(String mediaRouterNativeRoute, Bundle nativeRoute) throws RemoteException;

    void onRouteChanged(String mediaRouterNativeRoute, Bundle nativeRoute) throws RemoteException;

    void onRouteSelected(String mediaRouterNativeRoute, Bundle nativeRoute) throws RemoteException;

    void onRouteVolumeChanged(String mediaRouterNativeRoute, Bundle nativeRoute, int volume) throws RemoteException;
}
