/*
 * Builder for com.google.android.gms.internal.cast.n0_2, seeded with n0_2.i().
 */
package app.cast;

public final class ClientInfoBuilder
    extends ProtoBuilder<com.google.android.gms.internal.cast.n0_2, ClientInfoBuilder> {
  public ClientInfoBuilder() {
    super(com.google.android.gms.internal.cast.n0_2.i());
  }
}
