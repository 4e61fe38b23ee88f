/*
 * Binder interface for delivering one BLE scan result across processes. Stub is the receiving
 * side: subclasses implement onScanResultCallback, and onTransact unmarshals incoming calls into
 * it. Proxy is the sending side: it writes the result into a Parcel and sends a one-way
 * transaction. Both sides depend on the same descriptor string, transaction code 1, and a presence
 * int written before the result.
 */
package com.samsung.android.library.beaconmanager;

import android.bluetooth.le.ScanResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBleProxyCallback extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBleProxyCallback {
        /**
         * Interface token that the proxy writes and enforceInterface checks. The proxy's literal
         * must match it exactly.
         */
        private static final String DESCRIPTOR = "com.samsung.android.library.beaconmanager.IBleProxyCallback";
        /**
         * Transaction codes must match on both ends of the call.
         */
        static final int TRANSACTION_onScanResultCallback = 1;

        public Stub() {
            // Registers this object as the local implementation, so queryLocalInterface finds it
            // in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IBleProxyCallback asInterface(IBinder objBinder) {
            if (objBinder == null) {
                return null;
            }
            // Callers in the same process get the stub itself and call it directly, with no
            // marshalling.
            IInterface objIn = objBinder.queryLocalInterface(DESCRIPTOR);
            if (objIn != null && objIn instanceof IBleProxyCallback) {
                return ((IBleProxyCallback) objIn);
            }
            return new Proxy(objBinder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int intCode, Parcel objDataIn, Parcel objDataOut, int intFlags) throws RemoteException {
            switch (intCode) {
                case TRANSACTION_onScanResultCallback: {
                    // Throws SecurityException when the parcel's token differs from DESCRIPTOR.
                    objDataIn.enforceInterface(DESCRIPTOR);
                    ScanResult result;
                    // Presence flag: 0 means the sender passed a null result.
                    if (objDataIn.readInt() != 0) {
                        result = ScanResult.CREATOR.createFromParcel(objDataIn);
                    } else {
                        result = null;
                    }
                    onScanResultCallback(result);
                    return true;
                }

                // Answers the framework's request for this interface's descriptor.
                case IBinder.INTERFACE_TRANSACTION: {
                    objDataOut.writeString(DESCRIPTOR);
                    return true;
                }
            }

            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(intCode, objDataIn, objDataOut, intFlags);
        }

        private static class Proxy implements IBleProxyCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.samsung.android.library.beaconmanager.IBleProxyCallback";
            }

            public void onScanResultCallback(ScanResult result)
                    throws RemoteException {
                // The Parcel comes from a pool and is recycled in finally, even if transact
                // throws.
                Parcel objDataIn = Parcel.obtain();
                try {
                    objDataIn.writeInterfaceToken("com.samsung.android.library.beaconmanager.IBleProxyCallback");
                    if (result != null) {
                        objDataIn.writeInt(1);
                        result.writeToParcel(objDataIn, 0);
                    }
                    else {
                        objDataIn.writeInt(0);
                    }
                    // One-way call: it returns without waiting for the receiver, so no reply
                    // Parcel is used and the receiver's exceptions are not reported back.
                    this.mRemote.transact(Stub.TRANSACTION_onScanResultCallback, objDataIn, null, IBinder.FLAG_ONEWAY);
                } finally {
                    objDataIn.recycle();
                }
            }
        }
    }

    public void onScanResultCallback(ScanResult result) throws RemoteException;
}
