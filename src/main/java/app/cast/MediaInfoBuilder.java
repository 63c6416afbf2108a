/*
 * Builder for com.google.android.gms.internal.cast.o_2, seeded with o_2.i().
 */
package app.cast;

public final class MediaInfoBuilder
    extends ProtoBuilder<com.google.android.gms.internal.cast.o_2, MediaInfoBuilder> {
  public MediaInfoBuilder() {
    super(com.google.android.gms.internal.cast.o_2.i());
  }
}
