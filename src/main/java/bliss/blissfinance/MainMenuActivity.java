/*
 * Shows the app's home grid of calculator and information entries, and opens the matching screen
 * when an entry is tapped. Most calculators stay locked until the registration status reads
 * exactly "Register". onCreate builds the paired label and icon lists, reads the status once, and
 * wires up the banner, the ad and the grid. The click listener compares the tapped label against
 * fixed strings, so the labels in prepareList and in the listener must match character for
 * character. Two modal dialogs, a terms notice and an exit confirmation, are tracked by flags that
 * onSaveInstanceState stores and onCreate reads back to reopen them after re-creation.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;

import calculation.CustomAlert;
import registration.Getstatus;

public class MainMenuActivity extends Activity
{
	private Getstatus status;
	/**
	 * Assigned only in onCreate, so every gate in the click listener uses the status as it stood
	 * when this instance was created.
	 */
	private String AppStatus;
	private GridView gridView;
	private GridviewAdapter mAdapter;
	private ArrayList<String> listMenu;
	private ArrayList<Integer> listIcon;
	private AlertDialog.Builder builder,alertDialogBuilder;
	private AlertDialog alert,alertDialog;
	/**
	 * Starts false and becomes true only when Agree is pressed in the terms dialog.
	 */
	private boolean isConditionsAccepted;
	/**
	 * Points at the most recently created instance; onCreate sets it.
	 */
	public static Activity mainMenu;
	private ImageView img;
	/**
	 * True from the moment the exit dialog is built until either of its buttons is pressed, so a
	 * save while it is open records that it was showing.
	 */
	private boolean isBackPressed;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Must run before the adapter is built below, because it fills listMenu and listIcon,
		// which the adapter receives.
		prepareList(); 
		mainMenu = this;
		
		status = new Getstatus(getApplicationContext());
		AppStatus = status.getAppStatus();
		
		mAdapter = new GridviewAdapter(this, listMenu, listIcon);
		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		
		      img=(ImageView)findViewById(R.id.banner_images);
		      img.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					
						try
						{
							 // Opens the banner's web address in whichever app handles
							 // ACTION_VIEW; a failure such as no matching app is printed and
							 // otherwise ignored.
							 Uri uri = Uri.parse("http://www.finance-tools.example");
						     
							 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							 startActivity(intent);
						}
							catch(Exception es){
								es.printStackTrace();
						}
					}
				});
			
			
		  
		  // Any exception from finding or loading the ad is swallowed, so the menu still opens
		  // without an ad.
		  try{
			  adView = (AdView )this.findViewById(R.id.adView);
		        // Initiate a generic request to load it with an ad
		        adView.loadAd(new AdRequest());
		  }
		    catch(Exception e){}
		    

		  // Saved state takes priority over the status here. After re-creation, the terms dialog
		  // reappears whenever the saved flag is false, and the exit dialog reappears if it was
		  // open. On a fresh start, only a status containing "Demo" shows the terms; a status of
		  // "Register" shows nothing.
		  if(savedInstanceState != null)
			{
			  isConditionsAccepted=savedInstanceState.getBoolean("isConditionsAccepted");
				if(!isConditionsAccepted)
					showTermConditionDlg();
				
				if(savedInstanceState.getBoolean("isBackPressed"))
				{
					isBackPressed=true;
					openQuitDialog();
				}
			}
			else if (AppStatus.contains("Demo"))
			{
				showTermConditionDlg();
			}
		  
		  
		gridView.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3)
			{
				// Looks the label up by grid position. The trailing empty label matches no branch,
				// so tapping that cell does nothing.
				String selectedValue = mAdapter.getItem(position);
				{
					if(selectedValue.equals("Human Life Value"))
					{
						Intent in = new Intent(getBaseContext(), Hlv.class);
						startActivity(in);
					}
					else if(selectedValue.equals("Wealth Potential"))
					{
						Intent in = new Intent(getBaseContext(), Wpa.class);
						startActivity(in);
					}
					else if(selectedValue.equals("Income Tax Calc"))
					{
						// Gated entries need the status to equal "Register" exactly
						// (case-sensitive). Any other value shows the register prompt instead of
						// opening the screen.
						if(AppStatus.equals("Register"))
						{
							Intent in = new Intent(getBaseContext(), Income_tax.class);
				    		startActivity(in);
						}
						else
						{
							CustomAlert.getAlert("Please Register Your App!",MainMenuActivity.this);
						}
					}
					else if(selectedValue.equals("Late Fee Revival"))
					{
						if(AppStatus.equals("Register"))
						{
							Intent in = new Intent(getBaseContext(), Late_fee.class);
				    		startActivity(in);
						}
						else
						{
							CustomAlert.getAlert("Please Register Your App!",MainMenuActivity.this);
						}
					}
					else if(selectedValue.equals("Medical Requirment"))
					{
						if(AppStatus.equals("Register"))
						{
							Intent in = new Intent(getBaseContext(), Medical.class);
				    		startActivity(in);
						}
						else
						{
							CustomAlert.getAlert("Please Register Your App!",MainMenuActivity.this);
						}
					}
					else if(selectedValue.equals("Back Dating Interest"))
					{
						if(AppStatus.equals("Register"))
						{
							Intent in = new Intent(getBaseContext(), BackDateInt.class);
				    		startActivity(in);
						}
						else
						{
							CustomAlert.getAlert("Please Register Your App!",MainMenuActivity.this);
						}
					}
					else if(selectedValue.equals("Goal Achievement"))
					{
						// Goal Achievement, Inflation Calc, Human Life Value and Wealth Potential
						// open without any status check.
						Intent in = new Intent(getBaseContext(), Hfmg.class);
				    	startActivity(in);
					}
					else if(selectedValue.equals("Saving Required"))
					{
						if(AppStatus.equals("Register"))
						{
							Intent in = new Intent(getBaseContext(), S_need.class);
				    		startActivity(in);
						}
						else
						{
							CustomAlert.getAlert("Please Register Your App!",MainMenuActivity.this);
						}
					}
					else if(selectedValue.equals("Retirement Need"))
					{
						if(AppStatus.equals("Register"))
						{
							Intent in = new Intent(getBaseContext(), Rna.class);
				    		startActivity(in);
						}
						else
						{
							CustomAlert.getAlert("Please Register Your App!",MainMenuActivity.this);
						}
					}
					else if(selectedValue.equals("Yeild Calculation"))
					{
						if(AppStatus.equals("Register"))
						{
							Intent in = new Intent(getBaseContext(), Yeild.class);
				    		startActivity(in);
						}
						else
						{
							CustomAlert.getAlert("Please Register Your App!",MainMenuActivity.this);
						}
					}
					else if(selectedValue.equals("Inflation Calc"))
					{
						Intent in = new Intent(getBaseContext(), Inflation.class);
				    	startActivity(in);
					}
					else if(selectedValue.equals("Recuring Deposit"))
					{
						if(AppStatus.equals("Register"))
						{
							Intent in = new Intent(getBaseContext(), R_deposit.class);
				    		startActivity(in);
						}
						else
						{
							CustomAlert.getAlert("Please Register Your App!",MainMenuActivity.this);
						}
					}
					else if(selectedValue.equals("Fixed Deposit"))
					{
						if(AppStatus.equals("Register"))
						{
							Intent in = new Intent(getBaseContext(), Fixed_deposit.class);
				    		startActivity(in);
						}
						else
						{
							CustomAlert.getAlert("Please Register Your App!",MainMenuActivity.this);
						}
					}
					else if(selectedValue.equals("Bliss Shop"))
					{
						try
						{
							Uri uri = Uri.parse("https://play.google.com/store/search?q=bliss%20tab%20lic");
						     
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}
							catch(Exception es){
								es.printStackTrace();
						}
					}
					else if(selectedValue.equals("Register Your App"))
					{
						// This gate is inverted: registered users get a notice, and everyone else
						// goes to the license screen.
						if(AppStatus.equals("Register"))
						{
							CustomAlert.getAlert("You Are Already Registered User!",MainMenuActivity.this);
						}
						else
						{
							Intent in = new Intent(getBaseContext(), License.class);
							startActivity(in);
						}
					}
					else if(selectedValue.equals("License Info"))
					{
						Intent in = new Intent(getBaseContext(), License_info.class);
						startActivity(in);
					}
					else if(selectedValue.equals("About Us"))
					{
						Intent in = new Intent(getBaseContext(), About_us.class);
				    	startActivity(in);
					}
					else if(selectedValue.equals("Exit"))
					{
						// Uses the same confirmation as the back button.
						openQuitDialog();
					}
				}
			}});
}
	
	/**
	 * The two lists are paired by index, so cell i shows label i with icon i. Any insertion or
	 * removal must happen at the same index in both lists. Each ends with a placeholder (an empty
	 * label and icon 0), giving 19 cells.
	 */
	public void prepareList() {
		listMenu = new ArrayList<String>();
		listMenu.add("Human Life Value");
		listMenu.add("Wealth Potential");
		listMenu.add("Income Tax Calc");	
		listMenu.add("Late Fee Revival");
		listMenu.add("Medical Requirment");
		listMenu.add("Back Dating Interest");
		listMenu.add("Goal Achievement");
		listMenu.add("Saving Required");
		listMenu.add("Retirement Need");
		listMenu.add("Yeild Calculation");
		listMenu.add("Inflation Calc");
		listMenu.add("Recuring Deposit");
		listMenu.add("Fixed Deposit");
		listMenu.add("Bliss Shop");
		listMenu.add("Register Your App");
		listMenu.add("License Info");
		listMenu.add("About Us");
		listMenu.add("Exit");
		listMenu.add("");
		
		listIcon = new ArrayList<Integer>();
		listIcon.add(R.drawable.hlv);
		listIcon.add(R.drawable.wpa);
		listIcon.add(R.drawable.tax);
		listIcon.add(R.drawable.late);
		listIcon.add(R.drawable.health);
		listIcon.add(R.drawable.bck);
		listIcon.add(R.drawable.goal);
		listIcon.add(R.drawable.sneed);
		listIcon.add(R.drawable.ret);
		listIcon.add(R.drawable.yeild);
		listIcon.add(R.drawable.inflation);
		listIcon.add(R.drawable.rmoney);
		listIcon.add(R.drawable.rdeposit);
		listIcon.add(R.drawable.help);
		listIcon.add(R.drawable.c90);
		listIcon.add(R.drawable.contacts);
		listIcon.add(R.drawable.ic_launcher);
		listIcon.add(R.drawable.exits);
		listIcon.add(0);
}
	
	@Override
	public void onBackPressed() {
		// Back never finishes the activity directly; it only asks through the exit dialog.
		openQuitDialog();
}
	private void openQuitDialog() {
		isBackPressed = true;
		
		builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.exts);
		// Not cancelable, so the dialog closes only through Yes or No, both of which clear
		// isBackPressed; a back press or an outside touch cannot leave the flag stuck at true.
		builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
 
		public void onClick(DialogInterface dialog, int id) 
		{
			System.gc();
			isBackPressed = false;
			finish();
		}
	
	}).setNegativeButton("No", new DialogInterface.OnClickListener() 
	{
		public void onClick(DialogInterface dialog, int id) 
		{
			System.gc();
	        isBackPressed = false;
	        dialog.cancel();
	    }
	});

	// Kept in a field so onDestroy can dismiss it.
	alert = builder.create();
	alert.setTitle(getResources().getString(R.string.app_name));
	alert.show();
	}
	

	
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		 
		 super.onSaveInstanceState(outState);
		 // Both flags are written after the superclass has saved its own state; onCreate reads
		 // them back under the same keys.
		 outState.putBoolean("isConditionsAccepted", isConditionsAccepted);
		 outState.putBoolean("isBackPressed", isBackPressed);
	}
	
	public void onDestroy()
	{
		if (adView != null)
		{
			// Releases the ad view when the activity goes away; the null check covers the case
			// where the ad lookup above failed.
			adView.destroy();
		    }
		// The quit and terms dialogs go with this instance; onCreate shows them again from the
		// saved flags.
		if (alert != null) alert.dismiss();
		if (alertDialog != null) alertDialog.dismiss();

		
		super.onDestroy();
	}
	
	private void showTermConditionDlg()
	{
		// Builds a non-cancelable terms dialog. Agree records acceptance, and Reject closes the
		// activity without setting the flag.
		alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
		alertDialogBuilder.setMessage("THE SOFTWARE IS PROVIDED 'AS IS'.\n" +
	    		  "ACME SOFTWORKS PVT. LTD. AND ITS AFFILIATES DO NOT WARRANT THAT: \n" +
	    		  "a) YOUR USE OF THE SOFTWARE WILL BE UNINTERRUPTED OR ERROR-FREE, \n" +
	    		  "b) THE SOFTWARE WILL MEET YOUR REQUIREMENTS,OR\n" +
	    		  "c) THE SOFTWARE WILL OPERATE WITH THE HARDWARE OR " +
	    		  "SOFTWARE CONFIGURATION YOU CHOOSE. " +
	    		  "NO REFUNDS ON THE PURCHASE OF THIS SOFTWARE SHALL BE ENTERTAINED UNDER ANY CIRCUMSTANCES. " +
	    		  "THE USE OF THIS APPLICATION IS ALSO SUBJECT TO YOUR ACCEPTANCE OF TERMS.");	
			
	    alertDialogBuilder.setCancelable(false).setPositiveButton("Agree", new DialogInterface.OnClickListener() 
	    {
			
			public void onClick(DialogInterface dialog, int id) 
			{
				dialog.cancel();
				// The only place isConditionsAccepted becomes true, so a saved false means the
				// user has not yet agreed.
				isConditionsAccepted = true;
			}
		});
	    
	    // Reject finishes this activity rather than just closing the dialog.
	    alertDialogBuilder.setNegativeButton("Reject",new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int id) {dialog.dismiss();finish();		}});
	    
	   alertDialog = alertDialogBuilder.create();
	   alertDialog.setIcon(R.drawable.ic_launcher);
	   alertDialog.setTitle(getResources().getString(R.string.app_name));
	   alertDialog.show();
	   
	}
}
