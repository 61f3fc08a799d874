/*
 * Draws one logged week as a bar chart of time per weekday, with a red line at the daily work
 * goal. The LoggedWeek comes from the fragment arguments, and onCreate regroups its entries into
 * sorted LoggedDay objects. onCreateView finds the heading, bar row and canvas, then onViewCreated
 * builds a labelled column per day and adds the goal line. Bars and the line's offset share the
 * getHeight scale, and the goal comes from the injected SharedPrefsHelper.
 */
package nu.zalbebex.rememberyourtime.view;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.model.LoggedDay;
import nu.zalbebex.rememberyourtime.model.LoggedWeek;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.DpUtils;
import nu.zalbebex.rememberyourtime.util.LoggedDayComparator;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.TimeHelper;
import nu.zalbebex.rememberyourtime.util.di.DiFragment;

import org.joda.time.LocalDate;

public class WeekGraphFragment extends DiFragment {
    public static final float MAGIC_NUMBER = 400.0F;
    /**
     * Fixed pixel height of each day label and time label under a bar, computed once when the
     * class loads; the red line's bottom margin counts it twice.
     */
    public static final int TEXT_VIEW_HEIGHT = DpUtils.dpToPx(25);

    private static final int RED_LINE_CONTAINER_ID = 63;
    public static final String TAG = WeekGraphFragment.class.getName();
    private static final String WEEK = "week";
    /**
     * Full scale of the chart: a day with 36000 logged seconds gets a bar the full available
     * height, and longer days exceed it.
     */
    private static final long TEN_HOURS_IN_SECONDS = 10 * 60 * 60;
    @Inject
    SharedPrefsHelper sharedPrefsHelper;
    private LoggedWeek week;
    private FrameLayout canvas;
    private LinearLayout redLineContainer;
    private LinearLayout siloContainer;
    private TextView heading;
    private TextView redLineDescription;

    public static WeekGraphFragment newInstance(LoggedWeek week) {
        WeekGraphFragment f = new WeekGraphFragment();
        Bundle args = new Bundle();
        args.putSerializable(WEEK, week);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable week = getArguments().getSerializable(WEEK);
        // Only a LoggedWeek is accepted; any other value leaves week unset and is just logged.
        if (week instanceof LoggedWeek) {
            this.week = reCalculateLogDataPerDay((LoggedWeek) week);
        } else {
            Log.w(TAG, "onCreate: Couldn't set week");
        }
    }

    /**
     * Groups the week's LogData by the weekday of each start time and makes one LoggedDay per
     * group, named with the weekday's text. The list is stored back on the same LoggedWeek, which
     * is also returned; a week with no entries gets an empty list.
     */
    private LoggedWeek reCalculateLogDataPerDay(LoggedWeek week) {
        Map<LocalDate.Property, List<LogData>> map = new HashMap<>();
        for (LogData data : week.getLogDatas()) {
            LocalDate date = LocalDate.fromDateFields(data.getStartTime());
            if (map.get(date.dayOfWeek()) == null) {
                List<LogData> logDataList = new ArrayList<>();
                map.put(date.dayOfWeek(), logDataList);
            }
            map.get(date.dayOfWeek()).add(data);
        }
        List<LoggedDay> loggedDays = new ArrayList<>();
        for (Map.Entry<LocalDate.Property, List<LogData>> entry : map.entrySet()) {
            loggedDays.add(new LoggedDay(entry.getKey().getAsText(), entry.getValue()));
        }
        // HashMap iteration order is arbitrary, so LoggedDayComparator puts the days in order
        // before they are stored.
        Collections.sort(loggedDays, new LoggedDayComparator());
        week.setLoggedDays(loggedDays);
        return week;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // These three views are kept in fields because onViewCreated fills them after inflation.
        View view = inflater.inflate(R.layout.week_graph_fragment, container, false);
        heading = (TextView) view.findViewById(R.id.week_heading);
        siloContainer = (LinearLayout) view.findViewById(R.id.silos_container);
        canvas = (FrameLayout) view.findViewById(R.id.canvas);
        return view;
    }

    private int randomColor() {
        Random rgen = new Random();
        return Color.argb(255, rgen.nextInt(256), rgen.nextInt(256), rgen.nextInt(256));
    }

    private LinearLayout.LayoutParams calculateLayoutParamsForBar(LoggedDay day) {
        int height = getHeight(day.getSecondsLogged());

        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Scales the screen height minus 150 dp by the ratio to ten hours. Example: on a 1920 px
     * screen where 150 dp is 450 px, 28800 seconds gives 1470 × 0.8 = 1176 px.
     */
    private int getHeight(float seconds) {
        return (int) ((DpUtils.screenHeight() - DpUtils.dpToPx(150)) * getRatio(seconds));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        heading.setText(week.getTitle());
        // Widths here are in dp: portrait keeps 200 dp of the screen width free, and landscape
        // uses the screen height as the width.
        int screenHeight = DpUtils.pxToDp(DpUtils.screenHeight());
        int screenWidth;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = DpUtils.pxToDp(DpUtils.screenWidth()) - 200;
        } else {
            screenWidth = screenHeight;
        }
        // Integer division gives each day an equal dp width, e.g. 160 dp over 5 days is 32 dp;
        // getBarContainer converts it to pixels.
        int barWidth = screenWidth / week.getLoggedDays().size();
        for (LoggedDay day : week.getLoggedDays()) {
            LinearLayout container = getBarContainer(day, barWidth);
            // Index 0 puts the bar above the day and time labels already in the container, whose
            // bottom gravity lines all columns up at the labels.
            container.addView(getBar(day), 0);
            siloContainer.addView(container);
        }
        redLineContainer = getRedLineContainer();
        redLineContainer.setId(R.id.red_line_container);
        canvas.addView(redLineContainer);
    }

    /**
     * Builds a 40 dp tall column at the canvas bottom. Its bottom margin lifts it so the red line
     * sits that far above the canvas bottom, with the goal text just above. The line is the last
     * child and is pushed down by bottom gravity.
     */
    private LinearLayout getRedLineContainer() {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams =
                layoutParamsForLineSecondsAsMarginBottom(ViewGroup.LayoutParams.MATCH_PARENT,
                        DpUtils.dpToPx(40));
        layoutParams.gravity = Gravity.BOTTOM;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.BOTTOM);
        linearLayout.addView(getRedLineDescription());
        linearLayout.addView(getRedLine());
        return linearLayout;
    }

    private View getRedLineDescription() {
        // The view is also kept in redLineDescription; its text is the goal from getLineSeconds in
        // hours and minutes.
        redLineDescription = new TextView(getActivity());
        String description = TimeHelper.convertSecondsToHourMinute(getLineSeconds());
        redLineDescription.setText(description);
        redLineDescription.setTextColor(Color.RED);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DpUtils.dpToPx(3);
        layoutParams.bottomMargin += DpUtils.dpToPx(1);
        layoutParams.gravity = Gravity.BOTTOM;
        redLineDescription.setLayoutParams(layoutParams);
        return redLineDescription;
    }

    private long getLineSeconds() {
        long lineSeconds = sharedPrefsHelper.getWorkDayGoal();
        // A stored goal of 0 is treated as unset and replaced by 8 hours, 28800 seconds.
        if (lineSeconds == 0) {
            lineSeconds = 8 * 60 * 60;
        }
        return lineSeconds;
    }

    private View getRedLine() {
        View view = new View(getActivity());
        view.setBackgroundColor(Color.RED);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DpUtils.dpToPx(2));
        view.setLayoutParams(layoutParams);
        return view;
    }

    private FrameLayout.LayoutParams layoutParamsForLineSecondsAsMarginBottom(int width, int height) {
        int barHeight = getHeight(getLineSeconds());
        // Two label heights are added because the day and time labels sit under each bar. Example:
        // a 1176 px goal height plus 2 × 75 px, if 25 dp is 75 px, gives a 1326 px margin.
        int margin = barHeight + TEXT_VIEW_HEIGHT + TEXT_VIEW_HEIGHT;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = margin;
        return layoutParams;
    }

    private LinearLayout getBarContainer(LoggedDay day, int barWidth) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView weekDayTextView = getDayTextView(day.getDay());
        TextView hoursWorkedTextView = getTimeTextView(day.getTimeLogged());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(DpUtils.dpToPx(barWidth), ViewGroup.LayoutParams.MATCH_PARENT);
        int horizontalMargin = DpUtils.dpToPx(15);
        layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        layoutParams.weight = 0.0F;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(weekDayTextView);
        linearLayout.addView(hoursWorkedTextView);
        linearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        return linearLayout;
    }

    private TextView getTimeTextView(String timeString) {
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TEXT_VIEW_HEIGHT));
        textView.setText(timeString);
        return textView;
    }

    @NonNull
    private TextView getDayTextView(String day) {
        TextView weekDayTextView = new TextView(getActivity());
        weekDayTextView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TEXT_VIEW_HEIGHT));
        // Shows only the first three characters of the day name, so the name must have at least
        // three.
        weekDayTextView.setText(day.substring(0, 3));
        weekDayTextView.setAllCaps(true);
        weekDayTextView.setTypeface(Typeface.DEFAULT_BOLD);
        return weekDayTextView;
    }

    @NonNull
    private View getBar(LoggedDay day) {
        View bar = new View(getActivity());
        bar.setBackgroundColor(colorFor(day.getDay()));
        bar.setLayoutParams(calculateLayoutParamsForBar(day));
        return bar;
    }

    private int colorFor(String dayOfWeek) {

        // The string hash is used directly as an ARGB color, so a given day name always gets the
        // same color; the top byte of the hash becomes the alpha channel.
        return dayOfWeek.hashCode();
    }

    /**
     * @param seconds time
     * @return a ratio relative to 10 hours in seconds
     */
    private float getRatio(float seconds) {
        // For example 18000 seconds gives 0.5; the float division keeps fractions.
        return seconds / TEN_HOURS_IN_SECONDS;
    }
}
