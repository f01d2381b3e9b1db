/*
 * Shows an About screen. onCreate binds the support layout, applies the shared MiddlewareInterface
 * typeface to its labels, fills in the app name, version, website and disclaimer links, and wires
 * buttons that launch store, email and share intents. The support text is collapsed to three lines
 * by makeTextViewResizable, which waits for layout, truncates the text and gets a clickable label
 * from addClickablePartTextViewResizable. Clicking that label restores the full text saved in the
 * view's tag and calls the pair again in the opposite mode, so View More and View Less toggle each
 * other. Both header icons and the back key go through onBackPressed, which may show a shared
 * interstitial before closing.
 */
package com.soltanex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.internal.Ad;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.List;

public class AboutusActivity extends Activity {
	LinearLayout linearad;
	ArrayList<List<String>> arrayListad;
	List<String> getListAds;
	Context mContext;
	public TextView  mltitle,disclaimerText;
	public TextView supportText; 
	public ImageView btnmail, btnlogin, btnfacebook,btnother;
	public ImageView btnBuy,btnRestore;
	public TextView btndeveloper;
	AdView adviews;
	private AdView bannerAdview;
	private LinearLayout bannerLinearad;
	Animation share_show,share_hide;
	View inflated_share;
	public ScrollView Scroll;
	Ad adview;
	IMBanner bannerAdView;
	 MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
	 /**
	  * Keeps URLSpan's URL and click handling and changes only the underline.
	  */
	 private class URLSpanNoUnderline extends URLSpan 
     {
         public URLSpanNoUnderline(String url) {
             super(url);
         }
         @Override public void updateDrawState(TextPaint ds) 
         {
             super.updateDrawState(ds);
             // Must run after super.updateDrawState, which turns underlining on; in the other
             // order the links would stay underlined.
             ds.setUnderlineText(false);
         }
     }

     	/** Strip underline from all URLSpans in a TextView. */
     	private void stripUnderlines(TextView textView) 
     	{
     		// The cast needs the text to be spannable; each caller sets a LinkMovementMethod
     		// first, and TextView then keeps its text as a Spannable.
     		Spannable s = (Spannable) textView.getText();
     		URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
     		for (URLSpan span: spans) {
     			// Start and end are read before removal because a span that has been removed no
     			// longer reports its range; the replacement covers the same range with no flags.
     			int start = s.getSpanStart(span);
     			int end = s.getSpanEnd(span);
     			s.removeSpan(span);
     			span = new URLSpanNoUnderline(span.getURL());
     			s.setSpan(span, start, end, 0);
     		}
     		textView.setText(s);
     	}     
	
     ScrollView scroll;
 	TextView adfree2Txt;
 	
     @Override
 	public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.support);
 		mContext = this;
 		
 		linearad = (LinearLayout) this.findViewById(R.id.linear_ad);
 		mltitle = (TextView)findViewById(R.id.ml_title1);
 		mltitle.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
 		mltitle.setText("Sobre nós");
 
 		// getExtras returns null when the intent has no extras; the exception is caught and
 		// lIntflag keeps its default 0.
 		try {
 			Bundle extras = getIntent().getExtras();
 			lIntflag = extras.getInt("flag", -1);
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
 		TextView cmpyWebView = (TextView) findViewById(R.id.cmpy_web);
 		cmpyWebView.setTypeface(MiddlewareInterface.tf_MyriadPro);
 		// The anchor makes the first link, Linkify adds any other matches, and the movement method
 		// makes them clickable. stripUnderlines runs last so it sees every URLSpan from both
 		// steps.
 		String Url="<a href=\"https://www.appmaker.example/\">www.appmaker.example</a> ";
 		cmpyWebView.setText(Html.fromHtml(Url));
 		cmpyWebView.setClickable(true);
 		Linkify.addLinks(cmpyWebView, Linkify.ALL);
 		cmpyWebView.setMovementMethod(LinkMovementMethod.getInstance());
 		stripUnderlines(cmpyWebView);
 		btnlogin = (ImageView)this.findViewById(R.id.rateimg);
 		btnmail= (ImageView)this.findViewById(R.id.refer2img);
 		btnfacebook= (ImageView)this.findViewById(R.id.share2img);
 		btnother = (ImageView)this.findViewById(R.id.other2img);
 		btndeveloper = (TextView)this.findViewById(R.id.cmpy_mail);	
 		supportText = (TextView)findViewById(R.id.supporttxt);
 		btnBuy= (ImageView)this.findViewById(R.id.adfree2img);
 		
 		
 		 
 		adfree2Txt = (TextView)findViewById(R.id.adfree2Txt);
 		adfree2Txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
 		
 		btnRestore= (ImageView)this.findViewById(R.id.restore2img);
 		
 		TextView refer2Txt=(TextView)findViewById(R.id.refer2Txt);
 		TextView restore2Txt=(TextView)findViewById(R.id.restore2Txt);
 		TextView other2Txt=(TextView)findViewById(R.id.other2Txt);
 		
 		TextView share2Txt=(TextView)findViewById(R.id.share2Txt);
 		TextView rate2Txt=(TextView)findViewById(R.id.rate2Txt);
 		TextView developerTxt=(TextView)findViewById(R.id.developer);
 		refer2Txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
 		restore2Txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
 		other2Txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
 		
 		share2Txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
 		rate2Txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
 		developerTxt.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
 		
 		
 		scroll = (ScrollView)findViewById(R.id.myscroller);
 		ImageView menuIcon=(ImageView)findViewById(R.id.menuicon);
 		
 		// post defers the scroll until after the first layout; run directly in onCreate, getBottom
 		// would still be 0 and the view would not move.
 		if(lIntflag==11)
 		{
 			scroll.post(new Runnable() { 
 				public void run() { 
 					scroll.scrollTo(0, scroll.getBottom());
 				}
 			});
 		}
 		

 		
 		share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
 		share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);

 		
 		supportText = (TextView)findViewById(R.id.supporttxt);
 		supportText.setTypeface(MiddlewareInterface.tf_MyriadPro);

 		disclaimerText=(TextView)findViewById(R.id.disclaimerText);
 		disclaimerText.setTypeface(MiddlewareInterface.tf_MyriadPro);
 		
 		 // Uses the same link steps as the website label, with underline removal last.
 		 disclaimerText.setText(Html.fromHtml("Disclaimer: The content available in the new “Play Quiz Game” is provided by Qureka (<a href=\"https://www.qureka.com/\">https://www.qureka.com</a>). Any queries or complaints shall be directed to Qureka."));
 		 disclaimerText.setClickable(true);
 		 Linkify.addLinks(disclaimerText, Linkify.ALL);
 		 disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
 		stripUnderlines(disclaimerText);
 		Scroll = (ScrollView)findViewById(R.id.myscroller);
 		menuIcon.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				// fullScroll with FOCUS_DOWN jumps to the end of the scroll content.
 				scroll.fullScroll(ScrollView.FOCUS_DOWN);
 				        
 			}
 		});

 		share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
 		
 		

 		share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);

 		
 		TextView appnameView = (TextView)findViewById(R.id.appnameTxt);
 		appnameView.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
 		
 		TextView versionView = (TextView)findViewById(R.id.versionTxt);
 		versionView.setTypeface(MiddlewareInterface.tf_MyriadPro);
 		String sAppName="Portuguese <b>Bible</b>";
 		String sAppVersion="3.0";
 		
 		appnameView.setText(Html.fromHtml(sAppName));
 		// Produces, for example, "Version 3.0".
 		versionView.setText(new StringBuilder("Version ").append(sAppVersion).toString());
 		
 		 try {
 		// Below Gingerbread no banner is requested. A serviceProvider of "1" loads the Google
 		// banner into linearad, and any other value takes the fbBannerAd path. Any exception from
 		// these calls is swallowed and leaves the slot empty.
 		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
 		 	
 		    if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) // Google Ad
 		 		MiddlewareInterface.showGoogleAd(AboutusActivity.this,linearad,MiddlewareInterface.googleBannerAd,MiddlewareInterface.bannerType);
 		 	
 		    else
 		 		MiddlewareInterface.showFbAd(AboutusActivity.this,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
 		    
 		    
 		}
 		 }
 		 catch(Exception e)
 		 {
 			 e.printStackTrace();
 		 }
 		
		 // When the app is already ad-free, the buy button and its label are hidden, so their
		 // listener can't be reached.
		 if(MiddlewareInterface.bAdFree==true){

				btnBuy.setVisibility(View.GONE);
			 adfree2Txt.setVisibility(View.GONE); }
		 
		 btnBuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			
				try
				{
					// No purchase happens here. A caller that started this screen for a result
					// gets RESULT_OK with an empty intent, and the screen closes.
					Intent i=new Intent();
					AboutusActivity.this.setResult(RESULT_OK,i);
					finish();
				}
				catch(Exception er)
				{
					er.printStackTrace();
				}
			}
		});	
		 
		
		
		
		 Resources res = getResources();
		 
		 ImageView backImg = (ImageView) findViewById(R.id.forum_backimg);
		 ImageView dashboardImg = (ImageView) findViewById(R.id.forum_dashboard);
		 
		 // Both header icons go through onBackPressed so the interstitial logic runs for them too.
		 backImg.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onBackPressed();
				}
			});

			dashboardImg.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onBackPressed();
				}
			});
		 
		 // The resource is a format string with five placeholders, filled in order: a line break,
		 // then an opening and a closing large bold coloured tag, then an opening and a closing
		 // bold coloured tag. Html.fromHtml turns them into spans.
		 String str=String.format(res.getString(R.string.support), "<br/>","<big><b><font color=\"#804000\">","</font></b></big>","<b><font color=\"#004300\">","</font></b>");
		 supportText.setText(Html.fromHtml(str));
		 // Must follow setText, because makeTextViewResizable saves the current text in the tag as
		 // the full version, and only when the tag is still empty.
		 makeTextViewResizable(supportText, 3, "View More", true);
		 
		 refer2Txt.setText("Refer your friends!");
 		
 		btnlogin.setOnClickListener(new View.OnClickListener() {

 			@Override
 			public void onClick(View v) {
 				 // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started through the
 				 // application context rather than this activity.
 				 Intent intent1=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.soltanex.portugusebible"));	
			 				        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 				        getApplicationContext().startActivity(intent1);      
 			}
 		});

 		btnother.setOnClickListener(new View.OnClickListener() {

 			@Override
 			public void onClick(View v) {
 				Intent intent1=new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:SOLTANEX"));	
			 					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 			        getApplicationContext().startActivity(intent1);          
 			}
 		});

 		btnmail.setOnClickListener(new View.OnClickListener() {

 			@Override
 			public void onClick(View v) {
 				String to = "";
 				String[] temp;
 				// Splitting the empty string gives one empty element, so EXTRA_EMAIL holds a
 				// single blank address and the user chooses the recipient.
 				temp= (to+"").split(",");																
 				String[] ToEmail = temp;

 				String stsTxt3 = getString(R.string.facebooktxt1)+"<br/><br/>"+
 						getString(R.string.facebooktxt2)+"<br/>"+
 						getString(R.string.facebooktxt3);
 				
 				// ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
 				// email.
 				Intent emailIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse("mailto:"));
 				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, ToEmail);	    
 				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name)+" "+"3.0");
 				emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(stsTxt3));
 				startActivity(Intent.createChooser(emailIntent,getResources().getString(R.string.app_name)+" " ));
 			}
 		});

 		btnfacebook.setOnClickListener(new View.OnClickListener() {

 			@Override
 			public void onClick(View v) {
 				// A plain-text share gets no HTML parsing, so markup is stripped by hand: tildes
 				// become spaces, the fixed font/strong/small wrappers are removed, br tags become
 				// newlines and b/ tags are dropped. Any other tag passes through as literal text.
 				String stext=getString(R.string.facebooktxt1)+"<br/><br/>"+getString(R.string.facebooktxt2)+"<br/>"+getString(R.string.facebooktxt3);
 				stext=stext.replace('~', ' ');
	 					stext=stext.replace("<font><strong><small>", "");
	 					stext=stext.replace("</small></strong></font>", "");
	 					stext=stext.replace("<br/>", "\n");
	 					stext=stext.replace("<b/>", "");
 				
 				Intent share=new Intent();
 				   share.setAction(Intent.ACTION_SEND);
 				    share.putExtra(Intent.EXTRA_TEXT,stext);
 				    share.setType("text/plain");
 				    startActivity(Intent.createChooser(share,"Share Application "+getResources().getString(R.string.app_name)+" "+"3.0"));
 			}
 		});

 		btndeveloper.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				String to = "support@appmaker.example";
 				String[] temp;
 				temp= (to+"").split(",");																
 				String[] ToEmail = temp;
 				String deviceModel=Build.MODEL;
 				String OSversion=Build.VERSION.RELEASE;
 				String body="I am using "+getResources().getString(R.string.app_name)+" "+ "3.0" + " on an " + deviceModel+ " running android version "+ OSversion + "<br><br><br>";
 				Intent emailIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse("mailto:"));
 				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, ToEmail);	    
 				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback:"+getResources().getString(R.string.app_name)+" "+ "3.0");
 				emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
 				startActivity(Intent.createChooser(emailIntent,getResources().getString(R.string.app_name)+" " ));
 			}
 		});
 	}
 	
 	/**
 	 * Collapses or expands tv after layout. maxLine 0 cuts after the first line; a positive
 	 * maxLine cuts after that line when the text has at least that many lines; any other case,
 	 * including -1, keeps all of the laid-out text. expandText is then appended after a space, and
 	 * viewMore decides what a click on it does.
 	 */
 	public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

 		// The tag holds the full text and is written only once, so later calls start again from
 		// the original text and not from an already shortened one.
 		if (tv.getTag() == null) {
 			tv.setTag(tv.getText());
 		}
 		ViewTreeObserver vto = tv.getViewTreeObserver();
 		// Line counts and line ends exist only after measuring, which is why the work waits for a
 		// global-layout callback.
 		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 

 			@SuppressWarnings("deprecation")
 			@Override
 			public void onGlobalLayout() {
 				SpannableStringBuilder text;
 				int lineEndIndex;
 				ViewTreeObserver obs = tv.getViewTreeObserver();
 				// The listener is removed on its first callback so the setText calls below, which
 				// cause another layout, don't run the truncation again.
 				obs.removeGlobalOnLayoutListener(this);
 				if (maxLine == 0) {
 					lineEndIndex = tv.getLayout().getLineEnd(0);
 					text = new SpannableStringBuilder(tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1)).append(" ").append(expandText);
 				} else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
 					lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
 					text = new SpannableStringBuilder(tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1)).append(" ").append(expandText);
 				} else {
 					lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
 					text = new SpannableStringBuilder(tv.getText().subSequence(0, lineEndIndex)).append(" ").append(expandText);
 				}
 				tv.setText(text);
 				// LinkMovementMethod routes touches to the ClickableSpan added next; without it
 				// the label would not respond.
 				tv.setMovementMethod(LinkMovementMethod.getInstance());
 				// The truncated text keeps the spans of the saved text, so its formatting is
 				// preserved here.
 				tv.setText(
 						addClickablePartTextViewResizable(text, tv, maxLine, expandText,
 								viewMore), TextView.BufferType.SPANNABLE);
 			}
 		});

 	}
 	/**
 	 * Makes the first occurrence of spanableText clickable; if the text does not contain it, the
 	 * copy comes back without a click target. A click restores the full text from the tag and
 	 * calls makeTextViewResizable again. View More expands to maxLine -1 with View Less, and View
 	 * Less collapses to three lines with View More.
 	 */
 	private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
 			final int maxLine, final String spanableText, final boolean viewMore) {
 		String str = strSpanned.toString();
 		SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

 		if (str.contains(spanableText)) {


 			ssb.setSpan(new ClickableSpan() {

 				@Override
 				public void onClick(View widget) {
 					if (viewMore) {
 						// Setting the view's own layout params again requests a layout pass, which
 						// the listener from the following makeTextViewResizable call waits for.
 						tv.setLayoutParams(tv.getLayoutParams());
 						tv.setText((CharSequence) tv.getTag(), TextView.BufferType.SPANNABLE);
 						tv.invalidate();
 						makeTextViewResizable(tv, -1, "View Less", false);
 					} else {
 						tv.setLayoutParams(tv.getLayoutParams());
 						tv.setText((CharSequence) tv.getTag(), TextView.BufferType.SPANNABLE);
 						tv.invalidate();
 						makeTextViewResizable(tv, 3, "View More", true);
 					}

 				}
 			}, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

 		}
 		return ssb;

 	}

 	private void RefreshAds()
 	{
 		try
 		{
 			if(MiddlewareInterface.bAdFree)
 				return;
 		}
 		catch(Exception er)
 		{
 			er.printStackTrace();
 		}
 	}

 	@Override
 	public void onDestroy(){
 		super.onDestroy();
 	}


 	protected void onStop(){
 		super.onStop();
 		// Dismissing the dialog when the screen stops keeps it from outliving the window, and
 		// nulling the field makes the check skip it next time.
 		if(progressinapp!=null)
 		{	progressinapp.dismiss();
 		progressinapp=null;}
 	}
 	
 	@Override
 	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
 	{
 		// Results are only logged; nothing on this screen acts on them.
 		Log.i("onActivityResult","onActivityResult("+requestCode+","+resultCode+","+data);
 	}
 	

 	
 	
 	@Override
 	public void onBackPressed() 
 	{
 		
 		try
 		{
 		// The interstitial shows only when the shared slot holds one and isBackgroundRunning
 		// reports false, and each showing is counted under the "AboutAd" key. If an ad call
 		// throws, super.onBackPressed is skipped and the screen stays open.
 		if(MiddlewareInterface.googleInterstitialAdView!=null)
 		if(!MiddlewareInterface.isBackgroundRunning(AboutusActivity.this))
 		{
 			MiddlewareInterface.googleInterstitialAdView.show(AboutusActivity.this);	
 			MiddlewareInterface.increaseAdCount(AboutusActivity.this,"AboutAd");
 		}
 	        super.onBackPressed();
 	        finish();
 		}
 		catch(Exception e)
 		{
 			e.printStackTrace();
 		}
 	}
 	
 	/**
 	 * Set from the "flag" extra: -1 when the bundle lacks the key, 0 when there are no extras, and
 	 * 11 scrolls to the bottom after layout.
 	 */
 	int lIntflag;
 	
	ProgressDialog progressinapp;
 }
