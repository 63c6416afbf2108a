/*
 * Empty interface extending android.os.IInterface, adding no methods.
 */
package app.cast;

import android.os.IInterface;

public interface ServiceBinder extends IInterface {}
