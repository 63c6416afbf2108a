/*
 * Builder for com.google.android.gms.internal.cast.m0_2, seeded with m0_2.i().
 */
package app.cast;

public final class CastOptionsBuilder
    extends
        ProtoBuilder<com.google.android.gms.internal.cast.m0_2, CastOptionsBuilder> {
  public CastOptionsBuilder() {
    super(com.google.android.gms.internal.cast.m0_2.i());
  }
}
