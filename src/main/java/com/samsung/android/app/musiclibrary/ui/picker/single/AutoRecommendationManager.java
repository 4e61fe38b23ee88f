package com.samsung.android.app.musiclibrary.ui.picker.single;

/**
 * Both the listener and isAutoRecommendationOn report the actual on/off state, which is not
 * necessarily what setAutoRecommendationOn was last given.
 */
public interface AutoRecommendationManager {
    /**
     * 실제 Auto Recommendation On/Off에 따라서 주어진 listener를 호출한다.
     */
    void addAutoRecommendationOnListener(AutoRecommendationOnListener listener);

    /**
     * 주어진 listener를 제거한다.
     */
    void removeAutoRecommendationOnListener(AutoRecommendationOnListener listener);
    /**
     * Controls whether the recommendation control can be used, which is separate from its on/off
     * state.
     */
    void setAutoRecommendationViewEnabled(boolean enabled);
    boolean isEnabled();
    void setAutoRecommendationOn(boolean isOn);

    /**
     * 실제 Auto Recommendation On/Off 상태를 반환한다.
     */
    boolean isAutoRecommendationOn();

    interface AutoRecommendationOnListener {
        void autoRecommendationOnChanged(boolean enabled);
    }
}
