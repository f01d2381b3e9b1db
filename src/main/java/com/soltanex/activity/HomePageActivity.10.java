package com.soltanex.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;
import java.util.Random;

public class HomePageActivity extends AppCompatActivity {

    public static String name = "bible";
    Context context;

    public class GridImageAdapter extends BaseAdapter {
        private Context context;
        private final String[] DescValues;
        private final int[] ImageId;
        private final String[] name;

        public GridImageAdapter(Context context, String[] DescValues, int[] ImageId, String[] menuIdName) {
            this.context = context;
            this.DescValues = DescValues;
            this.ImageId = ImageId;
            this.name = menuIdName;
        }


        @Override
        public int getCount() {
            // The number of cells follows ImageId. DescValues and name are not checked against it.
            return ImageId.length;
        }

        @Override
        public Object getItem(int position) {
            // No item object or stable id is provided. Callers must work from the position index.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View gridView;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int quiz_panel_position = 0;

                // A new view is inflated on every call and convertView is ignored. Each cell is
                // therefore built fresh, and no visibility or background from an earlier position
                // carries over.
                gridView = new View(context);
                gridView = inflater.inflate(R.layout.grid_newitem, null);
                RelativeLayout widget30 = (RelativeLayout) gridView.findViewById(R.id.widget30);
                ImageView ivGridImage = (ImageView) gridView.findViewById(R.id.grid_item_image);
                ImageView iv_new_img = (ImageView) gridView.findViewById(R.id.new_img);
                RelativeLayout rl_quizpanel = (RelativeLayout) gridView.findViewById(R.id.viewflipper_layout);
                RelativeLayout rl_gridlayout = (RelativeLayout) gridView.findViewById(R.id.gridLayout);

                ImageView flipper_img_front = (ImageView) gridView.findViewById(R.id.viewfliper_item_image1);
                ImageView flipper_img_back = (ImageView) gridView.findViewById(R.id.viewfliper_item_image2);

                Random randomGen = new Random();
                int[] front_quiz_panel = new int[]{
                        R.drawable.quiz_front_purple, R.drawable.quiz_front_red, R.drawable.quiz_front_blue
                };

                int[] back_quiz_panel = new int[]{
                        R.drawable.quiz_back_purple, R.drawable.quiz_back_red, R.drawable.quiz_back_blue
                };


            // The front and back quiz drawables are chosen independently on every getView call, so
            // colours can change whenever a cell is redrawn.
            int i = randomGen.nextInt(front_quiz_panel.length);
            flipper_img_front.setImageResource(front_quiz_panel[i]);

            int j = randomGen.nextInt(back_quiz_panel.length);
            flipper_img_back.setImageResource(back_quiz_panel[j]);
                // Adapter positions are never negative in normal grid use, so this branch does
                // nothing.
                if (position == -1) {

                } else {
                    // quizEnable is compared as text. Only "1", in any case, turns on the quiz
                    // panel.
                    if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                        // the quiz panel takes the grid cell chosen by the configured placement
                        if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                            // Cell index 3 holds the quiz panel. That index is also in the
                            // green-background list below, so the item at index 3 is hidden while
                            // the quiz shows there.
                            quiz_panel_position = 3;
                        } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                            quiz_panel_position = 19;
                        }
                        // When the quiz is enabled but quizPlacement is neither "top" nor
                        // "bottom", quiz_panel_position stays 0, so the first cell shows the quiz
                        // panel.
                        if (position == quiz_panel_position) {
                            rl_quizpanel.setVisibility(View.VISIBLE);
                            rl_gridlayout.setVisibility(View.GONE);

                        } else {
                            try {
                                rl_quizpanel.setVisibility(View.GONE);
                                rl_gridlayout.setVisibility(View.VISIBLE);
                                // This index list is the same as the one in the quiz-disabled
                                // branch. Keep both in step so the green backgrounds do not depend
                                // on whether the quiz is enabled.
                                if (position == 1 || position == 3 || position == 4 || position == 5 || position == 7 || position == 10 || position ==13|| position == 16 || position == 19) {

                                    widget30.setBackgroundResource(R.drawable.round_corner_grn);
                                    ivGridImage.setBackgroundResource(R.drawable.round_corner_grn);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // The "new" badge appears only for these indexes, and the same list is
                            // repeated in the quiz-disabled branch.
                            if (position == 4 || position == 5 || position == 6 || position == 7 || position == 9 || position == 10 || position == 13) {
                                iv_new_img.setVisibility(View.VISIBLE);
                            } else {
                                iv_new_img.setVisibility(View.GONE);
                            }

                            // ImageId[position] throws ArrayIndexOutOfBoundsException when
                            // position is not below ImageId.length. getCount returns that length,
                            // so the grid only asks for valid indexes.
                            ivGridImage.setImageBitmap(loadResizedBitmap(getResources(), ImageId[position], 100, 100, false));
                            // This call replaces the resized bitmap set just above, so the cell
                            // always ends up showing the full drawable resource.
                            ivGridImage.setImageResource(ImageId[position]);
                        }
                    } else {
                        if (position == 1 || position == 3 || position == 4 || position == 5 || position == 7 || position == 10 ||position == 13 || position == 16 || position == 19) {

                            try {
                                widget30.setBackgroundResource(R.drawable.round_corner_grn);
                                ivGridImage.setBackgroundResource(R.drawable.round_corner_grn);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        if (position == 4 || position == 5 || position == 6 || position == 7 || position == 9 || position == 10 || position == 13) {
                            iv_new_img.setVisibility(View.VISIBLE);
                        } else {
                            iv_new_img.setVisibility(View.GONE);
                        }

                        ivGridImage.setImageBitmap(loadResizedBitmap(getResources(), ImageId[position], 100, 100, false));
                        ivGridImage.setImageResource(ImageId[position]);
                    }
                }

            return gridView;
        }
    }

    private class SearchTask extends AsyncTask<String, Void, String> {
        ProgressDialog prog;

        /**
         * No background work is done, so the task only shows and then dismisses the progress
         * dialog.
         */
        @Override
        protected String doInBackground(String... arg0) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            prog = new ProgressDialog(HomePageActivity.this);
            prog.setTitle("Please wait..");
            prog.setIndeterminate(true);
            // The user can cancel the dialog, and onPostExecute still dismisses it safely.
            prog.setCancelable(true);
            // show dialog
            prog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            // prog is created in onPreExecute, which always runs before this callback.
            if (prog != null) {
                prog.dismiss();

            }

        }

    }
}
