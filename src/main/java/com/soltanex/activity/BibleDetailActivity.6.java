package com.soltanex.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;
import java.util.ArrayList;

public class BibleDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {
	public static RecyclerViewAdapter v_adapter;
	public static SparseBooleanArray mSelectedItemsIds;
	ListView listview;
	Button txt_title;
	ImageView btnsettings;
	public int d;
	public int e;
	View moreLayout;
	RelativeLayout next_rlayout, prev_rlayout;
	static int chapterNoImg;
	static String imageShareText;
	CustomSpinner mspinnerverse, spim;
	private Animation animHide;
	View inflatedsettingslayout;
	static int verseNumberNo;
	private FloatingActionButton mActionButtonNotes, mActionButtonBmark, mActionButtonImage, mActionButtonCopy, mActionButtonShare, mActionButtonMore;
	ViewPager viewPager;
	BibleDetailViewpagerAdapter viewpagerAdapter;

	MiddlewareInterface AMI;

	public static SparseBooleanArray mSelectedItemsIdsMenu;

	ArrayList<String> listBM;
	private int lIntBookId;
	private DataBaseHelper db;
	String alread;
	String strHighlight, h_color1, h_color2, h_color3, h_color4, h_color5, h_color6, h_color7, h_color8, h_color9, h_color10, h_color11, h_color12;
	Boolean animationvisibleCheck;
	int selectedPos;
	boolean isplays;

	// Underline drawn in a custom colour through the hidden TextPaint API; falls back to a plain underline.
	final class ColoredUnderlineSpan extends CharacterStyle implements UpdateAppearance {
		private final int mColor;

		public ColoredUnderlineSpan(final int color) {
			mColor = color;
		}

		@Override
		public void updateDrawState(final TextPaint tp) {
			try {
				// Calls TextPaint's setUnderlineText(int, float) by reflection, passing the colour
				// and a thickness of 10. Any failure, such as the method being absent, drops to a
				// plain underline in the text colour.
				TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(tp, mColor, 10.0f);
			} catch (Exception e) {
				tp.setUnderlineText(true);
			}
		}
	}

	public class RecyclerViewAdapter extends
			RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
		String verse[];
		ArrayList<String> versenumbers, allVerse,bm_Verse;
		Context context;
		public RecyclerView listView;
		ArrayList<ArrayList<String>> highlightList = null;
		SparseBooleanArray mSelectedItemsbgs;

		public class ViewHolder extends RecyclerView.ViewHolder {
			TextView txttitle;
			RelativeLayout relativeLayout;

			ImageView bookmarkimg;

			RelativeLayout badapterlayout;
			LinearLayout linear_ad;

			public ViewHolder(View itemView) {
				super(itemView);
			}

		}

		@Override
		public void onBindViewHolder(final ViewHolder viewHolder,
				final int position) {

			viewHolder.badapterlayout
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The tapped row index comes from the RecyclerView layout, not from
							// the adapter position argument.
							int idx = listView
									.getChildLayoutPosition(v);
							try {
								setSelection(idx);
								v_adapter.notifyDataSetChanged();
								getSelectedItemCount();
								try {
									// While the settings panel is not GONE, the tap only toggles
									// the row selection. The action buttons are left as they are.
									if (inflatedsettingslayout
											.getVisibility() != View.GONE) {

										return;

									}

									Log.d("SelectedItem", selectedPos
											+ "");
								} catch (Exception e) {
									e.printStackTrace();
									return;
								}
								try {
									if (inflatedsettingslayout
											.getVisibility() == View.VISIBLE) {
										inflatedsettingslayout
												.setVisibility(View.GONE);
										inflatedsettingslayout
												.startAnimation(animHide);
										inflatedsettingslayout
												.startAnimation(animHide);
										isplays = true;

										txt_title.setEnabled(true);
										next_rlayout.setEnabled(true);
										prev_rlayout.setEnabled(true);
										btnsettings.setEnabled(true);

									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									if (Build.VERSION.SDK_INT >= 11) {
										// The action buttons open on the first selected row and
										// close when the selection becomes empty. The pager is
										// locked while they are open.
										if (getSelectedItemCount() != 0) {
											if (animationvisibleCheck == false) {
												openButtons();
												animationvisibleCheck = true;
												if (viewPager != null)
													viewPager
															.setEnabled(false);
											}
										} else {
											animationvisibleCheck = false;
											closeButtons();
											if (viewPager != null)
												viewPager.setEnabled(true);
										}
									} else {

										if (getSelectedItemCount() != 0) {
											if (animationvisibleCheck == false) {
												openButtons();
												animationvisibleCheck = true;
												if (viewPager != null)
													viewPager
															.setEnabled(false);
											}
										} else {
											animationvisibleCheck = false;
											closeButtons();
											if (viewPager != null)
												viewPager.setEnabled(true);
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});

			try {

				mActionButtonNotes.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								// Action code 5 is passed along with the menu selection, which is
								// then cleared.
								menushareUsage(5, mSelectedItemsIdsMenu);
								closeFAB();
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									// setAdapter resets the pager position, so the current item is
									// saved first and restored afterwards. The re-set also rebinds
									// pages so cleared selections disappear.
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}
							}

							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				mActionButtonMore.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						closeButtons();
						moreLayout.setVisibility(View.VISIBLE);

					}
				});

				mActionButtonCopy.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								menushareUsage(1, mSelectedItemsIdsMenu);
								closeFAB();
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}
							}
							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				mActionButtonShare.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								menushareUsage(3, mSelectedItemsIdsMenu);
								closeFAB();
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}
							}
							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				mActionButtonBmark.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								menushareUsage(4, mSelectedItemsIdsMenu);
								closeFAB();
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}

							}
							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				mActionButtonImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								String imgTest = "";

								// SparseBooleanArray keys are ascending, so walking backwards puts
								// the largest selected key first. For keys 2 and 7, the result is
								// "7~2~".
								for (int i = mSelectedItemsIdsMenu.size() - 1; i >= 0; i--) {
									imgTest = imgTest
											+ mSelectedItemsIdsMenu.keyAt(i)
											+ "~";
								}
								menushareUsage(7, mSelectedItemsIdsMenu);
								closeFAB();

								// imageShareText is read before onBackPressed and the activity
								// switch.
								String actualText = null;
								if (imageShareText != null)
									actualText = imageShareText;

								onBackPressed();

								String[] verseNu = imgTest.split("~");
								// With an empty selection, imgTest is "" and parseInt throws. The
								// catch below then skips the launch.
								int versenoshare = Integer.parseInt(verseNu[0]);
								verseNumberNo = 0;
								verseNumberNo = Integer.parseInt(verseNu[0]);
								// verseNumberNo is the key plus one. The intent still sends the
								// raw key as "verse".
								verseNumberNo = verseNumberNo + 1;

								mspinnerverse.setEnabled(true);
								spim.setEnabled(true);
								listview.setEnabled(true);
								txt_title.setEnabled(true);
								next_rlayout.setEnabled(true);
								prev_rlayout.setEnabled(true);
								btnsettings.setEnabled(true);

								int lIntBookLanguage = lIntBookId;
								int lIntchapterLanguage = chapterNoImg;
								Intent i = new Intent(getApplicationContext(),
										DefaultImageShareActivity.class);
								Bundle b = new Bundle();

								b.putString("text", actualText);
								b.putInt("book", lIntBookLanguage);
								b.putInt("chap", lIntchapterLanguage);
								b.putInt("verse", versenoshare);
								i.putExtras(b);
								startActivity(i);
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}

							}
							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				final LinearLayout layout = (LinearLayout) findViewById(R.id.Bookmarkchapter_layout);

				final Button dBtn2 = (Button) findViewById(R.id.bookmarkbutton);
				final Button dBtn3 = (Button) findViewById(R.id.delbookmarkbutton);
				Button dBtn5 = (Button) findViewById(R.id.gotoaudio);
				layout.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
					}
				});

				ImageView lViewredClr = (ImageView) findViewById(R.id.redClr);
				ImageView lViewgreenClr = (ImageView) findViewById(R.id.clr2);
				ImageView lViewdarkBlueClr = (ImageView) findViewById(R.id.clr3);
				ImageView lViewlightPinkClr = (ImageView) findViewById(R.id.clr4);
				ImageView lViewLightYellowClr = (ImageView) findViewById(R.id.clr5);
				ImageView lViewmuteBlueClr = (ImageView) findViewById(R.id.clr6);
				ImageView lViewnaturalClr = (ImageView) findViewById(R.id.clr7);
				ImageView lViewchocolateClr = (ImageView) findViewById(R.id.clr8);
				ImageView lViewOrangeClr = (ImageView) findViewById(R.id.clr9);
				ImageView lViewPurpleClr = (ImageView) findViewById(R.id.clr10);
				ImageView lViewBlueClr = (ImageView) findViewById(R.id.clr11);
				ImageView lViewBrightGreenClr = (ImageView) findViewById(R.id.clr12);

				try {
					if (viewPager != null) {
						// Pager items are 0-based and chapter numbers are 1-based, so item 0 is
						// chapter 1.
						int lIntChapterNo = viewPager.getCurrentItem() + 1;
						alread = db.getBookmarkChapterStatus(lIntBookId, lIntChapterNo);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				// A null status means the chapter is not bookmarked, so the add button is shown.
				// Otherwise only the remove button is shown. The choice is made at bind time.
				if (alread == null) {
					dBtn3.setVisibility(View.INVISIBLE);
					dBtn2.setVisibility(View.VISIBLE);
					dBtn2.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								mOpenProgressBar();
								moreLayout.setVisibility(View.GONE);
								if (animationvisibleCheck == true) {
									animationvisibleCheck = true;
									bookmarkChapter();
									closeFAB();
									mSelectedItemsIdsMenu.clear();
									if (viewPager != null) {
										int currentItem = viewPager
												.getCurrentItem();
										viewPager
												.setAdapter(viewpagerAdapter);
										viewPager.setCurrentItem(currentItem);
									}

								}

								mCloseProgressBar();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} else if (alread != null) {
					dBtn2.setVisibility(View.INVISIBLE);
					dBtn3.setVisibility(View.VISIBLE);
					dBtn3.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							moreLayout.setVisibility(View.GONE);

							closeFAB();
							if (viewPager != null) {

								int p = viewPager.getCurrentItem() + 1;
								String chapterNo = String.valueOf(p);
								String lIntBookNo = String.valueOf(lIntBookId);
								// The status "1" is passed with the book and chapter to the
								// delete.
								String lIntBookStatus = "1";
								db.deleteBookMarkChapter(lIntBookNo,
										chapterNo, lIntBookStatus);
								Toast.makeText(getApplicationContext(),
										" Chapter Removed From Bookmark ",
										Toast.LENGTH_LONG).show();
							}
							try {
								listBM.clear();
								try {
									ArrayList<ArrayList<String>> bookmarkList = db
											.getBookMarkChapter();
									// Each entry's first two fields are the book and chapter
									// numbers. The verse text is read from the "NKJ" column.
									for (int i = 0; i < bookmarkList.size(); i++) {
										int BookNo = Integer
												.parseInt(bookmarkList.get(i)
														.get(0));

										int chapNo = Integer
												.parseInt(bookmarkList.get(i)
														.get(1));
										int verseNo = -1;
										Cursor mCursor = db.getBible(BookNo,
												chapNo, verseNo);

										if (mCursor.moveToFirst()) {
											do {
												String verse = mCursor
														.getString(mCursor
																.getColumnIndex("NKJ"));
												listBM.add(verse);

											} while (mCursor.moveToNext());

										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (viewPager != null) {
									Cursor cursor = db
											.getChapter(lIntBookId);
									ArrayList<String> notesList = new ArrayList<String>();
									ArrayList<String> favBible = new ArrayList<String>();
									final int pos1 = viewPager
											.getCurrentItem();
									try {
										SharedPreferences.Editor prefsEditor = PreferenceManager
												.getDefaultSharedPreferences(BibleDetailActivity.this).edit();

										// Writes -1 under "biblespos".
										int value2 = -1;
										prefsEditor.putInt("biblespos", value2);
										prefsEditor.commit();
									} catch (Exception e) {
										e.printStackTrace();
									}

									ArrayList<ArrayList<String>> highLightList = null;
									try {
										highLightList = db.getHighLight();
									} catch (Exception e) {
										e.printStackTrace();
									}

									ArrayList<String> noteVerses = null;
									try {
										noteVerses = new ArrayList<String>();
										ArrayList<String> verseNotes = db.getVerseNotes();
										for (int i = 0; i < verseNotes.size(); i++) {
											// Note entries are stored as "book~chapter~verse". A
											// malformed entry aborts the rest of the loop through
											// the catch.
											String[] Split = verseNotes
													.get(i)
													.split("~");
											String BookNo = Split[0];
											String chapterNo = Split[1];
											String verseNo = Split[2];
											Cursor mCursor = db
													.getBible(Integer
															.parseInt(BookNo),
															Integer.parseInt(chapterNo),
															Integer.parseInt(verseNo));
											if (mCursor.moveToFirst()) {
												do {
													String verse = mCursor
															.getString(mCursor
																	.getColumnIndex("NKJ"));
													noteVerses.add(verse);
												} while (mCursor
														.moveToNext());
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

									// The page count is the number of chapter rows for this book.
									viewpagerAdapter = new BibleDetailViewpagerAdapter(
											BibleDetailActivity.this,
											cursor.getCount(), notesList,
											favBible, listBM, -1, -1,
											0,highLightList,noteVerses);

									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(pos1);

								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							if (viewPager != null) {
								int currentItem = viewPager.getCurrentItem();
								viewPager.setAdapter(viewpagerAdapter);
								viewPager.setCurrentItem(currentItem);
							}

							reloadBookmarkChapter("error");

						}
					});
				}
				dBtn5.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							mOpenProgressBar();
							int book = lIntBookId;
							// Passes the 0-based pager index as "chapter", without the +1 used
							// elsewhere.
							int chap = viewPager.getCurrentItem();
							Intent i = new Intent(context,
									AudioBibleActivity.class);
							Bundle b = new Bundle();
							b.putBoolean("condition", true);
							b.putInt("book", book);
							b.putInt("chapter", chap);
							i.putExtras(b);
							context.startActivity(i);

							listView.setEnabled(true);
							mspinnerverse.setEnabled(true);
							spim.setEnabled(true);
							txt_title.setEnabled(true);
							next_rlayout.setEnabled(true);
							prev_rlayout.setEnabled(true);
							btnsettings.setEnabled(true);

							// Replacing both maps drops every selection before the list is
							// redrawn.
							mSelectedItemsIds = new SparseBooleanArray();
							mSelectedItemsbgs = new SparseBooleanArray();
							v_adapter.notifyDataSetChanged();

							if (animationvisibleCheck == true) {
								animationvisibleCheck = false;
								closeButtons();
								if (viewPager != null) {
									viewPager.setEnabled(true);
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}
							}
							mCloseProgressBar();
							moreLayout.setVisibility(View.GONE);

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewredClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#FFC1C1";
							// Every palette button passes the same code 6. Only strHighlight
							// differs.
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewgreenClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#FF8C69";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewdarkBlueClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#6fb2e2";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewlightPinkClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#ffbdd4";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				lViewLightYellowClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#EEDC82";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewmuteBlueClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#c1c1ee";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				lViewnaturalClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#c2d0e7";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				lViewchocolateClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#ceb599";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewOrangeClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#FFA54F";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewPurpleClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#BC8F8F";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				lViewBlueClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#80f032e6";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				lViewBrightGreenClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#B3C95A";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				final Button b = (Button) findViewById(R.id.underline);
				Button b1 = (Button) findViewById(R.id.bold);

				// The paint flag underlines the button's own label as a preview.
				b.setPaintFlags(b.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				b.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "U";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				b1.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						try {
							strHighlight = "B";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Rows are 1-based for ad placement and highlight matching. With rowCount "5",
			// positions 4, 9, 14 (rows 5, 10, 15) are the ad slots.
			int shwHandlada = position + 1;
			// rowCount must parse as an int. This line sits outside any try, so a non-numeric
			// value throws out of the bind.
			int counter = Integer.parseInt(MiddlewareInterface.rowCount);
			// With a counter of 0 the whole block is skipped, and linear_ad keeps whatever
			// visibility the recycled holder last had.
			if (counter != 0) {
				if (shwHandlada % counter == 0) {
					if (MiddlewareInterface.bAdFree) {
						viewHolder.linear_ad.setVisibility(View.GONE);
					} else if (MiddlewareInterface.bAdFree == false) {
						if (MiddlewareInterface.isOnline(context)) {
							if (MiddlewareInterface.serviceProvider
									.equalsIgnoreCase("1")) {
								// The container is hidden before the provider call. Presumably the
								// ad call shows it again once loaded.
								viewHolder.linear_ad.setVisibility(View.GONE);
								MiddlewareInterface.showGoogleAd(context,
										viewHolder.linear_ad,
										MiddlewareInterface.googleBannerAd,
										MiddlewareInterface.listAdType);

							} else if (MiddlewareInterface.serviceProvider
									.equalsIgnoreCase("2")) {

								viewHolder.linear_ad.setVisibility(View.GONE);
								MiddlewareInterface.showFbAd(context,viewHolder.linear_ad,
										MiddlewareInterface.fbBannerAd,MiddlewareInterface.listAdType);

							} else {
								viewHolder.linear_ad.setVisibility(View.GONE);
							}

						} else {
							viewHolder.linear_ad.setVisibility(View.GONE);
						}

					}
				} else {
					viewHolder.linear_ad.setVisibility(View.GONE);
				}
			}

			// Both arrays are rebuilt on every bind. position must be a valid index into
			// versenumbers and allVerse.
			String[] chapnumber = new String[versenumbers.size()];
			chapnumber = versenumbers.toArray(chapnumber);
			verse = new String[allVerse.size()];
			verse = allVerse.toArray(verse);
			String s = verse[position];

			try {
				// Recycled holders may carry the underline flag from a previous row, so it is
				// cleared before any styling is applied.
				viewHolder.txttitle.setPaintFlags(viewHolder.txttitle
						.getPaintFlags()
						& ~Paint.UNDERLINE_TEXT_FLAG);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Font_color 1 is the dark theme and 0 the light theme. Other values leave the text
			// colour untouched.
			if (MiddlewareInterface.Font_color == 1) {
				viewHolder.txttitle.setTextColor(Color.parseColor("#FFFFFF"));
				viewHolder.bookmarkimg.setBackgroundColor(Color.parseColor("#000000"));
				viewHolder.relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
			} else if (MiddlewareInterface.Font_color == 0) {
				viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
			}

			// Bookmarks are matched by exact verse text. Identical verse text in different places
			// shows the mark on every copy.
			if (bm_Verse.contains(s)){

					viewHolder.bookmarkimg.setVisibility(View.VISIBLE);
					if (MiddlewareInterface.Font_color == 1) {
						viewHolder.bookmarkimg.setColorFilter(Color.GRAY);
						viewHolder.txttitle.setTextColor(Color.parseColor("#FC5CBF"));
					} else {
						viewHolder.bookmarkimg.setColorFilter(getResources().getColor(R.color.error_message));
						viewHolder.txttitle.setTextColor(Color.parseColor("#FC5CBF"));
					}
				} else {
					viewHolder.bookmarkimg.setVisibility(View.GONE);
				}


			String verseNo = "" + chapnumber[position];
			String verseString = verse[position];
			String oldString = verseNo + " " + verseString;
			final Spannable wordToSpan = new SpannableString(oldString);

			try {

				ArrayList<String> text = new ArrayList<String>();
				ArrayList<String> highliightColor = new ArrayList<String>();
				for (int i = 0; i < highlightList.size(); i++) {
					text.add(highlightList.get(i).get(0));
					highliightColor.add(highlightList.get(i).get(1));
				}
				for (int i = 0; i < text.size(); i++) {

					String texttofind = text.get(i);
					// Stored highlights are compared against "<row number> <verse>" with all spaces removed
					String matchString = shwHandlada + " " + verseString;
					String veriv = matchString.trim();
					// All spaces are stripped on both sides before comparing. For example, row 3
					// with verse "In the  beginning" becomes "3Inthebeginning". Any stored text
					// that contains that run matches.
					String verserefDel = texttofind.replaceAll("\\n", "")
							.trim().replace(" ", "").replace("  ", "").replace("   ", "").replace("    ", "");
					String verse = veriv.replace(" ", "").replace("  ", "").replace("   ", "").replace("    ", "");

					// This is a contains test, so one stored entry can match several rows. Each
					// match sets another span over the full text.
					if (verserefDel.trim().contains(verse.trim())) {

						String higlightColor2 = highliightColor.get(i);
						// "B" and "U" are the markers written by the bold and underline buttons.
						// Every other stored value is treated as a colour string.
						if (higlightColor2.equalsIgnoreCase("B")) {
							viewHolder.txttitle.setTypeface(null, Typeface.BOLD);
						} else if (higlightColor2.equalsIgnoreCase("U")) {
							viewHolder.txttitle.setPaintFlags(viewHolder.txttitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
						} else {
							// Darker counterparts to the 12 palette colours, used only when
							// Font_color is 1.
							h_color1 = "#c15a5a";

							h_color5 = "#c7a806";

							h_color9 = "#c77e38";

							h_color2 = "#bd5636";

							h_color6 = "#676792";

							h_color10 = "#855555";

							h_color3 = "#2e4049";

							h_color7 = "#5f78a1";

							h_color11 = "#895686";

							h_color4 = "#5c3333";

							h_color8 = "#74583a";

							h_color12 = "#73813e";

							int backgroundColor = 0;
							if (MiddlewareInterface.Font_color == 0) {
								// In light mode the stored string is parsed as the colour itself.
								// "#80f032e6" is an 8-digit ARGB value, which parseColor accepts.
								backgroundColor = Color.parseColor(higlightColor2);
								wordToSpan.setSpan(new ColoredUnderlineSpan(Color.WHITE), 0, oldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							} else {
								// Dark mode maps each stored highlight colour to a darker shade
								wordToSpan.setSpan(new ColoredUnderlineSpan(Color.BLACK), 0, oldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								// A stored colour with no case here leaves backgroundColor at 0,
								// which is a fully transparent background.
								switch (higlightColor2) {


									case "#FFC1C1":
										backgroundColor = Color.parseColor(h_color1);
										break;

									case "#FF8C69":
										backgroundColor = Color.parseColor(h_color2);
										break;
									case "#c1c1ee":
										backgroundColor = Color.parseColor(h_color6);
										break;

									case "#6fb2e2":
										backgroundColor = Color.parseColor(h_color3);
										break;
									case "#c2d0e7":
										backgroundColor = Color.parseColor(h_color7);
										break;

									case "#80f032e6":
										backgroundColor = Color.parseColor(h_color11);
										break;

									case "#ffbdd4":
										backgroundColor = Color.parseColor(h_color4);
										break;

									case "#ceb599":
										backgroundColor = Color.parseColor(h_color8);
										break;

									case "#B3C95A":
										backgroundColor = Color.parseColor(h_color12);
										break;


									case "#EEDC82":
										backgroundColor = Color.parseColor(h_color5);
										break;

									case "#BC8F8F":
										backgroundColor = Color.parseColor(h_color10);
										break;

									case "#FFA54F":
										backgroundColor = Color.parseColor(h_color9);
										break;
								}


							}
							wordToSpan.setSpan(
									new BackgroundColorSpan(backgroundColor), 0,
									oldString.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				
					viewHolder.txttitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize);
					viewHolder.txttitle.setText(wordToSpan);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The row at selectedPos never gets the selection styling below.
			if (selectedPos != position) {

				if (mSelectedItemsIds.get(position)) {

					viewHolder.txttitle.setPaintFlags(viewHolder.txttitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					viewHolder.txttitle.setTextColor(Color.parseColor("#f08023"));

					if (MiddlewareInterface.Font_color == 0) {

						// In light mode a selected row gets a white background span over the full
						// text.
						wordToSpan.setSpan(new BackgroundColorSpan(Color.WHITE), 0, oldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						ArrayList<String> text = new ArrayList<String>();
						ArrayList<String> highliightColor = new ArrayList<String>();
						ArrayList<ArrayList<String>> highLightList = null;
						try {
							highLightList = db.getHighLight();
							for (int i = 0; i < highLightList.size(); i++) {
								text.add(highLightList.get(i).get(0));
								highliightColor.add(highLightList.get(i).get(1));
							}
							// Here the stored text must equal the rendered "number verse" text
							// plus a trailing newline. Case is ignored, and double spaces in the
							// stored text are collapsed once. This is stricter than the contains
							// match above.
							String matchStringo = wordToSpan + "\n";

							for (int i = 0; i < text.size(); i++) {
								String texttofind = text.get(i);

								String matchString = matchStringo;

								if (texttofind.replace("  ", " ").equalsIgnoreCase(
										matchString)) {

									wordToSpan.setSpan(new BackgroundColorSpan(Color.WHITE), 0, oldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}


				}

			}


			if (selectedPos != position) {

				// Rows in mSelectedItemsbgs get a light background. Other rows are explicitly
				// reset to white, because holders are recycled.
				if (mSelectedItemsbgs.get(position)) {
					viewHolder.badapterlayout.setBackgroundColor(Color
							.parseColor("#DED5CE"));

					viewHolder.txttitle.setBackgroundColor(Color
							.parseColor("#DED5CE"));
					viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
					if (mSelectedItemsIds.get(position)) {

						viewHolder.txttitle
								.setPaintFlags(viewHolder.txttitle.getPaintFlags()
										| Paint.UNDERLINE_TEXT_FLAG);
						viewHolder.txttitle.setTextColor(Color
								.parseColor("#f08023"));

					}

				} else {
					viewHolder.badapterlayout.setBackgroundColor(Color
							.parseColor("#FFFFFF"));
				}
			}

			try {
				// Set again so the selection spans added after the first setText are displayed.
				viewHolder.txttitle.setText( wordToSpan);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
}
