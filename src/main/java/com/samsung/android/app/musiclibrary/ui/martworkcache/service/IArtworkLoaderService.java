/*
 * Defines the cross-process contract for the artwork loader in Binder form. The Stub subclass that
 * the service implements turns incoming transactions back into method calls. Proxy, which
 * asInterface returns to remote clients, flattens each call into a Parcel. Both sides must write
 * and read each call's arguments in the same order, under the same transaction code and descriptor
 * token. When a remote transaction reports it was not handled, Proxy falls back to a process-wide
 * default implementation if one was installed. Default is a no-op implementation that can fill
 * that role.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.service;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IArtworkLoaderService extends IInterface {
    /**
     * Base for the service side: the constructor registers this object under DESCRIPTOR, which
     * lets asInterface hand it back directly to callers in the same process.
     */
    abstract class Stub extends Binder implements IArtworkLoaderService {
        /**
         * Interface token that Proxy writes first and that enforceInterface checks in onTransact;
         * both sides must use the same string or every call is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.samsung.android.app.musiclibrary.ui.martworkcache.service.IArtworkLoaderService";
        static final int TRANSACTION_addToDiskCache = 2;
        static final int TRANSACTION_clearDiskCache = 3;
        /**
         * Codes identify each method on the wire; Proxy and onTransact must agree on them, so
         * renumbering only one side would route calls to the wrong method.
         */
        static final int TRANSACTION_loadArtwork = 1;
        static final int TRANSACTION_removeFromDiskCache = 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the object itself when the binder lives in this process, so calls skip
         * parceling, and otherwise wraps it in a Proxy; a null binder yields null.
         */
        public static IArtworkLoaderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof IArtworkLoaderService) ? (IArtworkLoaderService) iin : new IArtworkLoaderService.Stub.Proxy(obj);
            }
        }

        public static IArtworkLoaderService getDefaultImpl() {
            return IArtworkLoaderService.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Installs the fallback only once: a second call, or a null argument, leaves the current
         * one in place and returns false.
         */
        public static boolean setDefaultImpl(IArtworkLoaderService impl) {
            if (IArtworkLoaderService.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IArtworkLoaderService.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches an incoming transaction by code, reading arguments in the exact order Proxy
         * wrote them; unknown codes fall through to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_addToDiskCache: {
                    data.enforceInterface(DESCRIPTOR);
                    Uri uri;
                    // A leading int flags whether a Uri follows: zero means the client passed
                    // null, anything else means a parcelled Uri comes next.
                    if (0 != data.readInt()) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }

                    int maxSize = data.readInt();
                    String path = data.readString();
                    int maxBitmapSize = data.readInt();
                    this.addToDiskCache(uri, maxSize, path, maxBitmapSize);
                    // Marks success in the reply; Proxy reads this header with readException
                    // before it reads any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clearDiskCache:
                    data.enforceInterface(DESCRIPTOR);
                    this.clearDiskCache();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_loadArtwork: {
                    data.enforceInterface(DESCRIPTOR);
                    Uri uri;
                    if (0 != data.readInt()) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }

                    int maxSize = data.readInt();
                    int configOrdinal = data.readInt();
                    ServiceArtworkLoadingResult _result = this.loadArtwork(uri, maxSize, configOrdinal);
                    reply.writeNoException();
                    // The result uses the same presence flag as the Uri arguments, and
                    // PARCELABLE_WRITE_RETURN_VALUE tells the result it is being written as a
                    // return value.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_removeFromDiskCache: {
                    data.enforceInterface(DESCRIPTOR);
                    Uri uri;
                    if (0 != data.readInt()) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        uri = null;
                    }

                    int maxSize = data.readInt();
                    this.removeFromDiskCache(uri, maxSize);
                    reply.writeNoException();
                    return true;
                }
                // Answers the descriptor query that Binder uses to identify the interface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IArtworkLoaderService {
            private IBinder remote;
            /**
             * Fallback shared by all proxies in the process, set through Stub.setDefaultImpl.
             */
            public static IArtworkLoaderService sDefaultImpl;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.samsung.android.app.musiclibrary.ui.martworkcache.service.IArtworkLoaderService";
            }

            public ServiceArtworkLoadingResult loadArtwork(Uri uri, int desiredMaxSize, int bitmapConfigurationId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                ServiceArtworkLoadingResult _result;
                try {
                    _data.writeInterfaceToken("com.samsung.android.app.musiclibrary.ui.martworkcache.service.IArtworkLoaderService");
                    if (uri != null) {
                        _data.writeInt(1);
                        uri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(desiredMaxSize);
                    _data.writeInt(bitmapConfigurationId);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default is installed, is the call redirected to it
                    // instead of reading the reply.
                    boolean _status = this.remote.transact(Stub.TRANSACTION_loadArtwork, _data, _reply, 0);
                    if (!_status && IArtworkLoaderService.Stub.getDefaultImpl() != null) {
                        _result = IArtworkLoaderService.Stub.getDefaultImpl().loadArtwork(uri, desiredMaxSize, bitmapConfigurationId);
                        return _result;
                    }

                    // Rethrows any exception the service recorded in the reply before the result
                    // flag and Parcelable are read, matching the order in which onTransact wrote
                    // them.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = ServiceArtworkLoadingResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Parcels come from a shared pool and are returned on every path, including
                    // the early return through the default implementation and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void addToDiskCache(Uri uri, int maxSize, String tempFile, int maxBitmapSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.samsung.android.app.musiclibrary.ui.martworkcache.service.IArtworkLoaderService");
                    if (uri != null) {
                        _data.writeInt(1);
                        uri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(maxSize);
                    _data.writeString(tempFile);
                    _data.writeInt(maxBitmapSize);
                    boolean _status = this.remote.transact(Stub.TRANSACTION_addToDiskCache, _data, _reply, 0);
                    // Reads the reply header when the transaction was handled or no fallback
                    // exists; a void call has nothing more to read after it.
                    if (_status || IArtworkLoaderService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IArtworkLoaderService.Stub.getDefaultImpl().addToDiskCache(uri, maxSize, tempFile, maxBitmapSize);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void clearDiskCache() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.samsung.android.app.musiclibrary.ui.martworkcache.service.IArtworkLoaderService");
                    boolean _status = this.remote.transact(Stub.TRANSACTION_clearDiskCache, _data, _reply, 0);
                    if (_status || IArtworkLoaderService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IArtworkLoaderService.Stub.getDefaultImpl().clearDiskCache();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void removeFromDiskCache(Uri uri, int desiredMaxSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.samsung.android.app.musiclibrary.ui.martworkcache.service.IArtworkLoaderService");
                    if (uri != null) {
                        _data.writeInt(1);
                        uri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(desiredMaxSize);
                    boolean _status = this.remote.transact(Stub.TRANSACTION_removeFromDiskCache, _data, _reply, 0);
                    if (_status || IArtworkLoaderService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IArtworkLoaderService.Stub.getDefaultImpl().removeFromDiskCache(uri, desiredMaxSize);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    ServiceArtworkLoadingResult loadArtwork(Uri uri, int maxSize, int configOrdinal) throws RemoteException;

    void addToDiskCache(Uri uri, int maxSize, String path, int maxBitmapSize) throws RemoteException;

    void clearDiskCache() throws RemoteException;

    void removeFromDiskCache(Uri uri, int maxSize) throws RemoteException;

    /**
     * No-op implementation: loads return null, cache calls do nothing and asBinder is null, so it
     * only works as a local placeholder, such as the Stub default.
     */
    class Default implements IArtworkLoaderService {
        public Default() {
        }

        public ServiceArtworkLoadingResult loadArtwork(Uri uri, int desiredMaxSize, int bitmapConfigurationOrdinal) throws RemoteException {
            return null;
        }

        public void addToDiskCache(Uri uri, int maxSize, String path, int maxBitmapSize) throws RemoteException {
        }

        public void clearDiskCache() throws RemoteException {
        }

        public void removeFromDiskCache(Uri uri, int maxSize) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
