package com.calvetec.views.layout.framework;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base for fragment screens: once onCreate has run, isCreated is true and activity refers to this
 * instance.
 */
public class FrameworkFragmentActivity extends FragmentActivity {
	
	// VARIABLES:
	protected Activity activity;
	protected boolean isCreated;
	
	// LIFE CYCLE:
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		isCreated = true;
		this.activity = this;
	}// end of onCreate
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores a fixed entry so the saved-state bundle always holds at least one key.
		outState.putString("outState", "outState");
	}// end of onSaveInstanceState
	
	@Override
	protected void onStart(){
		super.onStart();
	}// end of onStart
	
	@Override
	protected void onStop(){
		super.onStop();
	}// end of onStop
}// end of FrameworkFragmentActivity
