package com.project.first.giftcardsforxboxrita_56502;

import android.support.e.b_2;

import com.f.a.g;

/**
 * Runs once per process start, after the superclass setup, before any activity is created.
 */
public class Application extends b_2 {
	@Override
	public void onCreate() {
		super.onCreate();
		g.a(this).g();
	}
}
