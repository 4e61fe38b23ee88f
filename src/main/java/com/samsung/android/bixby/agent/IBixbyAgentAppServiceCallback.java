/*
 * Declares the reply channel of the agent service: the service holds this interface and calls
 * onResponse with a result string. Stub.asInterface returns the local object when caller and
 * callee share a process; otherwise it wraps the binder in a Proxy, which writes the interface
 * token and the string, transacts with code 1 and waits for the reply. On the receiving side
 * onTransact reverses these steps and calls the subclass's onResponse.
 */
package com.samsung.android.bixby.agent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBixbyAgentAppServiceCallback extends IInterface {
    void onResponse(String commandResultJson) throws RemoteException;

    public static abstract class Stub extends Binder implements IBixbyAgentAppServiceCallback {
        private static final String DESCRIPTOR = "com.samsung.android.bixby.agent.IBixbyAgentAppServiceCallback";
        static final int TRANSACTION_onResponse = 1;

        private static class Proxy implements IBixbyAgentAppServiceCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IBixbyAgentAppServiceCallback.Stub.DESCRIPTOR;
            }

            public void onResponse(String commandResultJson) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IBixbyAgentAppServiceCallback.Stub.DESCRIPTOR);
                    _data.writeString(commandResultJson);
                    // Because flags are 0, the caller blocks until onResponse returns on the far
                    // side, and a remote exception comes back through readException.
                    this.mRemote.transact(Stub.TRANSACTION_onResponse, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, so a cleared callback stays null rather than becoming a
         * Proxy.
         */
        public static IBixbyAgentAppServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IBixbyAgentAppServiceCallback)) {
                return new Proxy(obj);
            }
            return (IBixbyAgentAppServiceCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResponse:
                    // The token written by Proxy must match DESCRIPTOR, or the call fails here
                    // before onResponse runs.
                    data.enforceInterface(DESCRIPTOR);
                    onResponse(data.readString());
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
