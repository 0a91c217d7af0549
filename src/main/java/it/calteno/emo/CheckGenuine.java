/*
 * Checks the activation string resource against a code derived from the app name and package name,
 * leaving the strings it read in static fields.
 */
package it.calteno.emo;

import android.content.Context;

public class CheckGenuine {
	public static String app;
	public static String cod;
	public static String id;
	public static String max;
	private static String pkg;
 public
 static Boolean chk (Context ctx){
	 
	 
	cod = ctx.getString(R.string.activation);
	app = ctx.getString(R.string.app_name);
	id = ctx.getPackageName().toString();
	max =ctx.getString(R.string.max);
	pkg =ctx.getString(R.string.pkg_name);
		Boolean ch,valido;
	ch =  id.equals(pkg)? (Boolean) true:(Boolean) false;
    if (ch == true){
    	int nm = Integer.parseInt(max);
		if (nm < 1) {nm = 1;}
			long m = Somma(app);
			String mm = Long.toString(m);
			long p= Somma(id);
			m = m + p;
	 // The expected code is the hex of (41172 + 26 * (appSum + idSum)) * nm, a dash, then appSum
	 // in decimal; a max below 1 counts as 1.
	 String str = Long.toHexString((41172 + 26*m)*nm)+"-"+mm;
	 ch = cod.equals(str)? (Boolean) true:(Boolean) false;
	 valido = (Boolean) ch;}
	else {valido=false;}
	 
	 
	return valido; 
 }
 
 /**
  * Adds the UTF-16 char values, e.g. "ab" gives 97 + 98 = 195; empty text gives 0.
  */
 public static long Somma(String testo) {
		long n = 0;
		int l = testo.length();
		char[] c = testo.toCharArray();
		for (int k = 0; k < l; k++) { 
			n = n + c[k];}
		return n;
} 
}
