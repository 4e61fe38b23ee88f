package com.samsung.android.app.musiclibrary.ui;

import com.samsung.android.app.musiclibrary.core.bixby.v1.BixbyCompat;
import com.samsung.android.app.musiclibrary.core.bixby.v1.Command;
import com.samsung.android.app.musiclibrary.core.bixby.v1.CommandExecutor;
import com.samsung.android.app.musiclibrary.core.bixby.v1.CommandExecutorManager;
import com.samsung.android.app.musiclibrary.core.bixby.v1.Nlg;
import com.samsung.android.app.musiclibrary.core.bixby.v1.Result;
import com.samsung.android.app.musiclibrary.core.bixby.v1.StateConvertible;
import com.samsung.android.sdk.bixby.BixbyApi;
import com.samsung.android.sdk.bixby.data.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** First-generation assistant states through BixbyCompat to a screen's executors. */
@RunWith(RobolectricTestRunner.class)
public class CommandExecutorManagerImplTest {

    private final List<String> executed = new ArrayList<>();
    private CommandExecutorManagerImpl screen;
    private BixbyApi api;

    @Before
    public void setUp() {
        StateConvertible convertible = new StateConvertible() {
            @Override
            public Command convert(State state) {
                return new Command(state.getRuleId(), state.getStateId(), "Play");
            }
        };
        // The start state opens the screen: its command waits until the screen is enabled.
        CommandExecutor initial = new CommandExecutor() {
            @Override
            public boolean execute(Command command) {
                executed.add("initial " + command.getState());
                BixbyCompat.getInstance().setNextCommand(command);
                return true;
            }
        };
        BixbyCompat.createInstance(RuntimeEnvironment.getApplication(), "Music", initial, convertible);
        api = BixbyApi.getInstance();
        screen = new CommandExecutorManagerImpl(BixbyCompat.getInstance(),
                BixbyCompat.CommandExecutorType.ACTIVITY);
        screen.addCommandExecutor("PlayerScreen", new CommandExecutor() {
            @Override
            public boolean execute(Command command) {
                executed.add("screen " + command.getState());
                Nlg nlg = new Nlg("Played");
                nlg.setScreenParameter("Song", "Exist", "yes");
                screen.onCommandCompleted(new Result(true, nlg));
                return true;
            }
        });
    }

    @Test
    public void startStateRunsOnScreenWhenEnabledAndIsAnswered() {
        api.startRule(new State("rule1", "PlaySong"));
        assertEquals(Collections.singletonList("initial PlaySong"), executed);

        screen.enable();

        assertEquals(Arrays.asList("initial PlaySong", "screen PlaySong"), executed);
        assertEquals("PlayerScreen", api.requestScreenStates().getStateId());
        assertEquals(Collections.singletonList(BixbyApi.ResponseResults.STATE_SUCCESS), api.responses);
        assertEquals("Played", api.nlgRequests.get(0).getRequestedStateId());
        assertEquals(BixbyApi.NlgParamMode.NONE, api.nlgParamModes.get(0));
        assertEquals(10, api.extendedTimeoutSeconds);
    }

    @Test
    public void disabledScreenIsSkippedAndRefusedConfirmAnswersFailure() {
        screen.enable();
        screen.disable();
        api.deliverState(new State("rule1", "PlaySong"));
        assertTrue(executed.isEmpty());
        assertTrue(api.responses.isEmpty());

        final boolean[] confirmed = {false};
        screen.requestUserConfirm(new Nlg("AskDelete"), new Nlg("NotDeleted"),
                new CommandExecutorManager.OnUserConfirmListener() {
                    @Override
                    public void onPositiveReceived() {
                        confirmed[0] = true;
                    }
                });
        assertEquals("AskDelete", api.pendingConfirm.getRequestedStateId());
        api.answerConfirm(BixbyApi.ConfirmResult.NO);

        assertFalse(confirmed[0]);
        assertEquals("NotDeleted", api.nlgRequests.get(0).getRequestedStateId());
        assertEquals(Collections.singletonList(BixbyApi.ResponseResults.STATE_FAILURE), api.responses);
    }
}
