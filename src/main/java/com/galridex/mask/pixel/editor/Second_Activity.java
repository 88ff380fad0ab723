/*
 * Runs a photo-editing screen in which the shared source image, Helper_Class.bmp, is shown in a
 * SandboxView inside canvasContainer, under a frame image picked by Helper_Class.selectedPosition.
 * Picking an effect sets effectName and then starts LoadImage, which filters the source on a
 * worker thread and swaps in a new SandboxView. The seek bar sets that view's alpha, the sticker
 * picker adds stickers to stickerLayout, and the gallery picker replaces the shared source. Saving
 * captures editLayout into Helper_Class.bmpedit and opens Edit_Activity, either directly or when
 * the preloaded interstitial closes. The frame button reaches Frame_GridView_Activity the same way
 * through a second interstitial.
 */
package com.galridex.mask.pixel.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import sticker.StickerLayout;

public class Second_Activity extends Activity {

	ImageView frameImage,overlayImage ;
	RelativeLayout canvasContainer,editLayout;
	/**
	 * Set by the effect list before LoadImage starts, and read by applyFilter on the worker
	 * thread; it is null until the first pick.
	 */
	String effectName;
	/**
	 * Result of the last applyFilter call; if no effect name matches or a filter throws, it keeps
	 * its previous value, which may be null.
	 */
	Bitmap filteredBitmap;
	HorizontalListView effectList,frameList,optionList;
	Animation slideOutAnimation,slideInAnimation;

	/**
	 * Panel toggles, 0 for hidden and 1 for shown; adjustState and extraState are only ever reset
	 * to 0 here.
	 */
	int effectPanelState,adjustState,extraState;
	SandboxView sandboxView;
	LinearLayout toolsLayout;
	private StickerLayout stickerLayout;
	LinearLayout stickerPanel;
	int stickerPanelState=0;
	ImageView pickImageButton;
	ImageView nextButton;
	SeekBar alphaSeekBar;
	/**
	 * Seek bar progress divided by its max, so it stays within 0 to 1.
	 */
	float alphaValue;
	/**
	 * Request code for the gallery picker; the sticker picker uses 200, and onActivityResult tells
	 * them apart by these codes.
	 */
	int SELECT_FILE=1;
	private AdView mAdView;
	/**
	 * Preloaded in onCreate; when it closes it opens Edit_Activity through PassIntent.
	 */
	InterstitialAd mInterstitialAd;
	/**
	 * Preloaded in onCreate; when it closes it opens Frame_GridView_Activity through PassIntent1.
	 */
	private InterstitialAd mInterstitialAd1;

	private void LoadInterstitial()
	{

		// No new request is made while one is loading or already loaded, so repeated calls do not
		// stack requests.
		if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
			AdRequest	adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
		}
	}

	private void LoadInterstitial1()
	{

		if (!mInterstitialAd1.isLoading() && !mInterstitialAd1.isLoaded()) {
			AdRequest	adRequest = new AdRequest.Builder().build();
			mInterstitialAd1.loadAd(adRequest);
		}
	}

	/**
	 * Runs when the first interstitial closes, or at save time when that ad is not ready.
	 */
	final void PassIntent()
	{
		try {
			Intent i = new Intent(Second_Activity.this.getApplicationContext(),
					Edit_Activity.class);
			Second_Activity.this.startActivity(i);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	final void PassIntent1()
	{
		try {
			Intent in = new Intent(Second_Activity.this.getApplicationContext(),
					Frame_GridView_Activity.class);
			Second_Activity.this.startActivity(in);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second); 
		canvasContainer=(RelativeLayout) findViewById(R.id.imagevew_layout);
		editLayout=(RelativeLayout) findViewById(R.id.editLayout);
		frameImage=(ImageView) findViewById(R.id.frame_image);
		overlayImage=(ImageView) findViewById(R.id.over_image);

		pickImageButton = (ImageView) findViewById(R.id.pickImage_button);

		slideOutAnimation=AnimationUtils.loadAnimation(this, R.anim.slide_out);
		slideInAnimation=AnimationUtils.loadAnimation(this, R.anim.slide_in);

		effectList=(HorizontalListView) findViewById(R.id.effectListHori);
		frameList=(HorizontalListView) findViewById(R.id.frameListHori);
		optionList=(HorizontalListView) findViewById(R.id.OptionListHori);

		toolsLayout=(LinearLayout) findViewById(R.id.toolsLayout);
		stickerPanel=(LinearLayout) findViewById(R.id.stickerPanel);
		alphaSeekBar=(SeekBar) findViewById(R.id.alphaSeekbar);
		nextButton=(ImageView) findViewById(R.id.final_next_button);
		// Reset to 0 on entry and set to 1 once any effect is picked.
		Helper_Class.count_effect=0;

		stickerLayout = (StickerLayout) findViewById(R.id.sticker_layout);
		stickerLayout.setZoomRes(R.drawable.sticker_resize);
		stickerLayout.setRemoveRes(R.drawable.sticker_delete);
		stickerLayout.setRotateRes(R.drawable.sticker_rotate);
		frameImage.setImageResource(Helper_Class.frame[Helper_Class.selectedPosition]);
	
		// If the source bitmap is null or too large, the catches leave the canvas empty instead of
		// ending the activity.
		try{
			sandboxView=new SandboxView(Second_Activity.this, Helper_Class.bmp);
			canvasContainer.addView(sandboxView);
		}catch(NullPointerException e){
			e.printStackTrace();
		}
		catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}	

		mAdView = (AdView)findViewById(R.id.adView1); 
		// The banner is only requested while a network is connected or connecting.
		if(isOnline()){
			try {
				setupBannerAd();
			} catch (Exception e) {
				e.printStackTrace();

			}
		}

		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try{	   		
					// The ad loads asynchronously, so this screen has already been finished and
					// the next one started by the time it could show.
					setupInterstitialAd();		

					Intent in = new Intent(getApplicationContext(),Frame_GridView_Activity.class);
					// CLEAR_TOP removes any activities above an existing Frame_GridView_Activity,
					// and finish() keeps this screen off the back stack.
					in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					startActivity(in);
				    finish();
				}catch(NumberFormatException e){

				}catch(NullPointerException e){

				}catch(IllegalStateException e){

				}
				catch(Exception e){

				}
			}});

		pickImageButton.setOnClickListener(new OnClickListener() {
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) 
			{
				try{
					// The old image view stays until onSelectFromGalleryResult replaces it with
					// the picked image.
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);

					startActivityForResult(Intent.createChooser(intent, "Select File"),SELECT_FILE);

				}catch(Exception e){ 
                                                      
				}
			}
		});

		effectList.setAdapter(new Effect_Adapter(Second_Activity.this));
		effectList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,
					long id) {
				// Positions 0 to 10 map to the names matched in applyFilter. Other positions do
				// nothing. The name is set before the task starts, which reads it.
				Helper_Class.count_effect=1;
				if(position==0){
					effectName = "none";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==1){
					effectName = "britness";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==2){
					effectName = "contras";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==3){
					effectName = "invert";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==4){
					effectName = "cyan";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==5){
					effectName = "yellow";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==6){
					effectName = "boost";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==7){
					effectName = "colorfilter";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==8){
					effectName = "flea";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==9){
					effectName = "depth32";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
				else if(position==10){
					effectName = "tint";
					new LoadImage(Second_Activity.this).execute(new Bitmap[]{Helper_Class.bmp});
				}
			}
		});
		// The listener is not attached yet, so these calls do not change the image's alpha; with a
		// max of 100, the 50 later maps to alpha 0.5.
		alphaSeekBar.setProgress(alphaSeekBar.getMax());
		alphaSeekBar.setProgress(50);
		alphaSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@SuppressLint("NewApi")
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				try{
					// The cast makes the division floating point; integer division would give 0
					// for every position below the max.
					alphaValue =(float) progress / (float) seekBar.getMax();
					sandboxView.setAlpha(alphaValue);

				}catch(NullPointerException e){

				}
				catch(ClassCastException e){

				}
				catch(Exception e){

				}				
			}
		});


		// Loaded ahead of time so showInterstitial can show it at save without waiting.
		mInterstitialAd=new InterstitialAd(Second_Activity.this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitials));
		mInterstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {
				PassIntent();
			}
		});
		LoadInterstitial();




		// Uses the same ad unit as the first ad, but its close handler goes to the frame grid
		// instead of the editor.
		mInterstitialAd1=new InterstitialAd(Second_Activity.this);
		mInterstitialAd1.setAdUnitId(getString(R.string.interstitials));
		mInterstitialAd1.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {
				PassIntent1();
			}
		});
		LoadInterstitial1();
	}

	//LoadImage Class 
	class LoadImage extends AsyncTask<Bitmap, Void, Bitmap>{
		/**
		 * Created in onPreExecute and dismissed on both branches of showResult; it cannot be
		 * cancelled, so the screen stays blocked until the filter finishes.
		 */
		ProgressDialog progressDialog;
		final Activity activity;

		LoadImage(Activity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog=new ProgressDialog(activity);
			progressDialog.setMessage("Loading Image ....");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected Bitmap doInBackground(Bitmap... params) {
			// Runs on a worker thread; the params are not read, because applyFilter uses
			// Helper_Class.bmp directly.
			return applyFilter(params);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Runs on the UI thread, which is why the view swap happens here.
			showResult(result);


		}

		protected void showResult(Bitmap result) {
			if (result!=null) {

				((Second_Activity) activity).canvasContainer.removeAllViews();
				// The new view starts with its own default alpha; the seek bar's value is applied
				// again only on the next change.
				sandboxView=new SandboxView(Second_Activity.this, result);
				((Second_Activity) activity).canvasContainer.addView(sandboxView);
				progressDialog.dismiss();
			}else{
				progressDialog.dismiss();
				Toast.makeText(activity, "Image Does Not exist or Network Error", Toast.LENGTH_SHORT).show();
			}

		}
		/**
		 * Each filter starts from Helper_Class.bmp, the unfiltered source, so picking effects one
		 * after another replaces the previous effect instead of stacking on it. "none" returns the
		 * source object itself.
		 */
		protected Bitmap applyFilter(Bitmap... params) {
			try {
				// This compares references; a name matches only because effectName is assigned
				// from the same string literals, which Java interns.
				if (((Second_Activity) activity).effectName=="invert"	) {
					filteredBitmap=Apply_Filter.applyInvertEffect(Helper_Class.bmp);
				}else if (((Second_Activity) activity).effectName=="tint") {
					filteredBitmap=Apply_Filter.applyTintEffect(Helper_Class.bmp,100);
				}else if (((Second_Activity) activity).effectName=="britness") {
					filteredBitmap=Apply_Filter.applyBrightnessEffect(Helper_Class.bmp,80);
				}else if (((Second_Activity) activity).effectName=="boost") {
					filteredBitmap=Apply_Filter.applyBoostEffect(Helper_Class.bmp, 1, 40f);
				}else if (((Second_Activity) activity).effectName=="colorfilter") {
					filteredBitmap=Apply_Filter.applyColorFilterEffect(Helper_Class.bmp,255.0,0.0,0.0);
				}
				else if (((Second_Activity) activity).effectName=="contras") {
					filteredBitmap=Apply_Filter.applyContrastEffect(Helper_Class.bmp, 10.0);
				}else if (((Second_Activity) activity).effectName=="yellow") {
					filteredBitmap=Apply_Filter.applyShadingFilter(Helper_Class.bmp, Color.YELLOW);
				}
				else if (((Second_Activity) activity).effectName=="depth32") {
					filteredBitmap=Apply_Filter.applyDecreaseColorDepthEffect(Helper_Class.bmp, 32);
				}else if (((Second_Activity) activity).effectName=="flea") {
					filteredBitmap=Apply_Filter.applyFleaEffect(Helper_Class.bmp);
				}else if (((Second_Activity) activity).effectName=="cyan") {
					filteredBitmap=Apply_Filter.applyShadingFilter(Helper_Class.bmp, Color.CYAN);
				}
				else if (((Second_Activity) activity).effectName=="none") {
					filteredBitmap=Helper_Class.bmp;
				}

			} catch (Exception e) {
				// After an exception, filteredBitmap still holds the earlier result, so showResult
				// shows that result again, or reports an error when it is null.
				e.printStackTrace();
			}

			return filteredBitmap;
		}


	}

	private void setupBannerAd() {
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);
	}

	final void setupInterstitialAd()
	{
		// Replaces the field with a fresh ad that shows itself once loaded; the onAdClosed handler
		// set in onCreate is not on this new object.
		mInterstitialAd = new InterstitialAd(Second_Activity.this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitials));
		AdRequest adrequest=new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adrequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();
			}
		});

	}

	private void showInterstitial() {
		// A ready ad is shown, and its close handler then calls PassIntent; otherwise the app goes
		// to the editor at once.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();

		}else{
			PassIntent();
		}
	} 
	private void showInterstitial1() {
		if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
			mInterstitialAd1.show();

		}else{
			PassIntent1();
		}
	} 


	public boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo returns null when there is no default network, and the && check
		// stops before the second call in that case.
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A sticker result with no "res" extra passes 0 to addSticker.
		if (data != null) {
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == 200) {
					int res = data.getIntExtra("res", 0);
					stickerLayout.addSticker(res);
				}
			}

		}
		// Checked separately from the data null test, so onSelectFromGalleryResult receives null
		// data and returns early on it.
		if((resultCode==RESULT_OK)&&(requestCode==SELECT_FILE)){
			onSelectFromGalleryResult(data);
		}
	}

	private void onSelectFromGalleryResult(final Intent data) {
		Bitmap bitmap = null;
		if(data!=null){
			try {
				bitmap=MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}

		// On a null intent or IOException, bitmap stays null and the old image stays.
		if(bitmap==null){
			return;
		}
		// Replacing the shared source makes later effects apply to the picked image.
		Helper_Class.bmp=bitmap;
		canvasContainer.removeAllViews();
		sandboxView = new SandboxView(Second_Activity.this, bitmap);
		canvasContainer.addView(sandboxView);	
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity; the frame grid is then started with
		// CLEAR_TOP so it comes back to the front.
		super.onBackPressed();
		try{
			Intent intent=new Intent(Second_Activity.this.getApplicationContext(),Frame_GridView_Activity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

			Second_Activity.this.finish();
			Second_Activity.this.startActivity(intent);
		} catch (OutOfMemoryError e) {
		}catch(NullPointerException e){

		}catch (Exception e) {
		}

	}

	/**
	 * Dispatches on the clicked view's id; the effect and sticker cases each toggle one bottom
	 * panel and hide the others.
	 */
	public void onclickhandler(View v){
		switch(v.getId()){
		case R.id.save_button:
			try{
				// Called before the drawing cache is read, so its result is in place when
				// editLayout is captured.
				stickerLayout.getPreview();
				editLayout.setDrawingCacheEnabled(true);
				// A copy, as the view rebuilds or recycles its own drawing-cache bitmap.
				Helper_Class.bmpedit=Bitmap.createBitmap(editLayout.getDrawingCache());

				// Bmpedit is set before the ad or PassIntent can open Edit_Activity.
				showInterstitial();
			}catch(NullPointerException e){
				e.printStackTrace();
			}
			catch(ClassCastException e){
				e.printStackTrace();
			}
			catch(Exception e){
				e.printStackTrace();
			}

			break;
		case R.id.stickerbtn:
			try{
				Intent intent = new Intent(Second_Activity.this, StickerSelectorListActivity.class);
				// The 200 matches the sticker branch in onActivityResult.
				startActivityForResult(intent, 200);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.frame_button:
			try{
				// With no break, frame_button also runs the frame_button1 case below and toggles
				// the effect panel.
				showInterstitial1();
			}catch (Exception e) {
				e.printStackTrace();
			}
		case R.id.frame_button1:
			try{
				// Showing the effect list hides the other panels and resets their flags, so the
				// next tap on any panel button shows that panel.
				if (effectPanelState==0) {
					effectList.startAnimation(slideInAnimation);
					effectList.setVisibility(View.VISIBLE);
					toolsLayout.setVisibility(View.GONE);
					stickerPanel.setVisibility(View.GONE);
					frameList.setVisibility(View.GONE);
					effectPanelState=1;
					adjustState=0;
					extraState=0;
					stickerPanelState=0;
				}
				else{
					effectPanelState=0;
					effectList.startAnimation(slideOutAnimation);
					effectList.setVisibility(View.GONE);
					toolsLayout.setVisibility(View.GONE);
					stickerPanel.setVisibility(View.GONE);
					frameList.setVisibility(View.GONE);
				}
				// This break is inside the try; if anything above throws, the catches are empty
				// and control falls into the sticker_button case.
				break;

			}catch(OutOfMemoryError e){

			}catch (NullPointerException e) {

			}catch (Exception e) {

			}

		case R.id.sticker_button:

			// Works like the effect toggle: showing the sticker panel hides the others and resets
			// their flags.
			if (stickerPanelState==0) {
				stickerPanelState=1;
				adjustState=0;
				extraState=0;
				effectPanelState=0;
				stickerPanel.startAnimation(slideInAnimation);
				stickerPanel.setVisibility(View.VISIBLE);
				frameList.setVisibility(View.GONE);
				toolsLayout.setVisibility(View.GONE);
				effectList.setVisibility(View.GONE);

			}else{
				stickerPanelState=0;
				stickerPanel.startAnimation(slideOutAnimation);
				frameList.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				toolsLayout.setVisibility(View.GONE);
				effectList.setVisibility(View.GONE);
			}
			break;

		}

	}
}
