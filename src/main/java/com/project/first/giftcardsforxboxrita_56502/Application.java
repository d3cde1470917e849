/*
 * Sets up the Hawk storage library once when the application process starts, so code running later
 * can use it.
 */
package com.project.first.giftcardsforxboxrita_56502;

import android.support.multidex.MultiDexApplication;

import com.orhanobut.hawk.Hawk;

public class Application extends MultiDexApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		Hawk.init(this).build();
	}
}
