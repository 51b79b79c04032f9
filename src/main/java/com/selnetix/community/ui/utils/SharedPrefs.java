/*
 * Static wrappers around private SharedPreferences files for int, boolean, String and '#'-joined
 * String array values. Each write builds an editor and calls commit(), which saves synchronously
 * on the calling thread. The methods with Default in their names take the context from
 * ActivityTracker's current activity. The int, boolean and single-string methods skip the write,
 * or return 0, false or "", when the context is null, while the array methods need a non-null
 * context.
 */
package com.selnetix.community.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
	
	

	public static void putInt(Context context, String prefsName, String fieldName, int fieldValue) {
    	if(context != null) {
	    	SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = sharedPrefs.edit();
	        editor.putInt(fieldName, fieldValue); 
	        editor.commit();
    	}
    }
	
	public static void putIntDefault(String prefsName, String fieldName, int fieldValue) {
		// putInt checks the context, so a null current activity just drops the write.
		SharedPrefs.putInt(ActivityTracker.getInstance().getCurrentActivity(), prefsName, fieldName, fieldValue);
	}
	
    public static void putBoolean(Context context, String prefsName, String fieldName, boolean fieldValue) {
    	if(context != null) {
	    	SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = sharedPrefs.edit();
	        editor.putBoolean(fieldName, fieldValue); 
	        editor.commit();
    	}
    }
    
    public static void putBooleanDefault(String prefsName, String fieldName, boolean fieldValue) {
    	SharedPrefs.putBoolean(ActivityTracker.getInstance().getCurrentActivity(), prefsName, fieldName, fieldValue);
    }
    
	/**
	 * Cookies are one string under key Cookies in the file named cookie; getCookies reads the same
	 * pair and returns "" when nothing is stored.
	 */
	public static void saveCookies(Context context, String json) {
		putString(context, "cookie", "Cookies", json);
	}
	
	public static void putString(Context context, String prefsName, String fieldName, String fieldValue) {
    	if(context != null && context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) != null) {
	    	SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = sharedPrefs.edit();
	        editor.putString(fieldName, fieldValue); 
	        editor.commit();
    	}
    }
	
	public static void putStringDefault(String prefsName, String fieldName, String fieldValue) {
		Context context = ActivityTracker.getInstance().getCurrentActivity();
		if(context != null)
			SharedPrefs.putString(context, prefsName, fieldName, fieldValue);
	}
	
	/**
	 * A missing key and a null context both give 0, so a stored 0 cannot be told apart from an
	 * absent one.
	 */
	public static int getInt(Context context, String prefsName, String fieldName) {
		int i = 0;
		if(context != null) {
			SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			i = sharedPrefs.getInt(fieldName, 0);
		}
    	return i;
    }
	
	public static int getIntDefault(String prefsName, String fieldName) {
		return SharedPrefs.getInt(ActivityTracker.getInstance().getCurrentActivity(), prefsName, fieldName, 0);
	}
	
	/**
	 * defaultValue applies only when the key is missing; a null context returns 0, not
	 * defaultValue.
	 */
	public static int getInt(Context context, String prefsName, String fieldName, int defaultValue) {
		int i = 0;
		if(context != null) {
			SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			i = sharedPrefs.getInt(fieldName, defaultValue);
		}
    	return i;
    }
	
	public static int getIntDefault(String prefsName, String fieldName, int defaultValue) {
		return SharedPrefs.getInt(ActivityTracker.getInstance().getCurrentActivity(), prefsName, fieldName, defaultValue);
	}
	
	public static boolean getBoolean(Context context, String prefsName, String fieldName) {
		boolean b = false;
		if(context != null) {
    		SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    		b = sharedPrefs.getBoolean(fieldName, false);
		}
    	return b;
    }
	
	/**
	 * As with getInt, a null context returns false even when defaultValue is true.
	 */
	public static boolean getBoolean(Context context, String prefsName, String fieldName, boolean defaultValue) {
		boolean b = false;
		if(context != null) {
    		SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    		b = sharedPrefs.getBoolean(fieldName, defaultValue);
		}
    	return b;
    }

	public static boolean getBooleanDefault(String prefsName, String fieldName) {
		return SharedPrefs.getBoolean(ActivityTracker.getInstance().getCurrentActivity(), prefsName, fieldName);
	}
	
	public static boolean getBooleanDefault(String prefsName, String fieldName, boolean defaultValue) {
		return SharedPrefs.getBoolean(ActivityTracker.getInstance().getCurrentActivity(), prefsName, fieldName, defaultValue);
	}
	
	public static String getCookies(Context context) {
		return getString(context,"cookie","Cookies");
	}
    
	public static String getString(Context context, String prefsName, String fieldName) {
		String s = "";
		if(context != null) {
    		SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    		s = sharedPrefs.getString(fieldName, "");
		}
    	return s;
    }
	
	/**
	 * Returns "" without reading when either name is empty or no current activity is tracked.
	 */
	public static String getStringDefault(String prefsName, String fieldName) {
		if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(prefsName) && !org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(fieldName)
				&&ActivityTracker.getInstance() != null&& ActivityTracker.getInstance().getCurrentActivity() != null) {
			return SharedPrefs.getString(ActivityTracker.getInstance().getCurrentActivity(), prefsName, fieldName);
		} else {
			return "";
		}
	}


    /**
     * String.split drops trailing empty strings, so a stored "a#b#" comes back as ["a","b"]; a
     * missing key gives [""], one empty element rather than an empty array. An element that
     * contained '#' comes back as several.
     */
    public static String[] getStringArray(Context context, String prefsName, String fieldName) {
    	SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String allString = sharedPrefs.getString(fieldName, "");
		String[] rtStrings = allString.split("#");
    	return rtStrings;
    }
    
    public static void putStringArray(Context context, String prefsName, String fieldName, String[] arrays) {
    	SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    	String s = "";
    	// A null or empty array writes nothing, so the previous value stays; every element, the
    	// last included, is followed by '#', e.g. {"a","b"} is stored as "a#b#".
    	if(arrays!= null && arrays.length>0) {
    		for(String array : arrays){
    			s+= array + "#";
    		}
	    	SharedPreferences.Editor editor = sharedPrefs.edit();
	        editor.putString(fieldName, s); 
	        editor.commit();
    	}
    }

}
