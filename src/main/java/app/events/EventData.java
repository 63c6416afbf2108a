/*
 * Abstract AutoValue value type for an event's optional code, payload and priority.
 */
package app.events;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
abstract public class EventData<T> {
	public abstract Integer code();
	public abstract T payload();
	public abstract Priority priority();
}
