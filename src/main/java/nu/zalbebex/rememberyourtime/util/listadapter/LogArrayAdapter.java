/*
 * Renders LoggedSomething entries as group_head_cell rows, with the title on the left and the
 * logged time on the right, and a fixed start margin on the row container. Rows are read from the
 * list given to the constructor, which is the same list handed to ArrayAdapter.
 */
package nu.zalbebex.rememberyourtime.util.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.util.DpUtils;

public class LogArrayAdapter extends ArrayAdapter<LoggedSomething> {

    /**
     * Start margin in dp; fixStartMargin converts it to pixels with DpUtils.
     */
    public static final int LEFT_MARGIN = 12;
    private final Context context;
    private final List<LoggedSomething> items;

    public LogArrayAdapter(Context context, List<LoggedSomething> items) {
        super(context, R.layout.group_head_cell, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View groupHeadCell = convertView;

        if (groupHeadCell == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            groupHeadCell = inflater.inflate(R.layout.group_head_cell, null);
        }

        // Applied to new and recycled rows alike, so each row ends up with the same margin.
        fixStartMargin(groupHeadCell);

        LoggedSomething loggedSomething = this.items.get(position);

        // For a null entry the text views keep whatever a recycled row showed before.
        if (loggedSomething != null) {
            TextView leftTextView = (TextView) groupHeadCell
                    .findViewById(R.id.left_textview);
            TextView rightTextView = (TextView) groupHeadCell
                    .findViewById(R.id.right_textview);

            leftTextView.setText(loggedSomething.getTitle());
            rightTextView.setText(loggedSomething.getTimeLogged());
        }

        return groupHeadCell;
    }

    /**
     * Replaces only the left margin of the container's LinearLayout params and keeps its top,
     * right and bottom margins.
     */
    private void fixStartMargin(View rootView) {
        LinearLayout container = (LinearLayout) rootView
                .findViewById(R.id.log_cell_container);
        LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) container
                .getLayoutParams();
        containerParams.setMargins(DpUtils.dpToPx(LEFT_MARGIN),
                containerParams.topMargin, containerParams.rightMargin,
                containerParams.bottomMargin);
    }
}
