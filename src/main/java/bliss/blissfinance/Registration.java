/*
 * Registers the user with a web service. Four fields are checked as they lose focus, the button
 * sends name, mobile and email in a query string from a background task, and a reply containing
 * "success" stores the details locally and closes the screen. Field checks chain through the focus
 * listener, and a step runs only when the previous field holds at least two characters.
 * getRegister sets postValue before starting WSTask, doInBackground fills line, and onPostExecute
 * reads it on the main thread. Back press is intercepted with an exit prompt.
 */
package bliss.blissfinance;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import calculation.CustomAlert;
import registration.Getstatus;
import registration.Info_Text;

public class Registration extends Activity implements View.OnFocusChangeListener, View.OnClickListener {
private EditText etName, etCity, etMobile, etMail;
private Button btnRegisterNow;
private View focusedView;
private ProgressDialog myPd_ring;
private Info_Text info;
private Getstatus getstatus;
private String postValue;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.registration);
	getstatus = new Getstatus(getApplicationContext());
	info = new Info_Text();
	initFields();
	addListeners();
}
private void initFields(){
	btnRegisterNow = (Button) findViewById(R.id.btn_registernow);
	etName = (EditText) findViewById(R.id.name_etxt);
	etCity = (EditText) findViewById(R.id.city_etxt);
	etMobile = (EditText) findViewById(R.id.mobile_etxt);
	etMail = (EditText)	findViewById(R.id.mail_etxt);
}
private void addListeners(){
	etName.setOnFocusChangeListener(this);
	etCity.setOnFocusChangeListener(this);
	etMobile.setOnFocusChangeListener(this);
	etMail.setOnFocusChangeListener(this);
	btnRegisterNow.setOnClickListener(this);
}
/**
 * Spaces become underscores, so "Ann Lee" is sent and saved as "Ann_Lee"; getCity does the same,
 * while mobile and email stay as typed.
 */
public String getName(){
	return etName.getText().toString().replaceAll(" ", "_");
}
public String getCity(){
	return etCity.getText().toString().replaceAll(" ", "_");
}
public String getMobile(){
	return etMobile.getText().toString();
}
public String getEmail(){
	return etMail.getText().toString();
}
@Override
public void onFocusChange(View v, boolean hasFocus) {
	if(v.getId()==etName.getId()){
		if(!hasFocus){
			validateName();
		}else if(hasFocus){
			focusedView = etName;
		}
	}else if(v.getId()==etCity.getId()){
		if(!hasFocus){
			
			// City is validated only once the name holds at least two characters.
			if(getName().length()>1){
				validateCity();
			}
		}else if(hasFocus){
			focusedView = etCity;
		}
	}else if(v.getId()==etMobile.getId()){
		if(!hasFocus){
			
			// The mobile field is checked only once the city has at least two characters. With
			// fewer than 10 characters, focus is sent back. Otherwise an empty email field is
			// prefilled from the first Google account, and any failure there is ignored, so the
			// field keeps its text.
			if(getCity().length()>1){
				if(getMobile().length()<10){
					CustomAlert.getAlert("Please Enter Your Valid Mobile Number.",Registration.this);
					focusTo(etMobile);
				}else{
					try {
						if(getEmail().isEmpty()) etMail.setText(getUserEmail(getApplicationContext()));
					} catch (Exception e) {
					}
			     	
				}
			}	
			
		}else if(hasFocus){
			focusedView = etMobile ;
		}
	}else if(v.getId()==etMail.getId()){
		if(!hasFocus){
			validateMail();					
		}else if(hasFocus){
			focusedView = etCity;
		}
	}
}
/**
 * Requires only that an "@" and a "." appear somewhere, so "a.b@c" passes.
 */
private void validateMail(){
	if(!getEmail().contains("@")||!getEmail().contains(".")){
		CustomAlert.getAlert("Please Enter Valid Email.",Registration.this);			
	}
}
/**
 * Returns the name of the first account of type com.google, or null when the device has none.
 */
private static String getUserEmail(Context context) {
    AccountManager accountManager = AccountManager.get(context);
    Account account = getAccount(accountManager);

    if (account == null) {
      return null;
    } else {
      return account.name;
    }
  }
  private static Account getAccount(AccountManager accountManager) {
      Account[] accounts = accountManager.getAccountsByType("com.google");
      Account account;
      if (accounts.length > 0) {
        account = accounts[0];
      } else {
        account = null;
      }
      return account;
  }
private void validateName(){
	String name =getName();
	if(name.length()<1){
		CustomAlert.getAlert("Please Enter Your Name.",Registration.this);
		// Posting queues the focus request until the current focus change has finished, instead of
		// running it inside that change.
		etName.post(new Runnable() {
			
			@Override
			public void run() {
				etName.requestFocus();	
			}
		});
	
	}
}
private void validateCity(){
	String city = getCity();		
	if(city.length()<1){
		CustomAlert.getAlert("Please Enter Your City.",Registration.this);
		etCity.post(new Runnable() {
			
			@Override
			public void run() {
				etCity.requestFocus();	
			}
		});
	}
}
@Override
public void onClick(View v) {
	if(v.getId()==btnRegisterNow.getId()){
		if(getEmail().length()>13){
			getRegister();
		}else{
			CustomAlert.getAlert("Please Enter Correct Details.",Registration.this);
		}
	}
}
private void SaveAllInfo(){
	// Fields are joined with tabs in the order name, city, mobile, email.
	String allinfo = getName()+"\t"+getCity()+"\t"+getMobile()+"\t"+getEmail();
	info.generateInfoText(allinfo);
	
	// Marks the app as registered; the dialog can't be cancelled and its OK button finishes this
	// activity.
	getstatus.setAppStatus("Register");
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Registration.this);
	alertDialogBuilder.setTitle("MONEY PLANNER");
	alertDialogBuilder.setIcon(R.drawable.ic_launcher);
	alertDialogBuilder
	.setMessage("You Are Successfully Registered.Please Restart Your Application!")
	.setCancelable(false)
	.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog,int id) {
	 
		dialog.cancel();
		finish();
	 }
	 });

	AlertDialog alertDialog = alertDialogBuilder.create();
	alertDialog.show();	
}
public void getRegister(){
	postValue = "https://registration.example/fincal?name="+encodeParam(getName())+"&mobile="+encodeParam(getMobile())+"&email="+encodeParam(getEmail());
	new WSTask().execute();
	
}
//URL-encodes a query parameter value
private static String encodeParam(String value) {
	try {
		// UTF-8 is always supported on the platform, so the fallback to the raw value should not
		// run.
		return URLEncoder.encode(value, "UTF-8");
	} catch (UnsupportedEncodingException e) {
		return value;
	}
}
/**
 * Holds the response text, written by the background thread and read in onPostExecute.
 */
private String line;
private class WSTask extends AsyncTask <Void, Void, Void>{

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		myPd_ring = ProgressDialog.show(Registration.this, "Please wait", "Registeration is under process...", true);
		myPd_ring.setCancelable(true);
		myPd_ring.setInverseBackgroundForced(true);
		Registration.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);	

	}
	@Override
	protected Void doInBackground(Void... params) {
	   // Reset first so that a thrown exception leaves null, which onPostExecute reports as a
	   // missing registration number.
	   line = null;
		try {
			WSMain main = new WSMain();
			// The URL is wrapped in a one-key JSON string and passed along with the raw URL.
			String mystr = "{\"URLPOST\":\"" + postValue + "\"}";
			line = main.GetUrlResponse(mystr, postValue);
		} catch (Exception e) {
			Log.e("Exception",String.valueOf(e.getMessage()));
       
		}
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		myPd_ring.dismiss();
		Registration.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);	

		// Any reply containing "success" counts as registered; any other reply is shown as the
		// alert text.
		if(line ==null){
			CustomAlert.getAlert("Cannot Get Registration Number!", Registration.this);
		}else if(line.contains("success")){
			SaveAllInfo();
		}else{
			CustomAlert.getAlert(line, Registration.this);
		}
	}
}
//method to focus on edittext
public void focusTo(final EditText et) {
    et.post(new Runnable() {
        @Override
        public void run() {
        	et.requestFocus();
        }
    });
}
/**
 * super is not called, so Back alone never closes the screen; Exit finishes it and OK only
 * dismisses the dialog.
 */
@Override
 public void onBackPressed() {
 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Registration.this);
 alertDialogBuilder.setTitle("MONEY PLANNER");
 alertDialogBuilder.setIcon(R.drawable.exts);
 alertDialogBuilder
 .setMessage("Complete Full Form and Register Your App!")
 .setCancelable(false)
 .setPositiveButton("Exit",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog,int id) {
		Registration.this.finish();
	  	
	 }
 	})
 .setNegativeButton("OK",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog,int id) {
		dialog.cancel();
	 }
 });
 	AlertDialog alertDialog = alertDialogBuilder.create();
 	alertDialog.show();
 	}
}
