/*
 * Binder proxy for the IMediaRouterCallback descriptor. Each callback fills a parcel from
 * obtainParcel with the route string, then the Bundle, and sends it with its own transaction code.
 * The codes are: added 1, changed 2, removed 3, selected 4 and volume 6. Code 5 is never sent by
 * this class, and the receiving side must use the same numbers and read fields in the same order.
 */
package app.cast;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaRouterCallbackProxy
    extends BaseBinderProxy
    implements MediaRouterCallback {
  public MediaRouterCallbackProxy(IBinder mediaRouterCallback) {
    super(mediaRouterCallback, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
  }

  @Override
  public final void onRouteAdded(String mediaRouterNativeRoute, Bundle nativeRoute) throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(mediaRouterNativeRoute);
    ParcelUtils.writeParcelable(parcel, nativeRoute);
    sendTransaction(1, parcel);
  }

  @Override
  public final void onRouteRemoved(String mediaRouterNativeRoute, Bundle nativeRoute) throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(mediaRouterNativeRoute);
    ParcelUtils.writeParcelable(parcel, nativeRoute);
    // Removal uses code 3 and change uses code 2, so the codes do not follow the method order.
    sendTransaction(3, parcel);
  }

  @Override
  public final void onRouteChanged(String mediaRouterNativeRoute, Bundle nativeRoute) throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(mediaRouterNativeRoute);
    ParcelUtils.writeParcelable(parcel, nativeRoute);
    sendTransaction(2, parcel);
  }

  @Override
  public final void onRouteSelected(String mediaRouterNativeRoute, Bundle nativeRoute) throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(mediaRouterNativeRoute);
    ParcelUtils.writeParcelable(parcel, nativeRoute);
    sendTransaction(4, parcel);
  }

  @Override
  public final void onRouteVolumeChanged(String mediaRouterNativeRoute, Bundle nativeRoute, int volume) throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(mediaRouterNativeRoute);
    ParcelUtils.writeParcelable(parcel, nativeRoute);
    // The int goes after the Bundle, so the receiver has to read it last.
    parcel.writeInt(volume);
    sendTransaction(6, parcel);
  }
}
