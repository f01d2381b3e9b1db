/*
 * Plays the quiz the way a user does: the level grid on QuizSplashActivity, a named player, the
 * ten questions of QuestionActivity, then the end screen with its answers, statistics and next
 * level. Each screen is built from the intent the previous one started, read from the Robolectric
 * shadow. The current game is held by BibleApplication, so the tests read the right answers from
 * it and check the counts it keeps. Static level and purchase counters on QuizSplashActivity are
 * reset before every test so results do not depend on test order.
 */
package com.soltanex.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltanex.portugusebible.BibleApplication;
import com.soltanex.portugusebible.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Answer buttons in order, so an answer number from 1 to 4 picks its button at index answer -
     * 1.
     */
    private static final int[] OPTIONS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};
    /**
     * Built once per test and reused, so later taps and the started intent come from the same
     * screen.
     */
    private QuizSplashActivity splash;

    @Before
    public void freshStatics() {
        // Static counters, reset so each test starts at level 0 with nothing bought.
        QuizSplashActivity.nIndex = 0;
        QuizSplashActivity.nQuizSetsPurchased = 0;
        QuizSplashActivity.nQuizAllSetsPurchased = 0;
    }

    /** Opens the quiz as the home screen does and taps the level at this grid position. */
    private void tapLevel(int position) {
        if (splash == null) {
            splash = Robolectric.buildActivity(QuizSplashActivity.class, new Intent(app, QuizSplashActivity.class))
                    .setup().get();
        }
        GridView grid = splash.findViewById(R.id.quiz_grid);
        // Taps the arrow button of a grid cell built straight from the adapter.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.btn_arr).performClick();
    }

    private QuestionActivity startLevel(int position, String name) {
        tapLevel(position);
        ((EditText) splash.findViewById(R.id.quiz_name)).setText(name);
        // Play only starts a round when a name has been typed.
        splash.findViewById(R.id.quiz_play).performClick();
        return Robolectric.buildActivity(QuestionActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Answers the round's ten questions, the first `right` of them rightly; returns the end screen's intent. */
    private Intent answerRound(QuestionActivity round, int right) {
        // The game the round is playing, with its questions and their right answers.
        GamePlay game = ((BibleApplication) app).getCurrentGame();
        for (int i = 0; i < 10; i++) {
            int answer = game.questions.get(i).getAnswer();
            // A wrong pick is the next option round the four: answer 2 picks option 3 and answer 4
            // wraps to option 1, then minus 1 gives the array index.
            round.findViewById(OPTIONS[(i < right ? answer : answer % 4 + 1) - 1]).performClick();
            // Next moves on; after the tenth question the end screen is started.
            round.findViewById(R.id.next_layout).performClick();
        }
        return shadowOf(round).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aNamedPlayerStartsLevelOne() {
        tapLevel(0);
        // An open level shows the name popup.
        assertEquals(View.VISIBLE, splash.inflatequizpopup.getVisibility());
        splash.findViewById(R.id.quiz_play).performClick();
        // Without a name nothing is started.
        assertNull("no name, no round", shadowOf(splash).getNextStartedActivity());

        QuestionActivity round = startLevel(0, "Ana");

        // Starting a round moves the static level counter from 0 to 1.
        assertEquals(1, QuizSplashActivity.nIndex);
        assertEquals("Level 1", text(round, R.id.level_tv));
        assertEquals("Ana", text(round, R.id.name_tv));
        assertEquals("1. Quem construiu a arca?", text(round, R.id.question));
        // The option text holds a trailing space.
        assertEquals("Noé ", text(round, R.id.answer1));
    }

    @Test
    public void aRoundCountsRightAndWrongAnswers() {
        // The first seven answers right, the last three wrong.
        Intent end = answerRound(startLevel(0, "Ana"), 7);

        GamePlay game = ((BibleApplication) app).getCurrentGame();
        assertEquals(7, game.rightAnswers);
        assertEquals(3, game.wrongAnswers);
        assertEquals(EndGameActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(7, end.getIntExtra("score", -1));
        // qs_list carries all ten questions to the end screen.
        assertEquals(10, end.getStringArrayListExtra("qs_list").size());
    }

    @Test
    public void theEndShowsScoreAnswersAndStatistics() {
        EndGameActivity end = Robolectric.buildActivity(EndGameActivity.class,
                answerRound(startLevel(0, "Ana"), 7)).setup().get();
        assertEquals("7/10", text(end, R.id.endgameResult));

        end.findViewById(R.id.view_ans_btn).performClick();
        AnswersActivity answers = Robolectric.buildActivity(AnswersActivity.class,
                shadowOf(end).getNextStartedActivity()).setup().get();
        ListView list = answers.findViewById(R.id.list_quiz);
        assertEquals(10, list.getAdapter().getCount());
        // Each answer row is a map with the question under "flag", the right answer under "cur"
        // and the player's under "txt".
        Map<?, ?> last = (Map<?, ?>) list.getAdapter().getItem(9);
        assertEquals("Q. 10: Quem recebeu os Dez Mandamentos no monte Sinai?", last.get("flag"));
        assertEquals("[Ans: Moisés]", last.get("cur"));
        // The last question was answered wrongly, so the player's answer is the option after
        // Moisés.
        assertEquals("[Your Ans: Josué]", last.get("txt"));

        end.findViewById(R.id.statistics_btn).performClick();
        Statistics statistics = Robolectric.buildActivity(Statistics.class,
                shadowOf(end).getNextStartedActivity()).setup().get();
        ExpandableListAdapter scores = ((ExpandableListView) statistics.findViewById(R.id.list))
                .getExpandableListAdapter();
        // Statistics group scores by player name, one child per round.
        assertEquals("Ana", scores.getGroup(0));
        assertEquals(1, scores.getChildrenCount(0));
        assertEquals("7/10", scores.getChild(0, 0));
    }

    @Test
    public void nextLevelStartsLevelTwo() {
        EndGameActivity end = Robolectric.buildActivity(EndGameActivity.class,
                answerRound(startLevel(0, "Ana"), 9)).setup().get();

        // After a round with nine right, next level moves to level 2.
        end.findViewById(R.id.next_level).performClick();

        assertEquals(2, QuizSplashActivity.nIndex);
        QuestionActivity round = Robolectric.buildActivity(QuestionActivity.class,
                shadowOf(end).getNextStartedActivity()).setup().get();
        assertEquals("Level 2", text(round, R.id.level_tv));
        assertEquals("1. Em que rio Jesus foi batizado?", text(round, R.id.question));
    }

    @Test
    public void aLockedLevelStaysLockedUnpaid() {
        // Position 20 is a locked level: the purchase panel opens instead of the name popup.
        tapLevel(20);
        assertEquals(View.VISIBLE, splash.inflatedquizpurchase.getVisibility());
        assertEquals(View.GONE, splash.inflatequizpopup.getVisibility());

        // Pressing buy set, buy all and close completes no purchase in the test.
        splash.findViewById(R.id.quiz_buy_set).performClick();
        splash.findViewById(R.id.quiz_buy_all).performClick();
        splash.findViewById(R.id.quiz_close).performClick();
        tapLevel(20);

        assertEquals(View.VISIBLE, splash.inflatedquizpurchase.getVisibility());
        // Nothing was bought, and no round was started or counted.
        assertEquals(0, QuizSplashActivity.nQuizSetsPurchased);
        assertEquals(0, QuizSplashActivity.nIndex);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
