/*
 * Runs a screen that lists a second set of notes and lets the user add new ones from a form of up
 * to five label/value rows. A key typed into a sliding drawer's text field is copied into the
 * static MyConst.MASTER_KEY before each MyNoteDBAdapter check. A master-key match hands off to
 * MainActivity; otherwise the second-key check decides whether MyConst.ISSE becomes "YES" or
 * "FALSE", and the panel buttons read that flag. Three buttons swap four stacked panels with slide
 * animations, and a fourth opens or closes the drawer. The pager and the list are both rebuilt
 * from getMySecondNoteList after a drawer close, a successful insert, or a
 * "net.sydaria.REFRESHSPARELIST" broadcast.
 */
package net.sydaria.mysecuritynote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdView;

import java.util.ArrayList;

/**
 * View fields are assigned in two places: onContentChanged fills the drawer, key field and list,
 * and onCreate fills the rest. Fields used inside listeners are read when the listener fires, not
 * when it is attached.
 */
public class SpareActivity extends Activity  {
	
	static final int DIALOG_OKCANCEL = 1;
	
	private int  hwposition = 0;
	
	/**
	 * Posts the delayed message 0 that onBackPressed schedules, which re-arms the back-press guard
	 * after two seconds.
	 */
	private Handler mHandler;
	/**
	 * True only during the two-second window after a first back press; a second press inside that
	 * window closes the screen.
	 */
	private boolean checkFinish = false;
	/**
	 * Set in onResume and checked in onDestroy, so unregisterReceiver is called only for a
	 * receiver that was registered.
	 */
	private boolean isRegistered = false;
	AdView adview2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, so this has to come before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// setContentView triggers onContentChanged, which assigns mDrawer, mMasterKey, btnsetting
		// and list; the calls below depend on those fields being non-null.
		setContentView(R.layout.activity_spare);//화면에 보여줄 뷰(view) 
		
		Intent i1 = getIntent();
		String hide = i1.getStringExtra("MASTER_KEY");
		
		// finish() only schedules the close and does not leave onCreate, so all the setup below
		// still runs for a "KILL" launch.
		if ("KILL".equals(hide)){
			finish();	
		}
		
		// The database stays open for the whole life of the screen and is closed in onDestroy.
		// Every key check, list load and insert goes through this adapter.
		myNoteDBAdapter = new MyNoteDBAdapter(this);
		myNoteDBAdapter.open();
		
		mHandler = new Handler() {
		
			@Override
			public void handleMessage(Message msg) {
		        
				// Only what == 0 is handled, which matches the sendEmptyMessageDelayed(0, 2000)
				// call in onBackPressed.
				if ( msg.what == 0) {
		    		
					checkFinish = false;
					Log.d(MyConst.DEBUG, "handleMessage mFlag : "+checkFinish);
		    	}
			}
		};
		
		
		// Shows the key already held in the static, so a key entered on an earlier screen in the
		// same process appears in the field.
		mMasterKey.setText(MyConst.MASTER_KEY);
		
		btnsetting.setVisibility(View.INVISIBLE);
		
		btnsetting.setOnClickListener(new OnClickListener() { 
			public void onClick (View v) { 
			}
		});
		
		
		// When the drawer closes, the typed key is published, checked against both keys, and then
		// both note views are reloaded and the keyboard is hidden.
		mDrawer.setOnDrawerCloseListener(new MultiDirectionSlidingDrawer.OnDrawerCloseListener() { 
	
			public void onDrawerClosed() { 
			    
				// ISSE encodes key state: "NO" means the field is empty, "FALSE" means the typed
				// key failed the second-key check, and "YES" means it passed.
				if("".equals(mMasterKey.getText().toString())){
					MyConst.ISSE = "NO";
				}else{
					MyConst.ISSE = "YES";
				}
				
				// isVerifyMasterKey receives no key of its own, so the typed text is stored in
				// MyConst.MASTER_KEY before the call.
				MyConst.MASTER_KEY = mMasterKey.getText().toString();
								
				// On a master-key match, the key travels as the "MASTER_KEY" extra to MainActivity
				// and this screen finishes. The rest of this listener still runs in the same call.
				if (myNoteDBAdapter.isVerifyMasterKey()){
					Intent i = new Intent(SpareActivity.this, MainActivity.class);
					i.putExtra("MASTER_KEY" , mMasterKey.getText().toString());
					startActivity(i);
					finish();
				}
				
				if (myNoteDBAdapter.isVerifySecondKey(mMasterKey.getText().toString())){
					MyConst.ISSE = "YES";
					btnsetting.setVisibility(View.INVISIBLE);
				}
				else{
					MyConst.ISSE = "FALSE";
					btnsetting.setVisibility(View.INVISIBLE);
				}
				
				// getListData takes no key argument, so the reload picks up whatever state the
				// checks above left in the adapter and statics.
				refreshViewPager();
				refreshViewList();
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mMasterKey.getWindowToken(), 0);
			}
		});

		
		// The pager and its adapter use the application context rather than the activity's.
		Context c = getApplicationContext();
		pager = new PageViewBasePager(c);
		np = new PageNumverControl(c);
		// The page-number control is attached before the adapter is set.
		pager.setPageControl(np);
		mynotelist = getListData();
		PageViewAdapter sa = new PageViewAdapter(c, mynotelist);
		pager.setAdapter(sa);
		
		// R.id.textView4 is the same layout that becomes mText4, so the pager appears only when
		// clickBtn3 reveals the fourth panel.
		llviewpager = (LinearLayout)findViewById(R.id.textView4);
		// A view can have only one parent, so the container is emptied before the pager is added.
		// refreshViewPager repeats this step.
		llviewpager.removeAllViews();
		llviewpager.addView(pager);
		
		
		// Publishes the field's current text again after the pager has loaded.
		MyConst.MASTER_KEY = mMasterKey.getText().toString();
				
		mCloseButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDrawer.animateClose();
			}
		});

		mOpenButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opening is requested only while the drawer is closed.
				if (!mDrawer.isOpened()) {
					mDrawer.animateOpen();
				}
			}
		});

		mClearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears both the field and the static key together. ISSE keeps its old value
				// until the drawer next closes.
				mMasterKey.setText("");
				MyConst.MASTER_KEY = "";
			}
		});
		
		mText1 = (LinearLayout)findViewById(R.id.textView1);
		mText2 = (LinearLayout)findViewById(R.id.textView2);
		mText3 = (LinearLayout)findViewById(R.id.textView3);
		mText4 = (LinearLayout)findViewById(R.id.textView4);
		// Panels 2 to 4 start hidden. The clickBtn methods branch on which single panel is
		// currently visible.
		mText2.setVisibility(View.INVISIBLE);
		mText3.setVisibility(View.INVISIBLE);
		mText4.setVisibility(View.INVISIBLE);
		
		
		// Each panel button repeats the sequence: publish the key, leave for MainActivity on a
		// master-key match, run the second-key check, then gate on MyConst.ISSE.
		btn1 = (Button)findViewById(R.id.button1);
		btn1.setOnClickListener(new OnClickListener() { 
			public void onClick (View v) { 
				    MyConst.MASTER_KEY = mMasterKey.getText().toString();
				    
					if (myNoteDBAdapter.isVerifyMasterKey()){
						Intent i = new Intent(SpareActivity.this, MainActivity.class);
						startActivity(i);
						finish();
					}
					
					myNoteDBAdapter.isVerifySecondKey(mMasterKey.getText().toString());
				
					
				// Only "NO" blocks panel 2. The btn2 and btn3 handlers also block when ISSE is
				// "FALSE".
				if("NO".equals(MyConst.ISSE)){
					Toast.makeText(getApplicationContext(), getString(R.string.strcheckMK), Toast.LENGTH_SHORT).show();
					btnsetting.setVisibility(View.INVISIBLE);
				}else{
					clickBtn1();
					
					btnsetting.setVisibility(View.INVISIBLE);
				}
			}
		});
	
		btn2 = (Button)findViewById(R.id.button2);
		btn2.setOnClickListener(new OnClickListener() { 
			public void onClick (View v) 
			{ 
			
					MyConst.MASTER_KEY = mMasterKey.getText().toString();
					
					if (myNoteDBAdapter.isVerifyMasterKey()){
						Intent i = new Intent(SpareActivity.this, MainActivity.class);
						startActivity(i);
						finish();
					}
					
					myNoteDBAdapter.isVerifySecondKey(mMasterKey.getText().toString());
				
				
				
				// Panel 3 opens only when ISSE is "YES" or some other value that is neither "NO"
				// nor "FALSE".
				if("NO".equals(MyConst.ISSE)||"FALSE".equals(MyConst.ISSE)){
					
					Toast.makeText(getApplicationContext(), getString(R.string.strcheckMK), Toast.LENGTH_SHORT).show();
					btnsetting.setVisibility(View.INVISIBLE);
				}else{
					clickBtn2();
					btnsetting.setVisibility(View.INVISIBLE);
				}
			} 
		});
		
		btn3 = (Button)findViewById(R.id.button3);
		btn3.setOnClickListener(new OnClickListener() { 
			public void onClick (View v) 
			{ 	
					MyConst.MASTER_KEY = mMasterKey.getText().toString();
					if (myNoteDBAdapter.isVerifyMasterKey()){
						Intent i = new Intent(SpareActivity.this, MainActivity.class);
						startActivity(i);
						finish();
					}
					
					myNoteDBAdapter.isVerifySecondKey(mMasterKey.getText().toString());
				
				
				if("NO".equals(MyConst.ISSE)||"FALSE".equals(MyConst.ISSE)){
					Toast.makeText(getApplicationContext(), getString(R.string.strcheckMK), Toast.LENGTH_SHORT).show();
					btnsetting.setVisibility(View.INVISIBLE);
				}else{
					clickBtn3();
					btnsetting.setVisibility(View.INVISIBLE);
				}
			} 
		});
		
		btn4 = (Button)findViewById(R.id.button4);
		btn4.setOnClickListener(new OnClickListener() { 
			public void onClick (View v) { 
				
				// Acts as a toggle for the drawer, unlike mOpenButton, which only opens it.
				if(!mDrawer.isOpened()) {
					mDrawer.animateOpen();
				}else{
					mDrawer.animateClose();
				}
			}
		});
		
		btnInsert = (Button)findViewById(R.id.insertbtn);
		btnInsert.setOnClickListener(new OnClickListener() { 
			public void onClick (View v) { 
				
				// Inserting is gated directly on this call's result for the typed key, not on
				// MyConst.ISSE. The failure toast uses a literal English string.
				if (!myNoteDBAdapter.isVerifySecondKey(mMasterKey.getText().toString())){
					Toast.makeText(getApplicationContext(), "Check your MasterKey!", Toast.LENGTH_SHORT).show();
					btnsetting.setVisibility(View.INVISIBLE);
				}
				else{
					btnsetting.setVisibility(View.INVISIBLE);
					// After the row is stored, both the pager and the list are rebuilt so the new
					// note shows up at once.
					insertDB();
					refreshViewPager();
					refreshViewList();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mMasterKey.getWindowToken(), 0);
				
				}
			} 
		});

		llinput01 = 	(LinearLayout)findViewById(R.id.llinput01);
		llinput02 = 	(LinearLayout)findViewById(R.id.llinput02);
		llinput03 = 	(LinearLayout)findViewById(R.id.llinput03);
		llinput04 = 	(LinearLayout)findViewById(R.id.llinput04);
		llinput05 = 	(LinearLayout)findViewById(R.id.llinput05);
		
		// 직접 입력 대화상자
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setTitle(getString(R.string.directInput)); 
		builder2.setMessage(getString(R.string.directInputMessage)); 
		// One EditText is shared by every use of this dialog. OK copies its text into the chosen
		// label and then empties it; Cancel leaves the text in place for the next opening.
		mEditText = new EditText(this);
		builder2.setView(mEditText);
		builder2.setPositiveButton(getString(R.string.okay), new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog,  int whichButton) { 
				// selectBtn was set by the label button tapped before the item list was shown, so
				// it picks which of the five labels receives the typed text.
				switch(selectBtn)
				{
					case 1:
						btnValue1.setText(mEditText.getText().toString());
						break;
					case 2:
						btnValue2.setText(mEditText.getText().toString());
						break;
					case 3:
						btnValue3.setText(mEditText.getText().toString());
						break;
					case 4:
						btnValue4.setText(mEditText.getText().toString());
						break;
					case 5:
						btnValue5.setText(mEditText.getText().toString());
						break;
				} 
				
				mEditText.setText("");
			} 
		}); 
		builder2.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog,  int whichButton) { 
			} 
		}); 
		 final AlertDialog d2 = builder2.create(); 
		
		
    	 	// The order of this array matters: index 4 is the direct-input entry, and that is why
    	 	// the handlers below test which == 4.
    	 	final String items[] ={getString(R.string.strid), getString(R.string.strpw),getString(R.string.strmemo),
    	 			getString(R.string.stretc), getString(R.string.directInput)};
    	 				
		
		// 항목 선택 대화상자
		final AlertDialog.Builder builder7 = new AlertDialog.Builder(this);
		builder7.setTitle(getString(R.string.selectInput));
		// Each choice first shows a toast, then either copies the chosen item's text onto the
		// selected label or, for index 4, opens the free-text dialog.
		builder7.setItems(items,new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog,  int which) 
			{ 
				Toast.makeText(SpareActivity.this, items[which]+getString(R.string.toast01) ,Toast.LENGTH_SHORT).show();
				
				switch(selectBtn)
				{
					case 1:
						// For example, tapping label 3 and then choosing index 1 sets btnValue3 to
						// the R.string.strpw text; choosing index 4 opens d2, which later writes
						// into btnValue3.
						if(which == 4)
						{
							d2.show(); 
						}else
						{
							btnValue1.setText(items[which]);
						}
						break;
					case 2:
						if(which == 4)
						{
							d2.show(); 
						}else{
							btnValue2.setText(items[which]);
						}
						break;
					case 3:
						if(which == 4)
						{
							d2.show(); 
						}else
						{
							btnValue3.setText(items[which]);
						}
						break;
					case 4:
						if(which == 4)
						{
							d2.show(); 
						}else{
							btnValue4.setText(items[which]);
						}
						break;
					case 5:
						if(which == 4)
						{
							d2.show(); 
						}else{
							btnValue5.setText(items[which]);
						}
						break;
				} 
			}
		}); 
		
		
    	 builder7.create(); 
		
		
		// Each label button records its row number (1 to 5) in selectBtn and then shows the item
		// list. Builder.show() builds a new dialog on each tap.
		btnValue1 = (Button)findViewById(R.id.btvalue1);
		btnValue1.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{
				selectBtn = 1;
				builder7.show(); 
			}	
		});
		btnValue2 = (Button)findViewById(R.id.btvalue2);
		btnValue2.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{
				selectBtn = 2;
				builder7.show(); 
			}	
		});
		btnValue3 = (Button)findViewById(R.id.btvalue3);
		btnValue3.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{
				selectBtn = 3;
				builder7.show(); 
			}	
		});
		btnValue4 = (Button)findViewById(R.id.btvalue4);
		btnValue4.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{
				selectBtn = 4;
				builder7.show(); 
			}	
		});
		btnValue5 = (Button)findViewById(R.id.btvalue5);
		btnValue5.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{
				selectBtn = 5;
				builder7.show(); 
			}	
		});
	
		btnSee1 = (Button)findViewById(R.id.btsee1);
		btnSee1.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{

					// Input rows open in the order 2, 3, 4, 5, and a row is hidden only when no
					// later row is visible. That keeps the visible rows an unbroken run from row 1.
					// Hiding a row also empties its text and resets its label to the default item
					// string.
					if(llinput02.getVisibility() == View.INVISIBLE){
						llinput02.setVisibility(View.VISIBLE);
					}else {
						if(llinput03.getVisibility() == View.VISIBLE||llinput04.getVisibility() == View.VISIBLE||llinput05.getVisibility() == View.VISIBLE)
						{
							
						}else{	
								llinput02.setVisibility(View.INVISIBLE);
								etValue2.setText("");
								btnValue2.setText(getString(R.string.item));
						}
					}	
			}	
		});
		
		
		// This applies the same rule as row 2, one step later: row 3 opens freely, but it hides
		// only when rows 4 and 5 are both hidden.
		btnSee2 = (Button)findViewById(R.id.btsee2);
		btnSee2.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{
					if(llinput03.getVisibility() == View.INVISIBLE){
						llinput03.setVisibility(View.VISIBLE);
					}else {
						if(llinput04.getVisibility() == View.VISIBLE||llinput05.getVisibility() == View.VISIBLE)
						{
							
						}else{	
							llinput03.setVisibility(View.INVISIBLE);
							etValue3.setText("");
							btnValue3.setText(getString(R.string.item));
						}
					}
			}	
		});
		
		
		// Row 4 hides only when row 5 is hidden.
		btnSee3 = (Button)findViewById(R.id.btsee3);
		btnSee3.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{
					if(llinput04.getVisibility() == View.INVISIBLE){
						llinput04.setVisibility(View.VISIBLE);
					}else {
						if(llinput05.getVisibility() == View.VISIBLE)
						{
							
						}else{	
							llinput04.setVisibility(View.INVISIBLE);
							etValue4.setText("");
							btnValue4.setText(getString(R.string.item));
						}
					}
			}	
		});
		
		btnSee4 = (Button)findViewById(R.id.btsee4);
		btnSee4.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) 
			{
					// Row 5 is the last row, so there is no later row to check and this button
					// toggles it both ways.
					if(llinput05.getVisibility() == View.INVISIBLE){
						llinput05.setVisibility(View.VISIBLE);
					}
					else{
						llinput05.setVisibility(View.INVISIBLE);
						etValue5.setText("");
						btnValue5.setText(getString(R.string.item));
					}
			}	
		});
		// When MyConst.MY_WINDOW_HIGHT is below 1280, the toggle for row 5 is hidden, so that row
		// cannot be opened from here.
		if(MyConst.MY_WINDOW_HIGHT < 1280 ){
			btnSee4.setVisibility(View.INVISIBLE);
		}
		
		btnSee5 = (Button)findViewById(R.id.btsee5);
		
		etTitle = (EditText)findViewById(R.id.ettitle);
		etValue1 = (EditText)findViewById(R.id.etvalue1);
		etValue2 = (EditText)findViewById(R.id.etvalue2);
		etValue3 = (EditText)findViewById(R.id.etvalue3);
		etValue4 = (EditText)findViewById(R.id.etvalue4);
		etValue5 = (EditText)findViewById(R.id.etvalue5);		
		
		
		// The list gets its own load of the same data, and mynotelist now refers to the list's
		// copy.
		mynotelist = getListData();
		adapter = new MyNoteListAdapter(SpareActivity.this, mynotelist);
		list.setAdapter(adapter);


		// position indexes mynotelist, which refreshViewList replaces together with the adapter,
		// so the tapped row and the entity stay in step. All eleven title and value fields go to
		// Activity03 as string extras.
		list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MyNoteEntity ent = mynotelist.get(position);
				Intent i = new Intent(SpareActivity.this, Activity03.class);
					i.putExtra("TITLE_NAME", ent.title_name);
					i.putExtra("TITLE_NAME1", ent.title_name1);
					i.putExtra("TITLE_NOTE1", ent.title_note1);
					i.putExtra("TITLE_NAME2", ent.title_name2);
					i.putExtra("TITLE_NOTE2", ent.title_note2);
					i.putExtra("TITLE_NAME3", ent.title_name3);
					i.putExtra("TITLE_NOTE3", ent.title_note3);
					i.putExtra("TITLE_NAME4", ent.title_name4);
					i.putExtra("TITLE_NOTE4", ent.title_note4);
					i.putExtra("TITLE_NAME5", ent.title_name5);
					i.putExtra("TITLE_NOTE5", ent.title_note5);

				startActivity(i);
			}
		});
		   
	      // The ad request starts loading before the listener below is attached.
	      adview2 = (AdView) findViewById(R.id.adView);
	      
	      AdRequest re = new AdRequest();
	      adview2.loadAd(re);
	      
	      
	      // Sets the bottom margin of frameLayout1 to 100dp after an ad arrives and to 50dp when
	      // loading fails. At a density of 1.5, that is 150px and 75px; the cast to int drops any
	      // fraction.
	      adview2.setAdListener(new AdListener() {
				@Override
				public void onReceiveAd(Ad arg0) {
					final int px = (int) TypedValue.applyDimension(
			                TypedValue.COMPLEX_UNIT_DIP, 100, getApplication().getResources().getDisplayMetrics());
					
					View view = findViewById(R.id.frameLayout1);
					view.setEnabled(true);
					// This cast only works if frameLayout1's parent is a FrameLayout, because the
					// params type comes from the parent; otherwise it throws ClassCastException.
					FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) 
							view.getLayoutParams();
					param.setMargins(0, 0, 0, px);
					view.setLayoutParams(param);
				}
				
	
				@Override
				public void onDismissScreen(Ad arg0) {
				}
				
	
				@Override
				public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
					
					final int px = (int) TypedValue.applyDimension(
			                TypedValue.COMPLEX_UNIT_DIP, 50, getApplication().getResources().getDisplayMetrics());
					
					View view = findViewById(R.id.frameLayout1);
					view.setEnabled(true);
					FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) 
							view.getLayoutParams();
					param.setMargins(0, 0, 0, px);
					view.setLayoutParams(param);	
				}
				
	
				@Override
				public void onLeaveApplication(Ad arg0) {
	
				}
				
	
				@Override
				public void onPresentScreen(Ad arg0) {
				}
	      });
		
	}
	
	/**
	 * Android calls this from setContentView, so these lookups finish before onCreate reaches its
	 * first use of mMasterKey or mDrawer.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		mCloseButton = (Button) findViewById(R.id.button_close);
		
		mClearButton = (Button) findViewById(R.id.button_clear);
		mOpenButton = (Button) findViewById(R.id.button_open);
		mDrawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);

		mMasterKey = (EditText) findViewById(R.id.masterkey);
		btnsetting = (Button) findViewById(R.id.setbtn);
	
		// The list view is looked up here, but its adapter is set later in onCreate.
		list = (ListView) findViewById(R.id.list001);
	}

	
	@Override
	protected void onDestroy() {
		// Resets the shared static state so that the next screen starts with no key and ISSE set
		// to "NO".
		MyConst.MASTER_KEY = "";
		MyConst.ISSE = "NO";
	
		// 광고 지우기
		adview2.destroy();
			
		super.onDestroy();
		// The database is closed last, after the ad view and the framework teardown.
		myNoteDBAdapter.close();
		// Registered in onResume, which a screen finished in onCreate never reaches.
		if (isRegistered) unregisterReceiver(mRefresh);
	}
	
	/**
	 * On each matching broadcast, both note views reload from the database.
	 */
	BroadcastReceiver mRefresh = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			refreshViewList();
			refreshViewPager();
		}
	};
	@Override
	protected void onResume() {
		
		super.onResume();
		
		 // The receiver listens only for the "net.sydaria.REFRESHSPARELIST" action and is
		 // registered from onResume.
		 IntentFilter filter = new IntentFilter();
	     filter.addAction("net.sydaria.REFRESHSPARELIST");
	     registerReceiver(mRefresh, filter);
	     isRegistered = true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * The first press shows a toast and arms checkFinish. A second press within 2000 ms closes the
	 * screen. For example, presses 0.5s apart exit, while presses 3s apart each just show the
	 * toast again.
	 */
	@Override
	public void onBackPressed(){
		if(!checkFinish){
			Toast.makeText(this, getString(R.string.toast02), Toast.LENGTH_SHORT).show();
			checkFinish = true;
			
			// Message 0 reaches mHandler after 2000 ms and sets checkFinish back to false.
			mHandler.sendEmptyMessageDelayed(0, 2000);
			
		}else{
			super.onBackPressed(); 
		}
	}
	
	 MultiDirectionSlidingDrawer mDrawer ;
	
	Button mCloseButton ;
	Button mClearButton;

	Button mOpenButton;
	
	EditText mMasterKey;
	Button btnsetting;
	
	private MyNoteDBAdapter myNoteDBAdapter;      // 디비 어댑터
	ArrayList<MyNoteEntity> mynotelist;
	MyNoteListAdapter adapter;          // 메인 리스트 어댑터
	
	ListView list;
	Button btn1,btn2, btn3, btn4 ;
	Button btnValue1, btnValue2,btnValue3,btnValue4,btnValue5;
	Button btnSee1,btnSee2, btnSee3, btnSee4,btnSee5;
	
	EditText etTitle,etValue1,etValue2,etValue3,etValue4,etValue5;
	LinearLayout llinput01,llinput02,llinput03,llinput04,llinput05;
	Button btnInsert;
	
	 LinearLayout mText1,mText2,mText3,mText4;
	 
	/**
	 * Holds the row number (1 to 5) of the label the item dialogs write to. It starts at 1.
	 */
	private int selectBtn = 1;
	 
	 EditText mEditText;
	 
	 // 페이저 변수들
	 PageViewBasePager pager;                 // 페이지 페이저
	 PageNumverControl np;                   // 페이지 컨트롤러
	 LinearLayout llviewpager;               // 페이지객체 담는 레이아웃
		
	 /**
	  * Empties the title and all five values, restores every label to R.string.item, and hides
	  * rows 2 to 5, leaving the form with one row.
	  */
	 public void clearInsertForm(){
		 etTitle.setText("");
		 etValue1.setText("");
		 etValue2.setText("");
		 etValue3.setText("");
		 etValue4.setText("");
		 etValue5.setText("");
			
		 btnValue1.setText(getString(R.string.item));
		 btnValue2.setText(getString(R.string.item));
		 btnValue3.setText(getString(R.string.item));
		 btnValue4.setText(getString(R.string.item));
		 btnValue5.setText(getString(R.string.item));
		 llinput02.setVisibility(View.INVISIBLE);
		 llinput03.setVisibility(View.INVISIBLE);
		 llinput04.setVisibility(View.INVISIBLE);
		 llinput05.setVisibility(View.INVISIBLE);
	}
		
	 /**
	  * Returns the second note list from the database. Each call returns the list fresh from the
	  * adapter.
	  */
	 ArrayList<MyNoteEntity> getListData() {
			return myNoteDBAdapter.getMySecondNoteList(); 
	 }
	 
	 /**
	  * Collects the five labels, the title and the five values, then checks them in order: empty
	  * key, duplicate title, empty title. Each check stops with a toast; only when all pass is the
	  * note stored.
	  */
	 public void insertDB(){
			MyNoteEntity noteEntity = new MyNoteEntity();
			
			String bs1 = btnValue1.getText().toString();
			String bs2 = btnValue2.getText().toString();
			String bs3 = btnValue3.getText().toString();
			String bs4 = btnValue4.getText().toString();
			String bs5 = btnValue5.getText().toString();
			
			String ett = etTitle.getText().toString();
			String es1 = etValue1.getText().toString();
			String es2 = etValue2.getText().toString();
			String es3 = etValue3.getText().toString();
			String es4 = etValue4.getText().toString();
			String es5 = etValue5.getText().toString();
			
			MyConst.MASTER_KEY = mMasterKey.getText().toString();
			
			try{
				// "".equals(null) returns false, so a null key is caught by the second test
				// without throwing.
				if( "".equals(MyConst.MASTER_KEY) || MyConst.MASTER_KEY == null)
				{
					Toast.makeText(getApplicationContext(), getString(R.string.strinsertMK), Toast.LENGTH_SHORT).show();
				}
				else{				
					// The duplicate check runs before the empty-title check, so an empty title
					// that already exists gets the same-title toast.
					if(myNoteDBAdapter.isSpareTitleExist(ett)){
						Toast.makeText(getApplicationContext(), getString(R.string.strsametitle), Toast.LENGTH_SHORT).show();
					}else{
						
						if ("".equals(ett)){
							
						Toast.makeText(getApplicationContext(), getString(R.string.strinsertTitle), Toast.LENGTH_SHORT).show();	
						}else{
							noteEntity.title_name1 = bs1;
							noteEntity.title_name2 = bs2;
							noteEntity.title_name3 = bs3;
							noteEntity.title_name4 = bs4;
							noteEntity.title_name5 = bs5;
							
							noteEntity.title_name = ett ;
							noteEntity.title_note1 = es1;
							noteEntity.title_note2 = es2;
							noteEntity.title_note3 = es3;
							noteEntity.title_note4 = es4;
							noteEntity.title_note5 = es5;

							myNoteDBAdapter.insertMySecondNote(noteEntity);
							clearInsertForm();
							// If panel 2 is showing, this call slides back to panel 1. If panel 1
							// is showing, it slides over to panel 2.
							clickBtn1() ;
							Toast.makeText(getApplicationContext(), getString(R.string.strsuccess), Toast.LENGTH_SHORT).show();
						}	
					}
				}
				
				}catch(Exception e){
				e.printStackTrace();
			}
	 }
		
	/**
	 * Republishes the typed key, reloads the notes, and gives the pager a new adapter. The page
	 * label is reset to "1" so it matches the new adapter.
	 */
	public void refreshViewPager(){
	    MyConst.MASTER_KEY = mMasterKey.getText().toString();
    	mynotelist = getListData();
    	PageViewAdapter sa2 = new PageViewAdapter(getApplicationContext(), mynotelist);
    	
    	np.mCurrentPage.setText("1");
    	
    	pager.setAdapter(sa2);
    	llviewpager.removeAllViews();
		llviewpager.addView(pager);
	}
	 
	/**
	 * Replaces the list's adapter with one built on the fresh data and the application context.
	 */
	public void refreshViewList(){
	    mynotelist = getListData();
	    adapter = new MyNoteListAdapter(getApplicationContext(), mynotelist);
	    list.setAdapter(adapter);
	    adapter.notifyDataSetChanged();	
	}
	
	/**
	 * Switches to or away from panel 2. If panel 2 is hidden, the visible panel among 1, 3 and 4
	 * slides out while panel 2 slides in. Otherwise panels 1 and 2 run the slide-up pair.
	 * Visibility changes only in the end listeners, so a tap during an animation still sees the
	 * old state.
	 */
	public void clickBtn1(){
		 

			Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.fromslidedown); 
			Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.toslidedown); 
			Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.fromslideup); 
			Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.toslideup); 
			
			anim1.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
					
					// At the end, panel 2 is tested again: if it is still hidden it becomes the
					// only visible panel, and if not, panel 1 is shown.
					if(mText2.getVisibility()== View.INVISIBLE){
						mText1.setVisibility(View.INVISIBLE);
						mText2.setVisibility(View.VISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText4.setVisibility(View.INVISIBLE);
					}else 
					{
						mText1.setVisibility(View.VISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.INVISIBLE);
					}
				} 
		   });
			anim2.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
					
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
				} 
		   });
			anim3.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
					
					
					if(mText2.getVisibility()== View.INVISIBLE){
						mText1.setVisibility(View.INVISIBLE);
						mText2.setVisibility(View.VISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText4.setVisibility(View.INVISIBLE);
					}else 
					{
						mText1.setVisibility(View.VISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText4.setVisibility(View.INVISIBLE);
					}
				} 
		   });
			anim4.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
					
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
				} 
		   });
			
			
			
			// For example, with only panel 3 visible, the second branch runs: panel 3 slides down
			// and out, panel 2 slides in, and anim1's end listener leaves panel 2 visible. Any
			// state not listed, including panel 2 already visible, falls to the last branch.
			if(mText2.getVisibility() == View.INVISIBLE && mText3.getVisibility() == View.INVISIBLE && mText4.getVisibility() == View.INVISIBLE){
				mText1.startAnimation(anim2);
				mText2.startAnimation(anim1);
			}else if(mText2.getVisibility() == View.INVISIBLE && mText3.getVisibility() == View.VISIBLE && mText4.getVisibility() == View.INVISIBLE){
				mText3.startAnimation(anim2);
				mText2.startAnimation(anim1);
			}else if(mText2.getVisibility() == View.INVISIBLE && mText3.getVisibility() == View.INVISIBLE && mText4.getVisibility() == View.VISIBLE){
				mText4.startAnimation(anim2);
				mText2.startAnimation(anim1);
			}
			else{
				mText1.startAnimation(anim3);
				mText2.startAnimation(anim4);
			}
	 }
	
	/**
	 * This does the same job as clickBtn1 for panel 3: the visible panel among 1, 2 and 4 slides
	 * out, or panels 1 and 3 run the slide-up pair when panel 3 is already showing.
	 */
	public void clickBtn2(){

			Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.fromslidedown); 
			Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.toslidedown); 
			Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.fromslideup); 
			Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.toslideup); 
			
			anim1.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
					
					if(mText3.getVisibility()== View.INVISIBLE){
						mText1.setVisibility(View.INVISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.VISIBLE);
						mText4.setVisibility(View.INVISIBLE);
					}else 
					{
						mText1.setVisibility(View.VISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText4.setVisibility(View.INVISIBLE);
					}
				} 
		   });
			anim2.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
					
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
				} 
		   });
			anim3.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
					
					
					// Panel 3 is shown if it is still hidden at the end of the animation;
					// otherwise the view returns to panel 1.
					if(mText3.getVisibility()== View.INVISIBLE){
						mText1.setVisibility(View.INVISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.VISIBLE);
						mText4.setVisibility(View.INVISIBLE);
					}else 
					{
						mText1.setVisibility(View.VISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText4.setVisibility(View.INVISIBLE);
					}
				} 
		   });
			anim4.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
					
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
				} 
		   });
			
			
			
			if(mText4.getVisibility() == View.INVISIBLE && mText3.getVisibility() == View.INVISIBLE && mText2.getVisibility() == View.INVISIBLE){
				mText1.startAnimation(anim2);
				mText3.startAnimation(anim1);
			}else if(mText4.getVisibility() == View.INVISIBLE && mText3.getVisibility() == View.INVISIBLE && mText2.getVisibility() == View.VISIBLE){
				mText2.startAnimation(anim2);
				mText3.startAnimation(anim1);
			}else if(mText4.getVisibility() == View.VISIBLE && mText3.getVisibility() == View.INVISIBLE && mText2.getVisibility() == View.INVISIBLE){
				mText4.startAnimation(anim2);
				mText3.startAnimation(anim1);
			}
			else{
				mText1.startAnimation(anim3);
				mText3.startAnimation(anim4);
			}
			
			
	 }
	
	 /**
	  * This does the same job as clickBtn1 for panel 4, which holds the pager container. Choosing
	  * it from panels 1, 2 or 3 shows the pager, and choosing it again while the pager is showing
	  * returns to panel 1.
	  */
	 public void clickBtn3(){
		 

			Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.fromslidedown); 
			Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.toslidedown); 
			Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.fromslideup); 
			Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.toslideup); 
			
			anim1.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
					
					if(mText4.getVisibility()== View.INVISIBLE){
						mText1.setVisibility(View.INVISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText4.setVisibility(View.VISIBLE);
					}else 
					{
						mText1.setVisibility(View.VISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText4.setVisibility(View.INVISIBLE);
					}
				} 
		   });
			anim2.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
					
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
				} 
		   });
			anim3.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
					
					
					if(mText4.getVisibility()== View.INVISIBLE){
						mText1.setVisibility(View.INVISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText4.setVisibility(View.VISIBLE);
					}else 
					{
						mText1.setVisibility(View.VISIBLE);
						mText2.setVisibility(View.INVISIBLE);
						mText3.setVisibility(View.INVISIBLE);
						mText4.setVisibility(View.INVISIBLE);
					}
				} 
		   });
			anim4.setAnimationListener(new Animation.AnimationListener() { 
				@Override 
				public void onAnimationStart(Animation animation) {
					
				} 
				@Override 
				public void onAnimationRepeat(Animation animation) { 
				} 
				@Override 
				public void onAnimationEnd(Animation animation) 
				{
				} 
		   });
			
			
			
			// For example, with only panel 1 visible, panel 1 slides out and panel 4 slides in;
			// anim1's end listener then leaves only panel 4 visible.
			if(mText4.getVisibility() == View.INVISIBLE && mText3.getVisibility() == View.INVISIBLE && mText2.getVisibility() == View.INVISIBLE){
				mText1.startAnimation(anim2);
				mText4.startAnimation(anim1);
			}else if(mText4.getVisibility() == View.INVISIBLE && mText3.getVisibility() == View.VISIBLE && mText2.getVisibility() == View.INVISIBLE){
				mText3.startAnimation(anim2);
				mText4.startAnimation(anim1);
			}else if(mText4.getVisibility() == View.INVISIBLE && mText3.getVisibility() == View.INVISIBLE && mText2.getVisibility() == View.VISIBLE){
				mText2.startAnimation(anim2);
				mText4.startAnimation(anim1);
			}
			else{
				mText1.startAnimation(anim3);
				mText4.startAnimation(anim4);
			}
			
			
	 }

}
