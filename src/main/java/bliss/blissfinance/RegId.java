/*
 * Stores one registration id in a static field shared across instances.
 */
package bliss.blissfinance;

public class RegId {
private static String registration_id ;

public void setRegistration_id(String id){
	registration_id =  id;
}
public String getRegistration_id(){
	return registration_id;
}
}
