// Stand-in for the device vendor's framework binder interface IVoIPInterface (not available off the device; its service is looked up as ServiceManager.checkService("voip")): an AIDL-shaped interface whose Stub a test or the start may register.
package android.os;

public interface IVoIPInterface extends IInterface {
    boolean isVoIPIdle() throws RemoteException;

    abstract class Stub extends Binder implements IVoIPInterface {
        private static final String DESCRIPTOR = "android.os.IVoIPInterface";
        static final int TRANSACTION_isVoIPIdle = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVoIPInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IVoIPInterface) {
                return (IVoIPInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code == TRANSACTION_isVoIPIdle) {
                data.enforceInterface(DESCRIPTOR);
                boolean idle = isVoIPIdle();
                reply.writeNoException();
                reply.writeInt(idle ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IVoIPInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isVoIPIdle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isVoIPIdle, data, reply, 0);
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
