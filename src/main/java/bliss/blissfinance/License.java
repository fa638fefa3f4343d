/*
 * Offers license options in a grid with an ad banner and a clickable banner image. The online, SMS
 * and buy entries finish this screen and open the matching activity. The "Mobile Format" entry
 * starts WSTask, which sends a short device identifier to a registration service on a background
 * thread. If the reply matches, registerYourApp decrypts its parts, rebuilds a text block,
 * Base64-encodes it and hands it to Info_Text. A long press on the layout opens a dialog that can
 * restart online registration.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import registration.Info_Text;
import registration.SimpleCrypto;

public class License extends Activity{
	
	private ProgressBar progress;
	private String unique_value;
	private String register_id,details;
	private GridView gridView;
	private ArrayList<String> listMenu;
	private ArrayList<Integer> listIcon;
	private RelativeLayout getoption;
	/**
	 * WSTask writes response on its background thread and reads it in onPostExecute; uniqueId
	 * holds only the first five characters of the device identifier after getDataFromMis.
	 */
	private String response,uniqueId;
	private SimpleCrypto encrypt;
	private ImageView img;
	private Info_Text infotxt;
	private GridviewAdapter mAdapter;
	
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		prepareList();
		
		getoption=(RelativeLayout) findViewById(R.id.relative);
		
		getoption.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				get_options();
				// Returning false leaves the long click unconsumed.
				return false;
			}
		});
		infotxt= new Info_Text();
		
		encrypt= new SimpleCrypto();
		progress=(ProgressBar) findViewById(R.id.progressBar1);
		
		// prepareList must have run first, because the adapter takes the two lists built there,
		// matched by index.
		mAdapter = new GridviewAdapter(this, listMenu, listIcon);

		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		
		img=(ImageView) findViewById(R.id.banner_images);
	
		img.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				try{
				 Uri uri = Uri.parse("http://www.vendor.example");
				 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				 startActivity(intent);
				}catch(Exception es){
				es.printStackTrace();}
				
			}});
		
		// Any failure while loading the ad is swallowed, so the screen still opens.
		try {
			    // Load an AdMob banner ad.
			adView =(AdView)findViewById(R.id.adView);
			adView.loadAd(new AdRequest());
			   } 
		catch (Exception e) {
			String error=e.getMessage();
			   }
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Entries are matched by substring of their labels, e.g. "Register (Online)"
				// contains "Online"; the empty fifth label matches nothing and does nothing.
				String selectedValue = mAdapter.getItem(position);

				if(selectedValue.contains("Online")){
					Intent in=new Intent(getBaseContext(),Registration.class);
					// finish is called before starting the next activity, so this screen leaves
					// the back stack.
					finish();
					startActivity(in);

				}else if(selectedValue.contains("SMS")){
					Intent in=new Intent(getBaseContext(),License_sms.class);
					finish();
					startActivity(in);

				}else if(selectedValue.contains("Buy")){
					Intent in=new Intent(getBaseContext(),License_purchase.class);
					finish();
					startActivity(in);

				}else if(selectedValue.contains("Mobile Format")){
					getRegistrationDetails();
				}

			}
		});
	}
	
	public void prepareList(){
		
		listMenu = new ArrayList<String>();
		listMenu.add("Register (Online)");
		listMenu.add("Register (SMS)");
		listMenu.add("Buy License Key");
		listMenu.add("Mobile Format");
		// The empty label and icon 0 fill a fifth grid cell that no click branch handles.
		listMenu.add("");
		
		listIcon = new ArrayList<Integer>();
		listIcon.add(R.drawable.c90);
		listIcon.add(R.drawable.sms);
		listIcon.add(R.drawable.payment);
		listIcon.add(R.drawable.trial);
		listIcon.add(0);

	}
	
	
	@Override
	public void onDestroy() {
		//Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.online_license, menu);
		return true;
	}
	
	private void getRegistrationDetails(){
		
		// With no network the tap does nothing and shows no message.
		if(isConnected(getApplicationContext())){
			
			progress.setVisibility(View.VISIBLE);
			
			 new WSTask().execute();
				
		}
		}

	private class WSTask extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Turns off sensor-driven rotation while the request runs.
			setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			
			getDataFromMis();
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			progress.setVisibility(View.GONE);
			
			// One marker in the reply deletes the stored registration text and asks for
			// re-registration; another reports that no record was found.
			if(response.contains("2x222")){

				infotxt.deleteRegInfoText();
				calculation.CustomAlert.getAlert("Please Re-Register Your Application!", License.this);
				
			}else if(response.contains("2x111")){
				calculation.CustomAlert.getAlert("No Record Found!", License.this);
				
			}else{
				
				// Any other reply is taken as details and registration id joined by "~". The
				// decrypted id is split on "~" again, and its first part must appear in the
				// five-character device identifier before the app is registered.
				String[] values=response.split("~");
				details = values[0];
				register_id=values[1];
				
				String [] unique =getDecrypt(register_id).split("~");
				
				unique_value=unique[0];
				
				if(uniqueId.contains(unique_value)){
					registerYourApp(details, register_id);
				}else{
					calculation.CustomAlert.getAlert("Please Register Your Application.", License.this);	
				}
			}
		}
	}
	        	
	
	/**
	 * Checks Wi-Fi, then mobile, then the active network; a network that is still connecting also
	 * counts.
	 */
	private boolean isConnected(Context context){
		ConnectivityManager cm = 
				(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
			return true;
		}

		NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) {
			return true;
		}

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			return true;
		}

		return false;
	}
	
	private void getUniqueId(){
		
		TelephonyManager telephonyManager =(TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		try{
			// If reading the telephony device id throws, the secure Android id is used instead.
			uniqueId=telephonyManager.getDeviceId().toString();
		}catch(Exception e){

			uniqueId =  Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
		}
	}
	
	    private void getDataFromMis(){
            
            try{
            	getUniqueId();
            	// An identifier shorter than five characters makes substring throw; the catch
            	// leaves response unchanged.
            	uniqueId = uniqueId.substring(0,5);
            	String postValue = "http://register.vendor.example/mregister1?message=format!"+uniqueId+"!1!1!1!1!FICAL!1!1";

                WSMain  main = new WSMain();
                // The URL is also wrapped in a one-key JSON string under URLPOST, and both are
                // given to WSMain.
                String mystr = "{\"URLPOST\":\""+postValue+"\"}";
                response  = main.GetUrlResponse(mystr, postValue);
            }
            catch(Exception e){
                	String error = e.getMessage(); 
            }
        }
	    
    /**
     * Uses parts 1 and 3 of the decrypted registration id and parts 0 to 2 of the decrypted
     * details, in label-then-value lines. Any exception skips the storage and the toast, but both
     * finish calls still run.
     */
    private void registerYourApp(String DetailsValue,String RegValue){

    	try{
    		String key = getDecrypt(RegValue);
  	    	String detail = getDecrypt(DetailsValue);
  	    	
  	    		String [] regDetail =key.split("~");
  	    		String [] Detail=detail.split("~");
  	    	
  	    	String alldetails="Success - Register Software "+"\n"
  	    			        +"Register "+"\n"
  	    			        +"registration_id "+"\n"
  	    			        +RegValue+"\n"
  	    			        +"registration_mode "+"\n"
  	    			        +"2 "+"\n"
  	    			        +"license_key "+"\n"
  	    			        +getEncrypt(regDetail[3])+"\n"
  	    			        +"end_date "+"\n"
  	    			        +getEncrypt(regDetail[1])+"\n"
  	    			        +"Name: "+"\n"
  	    			        +Detail[0]+"\n"
  	    			        +"Email: "+"\n"
  	    			        +Detail[1]+"\n"
  	    			        +"Mobile: "+"\n"
  	    			        +Detail[2]+"\n"
  	    			        +"License Key: "+"\n"
  	    			        +getEncrypt(regDetail[3])+"\n"
  	    			        +"Validity: "+"\n"
  	    			        +"Last Run Date : "+"\n"
  	    			        +getTodayDate()+"\n";
  	    // Base64.DEFAULT also breaks the encoded text into lines of 76 characters.
  	    alldetails = getBase64(alldetails);
  	    infotxt.generateRegInfoText(alldetails);

  	    	Toast.makeText(getApplicationContext(), "Details Updated Successful.", Toast.LENGTH_LONG).show();
    	}catch(Exception e){
    		e.getMessage();
    	}
      finish();
      // Closes the main menu through its static reference as well, so neither screen stays open.
      MainMenuActivity.mainMenu.finish();
	}
    
    private String getBase64(String details){
    	String baseEncrypt = null;
    	try {
			baseEncrypt =Base64.encodeToString(details.getBytes("UTF-8"), Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
		
			e.printStackTrace();
		}
    	return baseEncrypt;
    }
    
    private String getTodayDate(){
        Calendar c = Calendar.getInstance();
   // The format puts a literal T, with a space on each side, between the date and the time.
   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 'T' HH:mm:ss.SSS");
   String dateNow = sdf.format(c.getTime());
   return dateNow;
   }
    
    /**
     * Returns an empty string if decryption throws.
     */
    private String getDecrypt(String value){
    	String decrypted="";
    	try {
			decrypted= encrypt.Decrypt(value);
		} catch (Exception e1) {
			e1.getMessage();
		}
    	return decrypted;
    }

    /**
     * Returns an empty string if encryption throws.
     */
    private String getEncrypt(String value){
    	String encrypted="";
    	try {
			encrypted= encrypt.Encrypt(value);
		} catch (Exception e1) {
			e1.getMessage();
		}
    	return encrypted;
    }
    
    
    /**
     * The dialog cannot be cancelled; "Offline" only closes it, while "Retry" opens Registration
     * and keeps this screen open.
     */
    public void get_options(){
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("FINANCE TAB");
		alertDialogBuilder.setIcon(R.drawable.ic_launcher);
		alertDialogBuilder.setMessage("Click Retry To Register Your Application Online.")
		.setCancelable(false)
		.setPositiveButton("Offline",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
				
			}
		})
		.setNegativeButton("Retry",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
				
				Intent in=new Intent(getBaseContext(),Registration.class);
				startActivity(in);
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	
   }
    @Override
  	public void onBackPressed() {
  		
  		finish();
  	}
	}
