/*
 * Defines a two-call Binder interface that passes a command string to a service and registers a
 * callback object for its replies. Callers get an instance through Stub.asInterface, which returns
 * the local implementation in the same process or a Proxy that packs each call into a Parcel and
 * transacts it. On the service side onTransact checks the interface token, unpacks the arguments
 * in the same order and dispatches to the abstract methods that a subclass of Stub implements.
 */
package com.samsung.android.bixby.agent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBixbyAgentAppService extends IInterface {
    void sendCommand(String commandJson) throws RemoteException;

    void setCallback(IBixbyAgentAppServiceCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IBixbyAgentAppService {
        private static final String DESCRIPTOR = "com.samsung.android.bixby.agent.IBixbyAgentAppService";
        /**
         * Transaction codes must match on both sides, because Proxy sends them and onTransact
         * switches on them.
         */
        static final int TRANSACTION_sendCommand = 1;
        static final int TRANSACTION_setCallback = 2;

        private static class Proxy implements IBixbyAgentAppService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IBixbyAgentAppService.Stub.DESCRIPTOR;
            }

            public void sendCommand(String command) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IBixbyAgentAppService.Stub.DESCRIPTOR);
                    _data.writeString(command);
                    // Flag 0 makes the call wait for the reply, and readException then rethrows
                    // any exception the service wrote into it.
                    this.mRemote.transact(Stub.TRANSACTION_sendCommand, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setCallback(IBixbyAgentAppServiceCallback callback) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IBixbyAgentAppService.Stub.DESCRIPTOR);
                    // A null callback is sent as a null binder, which the receiving Stub turns
                    // back into null through asInterface.
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    this.mRemote.transact(Stub.TRANSACTION_setCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so in-process
            // callers of asInterface skip the Parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        public static IBixbyAgentAppService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IBixbyAgentAppService)) {
                return new Proxy(obj);
            }
            return (IBixbyAgentAppService) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_sendCommand:
                    // enforceInterface rejects a parcel whose token differs from DESCRIPTOR before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    sendCommand(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setCallback:
                    data.enforceInterface(DESCRIPTOR);
                    setCallback(com.samsung.android.bixby.agent.IBixbyAgentAppServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Answers the framework's descriptor query with this interface's name.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
