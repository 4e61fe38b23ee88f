/*
 * Drives one action through the second-generation assistant path. Sbixby delivers an action id
 * with a bundle of list-valued parameters, and the manager built here converts it to a Command and
 * picks the executor by the command's name. The executor's Result comes back as a JSON response
 * stored in sbixby.responses. PlayManager declares one action id, copies parameters into the
 * command and registers a single "play" executor.
 */
package com.samsung.android.app.musiclibrary.core.bixby.v2;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.bixby2.Sbixby;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A second-generation assistant action through the app's registered handler and executor. */
@RunWith(RobolectricTestRunner.class)
public class AbsBixbyManagerTest {

    /**
     * Every hook returns fixed data, so the test sees only AbsBixbyManager's routing.
     */
    private static final class PlayManager extends AbsBixbyManager {
        PlayManager(Context context) {
            super(context);
        }

        @Override
        protected String[] getActionIds() {
            return new String[] {"PlaySong"};
        }

        @Override
        protected Command convertToCommand(String actionId, Map<String, String> params) {
            // "play" is the same key the executor is registered under in assignCommandExecutors.
            Command command = new Command(actionId, "play");
            for (String key : params.keySet()) {
                command.putValue(key, params.get(key));
            }
            return command;
        }

        @Override
        protected void assignCommandExecutors(Map<String, CommandExecutor> commandExecutors) {
            commandExecutors.put("play", new CommandExecutor() {
                @Override
                public void execute(Context context, Command command, ResultListener resultListener) {
                    Result result = new Result(Result.Code.SUCCESS, "Music_1_1");
                    // The artist value is never passed on, so the JSON answer ends up without an
                    // artist key.
                    result.addValue("title", command.getValue("title"));
                    result.addValue("artist", command.getValue("artist"));
                    resultListener.onComplete(result);
                }
            });
        }
    }

    @Test
    public void actionReachesExecutorAndAnswerIsKeptSingleValuesOnly() throws Exception {
        // Clears the Sbixby singleton so PlayManager registers with a fresh instance rather than
        // one left by another test.
        ReflectionHelpers.setStaticField(Sbixby.class, "sInstance", null);
        // The instance is not kept, because constructing it is what registers its action ids with
        // Sbixby.
        new PlayManager(RuntimeEnvironment.getApplication());

        HashMap<String, ArrayList<String>> params = new HashMap<>();
        params.put("title", new ArrayList<>(Arrays.asList("Song")));
        params.put("artist", new ArrayList<>(Arrays.asList("A", "B")));
        Bundle bundle = new Bundle();
        // Parameters travel under "params" as a serializable map from name to a list of values.
        bundle.putSerializable("params", params);

        Sbixby sbixby = Sbixby.getInstance();
        // An id not returned by getActionIds is refused and adds no response, since the count is 1
        // after both calls.
        assertFalse(sbixby.deliverAction("Unregistered", bundle));
        assertTrue(sbixby.deliverAction("PlaySong", bundle));

        assertEquals(1, sbixby.responses.size());
        JSONObject answer = new JSONObject(sbixby.responses.get(0));
        // Result.Code.SUCCESS comes out as returnCode 0.
        assertEquals(0, answer.getInt("returnCode"));
        assertEquals("Music_1_1", answer.getString("dialogCode"));
        assertEquals("Song", answer.getString("title"));
        // A parameter with two values is not handed on.
        assertFalse(answer.has("artist"));
    }
}
