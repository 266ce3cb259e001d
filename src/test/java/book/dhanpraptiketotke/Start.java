package book.dhanpraptiketotke;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric from its launcher activity, as a user would, and shows the screen:
 * its views are printed and its picture is written to target/screen.png.
 * mvn test -Dtest=Start [-Dsection=N] [-Dnext=K]: taps section N in the contents, then Next K times.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void run() throws Exception {
		// Without -Dsection the contents screen is shown.
		Integer section = Integer.getInteger("section");
		Activity screen = section == null ? BookTest.launcher() : BookTest.open(section);
		for (int i = Integer.getInteger("next", 0); i > 0; i--) {
			screen.findViewById(R.id.imgNext).performClick();
			// Runs main-looper tasks due within one second so each page turn settles before the
			// next tap and the drawing.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
		View root = screen.getWindow().getDecorView();
		print(root, "");
		// The decor view must already be laid out; a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void print(View view, String indent) {
		// Hidden or sizeless views are skipped together with their children.
		if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 && view.getHeight() == 0) {
			return;
		}
		// Only ids above 0 are looked up; NO_ID is -1.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
