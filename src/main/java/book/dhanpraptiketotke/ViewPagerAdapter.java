/*
 * Supplies swipeable pages to a ViewPager, one per entry of the given array, filling each page's
 * title, description and sometimes image from static UtilData arrays selected by the shared
 * listview_pos value. The pager asks getCount for the total, calls instantiateItem to build and
 * attach a page, and calls destroyItem to detach it. The returned view itself is the page key.
 */
package book.dhanpraptiketotke;

import static book.dhanpraptiketotke.UtilData.*;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Only its length is used, so it sets the page count; every array a branch below indexes must
     * hold at least that many entries.
     */
    String[] files;
    public ViewPagerAdapter(Context context, String[] files) {
        this.context=context;
        this.files=files;
    }
    @Override
    public int getCount() {
        return this.files.length;
    }
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The key object returned by instantiateItem is the page view, so identity comparison is
        // enough.
        return view==obj;
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached here because the page is added to the container explicitly before
        // returning.
        final View itemView = inflater.inflate(R.layout.viewpager_display, container, false);
        TextView txtTitle=(TextView)itemView.findViewById(R.id.txtTitle);
        TextView txtDesc=(TextView)itemView.findViewById(R.id.txtDesc);
        ImageView imgPhoto=(ImageView)itemView.findViewById(R.id.imgPhoto);
        // listview_pos is read when each page is built, not when the adapter is made, so changing
        // it affects pages created afterwards. Values 11 or outside 1 to 14 match no branch and
        // leave the layout's default text.
        if(listview_pos==1)
        {
            txtTitle.setText(two1[position]);
            txtDesc.setText(two2[position]);
        }
        if(listview_pos==2)
        {
            txtTitle.setText(mantra1[position]);
            txtDesc.setText(mantra2[position]);
        }
        if(listview_pos==3)
        {
            txtTitle.setText(dhan1[position]);
            txtDesc.setText(dhan2[position]);
            // Only cases 3 and 7 set an image.
            imgPhoto.setImageResource(imgList1[position]);
        }
        if(listview_pos==4)
        {
            txtTitle.setText(upay1[position]);
            txtDesc.setText(upay2[position]);
        }
        if(listview_pos==5)
        {
            txtTitle.setText(gupt1[position]);
            txtDesc.setText(gupt2[position]);
        }
        if(listview_pos==6)
        {
            txtTitle.setText(sheet1a[position]);
            txtDesc.setText(sheet2a[position]);
        }
        if(listview_pos==7)
        {
            // This case sets no description.
            txtTitle.setText(khoyadhan1[position]);
            imgPhoto.setImageResource(imgList2[position]);
        }
        if(listview_pos==8)
        {
            txtTitle.setText(sheet3a[position]);
            txtDesc.setText(sheet3b[position]);
        }
        if(listview_pos==9)
        {
            txtTitle.setText(sheet6a[position]);
            txtDesc.setText(sheet6b[position]);
        }
        if(listview_pos==10)
        {
            txtTitle.setText(malamal1[position]);
            txtDesc.setText(malamal2[position]);
        }
        if(listview_pos==12)
        {
            txtTitle.setText(ghar1[position]);
            txtDesc.setText(ghar2[position]);
        }
        if(listview_pos==13)
        {
            txtTitle.setText(crore1[position]);
            txtDesc.setText(crore2[position]);
        }
        if(listview_pos==14)
        {
            txtTitle.setText(rashi1[position]);
            txtDesc.setText(rashi2[position]);
        }
        container.addView(itemView);
        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the viewpager_display root to be a LinearLayout.
        container.removeView((LinearLayout)object);
    }
}
