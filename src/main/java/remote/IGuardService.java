/*
 * Hand-written AIDL binder for the request side of the guard service. getData sends an int type
 * plus an IGuardCallback binder and returns nothing, so any answer can only come back through that
 * callback's onResult. The service extends Stub, whose onTransact unpacks each call. Clients call
 * asInterface and get either the local object or a Proxy that packs the arguments into a
 * transaction.
 */
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface (AIDL form) of the remote guard service: getData(type, callback) answers
 * through the callback.
 */
public interface IGuardService extends IInterface {

    void getData(int type, IGuardCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IGuardService {
        static final String DESCRIPTOR = "remote.IGuardService";
        /**
         * The proxy sends this code and onTransact matches it. Any new method needs its own code
         * and a branch in both places.
         */
        static final int TRANSACTION_getData = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IGuardService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IGuardService) return (IGuardService) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getData) {
                data.enforceInterface(DESCRIPTOR);
                // Fields are read in the proxy's write order: the int type first, then the
                // callback binder. asInterface turns that binder into a local callback or an
                // IGuardCallback Proxy, and a null binder yields a null callback.
                int type = data.readInt();
                IGuardCallback callback = IGuardCallback.Stub.asInterface(data.readStrongBinder());
                // getData runs on the binder thread that delivered the transaction. The reply is
                // written only after it returns.
                getData(type, callback);
                if (reply != null) reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IGuardService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void getData(int type, IGuardCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    // A null callback travels as a null binder, and the service side turns it back
                    // into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_getData, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
