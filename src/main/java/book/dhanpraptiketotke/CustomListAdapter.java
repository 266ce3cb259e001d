package book.dhanpraptiketotke;

import android.content.Context;
import android.widget.ArrayAdapter;

/** One text row for each string. */
public class CustomListAdapter extends ArrayAdapter<String> {
	public CustomListAdapter(Context context, String[] items) {
		// Each string becomes one row of the platform's one-line layout, in array order.
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
