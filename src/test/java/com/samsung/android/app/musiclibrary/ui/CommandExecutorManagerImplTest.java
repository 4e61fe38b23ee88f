/*
 * Runs first-generation assistant states from BixbyApi through BixbyCompat to an executor that a
 * BaseActivity subclass adds in onCreate. setUp creates BixbyCompat with a start handler that
 * holds the command for later and a converter that turns each State into a Command named "Play".
 * The tests then check what the screen executed and what went back through BixbyApi: state
 * results, NLG requests, the screen state and the timeout. The second test covers releasing the
 * back key, a state that arrives while the screen is paused, and a refused confirmation.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.samsung.android.app.musiclibrary.core.bixby.v1.BixbyCompat;
import com.samsung.android.app.musiclibrary.core.bixby.v1.Command;
import com.samsung.android.app.musiclibrary.core.bixby.v1.CommandExecutorManager;
import com.samsung.android.app.musiclibrary.core.bixby.v1.Nlg;
import com.samsung.android.app.musiclibrary.core.bixby.v1.Result;
import com.samsung.android.sdk.bixby.BixbyApi;
import com.samsung.android.sdk.bixby.data.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** First-generation assistant states through BixbyCompat to the executors a screen adds on its BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class CommandExecutorManagerImplTest {

    /** A screen that adds its executor through the accessor when it is created. */
    public static class PlayerScreen extends BaseActivity {
        /**
         * Records the state id of each command executed, in order.
         */
        final List<String> executed = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final CommandExecutorManager manager = getCommandExecutorManager();
            // Registered under "PlayerScreen", the same id that requestScreenStates later reports.
            manager.addCommandExecutor("PlayerScreen", command -> {
                executed.add(command.getState());
                Nlg nlg = new Nlg("Played");
                nlg.setScreenParameter("Song", "Exist", "yes");
                // A successful Result with the "Played" NLG is what the first test finds as
                // STATE_SUCCESS and the first NLG request; returning true claims the command.
                manager.onCommandCompleted(new Result(true, nlg));
                return true;
            });
        }
    }

    private BixbyApi api;

    @Before
    public void setUp() {
        // The caller's start: the start state opens the screen, its command waits until the screen resumes.
        BixbyCompat.createInstance(RuntimeEnvironment.getApplication(), "Music", command -> {
            BixbyCompat.getInstance().setNextCommand(command);
            return true;
        }, state -> new Command(state.getRuleId(), state.getStateId(), "Play"));
        api = BixbyApi.getInstance();
    }

    @Test
    public void startStateRunsOnResumedScreenAndIsAnswered() {
        // The start state arrives before any screen exists, so its command is held.
        api.startRule(new State("rule1", "PlaySong"));

        // setup() takes the screen through create, start and resume; the held command runs on
        // resume, after onCreate has added the executor.
        PlayerScreen screen = Robolectric.buildActivity(PlayerScreen.class).setup().get();

        assertEquals(Collections.singletonList("PlaySong"), screen.executed);
        assertEquals("PlayerScreen", api.requestScreenStates().getStateId());
        assertEquals(Collections.singletonList(BixbyApi.ResponseResults.STATE_SUCCESS), api.responses);
        assertEquals("Played", api.nlgRequests.get(0).getRequestedStateId());
        assertEquals(BixbyApi.NlgParamMode.NONE, api.nlgParamModes.get(0));
        assertEquals(10, api.extendedTimeoutSeconds);
    }

    @Test
    public void backReleaseAnswersFailurePausedScreenIsSkippedAndRefusedConfirmAnswersFailure() {
        ActivityController<PlayerScreen> controller = Robolectric.buildActivity(PlayerScreen.class).setup();
        PlayerScreen screen = controller.get();
        // Releasing back is answered with STATE_FAILURE, the only response so far.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Collections.singletonList(BixbyApi.ResponseResults.STATE_FAILURE), api.responses);

        // While the screen is paused, a delivered state is not executed and adds no response, so
        // the count stays at 1.
        controller.pause();
        api.deliverState(new State("rule1", "PlaySong"));
        assertTrue(screen.executed.isEmpty());
        assertEquals(1, api.responses.size());

        final boolean[] confirmed = {false};
        // The question goes to pendingConfirm. On NO the callback is not run, the second Nlg is
        // requested, and a second STATE_FAILURE is added.
        screen.getCommandExecutorManager().requestUserConfirm(new Nlg("AskDelete"), new Nlg("NotDeleted"),
                () -> confirmed[0] = true);
        assertEquals("AskDelete", api.pendingConfirm.getRequestedStateId());
        api.answerConfirm(BixbyApi.ConfirmResult.NO);

        assertFalse(confirmed[0]);
        // "NotDeleted" is the first NLG request, so the question itself never went into
        // nlgRequests.
        assertEquals("NotDeleted", api.nlgRequests.get(0).getRequestedStateId());
        assertEquals(2, api.responses.size());
        assertEquals(BixbyApi.ResponseResults.STATE_FAILURE, api.responses.get(1));
    }
}
