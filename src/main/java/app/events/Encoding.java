/*
 * Value type holding one encoding name, compared, hashed and printed by that name alone.
 */
package app.events;

public final class Encoding {
	public final String name;

	public Encoding(String name) {
	 this.name = name;
	}

	 @Override
	 public final boolean equals(Object other) {
	  if(this == other) {
	   return true;
	  } else if(!(other instanceof Encoding)) {
	   return false;
	  } else {
	   Encoding encoding = (Encoding)other;
	   // A non-null name is needed here, or the comparison throws NullPointerException.
	   return this.name.equals(encoding.name);
	  }
	 }

	 @Override
	 public final String toString() {
	  return "Encoding{name=\"" + this.name + "\"}";
	 }

	 @Override
	 public final int hashCode() {
	  // Derived only from name, so names that are equal give equal hashes, matching equals.
	  return this.name.hashCode() ^ 1000003;
	 }
	}
