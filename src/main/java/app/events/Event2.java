/*
 * Concrete immutable EventData holding an optional integer code, a payload and a priority, with
 * equality, hashing and text built from all three.
 */
package app.events;

import com.google.android.datatransport.Priority;

import java.util.Objects;

public final class Event2<T> extends EventData<T> {
  public final java.lang.Integer code;
  public final T payload;
  public final com.google.android.datatransport.Priority priority;

  public Event2(final java.lang.Integer code, final T payload,
      final com.google.android.datatransport.Priority priority) {
    this.code = code;
    this.payload = payload;
    // A null priority is rejected with the message "Null priority"; code may be null and is
    // handled as such in equals and hashCode.
    Objects.requireNonNull(priority, "Null priority");
    this.priority = priority;
  }

  @java.lang.Override
  public final boolean equals(final java.lang.Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof EventData) {
      final EventData<?> that = (EventData<?>)o;
      return (this.code == null ? that.code() == null : this.code.equals(that.code())) && this.payload.equals(that.payload()) && this.priority.equals(that.priority());
    } else {
      return false;
    }
  }

  @java.lang.Override
  public final int hashCode() {
    // Multiplying by 1000003 before each XOR makes field order matter; a null code adds 0, so with
    // code null h is (1000003 * 1000003) before the payload hash is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= (payload.hashCode());
    h *= 1000003;
    h ^= (priority.hashCode());
    return h;
  }

  @java.lang.Override
  public final java.lang.String toString() {
    return ("Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}");
  }

  @java.lang.Override
  public final java.lang.Integer code() {
    return this.code;
  }

  @java.lang.Override
  public final T payload() {
    return this.payload;
  }

  @java.lang.Override
  public final com.google.android.datatransport.Priority priority() {
    return this.priority;
  }
}
