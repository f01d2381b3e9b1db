/*
 * Shows a grid of 15 images so the user can pick a background for sharing a verse's text. onCreate
 * copies the text, book, chapter and verse extras into static fields and hands the text to
 * GridImageAdapter. Tapping a cell starts ImageShareActivity with the chosen drawable id, its grid
 * position, the text, a text colour flag and the verse reference, then closes this selector. The
 * back and dashboard buttons also just finish the activity.
 */
package com.soltanex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

public class ImageGridViewSelector extends AppCompatActivity {

    GridView gridview;
    /**
     * Order matters: position 0 is gallery, 1 is image, and img1 through img13 fill positions 2 to
     * 14; the click handler's colour rule is keyed to these positions.
     */
    static final int[] MENU_ID =   { R.drawable.gallery, R.drawable.image, R.drawable.img1, R.drawable.img2, R.drawable.img3,R.drawable.img4,R.drawable.img5,
            R.drawable.img6, R.drawable.img7,R.drawable.img8,R.drawable.img9,R.drawable.img10,R.drawable.img11,R.drawable.img12,R.drawable.img13};
    ImageView backimage,dashboard;
    CardView card_view2;
    /**
     * Static, so they hold the values of the most recently created selector; the adapter's click
     * listener reads book, chapter and verse from here.
     */
    static String textContent;
    static int book,chapter,verse;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.image_gridview_selector);
            TextView txtLogin = (TextView) this.findViewById(R.id.txtLogin);
            txtLogin.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);

            card_view2 = (CardView) this.findViewById(R.id.card_view2);
            gridview = (GridView) this.findViewById(R.id.grid_view);
            backimage = (ImageView) findViewById(R.id.imgviewback);
            dashboard = (ImageView)findViewById(R.id.mainpage);

            // A missing int extra reads as 0 and a missing string as null.
            textContent = getIntent().getExtras().getString("text");
            book = getIntent().getExtras().getInt("book");
            chapter = getIntent().getExtras().getInt("chap");
            verse = getIntent().getExtras().getInt("verse");

            gridview.setAdapter(new GridImageAdapter(getApplicationContext(),MENU_ID,textContent));

            backimage.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    finish();
                }
            });
      dashboard.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          finish();
        }
      });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public class GridImageAdapter extends BaseAdapter {
        private Context context;
        private final int[] ImageId;
        private final String shareText;
        /**
         * Once set true it stays true for this adapter, since nothing resets it.
         */
        boolean textClrChg = false;

        public GridImageAdapter(Context context, int [] ImageId,String shareText) {
            this.context = context;
            this.ImageId = ImageId;
            this.shareText = shareText;
        }

        @Override
        public int getCount() {
            // One cell per drawable, 15 for MENU_ID; getItem and getItemId carry no data, so cells
            // are told apart by position alone.
            return ImageId.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call; convertView is not reused.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View grid=null;
            try {
                grid = new View(context);
                grid = inflater.inflate(R.layout.grid_share_image, null);
                RelativeLayout relativeLayout = (RelativeLayout)grid.findViewById(R.id.widget30);
                ImageView imageView = (ImageView) grid.findViewById(R.id.grid_item_image);
                if (position != -1) {
                    try {
                        imageView.setImageResource(ImageId[position]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                imageView.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        try{
                           // Positions 2 and 6 to 12 (img1 and img5 to img11) set the flag sent as
                           // "textColor". Example: tapping position 7 (img6) sends true, while
                           // position 3 (img2) sends the current value, false on a fresh adapter.
                           if(position==2 || position==6 ||position==7 ||position==8 ||position==9 ||position==10 ||position==11 ||position==12){
                           textClrChg = true;
                           }
                           Intent intent = new Intent(ImageGridViewSelector.this, ImageShareActivity.class);
                           Bundle bundle = new Bundle();
                           bundle.putInt("image", ImageId[position]);
                           bundle.putInt("pos", position);
                           bundle.putString("text", shareText);
                           bundle.putBoolean("textColor", textClrChg);
                           bundle.putInt("book", book);
                           bundle.putInt("chap", chapter);
                           bundle.putInt("verse", verse);
                           intent.putExtras(bundle);
                           // The selector finishes right after launching, so leaving the share
                           // screen goes back to the activity below it.
                           startActivityForResult(intent, 1);
                           finish();
                        }catch(Exception ex){
                          ex.printStackTrace();
                        }
                    }
                }); // OnClickListener
            }catch (Exception ex){
              ex.printStackTrace();
            }
            return grid;
        }
    }
}
