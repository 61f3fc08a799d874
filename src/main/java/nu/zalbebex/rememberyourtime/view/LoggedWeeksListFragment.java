/*
 * Lists logged time summed up per week and links to a graph screen. onCreate builds one
 * LogArrayAdapter and one WeekGraphActivity intent for the fragment's lifetime. onCreateView binds
 * that adapter to the list and the button to the intent. Each onResume maps all logged data into
 * weeks and replaces the adapter's contents.
 */
package nu.zalbebex.rememberyourtime.view;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.WeekGraphActivity;
import nu.zalbebex.rememberyourtime.model.LoggedWeek;
import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.persistence.model.PersistenceUnit;
import nu.zalbebex.rememberyourtime.util.LoggedWeekMapper;
import nu.zalbebex.rememberyourtime.util.di.DiFragment;
import nu.zalbebex.rememberyourtime.util.listadapter.LogArrayAdapter;
import nu.zalbebex.rememberyourtime.util.listadapter.LoggedSomething;

public class LoggedWeeksListFragment extends DiFragment {

    public static final CharSequence TAB_NAME = "Week";

    public static Fragment newInstance() {
        return new LoggedWeeksListFragment();
    }

    @Inject
    PersistenceAdapter persistenceAdapter;

    @Inject
    LoggedWeekMapper loggedWeekMapper;

    private LogArrayAdapter arrayAdapter;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once, before onCreateView, so the list view stays bound to this
        // instance and later loads only change what it holds.
        arrayAdapter = new LogArrayAdapter(getActivity(), new ArrayList<LoggedSomething>());
        intent = new Intent(getActivity(), WeekGraphActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.week_list_fragment, null);

        view.findViewById(R.id.graph_view_link_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so the graph screen gets no data from this list.
                startActivity(intent);
            }
        });

        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(arrayAdapter);

        return view;
    }

    private void loadData() {
        PersistenceUnit persistenceUnit = persistenceAdapter.getAllLoggedTimes();
        HashMap<String, List<LogData>> data = persistenceUnit.getAllLoggedData();
        // The mapper turns the whole map of String keys to LogData lists into LoggedWeek items.
        List<LoggedWeek> weekList = loggedWeekMapper.mapPersistenceUnit(data);
        // Clearing before adding keeps repeated resumes from stacking duplicate weeks in the list.
        arrayAdapter.clear();
        arrayAdapter.addAll(weekList);
    }
}
