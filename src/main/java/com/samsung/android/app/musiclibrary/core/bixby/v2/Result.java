package com.samsung.android.app.musiclibrary.core.bixby.v2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class holds the result of a command execution.
 */
public class Result {

    private static final String TAG = "Result";
    private final int mResultCode;
    private final String mNlg;
    private final Map<String, Object> mValues;
    private final Map<String, JSONArray> mResultData;
    /**
     * These keys share one JSON object with addValue keys, so a value added under "returnCode",
     * "dialogCode" or "resultData" replaces the built-in entry.
     */
    private static final String JSON_KEY_RESULT_CODE = "returnCode";
    private static final String JSON_KEY_DIAL_CODE = "dialogCode";
    private static final String JSON_KEY_RESULT_DATA = "resultData";

    /**
     * Code relating to execution result.
     *
     * SUCCESS : Execution is successful.
     * FAIL : Execution is failed.
     * */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Code {
        int SUCCESS = 0;

        int FAIL = -1;
    }

    /**
     * Create instance of Result.
     *
     * @param resultCode The code for the execution result.
     * @param nlg NLG information.
     */
    public Result(@Code int resultCode, String nlg) {
        mResultCode = resultCode;
        mNlg = nlg;
        mValues = new HashMap<>();
        mResultData = new HashMap<>();
    }

    /**
     * Add resultData.
     *
     * @param name The name that corresponded resultValue
     * @param resultArray The resultValue, that contents array.
     */
    public final void addResultData(String name, JSONArray resultArray) {
        // Duplicates are only warned about. The later array replaces the earlier one.
        if (mResultData.containsKey(name)) {
            BixbyLog.w(TAG, "addResultData() - Try to put duplicated key.");
        }

        mResultData.put(name, resultArray);
    }

    /**
     * Add extra value for some purpose.
     *
     * @param key The key or name that used for retrieve value.
     * @param value The value.
     */
    public final void addValue(String key, Object value) {
        // Duplicates are only warned about. The later value replaces the earlier one.
        if (mValues.containsKey(key)) {
            BixbyLog.w(TAG, "addValue() - Try to put duplicated key.");
        }

        mValues.put(key, value);
    }


    /**
     * Retrieve stored value with key.
     *
     * @param key The key or name that used for retrieve value
     */
    public final Object getValue(String key) {
        return mValues.get(key);
    }

    /**
     * This method creates JSONObject from Result.
     */
    /* package */ final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put(JSON_KEY_RESULT_CODE, mResultCode);
            // A null NLG makes JSONObject.put remove the key, so "dialogCode" is left out, not
            // written as null.
            result.put(JSON_KEY_DIAL_CODE, mNlg);
        } catch (JSONException e) {
            BixbyLog.e(TAG, "toJson() - " + e.toString());
        }

        // Add one depth values.
        for (String key : mValues.keySet()) {
            try {
                // Values must be JSON-compatible. A failing key is logged and skipped, and the
                // other keys are still written.
                result.put(key, mValues.get(key));
            } catch (JSONException e) {
                BixbyLog.e(TAG, "toJson() - one depth: " + e.toString());
            }
        }

        // Additionally, add multi depth values.
        if (mResultData.size() > 0) {
            // One failure here drops the whole "resultData" object but keeps the top-level fields.
            try {
                JSONObject resultData = new JSONObject();

                // Make one so that result data can have multiple key and array.
                for (String key : mResultData.keySet()) {
                    resultData.put(key, mResultData.get(key));
                }

                result.put(JSON_KEY_RESULT_DATA, resultData);
            } catch (JSONException e) {
                BixbyLog.e(TAG, "toJson() - multi depth: " + e.toString());
            }
        }

        return result;
    }
}
