package com.calvetec.views.layout.framework;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base for plain screens: once onCreate has run, context refers to this instance.
 */
public class FrameworkActivity extends Activity {
	
	// VARIABLES:
	public Context context;
	
	// LIFE CYCLE:
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.context = this;
	}// end of onCreate
}// end of FrameworkActivity
