/*
 * Shows the section titles from the sections string array as plain text rows; a tap on a row
 * stores its position and opens Last_Activity.
 */
package book.dhanpraptiketotke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/** The table of contents: one row per section; a tap opens that section in Last_Activity. */
public class MainActivity extends Activity {
	ListView lView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		lView = (ListView) findViewById(R.id.lView);
		lView.setAdapter(new CustomListAdapter(MainActivity.this,
				getResources().getStringArray(R.array.sections)));
		lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The Intent carries no extras, so the tapped section reaches the next screen only
				// through this static, which is why it is set before the start.
				UtilData.listview_pos = position;
				startActivity(new Intent(MainActivity.this, Last_Activity.class));
			}
		});
	}
}
