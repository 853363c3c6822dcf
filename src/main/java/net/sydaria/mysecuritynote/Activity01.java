/*
 * Shows a splash screen for one second, then opens MainActivity when the database already holds a
 * verify record and Activity02 otherwise. It finishes itself with a fade, so Back does not return
 * to the splash. While the delay runs, it stores the display size and density in MyConst. The
 * adapter opened in onCreate must stay open until the delayed runnable has read it, and onDestroy
 * closes it.
 */
package net.sydaria.mysecuritynote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;

public class Activity01 extends Activity{
	private MyNoteDBAdapter myNoteDBAdapter;
	Handler mHandler;
	Runnable irun = new Runnable()
	{	
		public void run()
		{
			Intent i;
			
			// Runs on the main thread after the 1000 ms delay, by which time onCreate has already
			// opened the adapter.
			if (myNoteDBAdapter.isVerifyNameExist())
			{
		        i = new Intent(Activity01.this, MainActivity.class);
			}
			else
			{
				i = new Intent(Activity01.this, Activity02.class);
			}
	        
	        startActivity(i);
	        finish();
	        
	        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_01);  
                
        myNoteDBAdapter = new MyNoteDBAdapter(this);
		// open the database.
		myNoteDBAdapter.open();	

		mHandler = new Handler();
		mHandler.postDelayed(irun, 1000);	


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                
        int WindowWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int WindowHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight(); 
        
        // Height always takes the longer side and width the shorter one, whatever the orientation.
        // Example: a landscape 1920x1080 display stores height 1920 and width 1080, the same as in
        // portrait.
        MyConst.MY_WINDOW_HIGHT = (WindowHeight >= WindowWidth)?WindowHeight:WindowWidth;
        MyConst.MY_WINDOW_WIDTH = (WindowHeight >= WindowWidth)?WindowWidth:WindowHeight;
        MyConst.MY_DENSITY_DPI  = metrics.densityDpi;

    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	// A splash left before its second is up hands on to no screen.
    	mHandler.removeCallbacks(irun);
    	myNoteDBAdapter.close();
    }
}
