/*
 * Defines a Binder interface for a service that reports a version number and keeps registrations
 * of TV callbacks and scan callbacks. On the caller's side Stub.asInterface gives either the
 * service object itself or a Proxy that packs each call into a Parcel with the interface token and
 * a numeric transaction code. On the service side Stub.onTransact checks the token, reads the
 * arguments in the same order, calls the subclass's method and writes a no-exception header before
 * the result. Callbacks cross as binders and are rewrapped with their own Stub.asInterface, and
 * booleans travel as ints.
 */
package com.samsung.android.library.beaconmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IBleProxyService extends IInterface {
	public abstract int getBeaconManagerVersion() throws RemoteException;

	public abstract boolean registerTvCallback(IBleProxyTvCallback callback, int source) throws RemoteException;

	public abstract boolean unregisterTvCallback(IBleProxyTvCallback callback) throws RemoteException;

	public abstract boolean registerScanCallback(IBleProxyCallback callback, String hostName, String apiUserId,
	        String userId) throws RemoteException;

	public abstract boolean unregisterScanCallback(IBleProxyCallback callback) throws RemoteException;

	/**
	 * A service extends this class and implements the five methods; the constructor registers the
	 * object under the descriptor so that asInterface in the same process finds it through
	 * queryLocalInterface and skips marshalling.
	 */
	public static abstract class Stub extends Binder implements IBleProxyService {
		private static final String DESCRIPTOR = "com.samsung.android.library.beaconmanager.IBleProxyService";
		/**
		 * These codes tie Proxy and onTransact together: each Proxy method sends one of them and
		 * onTransact dispatches on the same value, so renumbering one side alone routes calls to
		 * the wrong method.
		 */
		static final int TRANSACTION_getBeaconManagerVersion = 1;
		static final int TRANSACTION_registerTvCallback = 2;
		static final int TRANSACTION_unregisterTvCallback = 3;
		static final int TRANSACTION_registerScanCallback = 4;
		static final int TRANSACTION_unregisterScanCallback = 5;

		public Stub() {
			attachInterface(this, "com.samsung.android.library.beaconmanager.IBleProxyService");
		}

		/**
		 * Returns null for a null binder, the local object when the binder was created in this
		 * process and implements the interface, and otherwise a new Proxy around the binder.
		 */
		public static IBleProxyService asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface localInterface = binder.queryLocalInterface("com.samsung.android.library.beaconmanager.IBleProxyService");
			if ((localInterface != null) && ((localInterface instanceof IBleProxyService)))
				return (IBleProxyService) localInterface;
			return new IBleProxyService.Stub.Proxy(binder);
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Each handled code first verifies the interface token written by Proxy, then reads
		 * arguments, calls the implementation and writes writeNoException before the result,
		 * because Proxy calls readException before it reads the value; unknown codes go to
		 * Binder's default handling.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				default:
					return super.onTransact(code, data, reply, flags);
				case IBinder.INTERFACE_TRANSACTION:
					reply.writeString("com.samsung.android.library.beaconmanager.IBleProxyService");
					return true;
				case TRANSACTION_getBeaconManagerVersion:
					data.enforceInterface("com.samsung.android.library.beaconmanager.IBleProxyService");
					int version = getBeaconManagerVersion();
					reply.writeNoException();
					reply.writeInt(version);
					return true;
				case TRANSACTION_registerTvCallback:
					data.enforceInterface("com.samsung.android.library.beaconmanager.IBleProxyService");
					// The binder is read before the int because Proxy writes the callback first
					// and the source second; a null binder becomes a null callback.
					boolean tvRegistered = registerTvCallback(
					        IBleProxyTvCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
					reply.writeNoException();
					// Booleans go back as 1 or 0, and Proxy treats any nonzero int as true.
					reply.writeInt(tvRegistered ? 1 : 0);
					return true;
				case TRANSACTION_unregisterTvCallback:
					data.enforceInterface("com.samsung.android.library.beaconmanager.IBleProxyService");
					boolean tvUnregistered = unregisterTvCallback(IBleProxyTvCallback.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					reply.writeInt(tvUnregistered ? 1 : 0);
					return true;
				case TRANSACTION_registerScanCallback:
					data.enforceInterface("com.samsung.android.library.beaconmanager.IBleProxyService");
					// Java evaluates the three readString calls left to right, so they match the
					// order in which Proxy writes hostName, apiUserId and userId.
					boolean scanRegistered = registerScanCallback(
					        IBleProxyCallback.Stub.asInterface(data.readStrongBinder()),
					        data.readString(), data.readString(), data.readString());
					reply.writeNoException();
					reply.writeInt(scanRegistered ? 1 : 0);
					return true;
				case TRANSACTION_unregisterScanCallback:
			}
			// Only TRANSACTION_unregisterScanCallback reaches this point: its case label is empty
			// and falls out of the switch, while every other case returns inside it.
			data.enforceInterface("com.samsung.android.library.beaconmanager.IBleProxyService");
			boolean scanUnregistered = unregisterScanCallback(IBleProxyCallback.Stub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			reply.writeInt(scanUnregistered ? 1 : 0);
			return true;
		}

		/**
		 * Runs in the caller's process around the remote binder; each call obtains a data and a
		 * reply parcel, transacts with flags 0 so the thread waits for the reply, and recycles
		 * both in finally so they return to the pool even when transact or readException throws.
		 */
		private static class Proxy implements IBleProxyService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "com.samsung.android.library.beaconmanager.IBleProxyService";
			}

			public int getBeaconManagerVersion() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.samsung.android.library.beaconmanager.IBleProxyService");
					this.mRemote.transact(Stub.TRANSACTION_getBeaconManagerVersion, data, reply, 0);
					// Rethrows an exception that the service side recorded in the reply; only when
					// none was recorded does the int result follow.
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public boolean registerTvCallback(IBleProxyTvCallback callback, int source) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.samsung.android.library.beaconmanager.IBleProxyService");
					// A null callback is sent as a null binder, which Stub.asInterface on the
					// other side turns back into null.
					data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					data.writeInt(source);
					this.mRemote.transact(Stub.TRANSACTION_registerTvCallback, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public boolean unregisterTvCallback(IBleProxyTvCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.samsung.android.library.beaconmanager.IBleProxyService");
					data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					this.mRemote.transact(Stub.TRANSACTION_unregisterTvCallback, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public boolean registerScanCallback(IBleProxyCallback callback, String hostName, String apiUserId,
			        String userId) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.samsung.android.library.beaconmanager.IBleProxyService");
					data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					// The three strings must stay in this order, since onTransact reads them
					// positionally as hostName, apiUserId and userId.
					data.writeString(hostName);
					data.writeString(apiUserId);
					data.writeString(userId);
					this.mRemote.transact(Stub.TRANSACTION_registerScanCallback, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public boolean unregisterScanCallback(IBleProxyCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.samsung.android.library.beaconmanager.IBleProxyService");
					data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					this.mRemote.transact(Stub.TRANSACTION_unregisterScanCallback, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
