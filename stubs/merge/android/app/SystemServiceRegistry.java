// Stand-in for the device vendor's system services (merged into the real registry at build time): the
// vendor's managers that the code fetches by name through Context.getSystemService, one per process.
package android.app;

import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.knox.SemRemoteContentManager;
import com.samsung.android.multiwindow.MultiWindowFacade;
import com.samsung.android.quickconnect.QuickConnectManager;

final class SystemServiceRegistry {
    /**
     * Empty here; the framework's interface declares getService, which Context.getSystemService
     * calls.
     */
    interface ServiceFetcher<T> {
    }

    /**
     * The framework's version also caches the first createService result and returns it on each
     * lookup; this stub has no getService.
     */
    abstract static class StaticServiceFetcher<T> implements ServiceFetcher<T> {
        public abstract T createService();
    }

    private static native <T> void registerService(String serviceName, Class<T> serviceClass,
            ServiceFetcher<T> serviceFetcher);

    static {
        SemServices.register();
    }

    static final class SemServices {
        static void register() {
            registerService("desktopmode", SemDesktopModeManager.class,
                    new StaticServiceFetcher<SemDesktopModeManager>() {
                        @Override
                        public SemDesktopModeManager createService() {
                            return new SemDesktopModeManager();
                        }
                    });
            registerService("multiwindow_facade", MultiWindowFacade.class,
                    new StaticServiceFetcher<MultiWindowFacade>() {
                        @Override
                        public MultiWindowFacade createService() {
                            return new MultiWindowFacade();
                        }
                    });
            registerService("rcp", SemRemoteContentManager.class,
                    new StaticServiceFetcher<SemRemoteContentManager>() {
                        @Override
                        public SemRemoteContentManager createService() {
                            return new SemRemoteContentManager();
                        }
                    });
            registerService("quickconnect", QuickConnectManager.class,
                    new StaticServiceFetcher<QuickConnectManager>() {
                        @Override
                        public QuickConnectManager createService() {
                            return new QuickConnectManager();
                        }
                    });
        }
    }
}
