/*
 * A subclass makes each outgoing call in three steps: it gets a parcel from obtainParcel, writes
 * the arguments, then passes the parcel and the method code to sendTransaction. The data and reply
 * parcels are freed there whether or not the call fails.
 */
package app.cast;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy to a remote binder: parcels start with the interface descriptor, and each is sent as one
 * transaction whose reply is checked for an exception.
 */
public abstract class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    protected BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel with the interface token written. */
    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        // The remote side checks this token first, so every parcel sent must come from
        // obtainParcel.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the parcel under the code and reads the reply's exception; both parcels are recycled. */
    protected final void sendTransaction(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking two-way call, so readException can rethrow any exception
            // that the remote method wrote into the reply.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
