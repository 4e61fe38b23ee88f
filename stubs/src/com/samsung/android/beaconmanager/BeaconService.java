// Stand-in for the beacon manager app's BeaconService (another app, not available here): a bound service that
// implements IBleProxyService. It keeps the TVs it is given through reportTv (no radio scans here) and hands
// each one to every registered TV callback, the known ones on registering.
package com.samsung.android.beaconmanager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.library.beaconmanager.IBleProxyCallback;
import com.samsung.android.library.beaconmanager.IBleProxyService;
import com.samsung.android.library.beaconmanager.IBleProxyTvCallback;
import com.samsung.android.library.beaconmanager.Tv;

import java.util.ArrayList;
import java.util.List;

public class BeaconService extends Service {
    public static int version = 1;

    private final List<Tv> mTvs = new ArrayList<>();
    private final List<IBleProxyTvCallback> mTvCallbacks = new ArrayList<>();
    private final List<IBleProxyCallback> mScanCallbacks = new ArrayList<>();

    private final ProxyService mBinder = new ProxyService();

    /** Public, as clients read the version by reflection. */
    public class ProxyService extends IBleProxyService.Stub {
        public int getBeaconManagerVersion() {
            return version;
        }

        public boolean registerTvCallback(IBleProxyTvCallback callback, int source) throws RemoteException {
            List<Tv> known;
            synchronized (mTvs) {
                if (callback == null || indexOf(mTvCallbacks, callback.asBinder()) >= 0) {
                    return false;
                }
                mTvCallbacks.add(callback);
                known = new ArrayList<>(mTvs);
            }
            for (Tv tv : known) {
                callback.onScanRegisteredTv(tv);
            }
            return true;
        }

        public boolean unregisterTvCallback(IBleProxyTvCallback callback) {
            synchronized (mTvs) {
                int index = callback != null ? indexOf(mTvCallbacks, callback.asBinder()) : -1;
                return index >= 0 && mTvCallbacks.remove(index) != null;
            }
        }

        public boolean registerScanCallback(IBleProxyCallback callback, String hostName, String apiUserId,
                String userId) {
            synchronized (mTvs) {
                return callback != null && mScanCallbacks.add(callback);
            }
        }

        public boolean unregisterScanCallback(IBleProxyCallback callback) {
            synchronized (mTvs) {
                int index = callback != null ? indexOf(mScanCallbacks, callback.asBinder()) : -1;
                return index >= 0 && mScanCallbacks.remove(index) != null;
            }
        }
    }

    private static int indexOf(List<? extends android.os.IInterface> callbacks, IBinder binder) {
        for (int i = 0; i < callbacks.size(); i++) {
            if (callbacks.get(i).asBinder() == binder) {
                return i;
            }
        }
        return -1;
    }

    /** A TV seen by the scan: kept, and handed to every registered TV callback. */
    public void reportTv(Tv tv) throws RemoteException {
        List<IBleProxyTvCallback> callbacks;
        synchronized (mTvs) {
            mTvs.remove(tv);
            mTvs.add(tv);
            callbacks = new ArrayList<>(mTvCallbacks);
        }
        for (IBleProxyTvCallback callback : callbacks) {
            callback.onScanRegisteredTv(tv);
        }
    }

    public int getTvCallbackCount() {
        synchronized (mTvs) {
            return mTvCallbacks.size();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
