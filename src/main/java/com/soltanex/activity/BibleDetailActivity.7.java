package com.soltanex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.SparseBooleanArray;
import android.view.View;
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
import com.soltanex.database.DataBaseHelper;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BibleDetailActivity extends AppCompatActivity implements
		TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {

	Button txt_title;

	RelativeLayout next_rlayout, prev_rlayout;

	ViewPager viewPager;

	BibleDetailViewpagerAdapter viewpagerAdapter;

	/**
	 * Positions of the verses selected for the current action.
	 */
	int[] selectPos_arr;
	ImageView btnsettings;

	private DataBaseHelper db;

    int current_Pos;

	static int chapterNoImg, verseNumberNo;

	String strHighlight;

	ArrayList<String> listBM;

	ListView listview;

	View moreLayout;

	public static SparseBooleanArray mSelectedItemsIds,mSelectedItemsIdsMenu;

	static String imageShareText;

	private int lIntBookId;

	private RelativeLayout copy_layout;

	Boolean animationvisibleCheck;

	int toastCount;

	CustomSpinner mspinnerverse, spim;
	public int e;

	public class RecyclerViewAdapter extends
			RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

		SparseBooleanArray mSelectedItemsbgs;
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			RelativeLayout relativeLayout, badapterlayout;
			TextView txttitle;
			LinearLayout linear_ad;
			ImageView bookmarkimg;

			public ViewHolder(View itemView) {
				super(itemView);
			}
		}

		public void setSelection(int position) {
			try {
				toggleSelection(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/** Runs the chosen menu action on the selected verses and hides the more layout. */
		public void changeColor(int id, String title) {
			// Uses mSelectedItemsIdsMenu rather than mSelectedItemsIds; toggleSelection keeps the
			// two in step, so both hold the same keys unless one is changed elsewhere.
			menushareUsage(id, mSelectedItemsIdsMenu);
			moreLayout.setVisibility(View.GONE);
		}


		public void toggleSelection(int position) {
			if (mSelectedItemsIds.get(position, false)) {
				mSelectedItemsIds.delete(position);
				mSelectedItemsIdsMenu.delete(position);
			} else {
				mSelectedItemsIds.put(position, true);
				mSelectedItemsIdsMenu.put(position, true);
			}
			notifyItemChanged(position);
		}

		public int getSelectedItemCount() {
			return mSelectedItemsIds.size();
		}
		
		public void highlightposition(int position) {
			try {
				selectbg(position, !mSelectedItemsbgs.get(position));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		private void selectbg(int position, boolean value) {
			try {
				if (value)
					mSelectedItemsbgs.put(position, value);
				else
					mSelectedItemsbgs.delete(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void removeSelectionbg() {
			try {
				mSelectedItemsbgs = new SparseBooleanArray();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}


		/** Collects the selected verses and dispatches the menu option (id) to the action method. */
		void menushareUsage(int id, SparseBooleanArray spaBAry) {
			// Option 8 does nothing here; every other id builds the selection strings and reaches
			// menuShare1.
			if (id != 8) {
				try {
					// Keys are read from the last index down, so pos lists positions in reverse
					// key order, e.g. keys 2,5,9 give "9~5~2~". listsorting then decides the final
					// order of selectVerse_pos.
					int len = spaBAry.size() - 1;
					String pos = "";
					while (len >= 0) {
						pos = pos + spaBAry.keyAt(len) + "~";
						len--;
					}

					int[] selectVerse_pos = null;

					// With nothing selected pos stays empty and selectVerse_pos stays null; the
					// loop below then runs zero times, so no index into the null array happens.
					if (!pos.equalsIgnoreCase(""))
						selectVerse_pos = listsorting(pos);

					String strData = "", select_postions = "", selected_verses = "";
					for (int i = 0; i < spaBAry.size(); i++) {
						if (spaBAry.valueAt(i)) {
							// Index i into the sorted array is paired with valueAt(i) of the
							// sparse array, so this relies on listsorting returning exactly one
							// entry per key.
							int position = selectVerse_pos[i];
                            // Positions are zero based in the selection and one based for verse
                            // lookups: position 4 becomes verse 5.
                            current_Pos = position+1;
							selected_verses += Select_verse((current_Pos))+"~";
							strData += Select_verse((current_Pos)) + "<br><b>"
									+ Bookchap_Of_Selectverse((current_Pos)) + "</b><br><br>";

							select_postions += (current_Pos) + "~";
						}
					}
					// current_Pos here is the last verse handled in the loop, or its earlier value
					// if nothing was selected.
					menuShare1(current_Pos, 2, strData, select_postions,
							id, selected_verses);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		private void menuShare1(int current_pos, int type, String strdata,
								String selectPos, int id, String selected_verses) {
			/**
			 * type 2 means the positions come from a multi-verse selection
			 */
			try {
				mspinnerverse.setEnabled(true);
				spim.setEnabled(true);
				listview.setEnabled(true);
				txt_title.setEnabled(true);
				next_rlayout.setEnabled(true);
				prev_rlayout.setEnabled(true);
				btnsettings.setEnabled(true);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (type == 2) {
					// selectPos ends with "~", and String.split drops trailing empty strings, so
					// "3~7~" gives two entries. An empty selectPos gives one empty entry, and
					// parseInt throws; the catch below then skips the whole action.
					String[] postions = selectPos.split("~");
					int[] array = new int[postions.length];
					for (int i = 0; i < postions.length; i++) {
						array[i] = Integer.parseInt(postions[i]);
					}
					selectPos_arr = array;
				}
				// Menu ids: 1 copy, 2 fbshare, 3 share to other apps, 4 bookmark, 6 highlight, 7
				// image share text; any other id, such as 5, falls through to Notes.
				if (id == 4) {
					// Set before bookmarking so that bookmark_layout can read it.
					toastCount = 1;
					/**
					 * Bookmark option
					 */
					if (type == 2) {
						for (int i = 0; i < selectPos_arr.length; i++) {
							bookmark_layout(selectPos_arr[i]);
						}
					} else
						bookmark_layout(current_pos);
				} else if (id == 6) {
					/**
					 * Highlight option
					 */
					if (type == 2)
						setHighLight(selected_verses);
				} else if (id == 7) {
					// Only stores the text in the static imageShareText; no screen opens on this
					// path.
					ImageShareContent(strdata);
				} else if (id == 3) {
					/**
					 * Share to other apps
					 */
					if (type == 2)
						Others_share(strdata);
					else
						Others_share(strdata);
				} else if (id == 1) {
					if (type == 2)
						copy_layout(strdata);
					else
						copy_layout(strdata);
				} else if (id == 2) {
					if (type == 2)
						fbshare(selectPos_arr);
					else
						fbshare(selectPos_arr);
				} else {
					if (type == 2) {
						Notes(strdata);
					} else {
						Notes(strdata);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/** Stores the text used for image sharing. */
		public String ImageShareContent(String strdata) {
			// Assigns the static field and returns the same string, so the value outlives this
			// adapter.
			return imageShareText = strdata;
		}

		/** Opens the image share screen for the selected verse. */
		private void Image_share(String currentText) {
			try {
				mspinnerverse.setEnabled(true);
				spim.setEnabled(true);
				listview.setEnabled(true);
				txt_title.setEnabled(true);
				next_rlayout.setEnabled(true);
				prev_rlayout.setEnabled(true);
				btnsettings.setEnabled(true);

				// Copied into locals before they go into the bundle; verseNumberNo is read
				// straight from the static field.
				final int lintBookId = lIntBookId;
				final int chapterNoImage = chapterNoImg;
				Intent intent = new Intent(getApplicationContext(), DefaultImageShareActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("text", currentText);
				bundle.putInt("book", lintBookId);
				bundle.putInt("chap", chapterNoImage);
				bundle.putInt("verse", verseNumberNo);
				intent.putExtras(bundle);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private void setHighLight(String selectverse) {
			String responce = null;
			try {
				if (viewPager != null) {
                    final int lintBookId = lIntBookId;
					// The pager index is zero based and chapters are one based, so page 0 maps to
					// chapter 1.
					final int lintCurrentPageId = viewPager.getCurrentItem() + 1;
					String book = (lintBookId + "");
					String page = (lintCurrentPageId + "");
					String[] strMultiVal = selectverse.split("~");
					for (int j = 0; j < strMultiVal.length; j++) {
						String verse = strMultiVal[j];
						// Only the response from the last verse is kept, and that one is shown in
						// the toast and passed to reloadHighLight.
						responce = db.setHighlight(book, page, verse, strHighlight);
					}
					Toast.makeText(getApplicationContext(), responce,
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				// Runs even when the first try failed; responce may then be null, and the
				// equalsIgnoreCase call inside reloadHighLight throws into its own catch, which
				// skips the adapter rebuild.
				reloadHighLight(responce);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		private void reloadHighLight(String responce) {
			try {
				List<Cursor> cursor_highLight =db.getBookMarks();

				try {
					for (int j = 0; j < cursor_highLight.size(); j++) {

						Cursor cursor_biblePos = cursor_highLight.get(j);
						if (cursor_biblePos.moveToFirst()) {
							do {

								String bookMark = cursor_biblePos.getString(cursor_biblePos.getColumnIndex("NKJ")).replace("<br>","");

								// listBM is appended to and never cleared here, so each reload
								// adds the bookmark rows again.
								listBM.add(bookMark);
							} while (cursor_biblePos.moveToNext());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					ArrayList<ArrayList<String>> array_getbook_chapterpos = db
							.getBookMarkChapter();
					for (int i = 0; i < array_getbook_chapterpos.size(); i++) {
						int bookCode = Integer.parseInt(array_getbook_chapterpos
								.get(i).get(0));

						int chapter = Integer.parseInt(array_getbook_chapterpos
								.get(i).get(1));

						Cursor cursor_bible = db.getBible(bookCode, chapter,
								-1);
						if (cursor_bible.moveToFirst()) {
							do {
								String bookMark = cursor_bible.getString(cursor_bible
										.getColumnIndex("TB"));

								listBM.add(bookMark);
							} while (cursor_bible.moveToNext());
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// The pager is rebuilt only when the database reply matches this exact text,
					// ignoring case.
					if (responce.equalsIgnoreCase("Highlighted the verse")) {

						if (viewPager != null) {

							final Cursor cursorChapter = db.getChapter(lIntBookId);
							final ArrayList typeface = new ArrayList<>();
							final ArrayList textSize = new ArrayList<>();
							final int postiton = viewPager.getCurrentItem();
							try {
								final SharedPreferences.Editor e;
								e = PreferenceManager.getDefaultSharedPreferences(
										BibleDetailActivity.this).edit();
								// biblespos is reset to -1 before the new adapter is built,
								// matching the -1 arguments passed to the adapter.
								e.putInt("biblespos", -1);
								e.commit();
							} catch (Exception e) {
								e.printStackTrace();
							}

							ArrayList<ArrayList<String>> cursorHighLight = null;
							try {
								cursorHighLight = db.getHighLight();
							} catch (Exception e) {
								e.printStackTrace();
							}

							ArrayList<String> cursorVerseNotes = null;

							try {

								cursorVerseNotes = new ArrayList<>();
								ArrayList<String> mVerseNotesVerse = db
										.getVerseNotes();
								// Each note entry is "book~chapter~verse"; an entry with fewer
								// parts, or with text that is not a number, throws and ends the
								// loop, leaving the notes gathered so far.
								for (int i = 0; i < mVerseNotesVerse.size(); i++) {
									String[] strVal = mVerseNotesVerse.get(i)
											.split("~");

									Cursor cursor = db
											.getBible(
													Integer.parseInt(strVal[0]),
													Integer.parseInt(strVal[1]),
													Integer.parseInt(strVal[2]));
									if (cursor.moveToFirst()) {
										do {
											String name = cursor
													.getString(cursor
															.getColumnIndex("NKJ"));
											cursorVerseNotes.add(name);
										} while (cursor.moveToNext());
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

							viewpagerAdapter = new BibleDetailViewpagerAdapter(
									BibleDetailActivity.this, cursorChapter.getCount(),
									typeface, textSize, listBM, -1, -1, 0, cursorHighLight,
									cursorVerseNotes);
							// Setting a new adapter moves the pager back to the start, so the
							// saved index is restored right after.
							viewPager.setAdapter(viewpagerAdapter);
							viewPager.setCurrentItem(postiton);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Controls are enabled again on this path as well, but an exception thrown earlier
				// in the outer try skips this.
				mspinnerverse.setEnabled(true);
				spim.setEnabled(true);
				listview.setEnabled(true);
				txt_title.setEnabled(true);
				next_rlayout.setEnabled(true);
				prev_rlayout.setEnabled(true);
				btnsettings.setEnabled(true);

				animationvisibleCheck = false;
				closeButtons();

				if (viewPager != null)
					viewPager.setEnabled(true);

			} catch (Exception e2) {
				try {
					e2.printStackTrace();
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}

		}

		public void bookmarkChapter() {
			String responce = null;
			try {

				if (viewPager != null) {
					final int lintCurrentPageId = viewPager.getCurrentItem() + 1;
					// The third argument 0 is passed as is to setChpaterBookmark.
					responce = db.setChpaterBookmark(lIntBookId, lintCurrentPageId,
							0);
					Toast.makeText(getApplicationContext(), responce,
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				reloadBookmarkChapter(responce);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		private void reloadBookmarkChapter(String responce) {
			try {
				// Reads column TB, where reloadHighLight reads NKJ from the same getBookMarks
				// cursors.
				List<Cursor> cursor_highLight =db.getBookMarks();

				try {
					for (int j = 0; j < cursor_highLight.size(); j++) {

						Cursor cursor_biblePos = cursor_highLight.get(j);
						if (cursor_biblePos.moveToFirst()) {
							do {

								String bookMark = cursor_biblePos.getString(cursor_biblePos.getColumnIndex("TB")).replace("<br>","");

								listBM.add(bookMark);
							} while (cursor_biblePos.moveToNext());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					ArrayList<ArrayList<String>> array_getbook_chapterpos = db
							.getBookMarkChapter();
					for (int i = 0; i < array_getbook_chapterpos.size(); i++) {
						int bookCode = Integer.parseInt(array_getbook_chapterpos
								.get(i).get(0));

						int chapter = Integer.parseInt(array_getbook_chapterpos
								.get(i).get(1));

						Cursor cursor_bible = db.getBible(bookCode, chapter,
								-1);
						if (cursor_bible.moveToFirst()) {
							do {
								String bookMark = cursor_bible.getString(cursor_bible
										.getColumnIndex("TB"));

								listBM.add(bookMark);
							} while (cursor_bible.moveToNext());
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// The "Error" reply rebuilds the pager and then calls itself once with "null".
					// That text matches neither branch, so the second call only re-reads the
					// bookmark lists and enables the controls again.
					if (responce.equalsIgnoreCase("Error")) {
						try {
							if (viewPager != null) {

								final Cursor cursorChapter = db.getChapter(lIntBookId);
								final ArrayList typeface = new ArrayList<>();
								final ArrayList textSize = new ArrayList<>();
								final int postiton = viewPager.getCurrentItem();
								try {
									final SharedPreferences.Editor e;
									e = PreferenceManager.getDefaultSharedPreferences(
											BibleDetailActivity.this).edit();
									e.putInt("biblespos", -1);
									e.commit();
								} catch (Exception e) {
									e.printStackTrace();
								}
								ArrayList<ArrayList<String>> cursorHighLight = null;
								try {
									cursorHighLight = db.getHighLight();
								} catch (Exception e) {
									e.printStackTrace();
								}

								ArrayList<String> cursorVerseNotes = null;

								try {

									cursorVerseNotes = new ArrayList<>();
									ArrayList<String> mVerseNotesVerse = db
											.getVerseNotes();
									for (int i = 0; i < mVerseNotesVerse.size(); i++) {
										String[] strVal = mVerseNotesVerse.get(i)
												.split("~");

										Cursor cursor = db
												.getBible(
														Integer.parseInt(strVal[0]),
														Integer.parseInt(strVal[1]),
														Integer.parseInt(strVal[2]));
										// Only this notes loop checks for a null cursor; the
										// matching loops elsewhere in this class call moveToFirst
										// directly.
										if (cursor != null)
										if (cursor.moveToFirst()) {
											do {
												String name = cursor
														.getString(cursor
																.getColumnIndex("NKJ"));
												cursorVerseNotes.add(name);
											} while (cursor.moveToNext());
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

								viewpagerAdapter = new BibleDetailViewpagerAdapter(
										BibleDetailActivity.this, cursorChapter.getCount(),
										typeface, textSize, listBM, -1, -1, 0, cursorHighLight,
										cursorVerseNotes);
								viewPager.setAdapter(viewpagerAdapter);
								viewPager.setCurrentItem(postiton);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (viewPager != null) {
							int pos = viewPager.getCurrentItem();
							// The adapter is set a second time and the saved position restored
							// again.
							viewPager.setAdapter(viewpagerAdapter);
							viewPager.setCurrentItem(pos);
						}
						// The recursion adds the bookmark rows to listBM a second time.
						reloadBookmarkChapter("null");
					} else if (responce.equalsIgnoreCase("Added to Bookmark")) {

						if (viewPager != null) {

							final Cursor cursorChapter = db.getChapter(lIntBookId);
							final ArrayList typeface = new ArrayList<>();
							final ArrayList textSize = new ArrayList<>();
							final int postiton = viewPager.getCurrentItem();
							try {
								final SharedPreferences.Editor e;
								e = PreferenceManager.getDefaultSharedPreferences(
										BibleDetailActivity.this).edit();
								e.putInt("biblespos", -1);
								e.commit();
							} catch (Exception e) {
								e.printStackTrace();
							}
							ArrayList<ArrayList<String>> cursorHighLight = null;
							try {
								cursorHighLight = db.getHighLight();
							} catch (Exception e) {
								e.printStackTrace();
							}

							ArrayList<String> cursorVerseNotes = null;

							try {

								cursorVerseNotes = new ArrayList<>();
								ArrayList<String> mVerseNotesVerse = db
										.getVerseNotes();
								for (int i = 0; i < mVerseNotesVerse.size(); i++) {
									String[] strVal = mVerseNotesVerse.get(i)
											.split("~");

									Cursor cursor = db
											.getBible(
													Integer.parseInt(strVal[0]),
													Integer.parseInt(strVal[1]),
													Integer.parseInt(strVal[2]));
									if (cursor.moveToFirst()) {
										do {
											String name = cursor
													.getString(cursor
															.getColumnIndex("NKJ"));
											cursorVerseNotes.add(name);
										} while (cursor.moveToNext());
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

							viewpagerAdapter = new BibleDetailViewpagerAdapter(
									BibleDetailActivity.this, cursorChapter.getCount(),
									typeface, textSize, listBM, -1, -1, 0, cursorHighLight,
									cursorVerseNotes);
							viewPager.setAdapter(viewpagerAdapter);
							viewPager.setCurrentItem(postiton);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Kept in its own try so that a failed pager rebuild still leaves the controls
				// enabled.
				try {
					mspinnerverse.setEnabled(true);
					spim.setEnabled(true);
					listview.setEnabled(true);
					txt_title.setEnabled(true);
					next_rlayout.setEnabled(true);
					prev_rlayout.setEnabled(true);
					btnsettings.setEnabled(true);

					animationvisibleCheck = false;
					closeButtons();

					if (viewPager != null)
						viewPager.setEnabled(true);

				} catch (Exception e2) {
					e2.printStackTrace();
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}

		}

	}
}
