/*
 * Shows a static about screen: it fills text views with a company description, contact details and
 * a version label, then asks for a banner ad. Two blue labels share this activity as their click
 * listener, and each one opens a store listing page through a view intent.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class About_us extends Activity implements OnClickListener {

	String About_us;
	String Contact_info; 
	TextView about_us,contact_info,version,btab_txt,btabp_txt;
	String update;
	
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

	setContentView(R.layout.about_us);
	
	// Both update labels are registered with the same listener, so onClick tells them apart by
	// view id.
	btab_txt = (TextView) findViewById(R.id.Updates_txtView);
	btab_txt.setText("1. BLISS TAB ");
	btab_txt.setTextColor(Color.BLUE);
	btab_txt.setOnClickListener(this);
	
	btabp_txt = (TextView) findViewById(R.id.Updates2_txtView);
	btabp_txt.setText("2. BLISS TAB PLUS ");
	btabp_txt.setTextColor(Color.BLUE);
	btabp_txt.setOnClickListener(this);
	
	
	
	about_us=(TextView)findViewById(R.id.about_txtView);
	About_us="   BLISS is an established & well-known software solution provider in the Insurance & Financial sector. Offering affordable, most user friendly and comprehensive software along with new age interactive services for LIC Agents and Development Officers."+"\n";
	about_us.setText(About_us);
	
	
	
	contact_info=(TextView)findViewById(R.id.Contact_txtView);
	Contact_info= "Corporate Office :\n"
			+"12, 1st Floor, Sample Tower,\n"
			+"Central District,Example Town,\n"
			+"Example City-000000\n"
			
			+"\nTelephone / Mobile :\n"
			+"+00-00-00000000 , +00-0000000000 \n"
			+"\nE-mail : info@company.example, info@company-soft.example\n"
			+"Website : www.company.example, www.company-soft.example"+"\n";
	contact_info.setText(Contact_info);
	
	
	// A failure while setting the version label is only logged, so the rest of the screen still
	// gets set up.
	try
	{
	String ver="BLISS Finance ver 14.04.05\n";
    version=(TextView)findViewById(R.id.Version_txtView);
	version.setText(ver);
	}
	catch(Exception ex)
	{
		ex.printStackTrace();
	}
	
	//Ads
	try{
		// Any failure while loading the ad is swallowed silently, so the screen works without the
		// ad.
		AdView adView = (AdView)findViewById(R.id.adView);
		 adView.loadAd(new AdRequest());
	}
	catch(Exception e){}
	
	}

@Override
public void onClick(View v) {
	// Each click is tested against both labels in turn. A click from any other view matches
	// neither test and does nothing.
	if(v.getId()==btab_txt.getId())
    {
   	 try
   	 {
   		 			//fire google play app to download it
   		 Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+"com.bliss.bliss_tab"+"&hl=en");
                    // ACTION_VIEW with an https URI lets the system choose a handler, such as the
                    // store app or a browser. If no handler exists, startActivity throws
                    // ActivityNotFoundException, and the catch only logs it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    
               }
   	catch (Exception es) 
   	  {
	  es.printStackTrace();
	   }
    }
	
//bliss idea mix link
	if(v.getId()==btabp_txt.getId())
    {
   	 try
   	 {
   		 			//fire google play app to download it
   		 Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+"com.bim.bliss_idea_mix"+"&hl=en");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    
               }
   	catch (Exception es) 
   	  {
	  es.printStackTrace();
	   }
    }
	}	
}
