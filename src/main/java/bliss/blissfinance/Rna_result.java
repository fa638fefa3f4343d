/*
 * Shows the result of one of several finance calculators on one screen and lets the user send it
 * on by SMS or email, or open the dialer. onCreate inflates the layout, binds every view in
 * assigntext, and then setValuesToText reads the launching Intent's extras and picks a branch by
 * the "formname" string. Each branch fills a fixed grid of label/value rows, renaming labels and
 * hiding rows it does not use, and builds up to two summary sentences. onClick later reuses those
 * sentences, held in detail1_s and detail2_s, as the body of the outgoing message.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Handles its own button clicks through View.OnClickListener, so assigntext registers this
 * activity as the listener on all three buttons.
 */
public class Rna_result extends Activity implements View.OnClickListener {
	/**
	 * Text copies of extras from the launching Intent. Which ones are filled depends on the branch
	 * chosen in setValuesToText; the rest stay null.
	 */
	private String r_Age, p_Age, inflation_s, int_Rate, person_Info,resultHead,goal_amnt,saving_bal,result,mode,invest_amnt;
	private String term_yr,year,month,goal_yr,open_bal,instlmnt_amnt,maturity_yr,maturity_amnt,family_exp,inflation_Rate,annual_tax,
	ann_income,self_exp,exist_insurance;
	private String annual_growth, mnthly_save;
	/**
	 * Whole-number extras. The Income Tax branch reuses invest_year, invest_amount and totalWealth
	 * to hold the tax and its two cess parts, so these names do not describe their contents in
	 * that branch.
	 */
	private int exist_saving,exist_insur,result_hlv, invest_year,invest_amount, pr_age, rt_age,totalReqInsureAmt, totalWealth, totalAdditionalInsureAmt;
	/**
	 * Fields ending in _txtv are the label cells of the grid; the other names are the matching
	 * value cells. Branches retitle the labels so that one layout can serve every calculator.
	 */
	private TextView heading, person_info, detail1, detail2, r_age, p_age, in_req, in_needed, inflation, int_rate,in_req_txtv,
	in_needed_txtv, inflation_txtv, int_rate_txtv, r_age_txtv, p_age_txtv;
	private Button sms,email,call;
	private ImageView gender;
	private Bundle bundle;
	/**
	 * Start as empty strings, not null, so a branch that never sets detail2_s still shares a
	 * readable message. In that case the message just ends with a newline.
	 */
	private String detail1_s="",detail2_s="";
	/**
	 * Whole rows of the grid. Setting one to View.GONE hides both its label and its value, and
	 * frees its space in the layout.
	 */
	private TableRow detail2_tr, r_age_tr, p_age_tr, in_req_tr, in_needed_tr, inflation_tr, int_rate_tr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rna_result);
		// Must run before setValuesToText, because that method writes to the views this call looks
		// up; reversing the two calls would leave every view field null.
		assigntext();// find the id
		setValuesToText();
	}

	// set the value to the text
	private void setValuesToText() {
		// Every branch reads from this Bundle, so the activity depends on being started with
		// extras. The "formname", "name" and "sex" keys are read on every path.
		bundle = getIntent().getExtras();
		resultHead=bundle.getString("formname");
		heading.setText(resultHead);
		person_Info=bundle.getString("name");
		// Any "sex" value other than exactly "Male", including a different letter case, takes the
		// else branch and shows the female greeting and image.
		if (bundle.getString("sex").equals("Male")) {
			person_info.setText("Dear,\nMr. "+person_Info);
			gender.setImageResource(R.drawable.man);
		}
		else{
			person_info.setText("Dear,\nMs./Mrs. "+person_Info);
			gender.setImageResource(R.drawable.girl);
		}

		// The heading is matched ignoring case only, so the sender's "formname" must otherwise
		// match these strings exactly, including their spelling. A name that matches no branch
		// leaves only the heading and greeting filled in.
		if(resultHead.equalsIgnoreCase("Retirement Need Analysis")){
			// Here "rage" is read with getInt, while the Human Life Value branch reads it with
			// getString. The sender must store the key with the type that the chosen branch
			// expects.
			r_Age = String.valueOf(bundle.getInt("rage"));
			p_Age = bundle.getString("page");
			inflation_s = bundle.getString("infaltion");
			int_Rate = bundle.getString("interest");
			p_age.setText(p_Age);
			r_age.setText(r_Age);
			in_req.setText(String.valueOf(bundle.getInt("pensionyr")));
			in_needed.setText(bundle.getString("pensionVlaue"));
			inflation.setText(inflation_s);
			int_rate.setText(int_Rate);

			detail1_s="On your Retirement at " +
					" Age "
					+ r_Age
					+ ", Your Pension needs will be Rs."
					+ bundle.getString("monthlyincome")
					+ " annually and This would Keep "
					+ " Increasing " + inflation_s
					+ "% per Annum as Inflation rate.";
			detail1.setText(detail1_s);
			// The final age is the sum of two int extras. For example, a "rage" of 60 and a
			// "pensionyr" of 20 print "upto age 80".
			detail2_s="If You want to Receive this pension upto age "
					+String.valueOf(bundle.getInt("rage")+bundle.getInt("pensionyr"))+", "
					+ "You will need to Collect Rs."
					+bundle.getString("neededvalue")
					+ " Considering an Intersest Rate "
					+int_Rate + "% per Annum.";
			detail2.setText(detail2_s);
		}

		else if(resultHead.equalsIgnoreCase("Goal Achievment")){
			// Only one sentence is built here, so the second detail row and the r_age row are
			// hidden.
			detail2_tr.setVisibility(View.GONE);
			r_age_tr.setVisibility(View.GONE);

			p_Age = bundle.getString("page");
			int_Rate = bundle.getString("interestrate");
			goal_amnt = bundle.getString("goalamnt");
			saving_bal = bundle.getString("savingbal");
			mnthly_save = bundle.getString("monthlysaving");
			result = bundle.getString("result");
			// Splits "result" around the first "and". For example, "3and5" gives year "3" and
			// month "5", and "3 and 5" gives "3 " and " 5", because the spaces are kept. The text
			// must contain "and", since indexOf returns -1 otherwise.
			year=result.substring(0, result.indexOf("and"));
			// The 3 skips the length of "and" itself, so month starts right after it and runs to
			// the end of the string.
			month=result.substring(result.indexOf("and")+3, result.length());

			p_age.setText(p_Age);
			int_rate.setText(String.valueOf(int_Rate)+"%");
			in_req_txtv.setText("Goal Amount");
			in_req.setText(goal_amnt);
			in_needed_txtv.setText("Saving Balance");
			in_needed.setText(saving_bal);
			inflation_txtv.setText("Monthly Saving");
			inflation.setText(mnthly_save);

			detail1_s="As per your details, You can achieve your Goal Amount Rs."
					+goal_amnt+" within "+year+" Year and "+
					month+" Month  if you save Rs. "+
					mnthly_save+" pm at an interest rate of "
					+int_Rate+"% per Annum.";
			detail1.setText(detail1_s);
		}

		else if(resultHead.equalsIgnoreCase("Saving Needed")){
			detail2_tr.setVisibility(View.GONE);
			r_age_tr.setVisibility(View.GONE);

			p_Age = bundle.getString("page");
			int_Rate = bundle.getString("interestrate");
			goal_amnt = bundle.getString("goalamnt");
			saving_bal = bundle.getString("savingbal");
			goal_yr = bundle.getString("goalyr");
			result = bundle.getString("result");

			p_age.setText(p_Age);
			int_rate.setText(String.valueOf(int_Rate)+"%");
			in_req_txtv.setText("Goal Amount");
			in_req.setText(goal_amnt);
			in_needed_txtv.setText("Saving Balance");
			in_needed.setText(saving_bal);
			inflation_txtv.setText("Goal Year");
			inflation.setText(goal_yr);

			detail1_s="As per your details, You can achieve your Goal Amount Rs."
					+goal_amnt+" within "+goal_yr+" Year "
					+"if you save Rs. "+result+" " +
					"pm at an interest rate of "+
					int_Rate+"% per Annum.";
			detail1.setText(detail1_s);
		}
		else if(resultHead.equalsIgnoreCase("Inflation Calculation")){
			// Only the inflation and the two middle rows stay visible. The inflation label keeps
			// its layout text because this branch never retitles it.
			detail2_tr.setVisibility(View.GONE);
			r_age_tr.setVisibility(View.GONE);
			p_age_tr.setVisibility(View.GONE);
			int_rate_tr.setVisibility(View.GONE);

			inflation_Rate = bundle.getString("inflationrate");
			invest_amnt = bundle.getString("investamnt");
			term_yr = bundle.getString("termyr");
			result = bundle.getString("result");

			// p_Age is not read in this branch and its row is already hidden, so this value never
			// shows on screen.
			p_age.setText(p_Age);
			in_req_txtv.setText("Invested Amount");
			in_req.setText(invest_amnt);
			in_needed_txtv.setText("Term");
			in_needed.setText(term_yr);
			inflation.setText(String.valueOf(inflation_Rate)+"%");

			detail1_s="As per your details, Your future value of your invested amount Rs."
					+invest_amnt+" for "+term_yr+" year is Rs."
					+result+" as an inflation rate of "
					+inflation_Rate+"% per Annum.";
			detail1.setText(detail1_s);
		}
		else if(resultHead.equalsIgnoreCase("Fixed Deposit")){
			detail2_tr.setVisibility(View.GONE);
			r_age_tr.setVisibility(View.GONE);
			p_age_tr.setVisibility(View.GONE);

			mode = bundle.getString("mode");
			invest_amnt = bundle.getString("amntinvest");
			int_Rate = bundle.getString("interestrate");
			term_yr = bundle.getString("termyr");
			result = bundle.getString("result");

			p_age.setText(p_Age);
			in_req_txtv.setText("Invested Amount");
			in_req.setText(invest_amnt);
			in_needed_txtv.setText("Term");
			in_needed.setText(term_yr);

			inflation_txtv.setText("Mode");
			inflation.setText(mode);
			int_rate_txtv.setText("Interest rate");
			int_rate.setText(String.valueOf(int_Rate)+"%");

			detail1_s="As per your details, Your future value of your investing amount Rs."
					+invest_amnt+" for "+term_yr+" year will be " +
					" Rs."+result+" as an interest rate of "
					+int_Rate+"% per Annum.";
			detail1.setText(detail1_s);
		}
		else if(resultHead.equalsIgnoreCase("Recurring Deposit")){
			detail2_tr.setVisibility(View.GONE);
			r_age_tr.setVisibility(View.GONE);

			mode = bundle.getString("mode");
			open_bal = bundle.getString("openbal");
			instlmnt_amnt = bundle.getString("instlamnt");
			int_Rate = bundle.getString("interest");
			term_yr = bundle.getString("termyr");
			result = bundle.getString("result");

			// The row labelled by p_age_txtv is kept visible but retitled, so here it shows the
			// opening balance instead of an age.
			p_age_txtv.setText("Opening Balance");
			p_age.setText(open_bal);
			in_req_txtv.setText("Installment Amount");
			in_req.setText(instlmnt_amnt);
			in_needed_txtv.setText("Term");
			in_needed.setText(term_yr);

			inflation_txtv.setText("Mode");
			inflation.setText(mode);
			int_rate_txtv.setText("Interest rate");
			int_rate.setText(String.valueOf(int_Rate)+"%");

			// Uses mode, the premium frequency string from the extras, in the sentence between the
			// installment amount and the term.
			detail1_s="As per your details, Your future value of your investing amount Rs."
					+instlmnt_amnt+" ,"+mode+" for "+term_yr+" year will be" +
					" Rs."+result+" as an interest rate of "
					+int_Rate+"% per Annum.";
			detail1.setText(detail1_s);
		}
		else if(resultHead.equalsIgnoreCase("Human Life Value")){
			p_Age = bundle.getString("page");
			r_Age = bundle.getString("rage");
			inflation_Rate = bundle.getString("infaltion");
			family_exp = bundle.getString("familyexp");
			// existsaving, existinsure and result are read as ints, so they can be added and
			// compared in the sentences below.
			exist_saving = bundle.getInt("existsaving");
			int_Rate = bundle.getString("interest");
			exist_insur = bundle.getInt("existinsure");
			result_hlv = bundle.getInt("result");

			p_age.setText(p_Age);
			r_age.setText(r_Age);
			in_req_txtv.setText("Family Expenses");
			in_req.setText(family_exp);
			in_needed_txtv.setText("Exist Saving");
			in_needed.setText(String.valueOf(exist_saving));

			inflation_txtv.setText("Exist Insurance");
			inflation.setText(String.valueOf(exist_insur));
			int_rate_txtv.setText("Interest rate");
			int_rate.setText(String.valueOf(int_Rate)+"%");

			// Cover counts as sufficient when result_hlv is at most savings plus insurance. For
			// example, 500000 against 100000 + 200000 = 300000 gives "not sufficient".
			detail1_s=" As per your details, Your family will be dependant on your income till your age "
					+ r_Age
					+ ". Based on your family needs, your Human Life Value is Rs."
					+ String.valueOf(result_hlv) +". Current liquidity " +
					"saving and riskcover is " + (result_hlv > exist_saving + exist_insur ? "not sufficient" : "sufficient") +
					" for the future needs.";
			detail1.setText(detail1_s);
			// The gap is result_hlv minus savings plus insurance, which is 200000 in the example
			// above. This sentence is always built, so when cover is sufficient the gap printed is
			// zero or negative.
			detail2_s="Your current savings + insurance is Rs."
					+String.valueOf(exist_saving + exist_insur)
					+". Therefore to fill this GAP you must " +
					"take additional insurance of Rs."
					+ String.valueOf(result_hlv -(exist_saving + exist_insur))
					+".";
			detail2.setText(detail2_s);
		}
		else if(resultHead.equalsIgnoreCase("Wealth Potential")){
			// Unlike the Retirement and Human Life Value branches, "page" and "rage" are ints
			// here, so the code can subtract them below.
			pr_age=bundle.getInt("page");
			rt_age=bundle.getInt("rage");
			inflation_Rate = bundle.getString("infaltion");
			int_Rate = bundle.getString("interest");
			annual_growth = bundle.getString("anngrowth");
			annual_tax = bundle.getString("annualtax");
			ann_income = bundle.getString("annualincome");
			self_exp = bundle.getString("selfexp");
			exist_insurance = bundle.getString("existinsure");
			totalReqInsureAmt = bundle.getInt("totalReqInsureAmt");
			totalWealth = bundle.getInt("totalWealth");
			totalAdditionalInsureAmt = bundle.getInt("totalAdditionalInsureAmt");

			p_age.setText(String.valueOf(pr_age));
			r_age.setText(String.valueOf(rt_age));
			in_req_txtv.setText("Annual income");
			in_req.setText(ann_income);
			in_needed_txtv.setText("Self Expences");
			in_needed.setText(self_exp);
			inflation.setText(String.valueOf(inflation_Rate)+"%");
			int_rate_txtv.setText("Interest rate");
			int_rate.setText(String.valueOf(int_Rate)+"%");

			// The span in years is rt_age - pr_age. For example, 60 and 35 give "In the next 25
			// years".
			detail1_s=" As per your details, In the next "+String.valueOf(rt_age-pr_age)
					+" years  you have a potential to generate " +
					" a wealth of Rs."+String.valueOf(totalWealth)+"  " +
					"for your family.  To ensure that this wealth is generated" +
					"  even in your absence, you need to be  insured for Rs. "
					+String.valueOf(totalReqInsureAmt)+" .";
			detail1.setText(detail1_s);

			detail2_s="  Since you are already insured  for Rs. "
					+ exist_insurance+", " +
					"an additional cover of " +
					"  Rs."+String.valueOf(totalAdditionalInsureAmt)+" is" +
					" required to protect your potential wealth.";
			detail2.setText(detail2_s);
		}

		else if(resultHead.equalsIgnoreCase("Yeild(IRR) Calculation")){
			// Both age rows stay visible but are retitled below to show the investment year and
			// amount.
			detail2_tr.setVisibility(View.GONE);
			in_needed_tr.setVisibility(View.GONE);
			in_req_tr.setVisibility(View.GONE);

			invest_year=bundle.getInt("investyr");
			invest_amount=bundle.getInt("investamnt");
			maturity_yr=bundle.getString("maturityyr");
			maturity_amnt=bundle.getString("maturityamnt");
			result=bundle.getString("result");

			p_age_txtv.setText("Investment Year");
			p_age.setText(String.valueOf(invest_year));
			r_age_txtv.setText("Investment Amount");
			r_age.setText(String.valueOf(invest_amount));

			inflation_txtv.setText("Maturity Year");
			inflation.setText(maturity_yr);
			int_rate_txtv.setText("Maturity Amount");
			int_rate.setText(maturity_amnt);

			// The total investment is computed here as invest_amount times invest_year. For
			// example, 10000 over 5 years prints Rs.50000, in int arithmetic.
			detail1_s="As per your details, If You are investing Rs."
					+invest_amount+" ,annually for "
					+invest_year+" years, Then Your Total " +
					"Investment will be Rs."+invest_amount*invest_year
					+" and you will get your maturity amount Rs."
					+maturity_amnt+" after "
					+maturity_yr+" Years with Yeild(IRR) Value "+result+"% per Annum.";
			detail1.setText(detail1_s);
		}

		else if(resultHead.equalsIgnoreCase("Income Tax")){
			detail2_tr.setVisibility(View.GONE);
			in_needed_tr.setVisibility(View.GONE);
			in_req_tr.setVisibility(View.GONE);
			inflation_tr.setVisibility(View.GONE);

			// Keys income_tax, education and sec_education are stored in fields with unrelated
			// names; see the field note above.
			invest_year=bundle.getInt("income_tax");
			invest_amount=bundle.getInt("education");
			totalWealth=bundle.getInt("sec_education");
			year=bundle.getString("assmntYr");
			p_Age=bundle.getString("page");
			result=bundle.getString("totalincome");

			int_rate_txtv.setText("Assessment Year");
			int_rate.setText(year);
			p_age.setText(p_Age);
			r_age_txtv.setText("Taxable Income");
			r_age.setText(result);

			// The gross liability is the sum of the three ints. For example, a tax of 10000 with
			// cess parts of 200 and 100 prints 10300.
			detail1_s="As per your details, If Your Annual taxable income is Rs." +
					result+" ,then You have to pay Income Tax "
					+ "of Rs. "+ String.valueOf(invest_year)+" " +
					"and Your Educational Cess @3% of " +
					"payable Income Tax is Rs."
					+String.valueOf(invest_amount)+" +  Rs."
					+String.valueOf(totalWealth)+". So " +
					"Your Gross Income Tax Liability is  Rs."
					+ String.valueOf(invest_year+invest_amount+totalWealth)+".";
			detail1.setText(detail1_s);
		}

		else if(resultHead.equalsIgnoreCase("Late Fee Revival")){
			detail2_tr.setVisibility(View.GONE);

			p_age_txtv.setText("Plan Number");
			p_age.setText(bundle.getString("plan"));
			r_age_txtv.setText("Premium Mode");
			r_age.setText(bundle.getString("mode"));
			in_req_txtv.setText("Premium Amount");
			in_req.setText(bundle.getString("premiumamnt"));

			int_rate_txtv.setText("Intrest Rate(%)");
			int_rate.setText(bundle.getString("intrestrate"));
			in_needed_txtv.setText("F.U.P. Date");
			in_needed.setText(bundle.getString("fupdate"));

			inflation_txtv.setText("Calculation Date");
			inflation.setText(bundle.getString("calcdate"));

			// The sentence is built by the sender and passed in whole through "result"; this
			// branch only displays it.
			detail1_s=bundle.getString("result");
			detail1.setText(detail1_s);
		}

		else if(resultHead.equalsIgnoreCase("Medical Requirment")){
			detail2_tr.setVisibility(View.GONE);
			int_rate_tr.setVisibility(View.GONE);
			in_needed_tr.setVisibility(View.GONE);
			inflation_tr.setVisibility(View.GONE);

			p_age_txtv.setText("Plan Number");
			p_age.setText(bundle.getString("plan"));
			r_age_txtv.setText("Premium Term");
			r_age.setText(bundle.getString("term"));
			in_req_txtv.setText("Sum Assured");
			in_req.setText(bundle.getString("sum"));

			detail1_s=bundle.getString("result");
			detail1.setText(detail1_s);
		}

		else if(resultHead.equalsIgnoreCase("Back Dating Interest")){
			detail2_tr.setVisibility(View.GONE);

			p_age_txtv.setText("Plan Number");
			p_age.setText(bundle.getString("plan"));
			r_age_txtv.setText("Premium Mode");
			r_age.setText(bundle.getString("mode"));
			in_req_txtv.setText("Premium Amount");
			in_req.setText(bundle.getString("premiumamnt"));

			int_rate_txtv.setText("Date of Birth");
			int_rate.setText(bundle.getString("dob"));
			in_needed_txtv.setText("Comm. Date");
			in_needed.setText(bundle.getString("commdate"));

			inflation_txtv.setText("Calculation Date");
			inflation.setText(bundle.getString("calcdate"));

			detail1_s=bundle.getString("result");
			detail1.setText(detail1_s);
		}



	}

	// find the id
	private void assigntext() {
		// Each lookup needs the matching id in R.layout.rna_result; a missing id leaves the field
		// null.
		heading=(TextView)findViewById(R.id.heading_txtV);
		person_info=(TextView)findViewById(R.id.person_txtV);
		detail1=(TextView)findViewById(R.id.detail1_txtV);
		detail2=(TextView)findViewById(R.id.detail2_txtV);
		p_age=(TextView)findViewById(R.id.page_txtV);
		r_age=(TextView)findViewById(R.id.rage_txtV);
		in_req=(TextView)findViewById(R.id.in_req_txtV);
		in_needed=(TextView)findViewById(R.id.in_need_txtV);
		inflation=(TextView)findViewById(R.id.inflation_txtV);
		int_rate=(TextView)findViewById(R.id.int_rate_txtV);

		// Label cells, which are kept separate from the value cells above so that branches can
		// retitle them.
		p_age_txtv=(TextView)findViewById(R.id.page_textView);
		r_age_txtv=(TextView)findViewById(R.id.rage_textView);
		in_req_txtv=(TextView)findViewById(R.id.in_req_textView);
		in_needed_txtv=(TextView)findViewById(R.id.in_need_textView);
		inflation_txtv=(TextView)findViewById(R.id.inflation_textView);
		int_rate_txtv=(TextView)findViewById(R.id.int_rate_textView);

		// Row containers used only for hiding. Each wraps one label/value pair bound above.
		detail2_tr=(TableRow)findViewById(R.id.detail2_tableRow);
		p_age_tr=(TableRow)findViewById(R.id.page_tableRow);
		r_age_tr=(TableRow)findViewById(R.id.rage_tableRow);
		in_req_tr=(TableRow)findViewById(R.id.in_req_tableRow);
		in_needed_tr=(TableRow)findViewById(R.id.in_need_tableRow);
		inflation_tr=(TableRow)findViewById(R.id.inflation_tableRow);
		int_rate_tr=(TableRow)findViewById(R.id.int_rate_tableRow);


		gender=(ImageView)findViewById(R.id.person_imgV);

		sms=(Button)findViewById(R.id.sms_button);
		email=(Button)findViewById(R.id.email_button);
		call=(Button)findViewById(R.id.call_button);
		// The same listener serves all three buttons; onClick tells them apart by view id.
		sms.setOnClickListener(this);
		email.setOnClickListener(this);
		call.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.rna_result, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public  void onClick(View v){
		// Compares ids rather than object references, so the layout's button ids must differ from
		// each other.
		if(v.getId()==sms.getId()){
			try {
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				// The message joins both summary sentences, so it includes whatever detail1_s and
				// detail2_s held when setValuesToText finished.
				sendIntent.putExtra("sms_body", "Dear Sir/Madam, \n"+detail1_s+"\n"+detail2_s);
				// The mms-sms directory type routes this ACTION_VIEW Intent to a messaging app.
				// Any exception from startActivity, such as no app handling it, ends in the toast
				// below instead of ending the activity.
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
			}
			catch(Exception e){
				Toast.makeText(getApplicationContext(), 
						"SMS failed, please try again later!", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
		else if(v.getId()==email.getId()){
			try {
				// text/html lets any app that accepts that send type appear in the chooser, not
				// only email clients.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/html");
				// The recipient is given as an empty string, so the user fills in the address in
				// the chosen app.
				intent.putExtra(Intent.EXTRA_EMAIL, "");
				intent.putExtra(Intent.EXTRA_SUBJECT, "Bliss Finance Report" );
				intent.putExtra(Intent.EXTRA_TEXT, "Dear Sir/Madam, \n"+detail1_s+"\n"+detail2_s);

				// createChooser makes the system show a picker titled "Send Email" each time,
				// instead of using a default app.
				startActivity(Intent.createChooser(intent, "Send Email"));
			} catch(Exception e) {
				Toast.makeText(getApplicationContext(), 
						"Email failed, please try again later!", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
		else if(v.getId()==call.getId()){
			// phno is empty, so the dialer opens with no number filled in. This call sits outside
			// any try, unlike the SMS and email cases.
			String phno="";
			Intent i = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phno));
			startActivity(i);
		}
	}


}
