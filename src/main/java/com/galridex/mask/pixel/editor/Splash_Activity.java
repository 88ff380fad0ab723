/*
 * Shows the splash layout, waits about two seconds on a background thread, then opens
 * Start_Activity and closes the splash.
 */
package com.galridex.mask.pixel.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Splash_Activity extends AppCompatActivity {

    private int STORAGE_PERMISSION_CODE = 23; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		
		// Waits off the UI thread, then opens Start_Activity unless back already closed the
		// splash, and closes the splash.
		new Thread (new Runnable() {		
			public void run() {
				doWork();
				if (!isFinishing()) {
					startApp();
				}
				finish();
				}
		}).start();
	}

	final void doWork() {
		// Ten passes of 200 ms each, about 2 seconds in total; an interrupted sleep is only
		// logged.
		for (int progress=0; progress<100; progress+=10) {
			try {Thread.sleep(200);} catch(Exception e) {e.printStackTrace();}}}


	final void startApp() {
		Intent intent = new Intent(getApplicationContext(),Start_Activity.class);
		// setFlags replaces every flag on the intent with CLEAR_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		startActivity(intent);
		finish();}
}
