/*
 * Wraps a ProtoBuilder around a com.google.android.gms.internal.cast.m_2 instance. Both setters
 * hand a value to the static m_2.o and return this for chaining. The sender setter first builds
 * the ClientInfoBuilder's message.
 */
package app.cast;

public final class CastMessageBuilder
    extends
        ProtoBuilder<
            com.google.android.gms.internal.cast.m_2, CastMessageBuilder> {
  public CastMessageBuilder() {
    super(com.google.android.gms.internal.cast.m_2.l());
  }

  public final CastMessageBuilder setSenderInfo(ClientInfoBuilder clientInfo) {
    // If isBuilt is set, copyOnWrite runs and the flag is cleared before instance changes. The
    // device setter repeats the same guard.
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    com.google.android.gms.internal.cast.m_2.o(this.instance,
        clientInfo.buildMessage());
    return this;
  }

  public final CastMessageBuilder setDeviceInfo(com.google.android.gms.internal.cast.i_2 deviceInfo) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    com.google.android.gms.internal.cast.m_2.o(this.instance,
        deviceInfo);
    return this;
  }

  /**
   * The marker argument is ignored, so this gives the same result as the no-arg constructor.
   */
  public CastMessageBuilder(ab.u_2 marker) {
    super(com.google.android.gms.internal.cast.m_2.l());
  }

  public final com.google.android.gms.internal.cast.i_2 build() {
    // Returns this.instance.i() directly, with no copy-on-write guard and without setting isBuilt.
    return this.instance.i();
  }
}
