package nu.zalbebex.rememberyourtime.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import dagger.ObjectGraph;

import java.util.List;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.LogAfterwardsActivity;
import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.model.LoggedDay;
import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.persistence.model.PersistenceUnit;
import nu.zalbebex.rememberyourtime.util.di.AppModule;

/**
 * Backs an ExpandableListView with logged work days. Each group is a LoggedDay that
 * LoggedDayMapper builds from the persistence unit's data, and each child is one LogData entry of
 * that day, showing start, end, lunch and time worked. The constructor injects helpers from a new
 * Dagger graph and maps the data once, so later changes reach the view only through this in-memory
 * list. Clicking a child opens a popup menu. Its listener either starts LogAfterwardsActivity to
 * edit the entry, or, after a yes/cancel dialog, deletes the entry from storage and from the list,
 * has TimeHelper recompute the day and redraws.
 */
public class ExpandableLoggedDayListAdapter
        extends BaseExpandableListAdapter
        implements ExpandableListView.OnChildClickListener {

    /**
     * An Activity is needed, not just a Context: it inflates rows, hosts the popup and dialogs,
     * and is the caller of startActivityForResult.
     */
    private final Activity activity;

    @Inject
    TimeHelper timeHelper;
    @Inject
    LoggedDayMapper loggedDayMapper;
    @Inject
    DialogHelper dialogHelper;
    @Inject
    PersistenceAdapter persistenceAdapter;
    @Inject
    DateFormatter dateFormatter;

    /**
     * Indexed by group position, and positions double as ids; a removal changes a LoggedDay inside
     * this list.
     */
    private final List<LoggedDay> loggedDays;

    public ExpandableLoggedDayListAdapter(Activity activity, PersistenceUnit persistenceUnit) {
        // inject must run before loggedDayMapper is used two lines below, or that field is null. A
        // new graph is built per adapter, so @Singleton helpers are single only within this
        // adapter's graph.
        ObjectGraph graph = ObjectGraph.create(new AppModule());
        graph.inject(this);
        this.activity = activity;
        // Mapped only here, so entries persisted later appear only in a newly built adapter.
        loggedDays = loggedDayMapper.mapPersistenceUnit(persistenceUnit.getAllLoggedData());
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not expect ids to
        // survive a removal.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        return loggedDays.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return loggedDays.get(groupPosition).getParts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return loggedDays.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return loggedDays.get(groupPosition).getParts().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition,
                             boolean isExpanded,
                             View convertView,
                             ViewGroup parent) {
        // A recycled row is reused when given; a new one is inflated only when convertView is
        // null. With a null parent, the layout root's layout parameters are ignored.
        View myConvert = convertView;
        if (myConvert == null) {
            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myConvert = inflater.inflate(R.layout.group_head_cell, null);
        }
        LoggedDay loggedDay = loggedDays.get(groupPosition);
        TextView leftTextView = (TextView) myConvert.findViewById(R.id.left_textview);
        TextView rightTextView = (TextView) myConvert.findViewById(R.id.right_textview);
        // The row shows the day on the left and its logged total on the right.
        leftTextView.setText(loggedDay.getDay());
        rightTextView.setText(loggedDay.getTimeLogged());
        return myConvert;
    }

    @Override
    public View getChildView(int groupPosition,
                             int childPosition,
                             boolean isLastChild,
                             View convertView,
                             ViewGroup parent) {
        View myConvert = convertView;
        if (myConvert == null) {
            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myConvert = inflater.inflate(R.layout.group_child_cell, null);
        }
        LogData logData = (LogData) getChild(groupPosition, childPosition);
        if (logData != null) {
            TextView firstCell = (TextView) myConvert.findViewById(R.id.first_cell);
            TextView secondCell = (TextView) myConvert.findViewById(R.id.second_cell);
            TextView thirdCell = (TextView) myConvert.findViewById(R.id.third_cell);
            TextView fourthCell = (TextView) myConvert.findViewById(R.id.fourth_cell);

            firstCell.setText(dateFormatter.formatTime(logData.getStartTime()));
            secondCell.setText(dateFormatter.formatTime(logData.getEndTime()));
            // Lunch is shown as the raw number, without the time formatting used for the cells
            // around it.
            thirdCell.setText(Long.toString(logData.getLunchTime()));
            // Worked time is computed on every bind rather than stored, so a recalculation shows
            // up after notifyDataSetChanged.
            long secondsLogged = timeHelper.calculateTimeLoggedInSeconds(logData);
            fourthCell.setText(timeHelper.convertSecondsToHourMinute(secondsLogged));
        }
        myConvert.setTag(childPosition);
        return myConvert;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition,
                                int childPosition, long id) {
        LoggedDay loggedDay = (LoggedDay) getGroup(groupPosition);
        LogData logData = loggedDay.getParts().get(childPosition);
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.inflate(R.menu.log_child_menu);
        // The listener captures this day and entry, so the chosen action applies to them even if
        // positions change before an item is picked.
        popupMenu.setOnMenuItemClickListener(new OnChildClickedMenuItemListener(loggedDay, logData));
        popupMenu.show();
        // Returning true marks the click as handled, so no further child-click handling follows.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable, or the list never calls onChildClick.
        return true;
    }

    /**
     * Handles the two popup items for one entry; any other item id returns false, so that item
     * counts as unhandled.
     */
    private class OnChildClickedMenuItemListener implements PopupMenu.OnMenuItemClickListener {

        private final LogData logData;
        private final LoggedDay loggedDay;

        public OnChildClickedMenuItemListener(LoggedDay loggedDay, LogData logData) {
            this.logData = logData;
            this.loggedDay = loggedDay;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_edit:
                    Intent intent = new Intent(activity, LogAfterwardsActivity.class);
                    // The entry is sent as an extra, with its id sent separately; 123 is the
                    // request code the host activity receives back in onActivityResult.
                    intent.putExtra(LogAfterwardsActivity.INTENT_EXTRA, logData);
                    intent.putExtra(LogAfterwardsActivity.INTENT_EXTRA_ID, logData.getId());
                    activity.startActivityForResult(intent, 123);
                    return true;
                case R.id.action_remove:
                    dialogHelper.showYesNoDialog(activity,
                            activity.getString(R.string.really_remove),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Storage is deleted first. Then the entry is removed from the
                                    // in-memory day, the day is recomputed and the list redraws;
                                    // without the list removal, the row would stay until a new
                                    // adapter is built.
                                    persistenceAdapter.deleteLogTime(logData);
                                    loggedDay.getParts().remove(logData);
                                    timeHelper.reCalculateValues(loggedDay);
                                    // A day left with no parts stays as a group with zero
                                    // children.
                                    notifyDataSetChanged();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                    return true;
            }

            return false;
        }
    }
}
