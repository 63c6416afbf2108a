/*
 * Defines the int DEFAULT_VALUE, assigned 0 in the static initializer.
 */
package app.cast;

import java.util.logging.Logger;

public final class ConstantsHolder {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    Logger.getLogger(ConstantsHolder.class.getName());
  }
}
