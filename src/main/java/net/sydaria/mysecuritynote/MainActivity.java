/*
 * Runs the main note screen: a master key typed into a sliding drawer gates every action, notes
 * are encrypted with that key before MyNoteDBAdapter stores them, and the stored notes appear in
 * both a list and a paged view. onCreate wires everything, but it relies on onContentChanged,
 * which setContentView triggers, having already bound the drawer, key field, settings button and
 * list. The key and the result of its check live in the shared fields MyConst.MASTER_KEY and
 * MyConst.ISOK. The drawer, the panel buttons, insertDB and refreshViewPager rewrite these fields,
 * and onDestroy resets them. Four stacked panels (mText1 to mText4) are swapped by the clickBtn
 * methods with slide animations, while broadcast receivers registered in onResume can close the
 * screen or reload both views.
 */
package net.sydaria.mysecuritynote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends Activity {

	static final int DIALOG_OKCANCEL = 1;
	
	Button btnsetting;
	MultiDirectionSlidingDrawer mDrawer;
	Button mCloseButton;
	Button mOpenButton;
	Button mClearButton;
	EditText mMasterKey;
	LinearLayout mText1;
	LinearLayout mText2;
	LinearLayout mText3;
	/**
	 * Bound to the same layout id (R.id.textView4) as llviewpager, so whenever the fourth panel is
	 * shown, it shows the paged note view.
	 */
	LinearLayout mText4;
	Button btn1;
	Button btn2;
	Button btn3;
	Button btn4;
	Button btnInsert;
	/**
	 * Input rows for the five label/value pairs. Rows 2 to 5 are revealed and hidden by btnSee1 to
	 * btnSee4, and clearInsertForm hides them again.
	 */
	LinearLayout llinput01;
	LinearLayout llinput02;
	LinearLayout llinput03;
	LinearLayout llinput04;
	LinearLayout llinput05;
	/**
	 * Each button shows the label chosen for its row. insertDB reads its text as that row's label,
	 * and clearing a row resets it to R.string.item.
	 */
	Button btnValue1;
	Button btnValue2;
	Button btnValue3;
	Button btnValue4;
	Button btnValue5;
	Button btnSee1;
	Button btnSee2;
	Button btnSee3;
	Button btnSee4;
	Button btnSee5;
	EditText etTitle;
	EditText etValue1;
	EditText etValue2;
	EditText etValue3;
	EditText etValue4;
	EditText etValue5;
	ListView list;
	PageViewBasePager pager;
	PageNumverControl np;
	LinearLayout llviewpager;
	/**
	 * Reloaded from the database by each refresh. The list item listener indexes into whichever
	 * copy was loaded last.
	 */
	ArrayList<MyNoteEntity> mynotelist;
	MyNoteListAdapter adapter;
	/**
	 * Free-text field inside the direct-input dialog d2. Its OK handler clears it after copying
	 * the text out.
	 */
	EditText mEditText;
	ImageView myadview;
	AdView adview;
	ImageView adview2;
	
	/**
	 * Picked once in onCreate, with a value from 1 to 3. It chooses both the house ad image and
	 * what a tap on that image opens.
	 */
	int adnum;
	private MyNoteDBAdapter myNoteDBAdapter;
	/**
	 * True for two seconds after a first back press. A second press inside that window leaves the
	 * screen.
	 */
	private boolean checkFinish = false;
	/**
	 * Set in onResume once both receivers are registered. onDestroy unregisters them only when
	 * this is true.
	 */
	private boolean isRegistered = false;
	/**
	 * Records which label button (1 to 5) opened the item chooser. Both the chooser and the
	 * direct-input dialog write their result to that button.
	 */
	private int selectBtn = 1; //1-5
	private int hwposition = 0;

	private Handler mHandler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		// A value of "KILL" closes the screen. finish() only schedules the close, so the rest of
		// onCreate still runs and builds the UI. Any other value, including null when the extra is
		// absent, becomes the shared key.
		String mk = getIntent().getStringExtra("MASTER_KEY");
		if ("KILL".equals(mk)) {
			finish();
		} else {
			MyConst.MASTER_KEY = mk;
		}
		
		//数据库对接
		//创建SQLite数据库   
		myNoteDBAdapter = new MyNoteDBAdapter(this);  
		// Opened here and closed in onDestroy. Every key check, insert and list load below goes
		// through this adapter.
		myNoteDBAdapter.open();

		// Handler load
		mHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
            	// Message 0 is the delayed message posted by onBackPressed, so the flag clears two
            	// seconds after the first back press.
            	if(msg.what == 0) {
        		       	// reset the back-press exit flag
        				checkFinish = false;
        				Log.d(MyConst.DEBUG, "handleMessage mFlag : " + checkFinish);
            	}
            }
        };
    
		// mMasterKey is already bound here because setContentView triggered onContentChanged. The
		// field is prefilled with the key received in the intent.
		mMasterKey.setText(MyConst.MASTER_KEY);        

		
		// drawer 未打开时打开，否则关闭
		if (!mDrawer.isOpened()) {
			// Opening the drawer on start puts the key field in front of the user, and the toast
			// asks for the key.
			mDrawer.animateOpen();
			Toast.makeText(getApplicationContext(), getString(R.string.strinsertMK), Toast.LENGTH_SHORT).show();		
		} else {
			mDrawer.animateClose();
		}
		
		// Settings stay hidden until a key passes isVerifyMasterKey. Each check below shows or
		// hides this button according to its result.
		btnsetting.setVisibility(View.INVISIBLE);
		
		//设置功能跳转
		btnsetting.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View view) {
				Intent i4 = new Intent(MainActivity.this, Activity04.class);			
				startActivity(i4);						
			}			
		});
		
		//slid drawer关闭时主密码判断逻辑及动画View界面逻辑驱动
    	mDrawer.setOnDrawerCloseListener(new MultiDirectionSlidingDrawer.OnDrawerCloseListener() {
                // Closing the drawer counts as submitting the key. It updates MyConst.ISOK and
                // MASTER_KEY, tries the second key (which hands on to SpareActivity), then the
                // master key, then reloads both note views.
                public void onDrawerClosed() {
                	
                   	// ISOK becomes "NO" for an empty field and "YES" otherwise. This provisional
                   	// value is overwritten by the master-key check below unless the second-key
                   	// branch returns first.
                   	if ("".equals(mMasterKey.getText().toString())) {
                	   MyConst.ISOK = "NO";
                    } else {
                	   MyConst.ISOK = "YES";
                    }
    				
                    MyConst.MASTER_KEY = mMasterKey.getText().toString();
                	
                	//2ND_KEY check                 	
                	if(myNoteDBAdapter.isVerifySecondKey(mMasterKey.getText().toString())) {
						Intent i = new Intent(MainActivity.this, SpareActivity.class);	
				        startActivity(i);
						finish();
						return;
                	}
                	
                	//1st_KEY check 
                	if(myNoteDBAdapter.isVerifyMasterKey()) {                		
						MyConst.ISOK = "YES";
						btnsetting.setVisibility(View.VISIBLE);
					}else {
						MyConst.ISOK = "FALSE";
						btnsetting.setVisibility(View.INVISIBLE);
				       	// Each failed check adds to the stored error count. When chkCount then
				       	// returns true, the screen closes.
				       	myNoteDBAdapter.plusErrorCount(); 
			       	   if (myNoteDBAdapter.chkCount()) {
			       		   finish();
			       	   }
					}
                	
            		// Both views reload from the database whether or not the key matched.
            		refreshViewPager();
                	refreshViewList();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            		imm.hideSoftInputFromWindow(mMasterKey.getWindowToken(), 0);                  	                	
                }
            });
   		
    	//ViewPager CALL    	
    	Context c = getApplicationContext();
        // The pager gets its page counter np before its adapter. refreshViewPager later writes to
        // np.mCurrentPage, so np must exist before any refresh runs.
        pager = new PageViewBasePager(c);
        np = new PageNumverControl(c);
        pager.setPageControl(np);
        mynotelist = getListData();
        PageViewAdapter sa = new PageViewAdapter(c, mynotelist);        
        pager.setAdapter(sa);
        llviewpager = (LinearLayout) findViewById(R.id.textView4);
        // The pager replaces whatever the layout put inside textView4, which is also panel 4.
        llviewpager.removeAllViews();
        llviewpager.addView(pager);
        
        // Re-reads the key from the field, so MyConst.MASTER_KEY now holds the field text. That
        // value is always a String, even when the intent extra was null.
        MyConst.MASTER_KEY = mMasterKey.getText().toString();
    	
		//滑动事件
		mCloseButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closing the drawer runs onDrawerClosed above, so this button effectively submits
				// the key.
				mDrawer.animateClose();				
			}
		});
		mOpenButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (!mDrawer.isOpened()) {
					mDrawer.animateOpen();
				}
			}
		});
		mClearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears both the field and the shared key. The next drawer close then sets ISOK
				// to "NO" before the checks run.
				mMasterKey.setText("");
				MyConst.MASTER_KEY = "";
			}
		});
		
		//view控制再添加
		mText1 = (LinearLayout) findViewById(R.id.textView1);
		mText2 = (LinearLayout) findViewById(R.id.textView2);
		mText3 = (LinearLayout) findViewById(R.id.textView3);
		mText4 = (LinearLayout) findViewById(R.id.textView4);
		
		mText2.setVisibility(View.INVISIBLE);
		mText3.setVisibility(View.INVISIBLE);
		mText4.setVisibility(View.INVISIBLE);
		
		btn1 = (Button) findViewById(R.id.button1);
		btn1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The key is taken from the field on each press. The checks then run in the same
				// order as the drawer listener: second key first, then master key.
				MyConst.MASTER_KEY = mMasterKey.getText().toString();
															
				//2ND_KEY check 
            	if(myNoteDBAdapter.isVerifySecondKey(mMasterKey.getText().toString())) {
					Intent i = new Intent(MainActivity.this, SpareActivity.class);	
			        startActivity(i);
					finish();
					return;
            	}
            	//1st_KEY check 
            	myNoteDBAdapter.isVerifyMasterKey();
            	
				// Both "NO" (empty key) and "FALSE" (failed check) count as failure. Any other
				// value, such as "YES", lets the panel switch run.
				if ("NO".equals(MyConst.ISOK) || "FALSE".equals(MyConst.ISOK)) {
					Toast.makeText(
							getApplicationContext(),
							getString(R.string.strcheckMK),
							Toast.LENGTH_SHORT).show();
					btnsetting.setVisibility(View.INVISIBLE);
			       	myNoteDBAdapter.plusErrorCount(); 
		       	    if (myNoteDBAdapter.chkCount()) {
		       	    	finish();
		       	    }
				} else {
					// Switches panel 2 in or out, as traced in clickBtn1.
					clickBtn1();
					btnsetting.setVisibility(View.VISIBLE);					
				}
			}
		});

		btn2 = (Button) findViewById(R.id.button2);
		btn2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				MyConst.MASTER_KEY = mMasterKey.getText().toString();
				
              //2ND_KEY check 
            	if(myNoteDBAdapter.isVerifySecondKey(mMasterKey.getText().toString())) {
						Intent i = new Intent(MainActivity.this, SpareActivity.class);	
				        startActivity(i);
						finish();
						return;
            	}
            	//1st_KEY check 
            	myNoteDBAdapter.isVerifyMasterKey();
            	
				if ("NO".equals(MyConst.ISOK) || "FALSE".equals(MyConst.ISOK)) {
					Toast.makeText(
							getApplicationContext(),
							getString(R.string.strcheckMK),
							Toast.LENGTH_SHORT).show();
					btnsetting.setVisibility(View.INVISIBLE);
			       	myNoteDBAdapter.plusErrorCount(); 
		       	    if (myNoteDBAdapter.chkCount()) {
		       	    	finish();
		       	    }
				} else {
				// Same flow as btn1, but the panel switch goes through clickBtn2, which targets
				// panel 3.
				clickBtn2();btnsetting.setVisibility(View.VISIBLE);
				}
			}
		});

		btn3 = (Button) findViewById(R.id.button3);
		btn3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				MyConst.MASTER_KEY = mMasterKey.getText().toString();
				
              //2ND_KEY check 
            	if(myNoteDBAdapter.isVerifySecondKey(mMasterKey.getText().toString())) {
						Intent i = new Intent(MainActivity.this, SpareActivity.class);	
				        startActivity(i);
						finish();
						return;
            	}
            	//1st_KEY check 
            	myNoteDBAdapter.isVerifyMasterKey();
            	
			if ("NO".equals(MyConst.ISOK) || "FALSE".equals(MyConst.ISOK)) {
					Toast.makeText(
							getApplicationContext(),
							getString(R.string.strcheckMK),
							Toast.LENGTH_SHORT).show();
					btnsetting.setVisibility(View.INVISIBLE);
			       	myNoteDBAdapter.plusErrorCount(); 
		       	    if (myNoteDBAdapter.chkCount()) {
		       	    	finish();
		       	    }
				} else {
				// Targets panel 4, which is the paged note view placed in llviewpager.
				clickBtn3(); 
				btnsetting.setVisibility(View.VISIBLE);
				}
				
			}
		});

		btn4 = (Button) findViewById(R.id.button4);

		btn4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Toggles the drawer. When it closes, the close listener submits whatever key is
				// in the field.
				if (!mDrawer.isOpened()) {
					mDrawer.animateOpen();
				} else {
					mDrawer.animateClose();
				}

			}
		});

		btnInsert = (Button) findViewById(R.id.insertbtn);
		btnInsert.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
							    
					// Unlike btn1 to btn3, this tests the return value of isVerifyMasterKey
					// directly and does not try the second key.
					if(!myNoteDBAdapter.isVerifyMasterKey()) {
			    		Toast.makeText(
								getApplicationContext(),
								getString(R.string.strcheckMK),
								Toast.LENGTH_SHORT).show();
						btnsetting.setVisibility(View.INVISIBLE);
			       	myNoteDBAdapter.plusErrorCount(); 
		       	    if (myNoteDBAdapter.chkCount()) {
		       	    	finish();
		       	    }
			    	} else {
			    	btnsetting.setVisibility(View.VISIBLE);
					
				    // insertDB shows its own toasts for a missing key, a missing title or a
				    // duplicate title. Both views reload afterwards in every case.
				    insertDB();
	    			refreshViewPager();
	    			refreshViewList();

    				//hide key board
    				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    				imm.hideSoftInputFromWindow(mMasterKey.getWindowToken(), 0);
			    	}
			    	
				}
		});

		llinput01 = (LinearLayout) findViewById(R.id.llinput01);
		llinput02 = (LinearLayout) findViewById(R.id.llinput02);
		llinput03 = (LinearLayout) findViewById(R.id.llinput03);
		llinput04 = (LinearLayout) findViewById(R.id.llinput04);
		llinput05 = (LinearLayout) findViewById(R.id.llinput05);

		// The direct-input dialog is built once and reused. Cancel leaves its text in place, and
		// OK clears it after copying it out.
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);  
        builder2  
                .setTitle(  
                       getString(R.string.directInput)) // Title  
                .setMessage(getString(R.string.directInputMessage));  
          
        this.mEditText = new EditText(this);  
        builder2.setView(this.mEditText); 
            
        //设置按钮1的响应事件   
        builder2.setPositiveButton(getString(R.string.okay),  
                new DialogInterface.OnClickListener() {  
                   
                    public void onClick(DialogInterface dialog, int which) {      
                        // Copies the typed text into the label button that opened the chooser. A
                        // selectBtn value outside 1 to 5 writes nothing.
                        switch (selectBtn) {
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

						default:
							break;
						}
                        
                        mEditText.setText("");
                    }  
                });  
          
        //设置按钮2的响应事件   
        builder2.setNegativeButton(getString(R.string.cancel),  
                new DialogInterface.OnClickListener() {     
          
                    public void onClick(DialogInterface dialog, int which) {  
                    }  
                });     
          

        final AlertDialog d2 = builder2.create();   
			
		// Index 4 is the direct-input entry. Indexes 0 to 3 are fixed labels copied straight into
		// the chosen button.
		final String[] items = {getString(R.string.strid),getString(R.string.strpw),getString(R.string.strmemo),getString(R.string.stretc),getString(R.string.directInput)};
		
		final AlertDialog.Builder builder7 = new AlertDialog.Builder(this);      
		builder7.setTitle(getString(R.string.selectInput));
	        builder7.setItems(items, new DialogInterface.OnClickListener(){ 
	            public void onClick(DialogInterface dialog,int which) { 
	                // The toast appears for every choice, including index 4, before the switch
	                // runs.
	                Toast.makeText(MainActivity.this, items[which] + getString(R.string.toast01), Toast.LENGTH_SHORT).show();  
                    switch (selectBtn) {
					case 1:
						// which == 4 opens d2 instead of setting a label. d2 later fills this same
						// button, because selectBtn does not change until another label button is
						// pressed.
						if (which == 4) {
							d2.show();
						} else {
						btnValue1.setText(items[which]);
						}
						break;
					case 2:
						if (which == 4) {
							d2.show();
						} else {
						btnValue2.setText(items[which]);
						}
						break;
					case 3:
						if (which == 4) {
							d2.show();
						} else {
						btnValue3.setText(items[which]);
						}
						break;
					case 4:
						if (which == 4) {
							d2.show();
						} else {
						btnValue4.setText(items[which]);
						}							
						break;
					case 5:
						if (which == 4) {
							d2.show();
						} else {
						btnValue5.setText(items[which]);
						}
						break;

					default:
						break;
					}
	            } 
	        }); 
	        builder7.create();
	        
				btnValue1 = (Button) findViewById(R.id.btvalue1); 				
				btnValue1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) { 
						    // selectBtn must be set before show(), because both dialogs read it
						    // when an item or OK is chosen.
						    selectBtn = 1;
							builder7.show();
						}
					});     

				btnValue2 = (Button) findViewById(R.id.btvalue2);
				btnValue2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						    selectBtn = 2;
							builder7.show();
						}
					});

				btnValue3 = (Button) findViewById(R.id.btvalue3);
				btnValue3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						    selectBtn = 3;
							builder7.show();
						}
					});

				btnValue4 = (Button) findViewById(R.id.btvalue4);
				btnValue4.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						    selectBtn = 4;
							builder7.show();
						}
					});

				btnValue5 = (Button) findViewById(R.id.btvalue5);
				btnValue5.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						    selectBtn = 5;
							builder7.show();
						}
					});

				
				btnSee1 = (Button) findViewById(R.id.btsee1);
				btnSee1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						// Rows are added top-down and removed bottom-up. Row 2 hides only when
						// rows 3 to 5 are all hidden, and hiding it clears its value and resets
						// its label.
						if (llinput02.getVisibility() == View.INVISIBLE) {
							llinput02.setVisibility(View.VISIBLE);
						} else {
							if (llinput03.getVisibility() == View.VISIBLE
									|| llinput04.getVisibility() == View.VISIBLE
									|| llinput05.getVisibility() == View.VISIBLE) {

							} else {	
								llinput02.setVisibility(View.INVISIBLE);									
								etValue2.setText("");
								btnValue2.setText(getString(R.string.item));
							}
						}	
						

					}
				});

				btnSee2 = (Button) findViewById(R.id.btsee2);
				btnSee2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						// Row 3 follows the same rule and can be hidden only when rows 4 and 5 are
						// hidden.
						if (llinput03.getVisibility() == View.INVISIBLE) {
							llinput03.setVisibility(View.VISIBLE);
						} else {
							if (llinput04.getVisibility() == View.VISIBLE
									|| llinput05.getVisibility() == View.VISIBLE) {

							} else {
								llinput03.setVisibility(View.INVISIBLE);									
								etValue3.setText("");
								btnValue3.setText(getString(R.string.item));
							}
						}						
					}
				});

				btnSee3 = (Button) findViewById(R.id.btsee3);
				btnSee3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						// Row 4 can be hidden only when row 5 is hidden.
						if (llinput04.getVisibility() == View.INVISIBLE) {
							llinput04.setVisibility(View.VISIBLE);
						} else {
							if (llinput05.getVisibility() == View.VISIBLE) {

							} else {
								llinput04.setVisibility(View.INVISIBLE);
								etValue4.setText("");
								btnValue4.setText(getString(R.string.item));
							}
						}															
					}
				});

				btnSee4 = (Button) findViewById(R.id.btsee4);
				btnSee4.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						// Row 5 is the last row, so it toggles without checking any other row.
						// Hiding it still clears its value and label.
						if (llinput05.getVisibility() == View.INVISIBLE) {
							llinput05.setVisibility(View.VISIBLE);
						} else {
							llinput05.setVisibility(View.INVISIBLE);																							
							etValue5.setText("");
							btnValue5.setText(getString(R.string.item));
						}
											    
					}
				});
				// When MyConst.MY_WINDOW_HIGHT is below 1280, btnSee4 is hidden. Row 5 then cannot
				// be opened from this screen.
				if (MyConst.MY_WINDOW_HIGHT < 1280)
					btnSee4.setVisibility(View.INVISIBLE);

				btnSee5 = (Button) findViewById(R.id.btsee5);
			
			etTitle = (EditText) findViewById(R.id.ettitle);
			etValue1 = (EditText) findViewById(R.id.etvalue1);
			etValue2 = (EditText) findViewById(R.id.etvalue2);
			etValue3 = (EditText) findViewById(R.id.etvalue3);
			etValue4 = (EditText) findViewById(R.id.etvalue4);
			etValue5 = (EditText) findViewById(R.id.etvalue5);
			
			// A second load, separate from the list passed to the pager adapter above. The
			// ListView was bound in onContentChanged.
			mynotelist = getListData(); 
			adapter = new MyNoteListAdapter(this, mynotelist); 
			list.setAdapter(adapter);

	        
	        //listview的事件监听
	        list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
	                    long arg3) {            
	                // arg2 is the clicked row's position. It indexes mynotelist, which each
	                // refresh reloads from the same database as the list adapter's data.
	                MyNoteEntity ent = mynotelist.get(arg2);
	        		Intent i = new Intent(MainActivity.this,
	        				Activity03.class);
	        		
	        		// The title and the five label/note pairs go to Activity03 as extras named
	        		// TITLE_NAME, TITLE_NAMEn and TITLE_NOTEn (n from 1 to 5), exactly as the
	        		// entity holds them.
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
	        
			// 广告实装
			myadview = (ImageView) findViewById(R.id.myAdView);

			// Math.random() lies in [0, 1), so the expression lies in [1, 4) and the cast
			// truncates it to 1, 2 or 3. For example, 0.7 gives 3.1, which becomes 3.
			adnum = (int) ((Math.random() * 3) + 1); // 1-3

			switch (adnum) {
			case 1:
				myadview.setBackgroundResource(R.drawable.myadd01);
				break;
			case 2:
				myadview.setBackgroundResource(R.drawable.myadd02);
				break;
			case 3:
				myadview.setBackgroundResource(R.drawable.myadd03);
				break;
			}

			myadview.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Intent intent_bt1;
					Intent intent_bt2;

					// Only values 1 and 2 open a store page. With 3, a tap on the image does
					// nothing.
					switch (adnum) {

					case 1:

						intent_bt1 = new Intent(Intent.ACTION_VIEW,
								Uri.parse("tstore://PRODUCT_VIEW/0000275839/0"));
						startActivity(intent_bt1);

						break;
					case 2:

						intent_bt2 = new Intent(Intent.ACTION_VIEW,
								Uri.parse("tstore://PRODUCT_VIEW/0000288199/0"));
						startActivity(intent_bt2);

						break;
					}
				}
			});

			adview = (AdView) findViewById(R.id.adView);

			AdRequest re = new AdRequest();

			// The image myadview stays in place until the listener below decides which of the two
			// ads to bring forward.
			adview.loadAd(re);

			// Receiving an ad and failing to get one both set frameLayout1's bottom margin to 100
			// dp. Each then shows either the network ad or the house image and hides the other.
			adview.setAdListener(new AdListener() {

				public void onReceiveAd(Ad arg0) {				
					
					// adview 广告展示设定
				    int px = (int) TypedValue.applyDimension(
				            TypedValue.COMPLEX_UNIT_DIP,
				            100,
				            getApplication().getResources().getDisplayMetrics()
				          );
						View view = findViewById(R.id.frameLayout1);
						view.setEnabled(true);
						FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();
						param.setMargins(0, 0, 0, px);
						view.setLayoutParams(param);									
					
					// The house image is hidden and the loaded network ad is shown on top.
					myadview.setVisibility(View.INVISIBLE);
					adview.setVisibility(View.VISIBLE);
					adview.bringToFront();

				}

				public void onPresentScreen(Ad arg0) {
				}

				public void onLeaveApplication(Ad arg0) {

				}

				public void onFailedToReceiveAd(Ad arg0,
						AdRequest.ErrorCode arg1) {
					// adview 广告展示设定
				    int px = (int) TypedValue.applyDimension(
				            TypedValue.COMPLEX_UNIT_DIP,
				            100,
				            getApplication().getResources().getDisplayMetrics()
				          );
						View view = findViewById(R.id.frameLayout1);
						view.setEnabled(true);
						FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();
						param.setMargins(0, 0, 0, px);
						view.setLayoutParams(param);									
					
					// On failure the house image is shown on top instead, and the ad view is
					// hidden.
					myadview.setVisibility(View.VISIBLE);
					adview.setVisibility(View.INVISIBLE);
					myadview.bringToFront();					
				}

				public void onDismissScreen(Ad arg0) {

				}
			});
							
	}



	/**
	 * Runs inside setContentView, before onCreate's next line. That is why onCreate can use these
	 * views at once, while the remaining views are looked up later in onCreate itself.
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
		list = (ListView) findViewById(R.id.list001);
		

	}

	/**
	 * Resets the shared key to "" and ISOK to "NO", then releases the ad view and closes the
	 * database opened in onCreate.
	 */
	protected void onDestroy() {	
		MyConst.MASTER_KEY = "";
		MyConst.ISOK = "NO";
		adview.destroy();		
		super.onDestroy();
	    myNoteDBAdapter.close();			
        // These receivers are registered in onResume, which a screen finished in onCreate never reaches.
        if (isRegistered) {
            unregisterReceiver(mKillBr);
            unregisterReceiver(mRefresh);
        }
	}
	
	@Override
 	protected void onResume() {
 		// Both receivers are registered on each resume. isRegistered tells onDestroy that it has
 		// to unregister them.
 		super.onResume();

       	// KILL the app
       	IntentFilter filter = new IntentFilter();
 		filter.addAction("net.sydaria.KILLAPP");
 		registerReceiver(mKillBr, filter);	
 		
       	// 刷新数据
       	IntentFilter filter2 = new IntentFilter();
 		filter2.addAction("net.sydaria.REFRESHLIST");
 		registerReceiver(mRefresh, filter2);	
 		isRegistered = true;
 	}


	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {

		 // A first press shows a toast, sets the flag and posts message 0 for 2000 ms later. A
		 // second press before the handler clears the flag runs the normal back action. For
		 // example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only start a new
		 // window.
		 if (!checkFinish) {
			 Toast.makeText(this, getString(R.string.toast02), Toast.LENGTH_SHORT).show();
		     checkFinish = true;
			 mHandler.sendEmptyMessageDelayed(0, 2000);
		  } else {
			 super.onBackPressed();  
		  }
		  
	}

	// to KILL the app
	BroadcastReceiver mKillBr = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};
	
	// 刷新数据
	BroadcastReceiver mRefresh = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			refreshViewList();
			refreshViewPager();
		}
	};
	
	// here show the NoteList change in animation
	public void clickBtn1() {
		Animation anim1 = AnimationUtils.loadAnimation(this,
				R.anim.fromslidedown);
		Animation anim2 = AnimationUtils.loadAnimation(this,
				R.anim.toslidedown);
		Animation anim3 = AnimationUtils
				.loadAnimation(this,
						R.anim.fromslideup);
		Animation anim4 = AnimationUtils.loadAnimation(this,
				R.anim.toslideup);

		anim1.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

				// Runs when the slide-in on panel 2 ends. If panel 2 is still hidden, it becomes
				// the only visible panel; otherwise panel 1 is shown and panel 2 hidden.
				if (mText2.getVisibility() == View.INVISIBLE) {
					mText1.setVisibility(View.INVISIBLE);
					mText2.setVisibility(View.VISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText4.setVisibility(View.INVISIBLE);
				} else {
					mText1.setVisibility(View.VISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.INVISIBLE);
				}
			}
		});

		anim2.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});

		anim3.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

				// Runs when panel 1 slides back in. Panel 2 is visible at that point, so panel 1
				// becomes the only visible panel.
				if (mText2.getVisibility() == View.INVISIBLE) {
					mText1.setVisibility(View.INVISIBLE);
					mText2.setVisibility(View.VISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText4.setVisibility(View.INVISIBLE);
				} else {
					mText1.setVisibility(View.VISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText4.setVisibility(View.INVISIBLE);
				}
			}
		});

		anim4.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});

		// Starting with only panel 1 visible, panel 1 plays anim2 and panel 2 plays anim1. anim1's
		// end finds panel 2 hidden and leaves it alone on screen, and closeAdd shrinks the bottom
		// margin to 50 dp.
		if (mText2.getVisibility() == View.INVISIBLE
				&& mText3.getVisibility() == View.INVISIBLE
				&& mText4.getVisibility() == View.INVISIBLE) {

			mText1.startAnimation(anim2);
			mText2.startAnimation(anim1);
			closeAdd();
		} else if (mText2.getVisibility() == View.INVISIBLE
				&& mText3.getVisibility() == View.VISIBLE
				&& mText4.getVisibility() == View.INVISIBLE) {

			// Panel 3 is showing, so it slides out and panel 2 slides in. The anim1 end handler
			// then leaves only panel 2 visible.
			mText3.startAnimation(anim2);
			mText2.startAnimation(anim1);
			closeAdd();
		} else if (mText2.getVisibility() == View.INVISIBLE
				&& mText3.getVisibility() == View.INVISIBLE
				&& mText4.getVisibility() == View.VISIBLE) {

			mText4.startAnimation(anim2);
			mText2.startAnimation(anim1);
			closeAdd();
		} else {
			// Panel 2 is the one showing, so panel 1 slides back up and panel 2 slides away.
			// openAdd restores the 100 dp bottom margin.
			mText1.startAnimation(anim3);
			mText2.startAnimation(anim4);
			openAdd();
		}

	}

	/**
	 * Same pattern as clickBtn1, applied to panel 3. The bottom margin is set to 100 dp by openAdd
	 * on every path.
	 */
	public void clickBtn2() {
		Animation anim1 = AnimationUtils.loadAnimation(this,
				R.anim.fromslidedown);
		Animation anim2 = AnimationUtils.loadAnimation(this,
				R.anim.toslidedown);
		Animation anim3 = AnimationUtils.loadAnimation(this,
				R.anim.fromslideup);
		Animation anim4 = AnimationUtils.loadAnimation(this,
				R.anim.toslideup);

		anim1.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

				// At the end of panel 3's slide-in, a hidden panel 3 becomes the only visible one;
				// otherwise the view returns to panel 1 alone.
				if (mText3.getVisibility() == View.INVISIBLE) {
					mText1.setVisibility(View.INVISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.VISIBLE);
					mText4.setVisibility(View.INVISIBLE);
				} else {
					mText1.setVisibility(View.VISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText4.setVisibility(View.INVISIBLE);
				}
			}
		});

		anim2.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});

		anim3.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

				if (mText3.getVisibility() == View.INVISIBLE) {
					mText1.setVisibility(View.INVISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.VISIBLE);
					mText4.setVisibility(View.INVISIBLE);
				} else {
					mText1.setVisibility(View.VISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText4.setVisibility(View.INVISIBLE);
				}
			}
		});

		anim4.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});

		// With only panel 1 showing, panel 1 slides out and panel 3 slides in. The next two
		// branches instead slide out panel 2 or panel 4, and the last branch brings panel 1 back.
		if (mText4.getVisibility() == View.INVISIBLE
				&& mText3.getVisibility() == View.INVISIBLE
				&& mText2.getVisibility() == View.INVISIBLE) {
			mText1.startAnimation(anim2);
			mText3.startAnimation(anim1);
		} else if (mText4.getVisibility() == View.INVISIBLE
				&& mText3.getVisibility() == View.INVISIBLE
				&& mText2.getVisibility() == View.VISIBLE) {

			mText2.startAnimation(anim2);
			mText3.startAnimation(anim1);
		} else if (mText4.getVisibility() == View.VISIBLE
				&& mText3.getVisibility() == View.INVISIBLE
				&& mText2.getVisibility() == View.INVISIBLE) {

			mText4.startAnimation(anim2);
			mText3.startAnimation(anim1);
		} else {
			mText1.startAnimation(anim3);
			mText3.startAnimation(anim4);
		}
		openAdd();

	}

	/**
	 * Same pattern again, applied to panel 4, which holds the paged note view. It also always ends
	 * by setting the 100 dp margin.
	 */
	public void clickBtn3() {
		Animation anim1 = AnimationUtils.loadAnimation(this,
				R.anim.fromslidedown);
		Animation anim2 = AnimationUtils.loadAnimation(this,
				R.anim.toslidedown);
		Animation anim3 = AnimationUtils.loadAnimation(this,
				R.anim.fromslideup);
		Animation anim4 = AnimationUtils.loadAnimation(this,
				R.anim.toslideup);

		anim1.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

				// At the end of panel 4's slide-in, a hidden panel 4 becomes the only visible one;
				// otherwise the view returns to panel 1 alone.
				if (mText4.getVisibility() == View.INVISIBLE) {
					mText1.setVisibility(View.INVISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText4.setVisibility(View.VISIBLE);
				} else {
					mText1.setVisibility(View.VISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText4.setVisibility(View.INVISIBLE);
				}
			}
		});

		anim2.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});

		anim3.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

				if (mText4.getVisibility() == View.INVISIBLE) {
					mText1.setVisibility(View.INVISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText4.setVisibility(View.VISIBLE);
				} else {
					mText1.setVisibility(View.VISIBLE);
					mText2.setVisibility(View.INVISIBLE);
					mText3.setVisibility(View.INVISIBLE);
					mText4.setVisibility(View.INVISIBLE);
				}
			}
		});

		anim4.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});

		// Whichever panel is currently alone on screen (1, 3 or 2) slides out while panel 4 slides
		// in. If panel 4 itself is showing, panel 1 returns instead.
		if (mText4.getVisibility() == View.INVISIBLE
				&& mText3.getVisibility() == View.INVISIBLE
				&& mText2.getVisibility() == View.INVISIBLE) {
			mText1.startAnimation(anim2);
			mText4.startAnimation(anim1);
		} else if (mText4.getVisibility() == View.INVISIBLE
				&& mText3.getVisibility() == View.VISIBLE
				&& mText2.getVisibility() == View.INVISIBLE) {

			mText3.startAnimation(anim2);
			mText4.startAnimation(anim1);
		} else if (mText4.getVisibility() == View.INVISIBLE
				&& mText3.getVisibility() == View.INVISIBLE
				&& mText2.getVisibility() == View.VISIBLE) {

			mText2.startAnimation(anim2);
			mText4.startAnimation(anim1);
		} else {
			mText1.startAnimation(anim3);
			mText4.startAnimation(anim4);
		}
		openAdd();

	}

	//notelist存储到db
	
	public void insertDB(){
		// Reads all five labels, the title and the five values first. It then stores an entity
		// whose non-empty fields are each encrypted with the current key, while empty fields stay
		// "" without encryption.
		MyNoteEntity noteEntity = new MyNoteEntity();
		
    	String bs1= btnValue1.getText().toString(); 
    	String bs2= btnValue2.getText().toString(); 
    	String bs3= btnValue3.getText().toString(); 
    	String bs4= btnValue4.getText().toString(); 
    	String bs5= btnValue5.getText().toString();
    	
    	String ett=etTitle.getText().toString();
    	String es1=etValue1.getText().toString();
    	String es2=etValue2.getText().toString();
    	String es3=etValue3.getText().toString();
    	String es4=etValue4.getText().toString();
    	String es5=etValue5.getText().toString();
    	
    	// The key is re-read from the field, so the insert uses whatever is typed now, not
    	// necessarily the key that passed the last check.
    	MyConst.MASTER_KEY = mMasterKey.getText().toString(); 
    	
		try {
			// "".equals(null) returns false, so the second test is what keeps a null key out of
			// this branch.
			if(!"".equals(MyConst.MASTER_KEY) && MyConst.MASTER_KEY!=null) {
			
    			// The title is encrypted with the current key before the lookup, so isTitleExist
    			// compares stored values against that encrypted form. This check runs before the
    			// empty-title check.
    			if(myNoteDBAdapter.isTitleExist(MyNoteCrypto.encrypt(MyConst.MASTER_KEY, ett))) {
    				Toast.makeText(getApplicationContext(), getString(R.string.strsametitle), Toast.LENGTH_SHORT).show();
    			}
    			else {
    			      if("".equals(ett)) {
    			    	  Toast.makeText(getApplicationContext(), getString(R.string.strinsertTitle), Toast.LENGTH_SHORT).show();      				  
    			      }
    			      else{
    				      try {
    				    	      noteEntity.title_name1 = "".equals(bs1) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,bs1)  ;
    				    	      noteEntity.title_name2 = "".equals(bs2) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,bs2) ;
    				    	      noteEntity.title_name3 = "".equals(bs3) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,bs3) ;
    				    	      noteEntity.title_name4 = "".equals(bs4) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,bs4) ;
    				    	      noteEntity.title_name5 = "".equals(bs5) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,bs5) ;
    	    			    	  // The title is known to be non-empty here, so only the ten label
    	    			    	  // and value fields can end up as "".
    	    			    	  noteEntity.title_name = "".equals(ett) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,ett);
        	    			      noteEntity.title_note1 = "".equals(es1) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,es1) ;
        	    			      noteEntity.title_note2 = "".equals(es2) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,es2);
        	    			      noteEntity.title_note3 = "".equals(es3) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,es3);
        	    			      noteEntity.title_note4 = "".equals(es4) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,es4);
        	    			      noteEntity.title_note5 = "".equals(es5) ? "":MyNoteCrypto.encrypt(MyConst.MASTER_KEY,es5);
    								
    				      } catch (Exception e) { }
    				      
    				      // After the insert, the form is cleared and clickBtn1 runs the same
    				      // panel switch as btn1.
    				      myNoteDBAdapter.insertMyNote(noteEntity);
    				      clearInsertForm();
    				      clickBtn1();
    				      Toast.makeText(getApplicationContext(), getString(R.string.strsuccess), Toast.LENGTH_SHORT).show();      				  
    			      }
    			}			
			
			} else {
				Toast.makeText(getApplicationContext(), getString(R.string.strinsertMK), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	}

	/**
	 * Empties the title and the five values and resets every label to R.string.item. Rows 2 to 5
	 * are hidden, and row 1 stays visible.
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
	
	//创建数组方法   
	 ArrayList<MyNoteEntity> getListData() {  
		 // Loads every stored note through the adapter. refreshViewPager, refreshViewList and
		 // onCreate all load their data through this method.
		 return myNoteDBAdapter.getMyNoteList(); 
	}  

   public void refreshViewPager(){
	    // Copies the field text into the shared key before loading the notes again.
	    MyConst.MASTER_KEY = mMasterKey.getText().toString();

	   	mynotelist = getListData(); 
		PageViewAdapter sa2 = new PageViewAdapter(getApplicationContext(), mynotelist);
		// The visible page counter is reset to "1" together with the new adapter. The pager is
		// then removed and added back into llviewpager, which is also panel 4.
		np.mCurrentPage.setText("1");
		pager.setAdapter(sa2);
	    llviewpager.removeAllViews(); 
		llviewpager.addView(pager);
    }
   
   public void refreshViewList(){
	   mynotelist = getListData(); 
	   // A new adapter is built from the reloaded list and set on the ListView.
	   adapter = new MyNoteListAdapter(getApplicationContext(), mynotelist); 
	   list.setAdapter(adapter);
	    
	   adapter.notifyDataSetChanged(); 
   }
   
   public void closeAdd(){
	   
	    // Sets frameLayout1's bottom margin to 50 dp, for example 150 px at density 3.0. Only
	    // clickBtn1's first branch calls this method.
	    int px = (int) TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP,
	            50,
	            getApplication().getResources().getDisplayMetrics()
	          );
			View view = findViewById(R.id.frameLayout1);
			view.setEnabled(true);
			FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();
			param.setMargins(0, 0, 0, px);
			view.setLayoutParams(param);					
   }
   
   public void openAdd(){
	  
	    // Sets the same bottom margin back to 100 dp, the value both ad callbacks also apply.
	    int px = (int) TypedValue.applyDimension(
	            TypedValue.COMPLEX_UNIT_DIP,
	            100,
	            getApplication().getResources().getDisplayMetrics()
	          );
			View view = findViewById(R.id.frameLayout1);
			view.setEnabled(true);
			FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();
			param.setMargins(0, 0, 0, px);
			view.setLayoutParams(param);	
   }

    
}
