// Stand-in for the device vendor's framework callback interface IPrivateModeClient (not available off the device): the state callback and the abstract Stub that callers extend.
package com.samsung.android.privatemode;

import android.os.RemoteException;

public interface IPrivateModeClient {
    void onStateChange(int oldState, int newState) throws RemoteException;

    abstract class Stub implements IPrivateModeClient {
        public Stub() {
        }
    }
}
