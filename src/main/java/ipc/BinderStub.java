/*
 * Abstract server-side Binder base for RemoteService with first transaction code 0.
 */
package ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements RemoteService, IInterface {
    public static final int FIRST_TRANSACTION = 0;
}
