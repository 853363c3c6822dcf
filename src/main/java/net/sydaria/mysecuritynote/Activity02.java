/*
 * Sets up the master key on first use. The key is typed twice, and verifyInput must find both
 * entries non-empty and equal before a confirmation dialog shows the key. On OK, checkValue
 * enforces 6 to 20 characters with at least one digit but not only digits. A passing key is
 * encrypted with MyNoteCrypto and stored through the adapter. The plain key is then handed to
 * MainActivity and this screen finishes.
 */
package net.sydaria.mysecuritynote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Activity02 extends Activity{
	private MyNoteDBAdapter myNoteDBAdapter;
	
	EditText et1;
	EditText et2;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_02);  
    	
        myNoteDBAdapter = new MyNoteDBAdapter(this);
		// open the database.
		myNoteDBAdapter.open();	
         
        et1 = (EditText) findViewById(R.id.editText1);
        et2 = (EditText) findViewById(R.id.editText2);

        // One builder serves every press of button1. The message is set just before each show, so
        // the dialog always echoes the key typed at that moment.
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
    	builder.setTitle(getString(R.string.stryourkey));
    	builder.setPositiveButton(getString(R.string.okay),new DialogInterface.OnClickListener(){
    	// Only a key that passes checkValue is stored. On failure, the toast from checkValue is
    	// the only feedback and the screen stays open for another try. Any exception from
    	// encryption or the insert is printed and changes nothing.
    	public void onClick(DialogInterface dialog, int which) {

    		try {
    			if (checkValue(et1.getText().toString()))
    			{
	    			String value1;
	    				
					// The database receives only the value returned by encrypt for the typed key
					// and the fixed text.
					value1 = MyNoteCrypto.encrypt(et1.getText().toString(), "MySecurityNote");
					myNoteDBAdapter.insertMyVerifyInfo(value1);
		   				
					MyConst.ISOK = "YES";
					Intent i = new Intent(Activity02.this, MainActivity.class);
					// MainActivity receives the plain key in the MASTER_KEY extra.
					i.putExtra("MASTER_KEY", et1.getText().toString());
					startActivity(i);
					finish();
    			}
			} catch (Exception e) {
				 e.printStackTrace();
			}
						
    		}
    	});
    	builder.setNegativeButton(getString(R.string.cancel),new DialogInterface.OnClickListener(){

    	public void onClick(DialogInterface dialog, int which) {


    		}
    	});

    	builder.create();

        Button btn = (Button) findViewById(R.id.button1);
        btn.setOnClickListener(new View.OnClickListener(){

          	public void onClick(View v) {
          		
          		if (!verifyInput())
          		{
          			Toast.makeText(getApplicationContext(), getString(R.string.strcheckMK), Toast.LENGTH_SHORT).show();

          		}
          		else
          		{
			        
        			builder.setMessage(getString(R.string.strmkkeymessage1) + et1.getText().toString() + getString(R.string.strmkkeymessage2));
            		builder.show();
          		}

           
            	}
        	});
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	myNoteDBAdapter.close();
    }
    
    /**
     * Returns true only when both fields are non-empty and equal character for character. Example:
     * "abc123" and "abc124" give false, and so do "" and "".
     */
    public boolean verifyInput()
    {
    	String s1 = et1.getText().toString();
    	String s2 = et2.getText().toString();
    	
    	if ("".equals(s1) || "".equals(s2))
    	{
    		return false;
    	}
    	else if (s1.equals(s2))
    	{
   
    		
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }

    /**
     * Shows exactly one toast on every path and returns true only on the strerr03 path. Examples:
     * "ab1" is too short, giving strerr02. "abcdef" has no digit, also strerr02. "123456" is all
     * digits, giving strerr01. "abc123" passes with strerr03.
     */
    public boolean checkValue(String pass1) {
        
    	 int iCheckNum = 0;
         boolean bRet = false;
         boolean bErr = false;
         int nLen = pass1.length();
         byte[] bytes = pass1.getBytes();

         //영문, 숫자 데이터 6~20자 조건 확인
         if ( nLen < 6 || nLen > 20 )
         {
        	 bErr = true;
         }
         
         // 입력한 패스워드에 숫자가 있는지 확인하기
         if ( !bErr )
         {
 			// Counts bytes from 48 to 57, the ASCII digits, in the default-charset encoding. nLen
 			// counts chars, so the all-digit test below compares a char count with a byte count.
 			for ( int i = 0; i < bytes.length; i++ )
 			{
 				// 숫자 이면
 				if ( bytes[i] > 47 && bytes[i] < 58 ) iCheckNum++;
 			}
         }

         // 숫자 체크 에러!!!
         if ( bErr || iCheckNum == 0 ) bErr = true;
         
         // 에러 메세지 찍기!!!
         if ( bErr )
         {
             Toast.makeText(getApplicationContext(), getString(R.string.strerr02), Toast.LENGTH_SHORT).show();
         }
         else if ( nLen == iCheckNum )
         {
             // Reached when every character is a digit. Example: "123456" has 6 chars and 6 digit
             // bytes.
             Toast.makeText(getApplicationContext(), getString(R.string.strerr01), Toast.LENGTH_SHORT).show();
         }
         else
         {
        	 bRet = true;
             Toast.makeText(getApplicationContext(), getString(R.string.strerr03), Toast.LENGTH_SHORT).show();
         }
         return bRet;
    }       
      

}
