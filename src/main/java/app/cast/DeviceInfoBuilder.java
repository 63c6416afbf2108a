/*
 * Builder for com.google.android.gms.internal.cast.n, seeded with n.i().
 */
package app.cast;

public final class DeviceInfoBuilder
    extends ProtoBuilder<com.google.android.gms.internal.cast.n, DeviceInfoBuilder> {
  public DeviceInfoBuilder() {
    super(com.google.android.gms.internal.cast.n.i());
  }
}
