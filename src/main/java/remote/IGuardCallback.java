/*
 * Hand-written AIDL binder for the reply side of the guard service. A receiver extends Stub to get
 * onResult strings, and a caller in another process reaches it through a Proxy that packs the
 * string into a binder transaction. IGuardService.Stub turns each callback binder it receives into
 * this interface through asInterface, so the service can call onResult on it.
 */
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface (AIDL form) through which the remote guard service answers: onResult(data).
 */
public interface IGuardCallback extends IInterface {

    void onResult(String data) throws RemoteException;

    abstract class Stub extends Binder implements IGuardCallback {
        /**
         * Both sides must use the same descriptor. The proxy writes it as the interface token, and
         * onTransact checks it with enforceInterface before reading anything else.
         */
        static final String DESCRIPTOR = "remote.IGuardCallback";
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process, so calls skip parceling.
         * Otherwise it wraps the binder in a Proxy. A null binder gives null.
         */
        public static IGuardCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IGuardCallback) return (IGuardCallback) local;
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
            if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                // Reads the string in the order the proxy wrote it, after the token check. A null
                // string sent by the proxy arrives here as null.
                onResult(data.readString());
                if (reply != null) reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IGuardCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(value);
                    // Flags 0 makes this a blocking call that waits for the reply. readException
                    // then rethrows any exception the receiving side recorded with
                    // writeNoException's counterpart.
                    remote.transact(TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
