/*
 * Shows one content section of the app, chosen by the shared static UtilData.listview_pos, either
 * as a swipeable ViewPager of pages or, for sections 0 and 11, as a ListView. onCreate picks the
 * section's string array, builds the adapter, sets the page counters and wires the back, next and
 * share buttons. The page-change listener then keeps the counters, the arrows and UtilData.pos in
 * step with the pager. Sharing snapshots the visible pager into an image file on external storage
 * and hands it to a chooser. An ad banner is added only when a network is active, and Back returns
 * to MainActivity.
 */
package book.dhanpraptiketotke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Relies on UtilData values set before launch: listview_pos selects the section, and for sections
 * whose arrays are not loaded here, those arrays must already be filled.
 */
public class Last_Activity extends Activity {
	ListView lView1;
	String textfile,demo;
	ViewPager mPager;
	/**
	 * Pager adapter for the current section. It stays null for sections 0 and 11, whose branches
	 * declare their own local adapter variable for the list.
	 */
	PagerAdapter adapter;
	int i;
	Spanned store;
	InputStream is;
	ImageView imgBack,imgNext,imgShare;
	/**
	 * fPage shows the 1-based current page and lPage the section's page count.
	 */
	TextView lPage,fPage,mPage;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The pager layout is inflated first, so the view lookups below resolve against it even
		// when a list section later swaps the content view.
		setContentView(R.layout.html_display);

		imgBack=(ImageView)findViewById(R.id.imgBack);
		lPage=(TextView)findViewById(R.id.lPage);
		fPage=(TextView)findViewById(R.id.fPage);
		mPage=(TextView)findViewById(R.id.mPage);
		imgNext=(ImageView)findViewById(R.id.imgNext);
		imgShare=(ImageView)findViewById(R.id.imgShare);
		mPager = (ViewPager) findViewById(R.id.viewPager);
		// A smart banner is created and loaded into the adView container only when a network is
		// active or connecting; otherwise the container is set to GONE so it takes no space.
		if (isOnline()) {
			AdView adview = new AdView(Last_Activity.this);
			adview.setAdSize(AdSize.SMART_BANNER);
			adview.setAdUnitId(UtilData.Banner);
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.addView(adview);
			adview.loadAd(new AdRequest.Builder().build());

		} else {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.setVisibility(View.GONE);

		}
		// At most one of the branches below matches, for values 0 to 14. Any other value matches
		// none, which leaves adapter null and the pager empty.
		if (UtilData.listview_pos == 0) {
			// Replacing the content view drops the pager layout, so this section shows its items
			// through CustomListAdapter in a list instead of as pages.
			this.setContentView(R.layout.activity_main);
			lView1 = (ListView) findViewById(R.id.lView);
			CustomListAdapter adapter = new CustomListAdapter(Last_Activity.this, UtilData.laxmi);
			lView1.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.laxmi.length));
		}
		if (UtilData.listview_pos == 1) {
			// This section's arrays are read from resources into UtilData each time it opens; the
			// first array feeds the pager. Sections 1, 4, 6, 8 and 9 load their arrays this way.
			UtilData.two1 = getApplicationContext().getResources().getStringArray(R.array.two1);
			UtilData.two2 = getApplicationContext().getResources().getStringArray(R.array.two2);
			
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.two1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.two1.length));

		}
		if (UtilData.listview_pos == 2) {
			// Sections 2, 3, 5, 7, 10, 12, 13 and 14 use arrays already held in UtilData, which
			// this activity does not load.
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.mantra1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.mantra1.length));
		}
		if (UtilData.listview_pos == 3) {
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.dhan1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.dhan1.length));
		}
		if (UtilData.listview_pos == 4) {
			UtilData.upay1 = getApplicationContext().getResources().getStringArray(R.array.upay1);
			UtilData.upay2 = getApplicationContext().getResources().getStringArray(R.array.upay2);
			
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.upay1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.upay1.length));

		}
		if (UtilData.listview_pos == 5) {
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.gupt1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.gupt1.length));
		}
		if (UtilData.listview_pos == 6) {
			UtilData.sheet1a = getApplicationContext().getResources().getStringArray(R.array.sheet1a);
			UtilData.sheet2a = getApplicationContext().getResources().getStringArray(R.array.sheet1b);
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.sheet1a);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.sheet1a.length));
		}
		if (UtilData.listview_pos == 7) {
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.khoyadhan1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.khoyadhan1.length));
		}
		if (UtilData.listview_pos == 8) {
			UtilData.sheet3a = getApplicationContext().getResources().getStringArray(R.array.sheet3a);
			UtilData.sheet3b = getApplicationContext().getResources().getStringArray(R.array.sheet3b);
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.sheet3a);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.sheet3a.length));

		}
		if (UtilData.listview_pos == 9) {
			UtilData.sheet6a = getApplicationContext().getResources().getStringArray(R.array.sheet6a);
			UtilData.sheet6b = getApplicationContext().getResources().getStringArray(R.array.sheet6b);
			
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.sheet6a);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.sheet6a.length));

		}
		if (UtilData.listview_pos == 10) {
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.malamal1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.malamal1.length));
		}
		if (UtilData.listview_pos == 11) {
			this.setContentView(R.layout.activity_main);
			lView1 = (ListView) findViewById(R.id.lView);
			CustomListAdapter adapter = new CustomListAdapter(Last_Activity.this, UtilData.totke);
			lView1.setAdapter(adapter);
		}
		if (UtilData.listview_pos == 12) {
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.ghar1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.ghar1.length));
		}
		if (UtilData.listview_pos == 13) {
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.crore1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.crore1.length));
		}
		if (UtilData.listview_pos == 14) {
			adapter = new ViewPagerAdapter(Last_Activity.this, UtilData.rashi1);
			mPager.setAdapter(adapter);
			lPage.setText(String.valueOf(UtilData.rashi1.length));
		}
		
		// The counter starts at the pager's current item plus one, so page index 0 shows as 1.
		fPage.setText(String.valueOf(mPager.getCurrentItem()+1));
		
		// The adapter is set again and the pager reset to page 0. For list sections this passes
		// null, which leaves the pager without pages.
		mPager.setAdapter(adapter);
		mPager.setCurrentItem(0);
		// Compares against the page count of the section's adapter (none for the list sections). Only
		// one arrow is hidden at start: if the first item is also the last, the back arrow stays visible.
		if (adapter != null && mPager.getCurrentItem() == adapter.getCount() - 1) {
			imgNext.setVisibility(View.INVISIBLE);
			} 
		else if (mPager.getCurrentItem() == 0) {
			imgBack.setVisibility(View.INVISIBLE);
		}
		imgShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareImg();

			}
		});
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ViewPager clamps an index below 0 or past the last page to the valid range. The
				// arrow hidden at each end also keeps taps from asking for one.
				mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);

			}
		});
		imgNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);

			}
		});
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// The selected index is published in the shared UtilData.pos so that other code
				// can read it.
				UtilData.pos=position;
				fPage.setText(String.valueOf(UtilData.pos+1));
				// For each section the arrow state is rebuilt on every change: both are shown, then
				// at the last page Next is hidden and at page 0 Back is hidden.
				imgNext.setVisibility(View.VISIBLE);
				imgBack.setVisibility(View.VISIBLE);
				// Example with a 5-item array: page 4 hides Next, page 0 hides Back, and pages 1
				// to 3 keep both. With a single item, page 0 matches the last-page test first, so
				// only Next is hidden. Sections 0 and 11 have no branch because they show a list,
				// not pages.
				if(UtilData.listview_pos==1){
				// The total is rewritten on each change from the section array's length rather
				// than from the adapter.
				lPage.setText(String.valueOf(UtilData.two1.length));
				if (mPager.getCurrentItem() == UtilData.two1.length - 1) {
					imgNext.setVisibility(View.INVISIBLE);
				}else if (mPager.getCurrentItem() == 0) {
					imgBack.setVisibility(View.INVISIBLE);
				}else{
					imgNext.setVisibility(View.VISIBLE);
					imgBack.setVisibility(View.VISIBLE);
				}
				}
				if(UtilData.listview_pos==2){
					lPage.setText(String.valueOf(UtilData.mantra1.length));
					if (mPager.getCurrentItem() == UtilData.mantra1.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==3){
					lPage.setText(String.valueOf(UtilData.dhan1.length));
					if (mPager.getCurrentItem() == UtilData.dhan1.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==4){
					lPage.setText(String.valueOf(UtilData.upay1.length));
					if (mPager.getCurrentItem() == UtilData.upay1.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==5){
					lPage.setText(String.valueOf(UtilData.gupt1.length));
					if (mPager.getCurrentItem() == UtilData.gupt1.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==6){
					lPage.setText(String.valueOf(UtilData.sheet1a.length));
					if (mPager.getCurrentItem() == UtilData.sheet1a.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==7){
					lPage.setText(String.valueOf(UtilData.khoyadhan1.length));
					if (mPager.getCurrentItem() == UtilData.khoyadhan1.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==8){
					lPage.setText(String.valueOf(UtilData.sheet3a.length));
					if (mPager.getCurrentItem() == UtilData.sheet3a.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==9){
					lPage.setText(String.valueOf(UtilData.sheet6a.length));
					if (mPager.getCurrentItem() == UtilData.sheet6a.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==10){
					lPage.setText(String.valueOf(UtilData.malamal1.length));
					if (mPager.getCurrentItem() == UtilData.malamal1.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==12){
					lPage.setText(String.valueOf(UtilData.ghar1.length));
					if (mPager.getCurrentItem() == UtilData.ghar1.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==13){
					lPage.setText(String.valueOf(UtilData.crore1.length));
					if (mPager.getCurrentItem() == UtilData.crore1.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				if(UtilData.listview_pos==14){
					lPage.setText(String.valueOf(UtilData.rashi1.length));
					if (mPager.getCurrentItem() == UtilData.rashi1.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						} 
					else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
					}else{
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
					}
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}

	/**
	 * Reads the whole stream as UTF-8 text, in chunks of up to 2048 chars, into a StringWriter.
	 * For example, 5000 chars can arrive as 2048, 2048 and 904 before read returns -1. The stream
	 * is closed in finally even when a read fails, and the IOException still reaches the caller.
	 */
	public static String convertStreamToString(InputStream is)
			throws IOException {
		Writer writer = new StringWriter();
		char[] buffer = new char[2048];
		try {
			Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}
		} finally {
			is.close();
		}
		return writer.toString();
	}
	private void shareImg(){
		 // The drawing cache has to be enabled before `getDrawingCache()` returns a snapshot of
		 // the current page. It is turned off again only when the write succeeds; when it
		 // fails, nothing is shared.
		 mPager.setDrawingCacheEnabled(true);
		    Bitmap bitmap = mPager.getDrawingCache();
		    String root = Environment.getExternalStorageDirectory().toString();
		    File myDir = new File(root + "/" + UtilData.app_name);
		    // mkdirs returns false when the folder already exists. The result is ignored, and the
		    // file steps below decide whether the share goes ahead.
		    myDir.mkdirs();
		    File file = new File (myDir, UtilData.app_name + ".jpg");
		    // Any earlier snapshot is deleted, so each share writes a fresh file at the same path
		    // in place of the last one.
		    if (file.exists ()) file.delete (); 
		    try {
		        if(!file.exists()){
		            file.createNewFile();

		        }
		        FileOutputStream ostream = new FileOutputStream(file);
		        try {
		        // PNG is lossless, so compress ignores the quality argument of 10. The stream is
		        // closed in finally even if compress throws.
		        bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
		        } finally {
		        ostream.close();
		        }
			    
			 mPager.setDrawingCacheEnabled(false);   
		    } catch (Exception e) {
		        // Any failure while creating or writing the file is printed, and the method
		        // returns before any share intent is built.
		        e.printStackTrace();
		        return;
		    }
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		// The receiving app gets the file through a file URI in EXTRA_STREAM. The caption text
		// combines app_name and package_name.
		Uri screenshotUri = Uri.fromFile(file);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_TEXT, UtilData.app_name + " Create By : "
					+ UtilData.package_name);
			share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			startActivity(Intent.createChooser(share, "Share image using"));
		
	}
	/**
	 * Returns true when a network is connected or still connecting. getActiveNetworkInfo returns
	 * null when no network is active, and that case counts as offline.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	@Override
	public void onBackPressed() {
		// Instead of finishing normally, Back launches MainActivity with CLEAR_TOP. If
		// MainActivity is already in the task, the activities above it, including this one, are
		// closed.
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
}
