/*
 * Drives the reading-plan screens end to end under Robolectric. The catalogue starts a preview,
 * the preview's start button records the plan and starts the running plan, and the running plan
 * leads to a day page and on to the reader. Each screen is built from the Intent the one before it
 * started, with the main looper idled first so click handlers and posted work have run. The
 * helpers preview and startPlan hold that chain, and page finds a day's pager page by its label.
 */
package com.soltanex.ReadingPlans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.BibleDetailActivity;
import com.soltanex.activity.ExpandableHeightGridView;
import com.soltanex.activity.ReadingPlanDetailsPage;
import com.soltanex.notification.ReadingPlanNotificationReceiver;
import com.soltanex.portugusebible.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReadingPlanTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void dayTheme() {
        // The static colour setting would otherwise keep whatever an earlier test set, since
        // statics live on between tests in the same run.
        MiddlewareInterface.Font_color = 0;
    }

    /** Opens the catalogue as the home grid does and taps a plan's button; returns the preview. */
    private ReadingPlanStart preview(int planButton) {
        ReadingPlan plans = Robolectric.buildActivity(ReadingPlan.class, new Intent(context, ReadingPlan.class)).setup().get();
        plans.findViewById(planButton).performClick();
        // Lets any main-looper work queued by the click, delayed up to 500 ms, run before the
        // started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return Robolectric.buildActivity(ReadingPlanStart.class, shadowOf(plans).getNextStartedActivity()).setup().get();
    }

    /** Previews a plan, starts it and opens the running plan with the Intent the preview sends. */
    private ReadingPlanDetails1 startPlan(int planButton) {
        ReadingPlanStart start = preview(planButton);
        start.findViewById(R.id.btn_start_plan).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ReadingPlanDetails1 running = Robolectric.buildActivity(ReadingPlanDetails1.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Runs the work the running plan posts while it sets up, such as filling the pager, before
        // a test looks at its pages.
        shadowOf(Looper.getMainLooper()).idle();
        return running;
    }

    /** The pager page of the given 1-based plan day. */
    private static View page(ViewPager pager, int day) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A ViewPager keeps only some pages as children, in no set order, so a page is found
            // by its label. That label has two spaces after "Dia". The AssertionError lets later
            // tests use this helper as a check that a day's page exists.
            if (((TextView) page.findViewById(R.id.tv_count_days)).getText().toString().equals("Dia  " + day))
                return page;
        }
        throw new AssertionError("no page for day " + day);
    }

    @Test
    public void browseThePlansPreviewLukeWithEveryChapterAndStartIt() {
        ReadingPlanStart start = preview(R.id.rl_luke);

        assertEquals("Lucas Plano de leitura", ((TextView) start.findViewById(R.id.ml_title_plan)).getText().toString());
        ListView days = start.findViewById(R.id.listview1);
        // The Luke plan previews 10 days. Day 7 is adapter position 6, and each chapter is its own
        // view with a trailing " ," separator.
        assertEquals(10, days.getAdapter().getCount());
        FlowLayout day7 = days.getAdapter().getView(6, null, days).findViewById(R.id.booklayout);
        assertEquals("Lucas 16 ,", ((TextView) day7.getChildAt(0)).getText().toString());
        assertEquals(4, day7.getChildCount());

        start.findViewById(R.id.btn_start_plan).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent running = shadowOf(start).getNextStartedActivity();
        assertEquals(ReadingPlanDetails1.class.getName(), running.getComponent().getClassName());
        // The running plan is told which plan was chosen and gets the chapter lists, one per day.
        assertEquals("Luke", running.getStringExtra("isStart"));
        assertEquals(10, ((ArrayList<?>) running.getSerializableExtra("isArrayListsCountChap")).size());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Starting a plan is recorded in the default preferences.
        assertTrue(prefs.getBoolean("planstart", false));
        // A freshly opened catalogue marks Luke as the plan in progress and not another plan.
        ReadingPlan plans = Robolectric.buildActivity(ReadingPlan.class, new Intent(context, ReadingPlan.class)).setup().get();
        assertEquals(View.VISIBLE, plans.findViewById(R.id.img_luke).getVisibility());
        assertEquals(View.GONE, plans.findViewById(R.id.img_john_plan).getVisibility());
    }

    @Test
    public void thePlansKeptAsDataPreviewTheirFirstDays() {
        // The buttons and the expected texts pair by index. Day 1 is child 0 of group 0, and its
        // chapters are joined with "|"; only the last chapter has no comma.
        int[] buttons = {R.id.rl_two_year, R.id.rl_one_year, R.id.rl_five_days_weekly_plan, R.id.rl_chronological_plan, R.id.rl_historical_plan};
        String[] firstDays = {"Gênesis 1 ,|Gênesis 2", "Gênesis 1 ,|Gênesis 2 ,|Gênesis 3", "Gênesis 1 ,|Gênesis 2 ,|Mateus 1",
                "Gênesis 1 ,|Gênesis 2 ,|Gênesis 3", "Gênesis 1 ,|Gênesis 2"};
        for (int i = 0; i < buttons.length; i++) {
            ExpandableListView months = preview(buttons[i]).findViewById(R.id.listview);
            View day1 = months.getExpandableListAdapter().getChildView(0, 0, false, null, months);
            FlowLayout chapters = day1.findViewById(R.id.booklayout);
            ArrayList<String> shown = new ArrayList<>();
            for (int c = 0; c < chapters.getChildCount(); c++)
                shown.add(((TextView) chapters.getChildAt(c)).getText().toString());
            assertEquals(firstDays[i], String.join("|", shown));
        }
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void todaysReadingListsItsChaptersAndOpensOneInTheReader() {
        ReadingPlanDetails1 running = startPlan(R.id.rl_genesis_plan);

        // The plan date must not contain "null", as it would if a date part were missing.
        assertFalse(((TextView) running.findViewById(R.id.tv_plan_date)).getText().toString().contains("null"));
        ViewPager pager = running.findViewById(R.id.readingPlanViewpager);
        // A plan started today opens on day 1, which is pager item 0.
        assertEquals(0, pager.getCurrentItem());
        ExpandableHeightGridView chapters = page(pager, 1).findViewById(R.id.listview);
        assertEquals(2, chapters.getAdapter().getCount());
        // Clicks the second of day 1's two chapters.
        chapters.getAdapter().getView(1, null, chapters).performClick();

        Intent dayPage = shadowOf(running).getNextStartedActivity();
        assertEquals(ReadingPlanDetailsPage.class.getName(), dayPage.getComponent().getClassName());
        // Gênesis 2 is passed on as book index "1" with position 2, the same values the day page
        // later gives the reader.
        assertEquals("1", dayPage.getStringExtra("Bindex"));
        assertEquals(2, dayPage.getIntExtra("Bspos", 0));
        ReadingPlanDetailsPage details = Robolectric.buildActivity(ReadingPlanDetailsPage.class, dayPage).setup().get();
        assertTrue(((TextView) details.findViewById(R.id.tv_plan_date)).getText().toString().startsWith("Dia 1 "));
        ListView list = details.findViewById(R.id.listview);
        assertEquals(Arrays.asList("Gênesis 1", "Gênesis 2"), Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
        // The day page opens with the chapter chosen on the running plan already checked.
        assertEquals(1, list.getCheckedItemPosition());

        list.performItemClick(null, 1, 1);
        Intent reading = shadowOf(details).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), reading.getComponent().getClassName());
        assertEquals("1", reading.getStringExtra("Bindex"));
        assertEquals(2, reading.getIntExtra("Bspos", 0));
        BibleDetailActivity reader = Robolectric.buildActivity(BibleDetailActivity.class, reading).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 opens the reader on pager item 1, one less than the position.
        assertEquals(1, ((ViewPager) reader.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void goingOnToTheNextDayMovesTheProgress() {
        ReadingPlanDetails1 running = startPlan(R.id.rl_genesis_plan);
        ViewPager pager = running.findViewById(R.id.readingPlanViewpager);
        // The Genesis plan has 20 days; the progress text counts the current day as done.
        assertEquals("1 / 20 dias concluídos", ((TextView) page(pager, 1).findViewById(R.id.tv_percentage)).getText().toString());

        page(pager, 1).findViewById(R.id.next_rlayout).performClick();

        // Next moves the pager by one day and raises the count to 2 of 20.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / 20 dias concluídos", ((TextView) page(pager, 2).findViewById(R.id.tv_percentage)).getText().toString());

        // "Dia N" opens the grid of the plan's days, and a day in it is shown.
        page(pager, 2).findViewById(R.id.layoutDay).performClick();
        assertEquals(View.VISIBLE, running.findViewById(R.id.inflateGrid).getVisibility());
        GridView days = running.findViewById(R.id.grid_view);
        assertEquals(20, days.getAdapter().getCount());
        // Position 2 in the day grid is day 3, and the pager jumps to item 2. The grid's items use
        // the "Book~chapter" form, which differs from the labels shown in the preview.
        days.performItemClick(null, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        ExpandableHeightGridView chapters = page(pager, 3).findViewById(R.id.listview);
        ArrayList<Object> shown = new ArrayList<>();
        for (int c = 0; c < chapters.getAdapter().getCount(); c++)
            shown.add(chapters.getAdapter().getItem(c));
        assertEquals(Arrays.asList("Gênesis~5", "Gênesis~6"), shown);
    }

    @Test
    public void aDayChosenInTheGridLeavesTheOtherPagesTheirDays() {
        ReadingPlanDetails1 running = startPlan(R.id.rl_genesis_plan);
        ViewPager pager = running.findViewById(R.id.readingPlanViewpager);
        ((GridView) running.findViewById(R.id.grid_view)).performItemClick(null, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Each of these calls throws unless a page with that day's own label is present, so a
        // chosen day must not relabel the pages next to it.
        page(pager, 2);
        page(pager, 3);
    }

    @Test
    public void aPlanPastItsEndOpensOnItsLastDay() {
        ReadingPlanStart start = preview(R.id.rl_genesis_plan);
        start.findViewById(R.id.btn_start_plan).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The start date is moved far into the past after starting the plan but before the running
        // plan is built, so the running plan reads the old date.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("planstartdate", "1/1/2020").commit();
        ReadingPlanDetails1 running = Robolectric.buildActivity(ReadingPlanDetails1.class, shadowOf(start).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = running.findViewById(R.id.readingPlanViewpager);
        // A plan past its end opens on its last day: item 19, labelled day 20.
        assertEquals(19, pager.getCurrentItem());
        page(pager, 20);
    }

    @Test
    public void theReminderTimeSchedulesABroadcastThatPostsTheReminder() throws Exception {
        ReadingPlanDetails1 running = startPlan(R.id.rl_genesis_plan);

        running.findViewById(R.id.ReadingPalnSettimeTV).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The time chosen in the picker is stored zero-padded, so 7 and 30 become "07:30".
        assertEquals("07:30", PreferenceManager.getDefaultSharedPreferences(context).getString("readingplannotificationtime", null));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent is checked to be a broadcast to the reading-plan receiver.
        PendingIntent reminder = shadowOf(alarms).getNextScheduledAlarm().operation;
        assertEquals(ReadingPlanNotificationReceiver.class.getName(), shadowOf(reminder).getSavedIntent().getComponent().getClassName());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Switched off, the fired alarm posts nothing; switched on again, it posts the reminder.
        View onOff = running.findViewById(R.id.readingplantimeTgleBtn);
        onOff.performClick();
        // send fires the broadcast at once, and idling the looper delivers it to the receiver.
        reminder.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        onOff.performClick();
        reminder.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // The reminder's title is the Portuguese plan name.
        assertEquals("Plano de leitura", posted.extras.getString(Notification.EXTRA_TITLE));
    }
}
