package a.a.a;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Small working replacement for the outside library's grid fragment: a support-v4 Fragment that
 * shows a GridView, with the members the app calls.
 */
public class a_2 extends Fragment {
    private GridView grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        grid = new GridView(getActivity());
        return grid;
    }

    /** Sets the grid's adapter. */
    public void a(ListAdapter adapter) {
        grid.setAdapter(adapter);
    }

    /** Sets the number of columns. */
    public void b(int columns) {
        grid.setNumColumns(columns);
    }

    /** The grid. */
    public GridView s() {
        return grid;
    }

    /** Shows or hides the grid at once. */
    public void b(boolean shown) {
        grid.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the grid. */
    public void c(boolean shown) {
        b(shown);
    }
}
