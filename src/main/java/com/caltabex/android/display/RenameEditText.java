/*
 * A name entry field that adds itself to the activity's content view when constructed and checks
 * the typed length when the keyboard's Done action fires. setActivate shows and focuses it with
 * the keyboard, or hides both. A name within minChar..maxChar hides the field and notifies
 * onFinishEdit; any other length shows a toast and keeps it open. Back is consumed before the
 * keyboard sees it, and on release it hides the field and notifies onCancelEdit.
 */
package com.caltabex.android.display;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.caltabex.android.manager.Global;

public class RenameEditText extends EditText {

	private Activity _activity;
	private InputMethodManager input;

	public interface OnCancelEdit{
		public void onCancelEdit();
	}
	public interface OnFinishEdit{
		public void onFinishEdit();
	}
	
	public OnCancelEdit onCancelEdit;
	public OnFinishEdit onFinishEdit;
	
	public RenameEditText(Activity activity)	{
		super(activity);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		_activity = activity;
		_activity.addContentView(this,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		input = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.setOnEditorActionListener(_editorListener);
		setImeOptions(EditorInfo.IME_ACTION_DONE);
	}
	
	public void setActivate(boolean activate)
	{
		if(activate){
			setVisibility(View.VISIBLE);
			this.requestFocus();
			// toggleSoftInput flips the keyboard's state, so activating while the keyboard is
			// already up hides it.
			input.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
        	input.hideSoftInputFromWindow(this.getWindowToken(),0);
        	setVisibility(View.INVISIBLE);
        }
	}
	
	/**
	 * Both bounds are inclusive: with the defaults, 2 to 10 characters pass, while 1 or 11
	 * characters show a toast.
	 */
	public int minChar = 2;
	public int maxChar = 10;
	private TextView.OnEditorActionListener _editorListener = new TextView.OnEditorActionListener()
			{
				@Override
				public boolean onEditorAction(TextView v, int actionId,KeyEvent event)
				{
					if (actionId == EditorInfo.IME_ACTION_DONE) 
			 		{
						String text = getText().toString();
						if(text.length() < minChar){
							Log.i("toz","too short.");
							try{
								Toast.makeText(Global.activity, "이름이 너무 짧습니다.\n" + minChar + "글자 이상으로 지어주세요.", Toast.LENGTH_LONG).show();
							} catch (Exception e) {
								Log.i("toz"," error : " + e.toString());
							}
						} 
						else if (text.length() > maxChar){
							Toast.makeText(Global.activity, "이름이 너무 깁니다.\n" + maxChar + "글자 이하로 지어주세요.", Toast.LENGTH_LONG).show();
						} 
						else 
	        			{
	        				// Without a finish listener, the field stays visible even when the
	        				// text is valid.
	        				if(onFinishEdit != null){
	        					RenameEditText.this.setActivate(false);
	        					onFinishEdit.onFinishEdit();
	        				}
	        				// Valid input returns false so the editor's default Done handling
	        				// runs; every other path returns true, which consumes the action and
	        				// keeps the field open.
	        				return false;
	        			}
			 		}
					return true;
				}
			};
			
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// One Back press sends a down and an up event: the cancel runs once, on the up.
			if(onCancelEdit != null && event.getAction() == KeyEvent.ACTION_UP) {
				setActivate(false);
				onCancelEdit.onCancelEdit();
        	}
        	return true;
        }
		return false;
	}
}
