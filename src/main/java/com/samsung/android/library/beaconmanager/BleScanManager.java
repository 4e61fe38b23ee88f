/*
 * Connects an app to a remote beacon scanning service over Binder and relays the service's
 * callbacks back to the app. The constructors post a bind message to mHandler, and bind() runs
 * later on that Handler's thread, binding to the service by explicit component. The
 * ServiceConnection stores the service interface and notifies the optional state callback. The
 * register methods keep the app's callback and give the service a local stub listener instead,
 * which forwards each event to whatever app callback is currently stored. terminate() unregisters
 * the TV listener, unbinds, and nulls the connection, after which bind() does nothing. Calls made
 * before the connection arrives find no service and return false or 0.
 */
package com.samsung.android.library.beaconmanager;

import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BleScanManager {
    private static String TAG = "BleScanManager(180302)";
    /**
     * Log prefix that each constructor sets from the context's package name in parentheses.
     * Because it is static, one value serves every instance.
     */
    private static String PACKAGE_NAME = "";

    private Context mContext;
    private IServiceStateCallback mServiceStateCallback;
    /**
     * Set from the bindService result and again when a connection arrives. It guards the
     * unbindService call in terminate.
     */
    private boolean mIsBinded = false;

    private IBleProxyService mBleService;
    private IBleProxyCallback mBleCallbackfromApp;
    private IBleProxyTvCallback mTvCallbackfromApp;

    /**
     * Serializes bind and terminate, which both read and reset the binding state.
     */
    private Object mLock = new Object();

    public interface IServiceStateCallback {
        public void onServiceConnected();

        public void onServiceDisconnected();
    }

    /**
     * BleScanManager initial function
     *
     * @param context
     */
    public BleScanManager(Context context) {
        mContext = context;
        try {
            PACKAGE_NAME = "(" + mContext.getPackageName()+ ")";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, PACKAGE_NAME + "BleScanManager bind sendMessage");
        // Binding is deferred: mHandler handles the message after the constructor returns, so
        // mBleService is still null right after construction.
        mHandler.sendEmptyMessage(MSG_BIND);
    }

    public BleScanManager(Context context, IServiceStateCallback serviceStateCallback) {
        mContext = context;
        try {
            PACKAGE_NAME = "(" + mContext.getPackageName()+ ")";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before the bind message is posted, so onServiceConnected can report to it.
        mServiceStateCallback = serviceStateCallback;
        Log.v(TAG, PACKAGE_NAME + "BleScanManager bind sendMessage");
        mHandler.sendEmptyMessage(MSG_BIND);
    }

    /**
     * bind to the beacon manager service
     */
    private void bind() {

        synchronized (mLock) {
            final String BEACON_MANAGER_BEACON_PACKAGE = "com.samsung.android.beaconmanager";
            final String BEACON_MANAGER_BEACON_SERVICE = "com.samsung.android.beaconmanager.BeaconService";
            Intent intent = new Intent();
            // Passes the caller's package name to the service as an extra.
            intent.putExtra("package", mContext.getApplicationInfo().packageName);
            intent.setComponent(new ComponentName(BEACON_MANAGER_BEACON_PACKAGE, BEACON_MANAGER_BEACON_SERVICE));

            // Skips binding when a service is already connected, or after terminate has cleared
            // the connection.
            if (mBleService == null && mServiceConnection != null) {
                Log.v(TAG, PACKAGE_NAME + "BleScanManager bindService");
                // Flags 0 leave out BIND_AUTO_CREATE, so this bind does not start the service
                // itself. onServiceConnected follows only once the service is running.
                mIsBinded = mContext.bindService(intent, mServiceConnection, 0);
                Log.d(TAG, PACKAGE_NAME + "BleScanManager bind ID " + mServiceConnection);
            } else {
                Log.v(TAG, PACKAGE_NAME + "BleScanManager No ..bindService");
            }
        }
    }

    /**
     * getBeaconManagerVersion
     *
     * @return framework  Version
     * @throws RemoteException
     */
    public int getBeaconManagerVersion() throws RemoteException {
        // Returns 0 when no connection has arrived yet.
        if (mBleService == null) {
            return 0;
        }
        int Version = 0;
        Method method = null;
        try {
            // Looked up by reflection on the service object's runtime class. If the method is
            // missing or the call fails, the failure is logged and the result stays 0.
            method = mBleService.getClass().getMethod("getBeaconManagerVersion");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, PACKAGE_NAME + " NoSuchMethodException exception : " + e);
        }

        if (method != null) {
            try {
                // The reflective result is a boxed Integer, which this cast unboxes.
                Version = (int) method.invoke(mBleService);
            } catch (IllegalAccessException e) {
                Log.e(TAG, PACKAGE_NAME + " Invoke exception : " + e);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, PACKAGE_NAME + " Invoke exception : " + e);
            } catch (InvocationTargetException e) {
                Log.e(TAG, PACKAGE_NAME + " Invoke exception : " + e);
            }
        }

        return Version;
    }

    /**
     * TVregisterCallBack will be register callback method when BLE  scan device
     *
     * @param cb
     * @param source
     * @return register fail or success
     * @throws RemoteException
     */
    public boolean registerTvCallback(IBleProxyTvCallback cb, int source) throws RemoteException {
        // A null callback is rejected before the connection is even checked.
        if (cb == null) {
            Log.e(TAG, PACKAGE_NAME + "registerTvCallback fail : tvCallback is null");
            return false;
        }

        boolean res = false;
        // With no service, the callback is not stored and false is returned, so the caller can
        // register again once connected.
        if (mBleService != null) {
            // Only one TV callback is held at a time. A second registration is refused until
            // unregisterTvCallback clears the first.
            if (mTvCallbackfromApp != null) {
                Log.e(TAG, PACKAGE_NAME + "registerTvCallback, That work is already under way.");
                return false;
            }
            // Stored before the remote call, so it stays set even if the service returns false or
            // throws.
            mTvCallbackfromApp = cb;
            res = mBleService.registerTvCallback(mTvCallbackListener, source);
        }
        Log.d(TAG, PACKAGE_NAME + "registerTvCallback, return " + res);
        return res;
    }

    /**
     * The service holds this stub, not the app's callback. It forwards each TV to the current app
     * callback and drops it when none is set.
     */
    private IBleProxyTvCallback mTvCallbackListener = new IBleProxyTvCallback.Stub() {

        @Override
        public void onScanRegisteredTv(final Tv tv) throws RemoteException {

            Log.v(TAG, "onScanRegisteredTv temp debug");
            if (mTvCallbackfromApp != null) {
                mTvCallbackfromApp.onScanRegisteredTv(tv);
            }
        }
    };
    private IBleProxyCallback mScanCallbackListener = new IBleProxyCallback.Stub() {

        @Override
        public void onScanResultCallback(final ScanResult result) throws RemoteException {
            if (mBleCallbackfromApp != null) {
                mBleCallbackfromApp.onScanResultCallback(result);
            }
        }
    };

    @Deprecated
    public boolean registerScanCallback(IBleProxyCallback cb, String hostname, String api_user_id, String user_id) throws RemoteException {
        // Unlike the TV path, the callback is stored even with no service connected, and a new one
        // replaces any old one.
        mBleCallbackfromApp = cb;
        boolean res = false;
        if (mBleService != null) {
            res = mBleService.registerScanCallback(mScanCallbackListener, hostname, api_user_id, user_id);
        }
        Log.d(TAG, PACKAGE_NAME + "registerScanCallback, return " + res);
        return res;
    }

    /**
     * terminate for unregister callback and unbind
     */
    public void terminate() {
        // Removes a pending bind message, so calling terminate right after construction prevents
        // the later bind.
        mHandler.removeCallbacksAndMessages(null);

        synchronized (mLock) {
            Log.v(TAG, PACKAGE_NAME + "BleScanManager terminate unbind service, isBind : " + mIsBinded);
            Log.d(TAG, PACKAGE_NAME + "BleScanManager terminate ID " + mServiceConnection);
            // Unregisters the listener only if an app callback was registered. mTvCallbackfromApp
            // itself is left unchanged here.
            if (mTvCallbackfromApp != null && mBleService != null && mTvCallbackListener != null) {
                try {
                    Log.v(TAG, PACKAGE_NAME + "BleScanManager terminate unregisterTvCallback");
                    mBleService.unregisterTvCallback(mTvCallbackListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Unbinds only when a bind took effect. Any error is logged rather than thrown.
            if (mContext != null && mServiceConnection != null && mIsBinded) {
                try {
                    mContext.unbindService(mServiceConnection);
                } catch (Exception e) {
                    Log.d(TAG, PACKAGE_NAME + "BleScanManager terminate Exception " + e);
                }
            }
            mIsBinded = false;
            // With the connection nulled, any later bind() takes the skip branch, so this instance
            // cannot bind again.
            mServiceConnection = null;
            mBleService = null;
        }
    }

    /**
     * unregisterTvCallback
     *
     * @param cb
     * @return  unregister callback  result
     * @throws RemoteException
     */
    public boolean unregisterTvCallback(IBleProxyTvCallback cb) throws RemoteException {
        // Returns false when nothing is registered, even if a service is connected.
        if (mTvCallbackfromApp == null) {
            Log.d(TAG, PACKAGE_NAME + ", TVCallback is null");
            return false;
        }

        boolean res = false;
        if (mBleService != null) {
            // Only the exact callback that was registered may unregister it. Any other callback
            // gets false, and the registration stays in place.
            if (mTvCallbackfromApp.equals(cb)) {
                res = mBleService.unregisterTvCallback(mTvCallbackListener);
            } else {
                Log.d(TAG, PACKAGE_NAME + ", Do not unregisterCallBack.Because TVCallback is not equals !");
                return false;
            }
        }
        // Also reached with no service connected. In that case the local callback is cleared and
        // false is returned without a remote call.
        mTvCallbackfromApp = null;
        Log.d(TAG, PACKAGE_NAME + "unregisterTvCallback, return " + res);
        return res;
    }

    @Deprecated
    public boolean unregisterScanCallback(IBleProxyCallback cb) throws RemoteException {
        if (mBleCallbackfromApp == null) {
            Log.d(TAG, PACKAGE_NAME + ", Callback is null");
            return false;
        }

        boolean res = false;
        if (mBleService != null) {
            if (mBleCallbackfromApp.equals(cb)) {
                res = mBleService.unregisterScanCallback(mScanCallbackListener);
            } else {
                Log.d(TAG, PACKAGE_NAME + ", Do not unregisterScanCallback.Because Callback is not equals !");
                return false;
            }
        }
        // Cleared on the same terms as the TV callback above.
        mBleCallbackfromApp = null;

        Log.d(TAG, PACKAGE_NAME + "unregisterScanCallback, return " + res);
        return res;
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.v(TAG, PACKAGE_NAME + "mServiceConnection onServiceConnected");
            // Gives the local object when the service runs in the same process, and a proxy
            // otherwise.
            mBleService = IBleProxyService.Stub.asInterface(binder);
            // A null interface leaves mIsBinded false, so terminate will not try to unbind.
            mIsBinded = mBleService != null;
            if (mBleService != null && mServiceStateCallback != null) {
                mServiceStateCallback.onServiceConnected();
                Log.v(TAG, PACKAGE_NAME + "mServiceConnection mServiceStateCallback .onServiceConnected");
            }
        }

        // Registered app callbacks are kept here. Only the service reference is reset; the binding
        // itself stays in place until terminate() unbinds it.
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, PACKAGE_NAME + " mServiceConnection onServiceDisconnected");
            if (mServiceStateCallback != null) {
                mServiceStateCallback.onServiceDisconnected();
                Log.v(TAG, PACKAGE_NAME + " mServiceConnection mServiceStateCallback .onServiceDisconnected");

            }
            // Until the next onServiceConnected, service calls return false or 0.
            mBleService = null;
        }

    };

    /*
     * Handler
     */

    private static final int MSG_BIND = 0;
    /**
     * Field initializers run before the constructor body, so this Handler takes the Looper of the
     * thread constructing the manager. That thread must have a Looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BIND:
                    Log.v(TAG, PACKAGE_NAME + "BleScanManager Handler create *****");
                    bind();
                    Log.v(TAG, PACKAGE_NAME + "BleScanManager Handler bind *****");
                    break;
            }
            // Returning false lets Handler's own handleMessage run as well; here it does nothing.
            return false;
        }
    });
}
