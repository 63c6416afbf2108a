/*
 * Builder for com.google.android.gms.internal.cast.o0_2, seeded with o0_2.i().
 */
package app.cast;

public final class SessionInfoBuilder
    extends ProtoBuilder<com.google.android.gms.internal.cast.o0_2, SessionInfoBuilder> {
  public SessionInfoBuilder() {
    super(com.google.android.gms.internal.cast.o0_2.i());
  }
}
