/*
 * Client-side binder wrapper: transactRemote sends a parcel to the held binder and returns the
 * reply after rethrowing any exception the remote side wrote into it.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements RemoteService, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * Takes ownership of data, which is recycled on every path; on success the caller owns the
     * returned reply, on failure it is recycled here before rethrowing.
     */
    public final Parcel transactRemote(int code, Parcel data) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call that waits for the reply.
            binder.transact(code, data, _reply, 0);
            // Turns an exception written by the remote side into a local throw, which the catch
            // below handles.
            _reply.readException();
            return _reply;
        } catch (RuntimeException | RemoteException e) {
            _reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
