/*
 * Defines a one-way Binder callback that hands a single Tv, or null, to a listener in another
 * process. Proxy writes a presence flag and, when a Tv is given, its parcelled fields, then sends
 * the call with FLAG_ONEWAY so the caller does not wait; Stub.onTransact checks the token,
 * rebuilds the Tv through Tv.CREATOR and calls the subclass's onScanRegisteredTv.
 */
package com.samsung.android.library.beaconmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IBleProxyTvCallback extends IInterface {
	public abstract void onScanRegisteredTv(Tv tv) throws RemoteException;

	public static abstract class Stub extends Binder implements IBleProxyTvCallback {
		private static final String DESCRIPTOR = "com.samsung.android.library.beaconmanager.IBleProxyTvCallback";
		static final int TRANSACTION_onScanRegisteredTv = 1;

		public Stub() {
			attachInterface(this, "com.samsung.android.library.beaconmanager.IBleProxyTvCallback");
		}

		/**
		 * Returns null for a null binder, the local object when it lives in this process, and
		 * otherwise a Proxy.
		 */
		public static IBleProxyTvCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface localInterface = binder.queryLocalInterface("com.samsung.android.library.beaconmanager.IBleProxyTvCallback");
			if ((localInterface != null) && ((localInterface instanceof IBleProxyTvCallback)))
				return (IBleProxyTvCallback) localInterface;
			return new IBleProxyTvCallback.Stub.Proxy(binder);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				default:
					return super.onTransact(code, data, reply, flags);
				case IBinder.INTERFACE_TRANSACTION:
					reply.writeString("com.samsung.android.library.beaconmanager.IBleProxyTvCallback");
					return true;
				case TRANSACTION_onScanRegisteredTv:
			}
			// Nothing is written to reply because the call arrives one-way; the leading int tells
			// whether a Tv follows, 0 meaning null.
			data.enforceInterface("com.samsung.android.library.beaconmanager.IBleProxyTvCallback");
            Tv tv;
			if (data.readInt() != 0)
				tv = Tv.CREATOR.createFromParcel(data);
			else
				tv = null;
			onScanRegisteredTv(tv);
			return true;
		}

		private static class Proxy implements IBleProxyTvCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "com.samsung.android.library.beaconmanager.IBleProxyTvCallback";
			}

			public void onScanRegisteredTv(Tv tv) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.samsung.android.library.beaconmanager.IBleProxyTvCallback");
					// The 1 or 0 marker lets onTransact tell a null Tv apart from one whose fields
					// follow.
					if (tv != null) {
						data.writeInt(1);
						tv.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// one-way call, no reply parcel
					this.mRemote.transact(Stub.TRANSACTION_onScanRegisteredTv, data, null, IBinder.FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
		}
	}
}
