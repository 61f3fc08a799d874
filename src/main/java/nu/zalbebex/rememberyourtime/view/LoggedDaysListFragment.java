/*
 * Shows all logged times as an expandable list grouped by day. onCreateView keeps a reference to
 * the list view. Each onResume then reads every logged time from the injected persistence adapter
 * and installs a new ExpandableLoggedDayListAdapter, which also receives child clicks.
 */
package nu.zalbebex.rememberyourtime.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.PersistenceUnit;
import nu.zalbebex.rememberyourtime.util.ExpandableLoggedDayListAdapter;
import nu.zalbebex.rememberyourtime.util.LoggedDayMapper;
import nu.zalbebex.rememberyourtime.util.di.DiFragment;

public class LoggedDaysListFragment extends DiFragment {

    public static final CharSequence TAB_NAME = "Days";

    public static Fragment newInstance() {
        return new LoggedDaysListFragment();
    }
    private ExpandableListView expandableListView;

    @Inject
    PersistenceAdapter persistenceAdapter;

    @Inject
    LoggedDayMapper loggedDayMapper;

    public LoggedDaysListFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list whenever the fragment returns to the
        // foreground. onResume runs after onCreateView, so expandableListView is already assigned.
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout parameters are not applied to
        // the root view.
        View view = inflater.inflate(R.layout.day_list_fragment, null);
        expandableListView = (ExpandableListView) view.findViewById(R.id.listView);
        return view;
    }



    private void loadData() {
        PersistenceUnit persistenceUnit = persistenceAdapter.getAllLoggedTimes();
        // Each load builds a new adapter that replaces the previous one instead of updating it.
        ExpandableLoggedDayListAdapter listAdapter = new ExpandableLoggedDayListAdapter(getActivity(), persistenceUnit);
        expandableListView.setAdapter(listAdapter);
        expandableListView.setOnChildClickListener(listAdapter);
    }
}
