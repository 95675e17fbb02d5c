/*
 * Thin wrapper over one named, private SharedPreferences file. put picks the typed editor method
 * from the value's runtime type. getPreference picks the typed getter from the default's type, so
 * a value must be read with a default of the same type it was written with. Each write commits at
 * once on the calling thread.
 */
package com.alpha.gather.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences封装类
 * 
 */
public class SharedPreferencesHelper {

	private SharedPreferences sharedPreferences = null;
	private SharedPreferences.Editor editor = null;

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param name
	 */
	public SharedPreferencesHelper(Context context, String name) {
		this.sharedPreferences = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		// One editor per helper instance, reused by put, remove and clear.
		this.editor = sharedPreferences.edit();
	}


	/**
	 * 存入K-V
	 * 
	 * @param key
	 * @param object
	 */
	public void put(String key, Object object) {
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			// Any other type, for example a Double, is stored as its toString text and can only be
			// read back as a String.
			editor.putString(key, object.toString());
		}
		// commit writes synchronously; its boolean result is not checked.
		editor.commit();
	}

	/**
	 * 查询K
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public Object getPreference(String key, Object defaultValue) {
		if (defaultValue instanceof String) {
			return sharedPreferences.getString(key, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			return sharedPreferences.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sharedPreferences.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sharedPreferences.getLong(key, (Long) defaultValue);
		} else {
			// A default of any other type, including null, reads a String with a null fallback.
			return sharedPreferences.getString(key, null);
		}
	}

	/**
	 * 查询K
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public Long getLongPreference(String key, Long defaultValue) {
		// Needed for values written through put's Long branch, such as the self id.
		return sharedPreferences.getLong(key, defaultValue);
	}

	/**
	 * 删除K
	 * 
	 * @param key
	 */
	public void remove(String key) {
		editor.remove(key);
		editor.commit();
	}

	/**
	 * 清空
	 */
	public void clear() {
		editor.clear();
		editor.commit();
	}

	public Boolean contain(String key) {
		return sharedPreferences.contains(key);
	}

	public Map<String, ?> getAll() {
		return sharedPreferences.getAll();
	}

}
